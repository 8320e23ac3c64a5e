package common

/** The reply of a call whose body callers never read (an update, a dismissal, a status change). */
class UnitValue

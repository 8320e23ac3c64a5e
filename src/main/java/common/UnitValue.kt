package common

/** The reply of a call whose body callers never read (an update, a dismissal, a status change): Unit under another name. */
typealias UnitValue = Unit

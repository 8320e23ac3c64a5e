package app.common

/** The reply of an action call (update, subscribe, mark read, ...); callers read nothing from it. */
class ActionResponse

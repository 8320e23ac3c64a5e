package app.common

/** The reply of an action call (update, subscribe, mark read, ...); callers read nothing from it: Unit under another name. */
typealias ActionResponse = Unit

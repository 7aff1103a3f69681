package app.event

/**
 * What the app posts on EventBus: an action (a hex code string) and its payload.
 */
open class Event<T>(val action: String, val data: T)

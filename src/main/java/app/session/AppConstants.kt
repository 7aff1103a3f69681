package app.session

/** The session keys under the name most callers use: the same object as UserSession. */
typealias AppConstants = UserSession

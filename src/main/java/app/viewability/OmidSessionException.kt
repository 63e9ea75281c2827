package app.viewability

/** Thrown when a measurement call needs an ad session and none is started. */
class OmidSessionException(message: String) : Exception(message)

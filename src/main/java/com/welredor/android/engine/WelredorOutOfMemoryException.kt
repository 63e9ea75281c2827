package com.welredor.android.engine

/**
 * The engine ran out of memory; thrown in place of the OutOfMemoryError so callers can handle it.
 */
class WelredorOutOfMemoryException(cause: OutOfMemoryError) : RuntimeException(cause.message, cause)

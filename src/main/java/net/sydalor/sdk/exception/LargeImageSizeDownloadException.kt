package net.sydalor.sdk.exception

/** Thrown when an ad image is larger than the SDK downloads. */
class LargeImageSizeDownloadException(message: String) : Exception(message)

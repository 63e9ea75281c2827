package net.sydalor.sdk.manager

/**
 * Kotlin object gives one shared instance; it declares no members.
 */
object NtvManagerFactory {
}

package net.sydalor.sdk.manager

/**
 * Kotlin object gives one shared instance: the SDK's one manager, behind the NativoSDK entry.
 */
object NtvManagerFactory {
    val manager: NtvManagerInternalImpl by lazy { NtvManagerInternalImpl() }
}

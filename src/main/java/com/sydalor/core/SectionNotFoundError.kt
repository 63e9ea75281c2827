package com.sydalor.core

/**
 * Error indicating that the requested section configuration
 * was not found.
 */
class SectionNotFoundError(val sectionUrl: String) : Error() {

    /**
     * The text names NativoSDK.initSectionWithAdapter(). Keep it in step if that call is renamed.
     */
    override val message: String
        get() = "Section '$sectionUrl' not found. Please make sure you call NativoSDK.initSectionWithAdapter()"

}

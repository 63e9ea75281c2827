/*
 * Contract for a section holder: cache access, storing and removing ad contents, view updates and
 * prefetch control.
 */
package com.sydalor.core

interface CoreSectionWrapper {
    fun getSectionCache(): CoreSectionCache
    fun triggerNextPrefetch()
    fun store(adContents: CoreAdDataWrapper, location: Any, container: Any)
    fun remove(container: Any?)
    fun update(location: Any?, adView: Any?, container: Any?, error: Any?)
    fun setPrefetching(value: Boolean)
}

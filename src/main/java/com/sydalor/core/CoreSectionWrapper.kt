package com.sydalor.core

/**
 * Cache operations for one section; most parameters are untyped and nullable.
 */
interface CoreSectionWrapper {
    val sectionCache: CoreSectionCache
    fun clear()
    fun store(adData: CoreAdDataWrapper, location: Any, container: Any)
    fun remove(section: Any?)
    fun update(adData: Any?, location: Any?, container: Any?, section: Any?)
    fun setPrefetching(value: Boolean)
}

package net.sydalor.android.maps

/**
 * A saveable-state holder's saved states (key -> the state map saved for it), restored from the
 * map it was saved to.
 */
class MapWrapper(val map: Map<Any?, Any?>)

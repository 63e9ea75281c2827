/*
 * Property delegate that keeps a serializable value in a SavedStateRegistry. On the first read or
 * write it registers a provider under the given key, or under a key built from the owner's class
 * and the property name. That provider encodes whatever value is current at save time. A first
 * read also restores a previously saved value, or calls init when none exists. Later accesses only
 * touch the in-memory value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.rb

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.internal.canonicalName
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.savedstate.serialization.encodeToSavedState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

public class SavedStateDelegate<T : Any>(
    private val registry: SavedStateRegistry,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val init: () -> T,
) : ReadWriteProperty<Any?, T> {
  /**
   * Whether this is initialized also marks whether the provider has been registered, so
   * registration happens once per delegate.
   */
  private lateinit var value: T

  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    if (!::value.isInitialized) {
      val key = key ?: keyFor(thisRef, property)
      // The provider reads value when a save happens, not now, so the latest assignment is what
      // gets saved.
      registry.registerSavedStateProvider(key) {
        encodeToSavedState(serializer, value, configuration)
      }
      value =
          registry.consumeRestoredStateForKey(key)?.let {
            decodeFromSavedState(serializer, it, configuration)
          } ?: init()
    }
    return value
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    // A write before any read registers the provider without consuming restored state, so the
    // assigned value takes precedence.
    if (!::value.isInitialized) {
      val key = key ?: keyFor(thisRef, property)
      registry.registerSavedStateProvider(key) {
        encodeToSavedState(serializer, this.value, configuration)
      }
    }
    this.value = value
  }

  companion object {
    fun keyFor(thisRef: Any?, property: KProperty<*>): String {
      // An owner of class pkg.Owner with property count gives "pkg.Owner.count"; a null owner
      // gives just "count".
      val prefix = if (thisRef != null) "${thisRef::class.canonicalName}." else ""
      return prefix + property.name
    }
  }
}

package com.sydalor.core

import co.touchlab.stately.concurrency.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty

/*
Property delegate getters and setters for atomics, so an atomic can back a property
declared with `by` and be read and assigned like a plain value.
 */

inline operator fun AtomicBoolean.getValue(aThis: Any, thisProperty: KProperty<*>): Boolean = this.value

/**
 * thisRef is typed Any, so these delegates fit only member properties, not top-level or local
 * ones.
 */
inline operator fun AtomicBoolean.setValue(aThis: Any, thisProperty: KProperty<*>, aValue: Boolean) {this.value = aValue}

inline operator fun <T> AtomicReference<T>.getValue(aThis: Any, thisProperty: KProperty<*>): T = this.get()

/**
 * Each read or write is atomic alone. A read followed by a write is not.
 */
inline operator fun <T> AtomicReference<T>.setValue(aThis: Any, thisProperty: KProperty<*>, aValue: T) {this.set(aValue)}

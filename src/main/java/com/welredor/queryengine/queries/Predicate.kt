package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/** A test on one value. */
typealias Predicate<T> = (T) -> Boolean

/** A test on an event or array element seen as a property object. */
typealias PropertyObjectPredicate<P> = (PropertyObject<P>) -> Boolean

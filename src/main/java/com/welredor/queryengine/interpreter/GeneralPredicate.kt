package com.welredor.queryengine.interpreter

/** A query argument evaluated to a function of any value, used as a filter or a result map. */
typealias GeneralPredicate = (Any?) -> Boolean

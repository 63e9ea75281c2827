package com.welredor.queryengine.interpreter

/**
 * The argument an operator falls back on when a query leaves its last argument out: array
 * operators filter with the always-true predicate ("t"), the count and where operators map their
 * result through the identity ("i_").
 */
object DefaultArguments {
    val generalDefaults: QJson = QJson.FunctionRef("t")
    val INSTANCE: QJson = generalDefaults
    val countWhereDefaults: QJson = QJson.FunctionRef("i_")
    val propertyObjectDefaults: QJson = QJson.FunctionRef("i_")
}

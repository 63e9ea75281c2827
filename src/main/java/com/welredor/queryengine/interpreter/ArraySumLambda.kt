/*
 * Turns raw call arguments into an arraySum call. addDefaults is asked for a count of four; the
 * first two results become property identifiers and the last two are evaluated into a Double
 * function and a Boolean predicate.
 */
package com.welredor.queryengine.interpreter


class ArraySumLambda(private val interpreter: Interpreter<Any>) : Function3<Lookups, String?, List<Any?>, Any?> {
    override fun invoke(context: Lookups, name: String?, arguments: List<Any?>): Any? {
        val defaulted = interpreter.addDefaults(arguments as List<QJson>, 4, DefaultArguments.INSTANCE)

        // Stops before indexing if addDefaults returned a list of any other length.
        require(defaulted.size == 4)

        return interpreter.predicates.arraySum(
            interpreter.toPropertyIdentifier(context, defaulted[0] as QJson),
            interpreter.toPropertyIdentifier(context, defaulted[1] as QJson),
            interpreter.evaluate(context, defaulted[2] as QJson) as Function1<Double, Any?>,
            interpreter.evaluate(context, defaulted[3] as QJson) as Function1<Any?, Boolean>
        )
    }

}

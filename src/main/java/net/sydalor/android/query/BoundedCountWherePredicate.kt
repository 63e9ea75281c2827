/*
 * Maps four query arguments onto queries.boundedCountWhere in order: an event identifier's value,
 * two evaluated functions and a Long.
 */
package net.sydalor.android.query

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.Lookups

class BoundedCountWherePredicate(private val interpreter: Interpreter<Any>) :
    Function3<Lookups, String, List<QJson>, Any> {
    /**
     * The function casts are unchecked because generic types are erased at runtime, so a function
     * of the wrong shape fails only when boundedCountWhere calls it, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        ctx: Lookups,
        command: String,
        args: List<QJson>
    ): Any {
        require(args.size == 4)
        val queries = interpreter.queries
        val first = interpreter.toEventIdentifier(ctx, args.first())
        // With four arguments, args.last() is args[3], and unlike the others it is converted
        // without ctx.
        return queries.boundedCountWhere(
            first.value,
            interpreter.evaluate(ctx, args[1]) as Function1<PropertyObject<Any>?, Boolean>,
            interpreter.evaluate(ctx, args[2]) as Function1<Long, Any>,
            interpreter.toLong(args.last())
        )
    }

}

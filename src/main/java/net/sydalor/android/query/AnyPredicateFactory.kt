package net.sydalor.android.query

import com.welredor.queryengine.interpreter.Interpreter
import com.welredor.queryengine.interpreter.QJson
import com.welredor.queryengine.interpreter.a_2
import com.welredor.queryengine.queries.Predicates

class AnyPredicateFactory(private val interpreter: Interpreter<Any>) :
    Function3<a_2, String, List<QJson>, Any> {
    override fun invoke(
        p1: a_2,
        p2: String,
        p3: List<QJson>
    ): Any {
        // Variant 0 makes the bridge forward to anyPredicate on interpreter.a, with arity 2 and
        // flags 0.
        return interpreter.higherOrderPredicate(
            p1, p3, BridgeFunction(
                2,
                interpreter.a, Predicates::class.java,
                "anyPredicate",
                "anyPredicate-1ah8FJ8(Ljava/util/List;Ljava/util/List;)Lkotlin/jvm/functions/Function1;",
                0,
                0
            )
        )

    }

}

/*
 * Builds typed queries over event property objects. Each builder pairs a monoid with a delta. The
 * delta's lift turns one event into a CRDT state, or null when the event does not match, and its
 * interpret turns a state back into a typed value. Both are handed, with a predicate, to a query
 * class. Composite builders lift every subquery against the same event and nest the results under
 * "a" and "b" keys, and their interpret unwinds that nesting in the same order. The remaining
 * helpers bucket time windows, short-circuit boolean folds, and read segment membership and
 * lookalike weights from a QueryEffect.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.PropertyType
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.PrimitiveCommands
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload
import net.sydalor.android.dx.QueriesAndList
import net.sydalor.android.query.MakeQueryFn
import net.sydalor.android.query.OrFold
import net.sydalor.android.query.SessionType
import kotlin.math.E
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

/**
 * Builds queries for property type P. propertyType converts raw property values to strings and
 * numbers, and predicates supplies the default identity predicate for the simple builders.
 */
@Suppress("UNCHECKED_CAST")
class Queries<P>(private val propertyType: PropertyType<P>, val predicates: Predicates<P>) {

  internal fun asString(t: P?): String? = t?.let { propertyType.asString(it) }
  internal fun asNumber(t: P?): Double? = t?.let { propertyType.asNumber(it) }
  /**
   * Unlike asNumber, a null input throws IllegalArgumentException instead of returning null.
   */
  internal fun asNumberOrThrow(t: P?): Double =
    t?.let { propertyType.asNumber(it) } ?: throw IllegalArgumentException("value mustn't be null")

  /**
   * Property path whose string value each single-event builder compares with its eventName.
   */
  val nameKey = listOf("name")
  val timeKey = listOf("time")

  /**
   * Each matching event lifts to a one-slot tuple built from Add(1, NInt(boundParam)) with value
   * 1. CappedLongSumMonoid starts at 0 and also receives boundParam.
   */
  fun boundedCountWhere(eventName: String,
    segmentFilter: (PropertyObject<P>) -> Boolean, predicate: (Long) -> Any? = predicates.id(), boundParam: Long = 1L)
   : Query<Long, P> {
    val delta0: QueryDelta<Long, P> = object : QueryDelta<Long, P> {
      override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {

        // Matching needs both an exact name match and segmentFilter returning true; otherwise lift
        // returns null.
        val a: CRDTState? = if (asString(evt.getProperty(nameKey)) == eventName && segmentFilter(evt)) {
          CRDTState.SingletonTupleState(PrimitiveOperation.Add(1, Num.NInt(boundParam)), 1L)
        } else null
        return a
      }

      // A null state, or one with no number, reads as 0.
      override fun interpret(state: CRDTState?, eff: QueryEffect?): Long = state?.asSingletonTuple()?.number?.toLong() ?: 0
    }

    return LongMappedQuery(
      CappedLongSumMonoid(0L, boundParam),
      delta0 as QueryDelta<Any, Any>,
      predicate
    ) as Query<Long, P>
  }

  /**
   * Same matching as boundedCountWhere, but the lifted tuple uses a plain Add(1) and LongSumMonoid
   * starts at 0, so no bound is passed anywhere.
   */
  fun countWhere(eventName: String,
                 segmentFilter: (PropertyObject<P>) -> Boolean, predicate: (Long) -> Any? = predicates.id())
   : Query<Long, P> {
    val delta0: QueryDelta<Long, P> = object : QueryDelta<Long, P> {
      override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {

        val a = if (asString(evt.getProperty(nameKey)) == eventName && segmentFilter(evt)) {
          CRDTState.SingletonTupleState(PrimitiveOperation.Add(1), 1L)
        } else null
        return a
      }

      override fun interpret(state: CRDTState?, eff: QueryEffect?): Long = state?.asSingletonTuple()?.number?.toLong() ?: 0
    }

    return LongMappedQuery2(
      LongSumMonoid(0L),
      delta0 as QueryDelta<Any, Any>,
      predicate
    ) as Query<Long, P>
  }

  /**
   * Counts per session. An event is skipped unless it has a session_id string and passes the name
   * and segment checks. timeLimit is truncated by toInt, so 2.9 becomes 2, and is passed as the
   * first argument of the CountLimit group.
   */
  fun distinctSessionCountQuery(eventName: String,
                                segmentFilter: (PropertyObject<P>) -> Boolean, predicate: (Number) -> Any?, timeLimit: Number)
   : Query<Map<String, Number>, P> {
    val delta0: QueryDelta<Map<String, Number>, P> = object : QueryDelta<Map<String, Number>, P> {
      override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {
        val sessionId = asString(evt.getProperty(listOf("session_id")))
        return if (sessionId != null && asString(evt.getProperty(nameKey)) == eventName && segmentFilter(evt)) {
          // The lifted group has a single entry: the session id mapped to a tuple holding 1.
          CRDTState(
            StateNode(
              PrimitiveCommands(listOf(PrimitiveOperation.Add())),
              StatePayload.StringGroup(
                CRDTGroup.CountLimit(timeLimit.toInt(), null,
                  mapOf(sessionId to CRDTState(StatePayload.Tuple.values(listOf(Num.NInt(1L))))))
              )
            )
          )
        } else null
      }

      // Maps each session id to the first tuple element's number, using 0 when any step is
      // missing. A null state or a state that is not a count-limited group gives an empty map.
      override fun interpret(state: CRDTState?, eff: QueryEffect?): Map<String, Number> = state?.asCountLimitedGroup<String>().run {
        this?.group?.mapValues { it.value.state.value()?.payload?.asTuple()?.value?.get(0)?.value()?.number ?: 0 }
      } ?: emptyMap()
    }

    return MapSizeQuery(
      MapMergeMonoid(
        emptyMap<String, Number>()
      ),
      delta0 as QueryDelta<Any, Any>,
      predicate
    ) as Query<Map<String, Number>, P>
  }


  /**
   * Reuses the delta that lastN builds with sgn -1, then pairs it with TakeListMonoid of n instead
   * of lastN's TakeLastListMonoid.
   */
  fun <M> firstN(underlyingQuery: Query<M, P>, eventIdentifier: String, n: Number): Query<List<M>, P> =
    FoldListQuery(
      TakeListMonoid(emptyList<M>(), n),
      lastN(underlyingQuery, eventIdentifier, n, -1).delta as QueryDelta<Any, Any>, underlyingQuery as Query<Any, Any>
    ) as Query<List<M>, P>

  /**
   * The same query object is passed as the wrapped query and to MakeQueryFn, under two different
   * casts.
   */
  fun <MonoidState> makeQuery(query: Query<MonoidState, P>): ExternalQuery<P> = MakeQueryExternalQuery(query as Query<Any, Any>, MakeQueryFn(
    query
  ), query as Query<MonoidState, Any>) as ExternalQuery<P>

  /**
   * Keeps the query's monoid and delta unchanged and replaces only the predicate; f is cast to
   * accept a nullable Boolean.
   */
  fun <S> mapQuery(f: (Boolean) -> Any?, query: Query<S, P>): Query<S, P> =
    MapQuery(query.queryMonoid, query.delta as QueryDelta<S, Any>, f as (Boolean?) -> Any?, query as Query<S, Any>) as Query<S, P>

  /**
   * Takes the number at path from each matching event. A missing property or a value asNumber
   * cannot convert makes lift return null.
   */
  fun maxWhere(eventName: String,
               segmentFilter: (PropertyObject<P>) -> Boolean,
               path: List<String>, predicate: (Number) -> Any? = predicates.id())
    : Query<Number, P> {
    val delta0: QueryDelta<Number, P> = object : QueryDelta<Number, P> {
      override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
        if (asString(evt.getProperty(nameKey)) == eventName && segmentFilter(evt)) {
          evt.getProperty(path)?.let {
            asNumber(
              it
            )
          }?.let { CRDTState.SingletonTupleStateWithDouble(PrimitiveOperation.Max(1), it) }
        } else null

      // With no state, interpret yields negative infinity, the same value MaxDoubleMonoid starts
      // from.
      override fun interpret(state: CRDTState?, eff: QueryEffect?): Number =
        state?.asSingletonTuple()?.number?.toDouble() ?: Double.NEGATIVE_INFINITY
    }

    return NumberMappedQuery(
      MaxDoubleMonoid(
        Double.NEGATIVE_INFINITY
      ),
      delta0 as QueryDelta<Any, Any>,
      predicate
    ) as Query<Number, P>
  }

  /**
   * Sums the number at path over matching events, keeping positive and negative contributions
   * apart.
   */
  fun sumWhere(eventName: String,
               segmentFilter: (PropertyObject<P>) -> Boolean,
               path: List<String>, predicate: (Number) -> Any? = predicates.id())
    : Query<Number, P> {
    val delta0: QueryDelta<Number, P> = object : QueryDelta<Number, P> {
      override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {
        if (asString(evt.getProperty(nameKey)) == eventName && segmentFilter(evt)) {
          val value = evt.getProperty(path)?.let { asNumber(it) }
          if (value != null) {
            // Negative amounts go into the second slot; the sum is the first slot minus the second.
            return if (value < 0.0) {
              // A negative value fills only the second slot, with its magnitude. For example -2
              // becomes (Null, 2.0).
              CRDTState(
                PrimitiveCommands(listOf(PrimitiveOperation.Add(2))),
                StatePayload.Tuple(listOf<ExtendedAlgebra<Num>>(ExtendedAlgebra.Null, ExtendedAlgebra.Value(Num.NFloat(-value))))
              )
            } else {
              // Zero and positive values produce a one-element tuple, so the second slot is
              // absent.
              CRDTState(
                PrimitiveCommands(listOf(PrimitiveOperation.Add(2))),
                StatePayload.Tuple(listOf<ExtendedAlgebra<Num>>(ExtendedAlgebra.Value(Num.NFloat(value))))
              )
            }
          }
        }
        return null
      }

      // If the merged pair holds 5.0 and 2.0, the result is 5.0 - 2.0 = 3.0. A null state or a
      // non-pair state gives 0.0.
      override fun interpret(state: CRDTState?, eff: QueryEffect?): Number =
        state?.asPair()?.let { (plus, minus) -> plus.number.toDouble() - minus.number.toDouble() } ?: 0.0
    }

    return NumberMappedQuery2(
      SumDoubleMonoid(0.0),
      delta0 as QueryDelta<Any, Any>,
      predicate
    ) as Query<Number, P>
  }

  /**
   * Both subqueries lift the same event. makeAndOrQuery puts A's state under "a" and B's under
   * "b", and interpret reads them back by those keys. When the state is not a string group,
   * interpret falls back to the pair of identities.
   */
  fun <M1, M2> sumQuery(queryA: Query<M1, P>, queryB: Query<M2, P>, predicate: (Number) -> Any?)
   : Query<Pair<M1, M2>, P> =
    SumQuery(
      SumQueryMonoid(Pair(queryA.queryMonoid.identity, queryB.queryMonoid.identity), queryA as Query<M1, Any>, queryB as Query<M2, Any>),
      object : QueryDelta<Any?, P> {
        override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
          queryA.delta.lift(evt, eff).makeAndOrQuery(queryB.delta.lift(evt, eff))

        override fun interpret(state: CRDTState?, eff: QueryEffect?): Any? =
          state?.asStringGroup()?.run { Pair(queryA.delta.interpret(this["a"], eff), queryB.delta.interpret(this["b"], eff)) }
            ?: Pair(queryA.queryMonoid.identity, queryB.queryMonoid.identity)

      } as QueryDelta<Pair<M1, M2>, Any>,
      predicate as (Number?) -> Any?,
      queryA, queryB
    ) as Query<Pair<M1, M2>, P>

  /**
   * CountLimitedGroupDelta receives sgn and n. The default sgn is 1, and firstN passes -1.
   */
  fun <M> lastN(underlyingQuery: Query<M, P>, eventIdentifier: String, n: Number, sgn: Number = 1): Query<List<M>, P> =
    FoldListQuery2(
      TakeLastListMonoid(
        emptyList<M>(), n
      ),
      CountLimitedGroupDelta(underlyingQuery as Query<Any, Any>, this as Queries<Any>, sgn, n, underlyingQuery),
      underlyingQuery
    ) as Query<List<M>, P>

  /**
   * obs is cast to accept a nullable Double. modelId is passed on and used by lookalikeModelScore
   * to pick the model's weights.
   */
  fun lookalikeModelQuery(modelId: String, obs: (Double) -> Boolean)
    : Query<Unit, P> =
    LookalikeModelQuery(
      LookalikeModelQueryMonoid(Unit).unchecked(),
      LookalikeModelQueryDelta().unchecked(), obs as (Double?) -> Any?, this as Queries<Any>, modelId
    ) as Query<Unit, P>

  /**
   * Keyed on the view_id property with the constant 300000, where sessionQuery uses session_id and
   * 1800000.
   */
  fun <M> viewQuery(underlyingQuery: Query<M, P>): Query<SessionViewQueryState<M>, P> =
    SessionViewQueryBuilder(this as Queries<Any>, SessionType.VIEW, listOf("view_id"), 300000).invoke(underlyingQuery as Query<Any?, Any>) as Query<SessionViewQueryState<M>, P>

  fun <M> timeWindow(underlyingQuery: Query<M, P>, t_: Number, k_: Number = 100L): Query<TimeWindowMonoidState<M>, P> {
    // Shadows the parameter k_ with ceil(t_ / k_). For example, t_ = 60000 with the default 100
    // gives 600.0. The closure receives t_ and this derived value twice each.
    val k_ = ceil(t_.toDouble() / k_.toDouble())
    // The initial state uses Long.MIN_VALUE as n and holds no buckets.
    return TimeWindowQuery(
      QueriesTimeWindowInlinedQueryMonoidClosure(
        TimeWindowMonoidState<M>(
          Long.MIN_VALUE,
          emptyMap()
        ), underlyingQuery
      ) as QueryMonoid<TimeWindowMonoidState<Any?>>,
      QueriesTimeWindowInlinedQueryDeltaClosure(underlyingQuery, this as Queries<Any>, t_, k_, t_, k_, underlyingQuery) as QueryDelta<TimeWindowMonoidState<Any?>, Any>,
      underlyingQuery as Query<Any?, Any>
    ) as Query<TimeWindowMonoidState<M>, P>
  }

  /**
   * Uses UnitQueryMonoid and UnitQueryDelta, so its monoid state is always Unit, and segment is
   * passed to the query.
   */
  fun firstPartyQuery(segment: String): Query<Unit, P> =
    FirstPartyQuery(
      UnitQueryMonoid(Unit),
      UnitQueryDelta(), this as Queries<Any>, segment
    ) as Query<Unit, P>

  fun thirdPartyQuery(dataProvider: String, segment: String, negativelyTargeted: Boolean, activationId: String): Query<Unit, P> =
    ThirdPartyQuery(
      ThirdPartyQueryMonoid(Unit),
      ThirdPartyQueryDelta(), this as Queries<Any>, dataProvider, segment, negativelyTargeted, activationId
    ) as Query<Unit, P>

  /**
   * Delegates unchanged, so second-party and third-party queries behave identically.
   */
  fun secondPartyQuery(dataProvider: String, segment: String, negativelyTargeted: Boolean, activationId: String): Query<Unit, P> =
    thirdPartyQuery(dataProvider, segment, negativelyTargeted, activationId)

  fun <M> sessionQuery(underlyingQuery: Query<M, P>): Query<SessionViewQueryState<M>, P> =
    SessionViewQueryBuilder(this as Queries<Any>, SessionType.SESSION, listOf("session_id"), 1800000).invoke(underlyingQuery as Query<Any?, Any>) as Query<SessionViewQueryState<M>, P>

  /**
   * Lifting produces a left-nested chain of "a"/"b" groups, one level per extra subquery. fs
   * decides the overall result from a list of thunks; andQueries and orQueries supply different fs
   * values.
   */
  fun <M> andOrQueries(subqueries: List<Query<M, P>>,
                 fs: (List<(Unit) -> Boolean>) -> Boolean)
    : Query<List<M>, P> {
    return AndOrQuery(
      AndOrQueryMonoid(subqueries.map { it.queryMonoid.identity }, subqueries as List<Query<Any, Any>>),
      object : QueryDelta<Any?, P> {
        override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
          listToCRDTState(subqueries.map { it.delta.lift(evt, eff) })

        override fun interpret(state: CRDTState?, eff: QueryEffect?): Any? {
          return crdtStateToMonoidState(subqueries, state, eff)
        }

      } as QueryDelta<Any, Any>,
      fs, subqueries as List<Query<Any, Any>>
    ) as Query<List<M>, P>
  }

  fun <M> andQueries(subqueries: List<Query<M, P>>): Query<List<M>, P> =
    andOrQueries(subqueries, QueriesAndList(this as Queries<Any>))

  fun <M> orQueries(subqueries: List<Query<M, P>>): Query<List<M>, P> =
    andOrQueries(subqueries, OrFold(this))

  fun <M1, M2> andQuery(queryA: Query<M1, P>, queryB: Query<M2, P>): Query<Pair<M1, M2>, P> =
    AndQuery(
      AndQueryMonoid(Pair(queryA.queryMonoid.identity, queryB.queryMonoid.identity), queryA as Query<Any, Any>, queryB as Query<Any, Any>),
      object : QueryDelta<Any?, P> {
        override fun interpret(state: CRDTState?, eff: QueryEffect?): Any? =
          state?.asStringGroup()?.run { Pair(queryA.delta.interpret(this["a"], eff), queryB.delta.interpret(this["b"], eff)) }
            ?: Pair(queryA.queryMonoid.identity, queryB.queryMonoid.identity)

        override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
          queryA.delta.lift(evt, eff).makeAndOrQuery(queryB.delta.lift(evt, eff))
      } as QueryDelta<Any, Any>,
      queryA as Query<Any, Any>, queryB as Query<Any, Any>
    ) as Query<Pair<M1, M2>, P>

  fun <M1, M2> orQuery(queryA: Query<M1, P>, queryB: Query<M2, P>): Query<Pair<M1, M2>, P> =
    OrQuery(
      OrQueryMonoid(Pair(queryA.queryMonoid.identity, queryB.queryMonoid.identity), queryA as Query<M1, Any>, queryB as Query<M2, Any>),
      object : QueryDelta<Any?, P> {
        override fun interpret(state: CRDTState?, eff: QueryEffect?): Any? =
          state?.asStringGroup()?.run { Pair(queryA.delta.interpret(this["a"], eff), queryB.delta.interpret(this["b"], eff)) }
            ?: Pair(queryA.queryMonoid.identity, queryB.queryMonoid.identity)

        override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? =
          queryA.delta.lift(evt, eff).makeAndOrQuery(queryB.delta.lift(evt, eff))
      } as QueryDelta<Pair<M1, M2>, Any>,
      queryA as Query<M1, Any>, queryB as Query<M2, Any>
    ) as Query<Pair<M1, M2>, P>

  /**
   * Shared helpers that need no instance: the short-circuit fold and the time-window arithmetic.
   */
  companion object {
    // Returns z as soon as one of the functions yields z, otherwise !z.
    fun foldShortCircuit(list: List<(Unit) -> Boolean>, z: Boolean): Boolean {
      for (element in list) {
        // For example, foldShortCircuit of thunks returning true then false, with z = false, stops
        // at the second one and returns false. An empty list returns !z.
        if (element(Unit) == z) return z
      }
      return !z
    }

    // Floors rather than truncates. With width 600, time 1250 goes to bucket 2 and time -1 goes to
    // bucket -1.
    internal fun timeWindowBucket(bucketWidth: Double, time: Long): Long = floor(time / bucketWidth).toLong()

    internal fun <M> timeWindowLift(windowLength: Number, bucketWidth: Double, currentTime: Long, eventTime: Long, state: M): TimeWindowMonoidState<M> {
      // The Long conversion drops any fraction of windowLength. For example, currentTime 10000,
      // windowLength 6000 and width 600 give floor(4000 / 600) = 6.
      val windowStart = floor((currentTime - windowLength.toLong()) / bucketWidth).toLong()
      // With width 600, an eventTime of 9500 falls in bucket 15. The returned state holds only
      // that bucket.
      val bucket = floor(eventTime / bucketWidth).toLong()
      return TimeWindowMonoidState(windowStart, mapOf(bucket to state))
    }
  }

  // Unwinds the nested "a"/"b" groups built by listToCRDTState into one state per subquery.
  internal fun <M> crdtStateToMonoidState(subqueries: List<Query<M, P>>, state: CRDTState?, eff: QueryEffect?): List<M> {
    // Starts with every slot at its subquery's identity, so a subquery with no state keeps its
    // identity.
    var it = subqueries.map { it.queryMonoid.identity }.toMutableList()
    var itState = state
    // A single subquery's state is not wrapped by listToCRDTState, so it is interpreted directly.
    if (subqueries.size == 1 && state != null) it[0] = subqueries[0].delta.interpret(state, eff)
    // For three subqueries the state is {a: {a: s0, b: s1}, b: s2}. i = 2 reads s2 and descends
    // into the inner group. i = 1 reads s1 and s0. i = 0 does nothing.
    for (i in subqueries.indices.reversed()) {
      if (i >= 1) {
        val stringGroup = itState?.asStringGroup()
        // Stops descending when a level is not a string group; the remaining slots stay at their
        // identities.
        if (stringGroup == null) break
        if (stringGroup["b"] != null) it[i] = subqueries[i].delta.interpret(stringGroup["b"], eff)
        if (stringGroup["a"] != null && i == 1) it[0] = subqueries[0].delta.interpret(stringGroup["a"], eff)
        itState = stringGroup["a"]
      }
    }
    return it.toList()
  }

  // Nests the states left to right: each level keeps the previous level under "a" and the next state under "b".
  internal fun listToCRDTState(list: List<CRDTState?>): CRDTState? {
    // list[0] throws IndexOutOfBoundsException on an empty list.
    var state = list[0]
    for (i in 1 until list.size) {
      val previous = state
      val next = list[i]
      // Unlike makeAndOrQuery, a level whose two sides are both null still becomes a state over an
      // empty map.
      state = CRDTState(buildMap<String, CRDTState> {
        if (previous != null) put("a", previous)
        if (next != null) put("b", next)
      })
    }
    return state
  }

  /**
   * An empty list yields true here and false in orList, because foldShortCircuit returns !z.
   */
  internal fun andList(list: List<(Unit) -> Boolean>): Boolean = foldShortCircuit(list, false)

  internal fun orList(list: List<(Unit) -> Boolean>): Boolean = foldShortCircuit(list, true)

  /**
   * False when either the provider or the segment is absent from effect.segments.
   */
  internal fun isInThirdParty(effect: QueryEffect, dataProvider: String, segment: String): Boolean =
    effect.segments[dataProvider]?.get(segment) ?: false

  internal fun activateThirdParty(effect: QueryEffect, dataProvider: String, segment: String, negativelyTargeted: Boolean, activationId: String): Boolean {
    val isIn = effect.segments[dataProvider]?.get(segment) ?: false
    // The activation is recorded when the user is in the segment or when the query is negatively
    // targeted, but the return value reports only membership.
    if (negativelyTargeted || isIn) {
      effect.setSegmentActivation(dataProvider, segment, activationId)
    }
    return isIn
  }

  // Logistic function of the model's constant term plus the weights of all segments the user is in.
  internal fun lookalikeModelScore(modelId: String, effect: QueryEffect): Double {
    val segmentsArray = effect.segmentsArray
    val lookalikeModels = effect.lookalikeModels
    val model = lookalikeModels[modelId] ?: emptyMap()
    val matches = segmentsArray.any { (provider, segments) -> segments.any { model[provider]?.containsKey(it) == true } }
    // Returns 0.0, not the logistic value at zero, when the model is missing or none of the user's
    // segments has a weight in it.
    if (!matches) return 0.0
    val sums = segmentsArray.map { (provider, segments) -> segments.sumOf { model[provider]?.get(it) ?: 0.0 } }
    // The constant comes from model["1p"]["const"], defaulting to 0. For example, constant -1 plus
    // weights 0.5 and 1.5 gives a total of 1, and 1 / (e^-1 + 1) ≈ 0.731.
    var total = model["1p"]?.get("const") ?: 0.0
    for (sum in sums) total += sum
    return 1.0 / (E.pow(-total) + 1.0)
  }

  internal fun CRDTState?.makeAndOrQuery(b: CRDTState?): CRDTState? {
    val a = this
    // Returns null only when both sides are null. Otherwise only the present sides get keys, so
    // interpreters see null for a missing "a" or "b".
    return if (a == null && b == null) null else CRDTState(buildMap<String, CRDTState> {
      if (a != null) put("a", a)
      if (b != null) put("b", b)
    })
  }

  /**
   * uuid may be null. m holds the wrapped query's monoid state.
   */
  data class SessionViewQueryState<M>(val uuid: String?, val m: M)
  /**
   * In timeWindowLift, n is the window-start bucket and m maps bucket numbers to the underlying
   * states.
   */
  data class TimeWindowMonoidState<M>(val n: Long?, val m: Map<Long, M>)

}

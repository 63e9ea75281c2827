/*
 * Merges CRDT states for the append, delta and join operations of Munger. Each operation wraps a
 * node function in CombineResultWrapper and lifts it over both states with
 * ExtendedAlgebra.flatMap2. The delta and join node functions go through mergeAlgebras, whose
 * NodeMergeFunction calls back into combineGroups for keyed groups and into applyOperations for
 * tuples. Keyed groups are merged by sorting both maps by key, walking them together with
 * mergeSortedPairs, and dropping keys whose merge function returned null. Tuples are merged
 * position by position: each primitive command consumes its n positions, and whatever is left
 * falls back to Max.
 */
package com.welredor.queryengine.state

import net.sydalor.android.ex.AlgebraCleanup

object AlgebraCombiner : Munger {
    /**
     * Shared empty right-hand half that splitAt returns when nothing is left over after the split.
     */
    private val EMPTY_LIST: List<ExtendedAlgebra<Num>> = kotlin.collections.listOf()

    /**
     * Merges two node algebras with NodeMergeFunction and normalises the result. An
     * ExtendedAlgebra.Null merge, or a value whose payload reports empty, gives Kotlin null. An
     * empty tuple that carries no commands gives ExtendedAlgebra.Null. Anything else is passed to
     * map with AlgebraCleanup.
     */
    fun mergeAlgebras(
        combination: Combination,
        aIn: ExtendedAlgebra<StateNode>,
        bIn: ExtendedAlgebra<StateNode>,
        cmds: List<PrimitiveOperation>?
    ): ExtendedAlgebra<StateNode>? {
        val merged = ExtendedAlgebra.flatMap2(combination, aIn, bIn, NodeMergeFunction(combination, cmds))
        if (merged == ExtendedAlgebra.Null) return null
        // This check runs first, so the tuple check below only sees payloads that did not report
        // empty.
        if (merged.value()?.payload?.isEmpty == true) return null
        val tuple = merged.value()?.payload as? StatePayload.Tuple
        if (tuple?.isEmpty == true && merged.value()?.commands == null) return ExtendedAlgebra.Null
        return merged.map(AlgebraCleanup)
    }

    /**
     * Both groups must be the same kind. Their key maps are merged with f, and the kind's extra
     * field is taken from getMax of the two sides. Count and unique limits also need equal n, and
     * mismatched kinds give an Error.
     */
    internal fun combineGroups(
        aIn: CRDTGroup<*>,
        bIn: CRDTGroup<*>,
        f: (CRDTState?, CRDTState?) -> CRDTState?
    ): ExtendedAlgebra<CRDTGroup<*>> =
        @Suppress("UNCHECKED_CAST")
        when {
            // For unbounded groups, an empty merged map passes null to ExtendedAlgebra.create
            // instead of an empty group.
            aIn is CRDTGroup.Unbounded<*> && bIn is CRDTGroup.Unbounded<*> ->
                combineMaps(aIn.value as Map<Comparable<Any>, CRDTState>, bIn.value as Map<Comparable<Any>, CRDTState>, f).let { combined ->
                    ExtendedAlgebra.create(combined.takeIf { it.isNotEmpty() }?.let { it.toUnboundedGroup() })
                }
            // Windowed groups keep getMax of the two window keys, and an empty merged map again
            // passes null to create.
            aIn is CRDTGroup.Windowed<*> && bIn is CRDTGroup.Windowed<*> ->
                combineMaps(aIn.group as Map<Comparable<Any>, CRDTState>, bIn.group as Map<Comparable<Any>, CRDTState>, f).let { combined ->
                    ExtendedAlgebra.create(
                        combined.takeIf { it.isNotEmpty() }
                            ?.let { combinedNN -> combinedNN.toWindowedGroup(getMax(aIn.key as Comparable<Any>?, bIn.key as Comparable<Any>?)) }
                    )
                }
            aIn is CRDTGroup.CountLimit<*> && bIn is CRDTGroup.CountLimit<*> ->
                if (aIn.n == bIn.n) {
                    val combinedMap = combineMaps(aIn.group as Map<Comparable<Any>, CRDTState>, bIn.group as Map<Comparable<Any>, CRDTState>, f)
                    val combined = combinedMap.toCountLimitGroup(aIn.n, getMax(aIn.limit as Comparable<Any>?, bIn.limit as Comparable<Any>?))
                    // An empty merge whose chosen limit equals b's limit gives Null. When getMax
                    // picked a different limit, the empty group is still returned so that limit is
                    // kept.
                    if (combinedMap.isEmpty() && combined.limit == bIn.limit) ExtendedAlgebra.Null else {
                        ExtendedAlgebra.create(
                            combined
                        )
                    }
                } else {
                    ExtendedAlgebra.Error("non matching counts")
                }
            aIn is CRDTGroup.UniqueLimit<*> && bIn is CRDTGroup.UniqueLimit<*> ->
                if (aIn.n == bIn.n) {
                    val combinedMap = combineMaps(aIn.group as Map<Comparable<Any>, CRDTState>, bIn.group as Map<Comparable<Any>, CRDTState>, f)
                    val combined = combinedMap.toUniqueLimitGroup(aIn.n, getMax(aIn.limit as Comparable<Any>?, bIn.limit as Comparable<Any>?))
                    // Same rule as for count limits: an empty merge that leaves b's limit
                    // unchanged gives Null.
                    if (combinedMap.isEmpty() && combined.limit == bIn.limit) ExtendedAlgebra.Null else {
                        ExtendedAlgebra.create(
                            combined
                        )
                    }
                } else {
                    ExtendedAlgebra.Error("non matching counts")
                }
            else -> ExtendedAlgebra.Error("non matching group types")
        }

    /**
     * Keys present in either map are merged by f, with null standing in for the side that lacks
     * the key. Entries where f returns null are left out, so f can delete a key. The HashMap is
     * sized to the number of merged keys with load factor 1.
     */
    private fun combineMaps(
        a: Map<Comparable<Any>, CRDTState>,
        b: Map<Comparable<Any>, CRDTState>,
        f: (CRDTState?, CRDTState?) -> CRDTState?
    ): HashMap<Comparable<Any>, CRDTState> {
        val aSorted = a.toSortedList()
        val bSorted = b.toSortedList()
        val ops = mergeSortedPairs(aSorted, bSorted, f)
        val abz = HashMap<Comparable<Any>, CRDTState>(ops.size, 1f)

        for ((k, v) in ops) {
            if (v != null) {
                abz[k] = v
            }
        }
        return abz
    }

    /**
     * Recursively walks two lists sorted by ascending key and calls f once per distinct key.
     * Results are appended while the recursion unwinds, so they come out in descending key order.
     * For example, a keys 1,3 and b keys 2,3 call f(a1,null), f(null,b2) and f(a3,b3), and return
     * entries keyed 3, 2, 1. Each step adds one stack frame.
     */
    @Suppress("ComplexMethod")
    private fun mergeSortedPairs(
        aIn: List<Pair<Comparable<Any>, CRDTState?>>,
        bIn: List<Pair<Comparable<Any>, CRDTState?>>,
        f: (CRDTState?, CRDTState?) -> (CRDTState?)
    ): MutableList<Pair<Comparable<Any>, CRDTState?>> =
        when {
            // Once one side is exhausted, every remaining key on the other side is merged against
            // null.
            aIn.isEmpty() -> bIn.map { (k, b) -> k to f(null, b) }.toMutableList()
            bIn.isEmpty() -> aIn.map { (k, a) -> k to f(a, null) }.toMutableList()
            else -> {
                val (aKey, aVal) = aIn.first()
                val (bKey, bVal) = bIn.first()

                when {
                    aKey < bKey -> mergeSortedPairs(aIn.drop(1), bIn, f).apply {
                        @Suppress("UNCHECKED_CAST")
                        add((aKey as Comparable<Any>) to f(aVal, null))
                    }
                    aKey > bKey -> mergeSortedPairs(aIn, bIn.drop(1), f).apply {
                        @Suppress("UNCHECKED_CAST")
                        add((bKey as Comparable<Any>) to f(null, bVal))
                    }
                    else -> mergeSortedPairs(aIn.drop(1), bIn.drop(1), f).apply {
                        // On equal keys the entry is stored under b's key object.
                        @Suppress("UNCHECKED_CAST")
                        add((bKey as Comparable<Any>) to f(aVal, bVal))
                    }
                }
            }
        }

    /**
     * Lifts f over the two states' algebras with flatMap2 under the given combination. f is
     * wrapped in CombineResultWrapper before flatMap2 sees it, and the outcome becomes a new
     * CRDTState.
     */
    internal fun combineStates(
        combination: Combination,
        aIn: CRDTState,
        bIn: CRDTState,
        f: (StateNode, StateNode) -> ExtendedAlgebra<StateNode>?
    ): CRDTState =
        CRDTState(
            ExtendedAlgebra.flatMap2(combination, aIn.state, bIn.state, CombineResultWrapper(f))
        )

    /**
     * Cuts l into its first nIn entries and the rest, padding with ExtendedAlgebra.Null when l is
     * shorter. For example, size 5 with nIn 2 gives halves of 2 and 3 entries. Size 1 with nIn 3
     * gives the entry plus two Nulls, and an empty rest.
     */
    private fun splitAt(
        nIn: Int,
        l: List<ExtendedAlgebra<Num>>
    ): Pair<List<ExtendedAlgebra<Num>>, List<ExtendedAlgebra<Num>>> =
        l.size.let { size ->
            val emptySize = maxOf(0, l.size - nIn)

            when {
                size == nIn -> l to EMPTY_LIST
                size < nIn -> {
                    val x = ArrayList<ExtendedAlgebra<Num>>(nIn).apply { addAll(l) }
                    repeat(nIn.minus(l.size)) { x.add(ExtendedAlgebra.Null) }
                    x to EMPTY_LIST
                }
                else -> {
                    ArrayList<ExtendedAlgebra<Num>>(nIn).apply { repeat(nIn) { add(l[it]) } } to
                        ArrayList<ExtendedAlgebra<Num>>(emptySize).apply {
                            repeat(emptySize) { add(l[it + nIn]) }
                        }
                }
            }
        }

    /**
     * Each command in turn takes its cmd.n leading positions from both lists, padded with Null,
     * and combines them with combination.operation. The leftovers go to the next command, and once
     * the commands run out, all remaining positions are combined with Max. For example, with one
     * command of n 2 and lists [a0,a1,a2] and [b0], the command sees [a0,a1] and [b0,Null], then
     * Max sees [a2] and an empty list.
     */
    internal fun applyOperations(
        combination: Combination,
        cmds: List<PrimitiveOperation>,
        eAsIn: List<ExtendedAlgebra<Num>>,
        aIn: List<ExtendedAlgebra<Num>>
    ): List<ExtendedAlgebra<Num>> {
        if (cmds.isEmpty()) return combination.operation(PrimitiveOperation.Max(), eAsIn, aIn)

        val cmd = cmds.first()

        val (eAs, eBs) = splitAt(cmd.n, eAsIn)
        val (as2, as3) = splitAt(cmd.n, aIn)
        val ops = combination.operation(cmd, eAs, as2).toMutableList()
        val remainder = applyOperations(combination, cmds.drop(1), eBs, as3)

        ops.addAll(remainder)

        return ops
    }

    /**
     * Append merges nodes with NodeAppender, while delta and join below merge nodes through
     * mergeAlgebras.
     */
    override fun append(a: CRDTState, b: CRDTState): CRDTState = combineStates(Combination.Append, a, b, NodeAppender)

    override fun delta(a: CRDTState, b: CRDTState): CRDTState = combineStates(Combination.Delta, a, b, DeltaNodeFunction)

    override fun join(a: CRDTState, b: CRDTState): CRDTState = combineStates(Combination.Join, a, b, JoinNodeFunction)

    /**
     * Copies the entries into a new list in ascending key order, as mergeSortedPairs needs.
     * Sorting is skipped for zero or one entry.
     */
    internal fun Map<Comparable<Any>, CRDTState>.toSortedList(): ArrayList<Pair<Comparable<Any>, CRDTState?>> {
        val arr = ArrayList<Pair<Comparable<Any>, CRDTState?>>(this.size)
        this.forEach { k, v -> arr.add(k to v) }

        if (arr.size > 1) {
            arr.sortWith(compareBy { it.first })
        }

        return arr
    }
}

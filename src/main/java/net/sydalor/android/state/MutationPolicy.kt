package net.sydalor.android.state

import androidx.compose.runtime.SnapshotMutationPolicy

/**
 * Known policies for equivalence of state objects.
 */
class MutationPolicy(val kind: Int) : SnapshotMutationPolicy<Any?> {
    /**
     * Any kind other than 0 or 1 falls back to structural equality, so an unknown kind behaves
     * like STRUCTURAL.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind) {
        // Every write then counts as a change.
        0 -> false // NEVER_EQUAL
        1 -> a === b
        else -> a == b
    }

    override fun toString() = when (kind) {
        0 -> "NeverEqualPolicy"
        1 -> "ReferentialEqualityPolicy"
        else -> "StructuralEqualityPolicy"
    }

    companion object {
        /**
         * Considers states equivalent using referential equality
         */
        val REFERENTIAL = MutationPolicy(1)

        /**
         * Considers states equivalent using structural equality
         */
        val STRUCTURAL = MutationPolicy(2)

        /**
         * Never considers states equivalent
         */
        val NEVER_EQUAL = MutationPolicy(0)
    }
}

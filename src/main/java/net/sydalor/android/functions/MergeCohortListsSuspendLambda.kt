package net.sydalor.android.functions

/**
 * Joins the two lists into one.
 */
class MergeCohortListsSuspendLambda : suspend (List<String>, List<String>) -> List<String> {

    /**
     * Keeps order: current entries first, then incoming ones; duplicates are kept.
     */
    override suspend fun invoke(currentList: List<String>, incomingList: List<String>): List<String> {
        return currentList + incomingList
    }
}

/*
 * Exercises the hub's Either: a Right carries a value that map, flatMap, mapCatching and onSuccess
 * act on, while a Left carries a Throwable that those calls pass along untouched. assertSame
 * checks show that a Left comes back as the very same instance, so its lambda never runs.
 * getOrThrow rethrows the Left's own error, orNull gives null, and combine picks the function for
 * the side that is present.
 */
package com.elnefen.android.hub

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class EitherTest {

    private val failure = IllegalStateException("down")

    @Test
    fun mapAndFlatMapTransformOnlyTheRightAndPassLeftsThrough() {
        val right: Either<Throwable, Int> = Either.Right(2)
        val left: Either<Throwable, Int> = Either.Left(failure)

        assertEquals(Either.Right("2!"), right.map { "$it!" })
        // If the Left were not passed through as is, the lambda's error call would fail the test.
        assertSame(left, left.map { error("must not run") })
        assertEquals(Either.Left(failure), right.flatMap { Either.Left(failure) })
        assertSame(left, left.flatMap<Throwable, Int, Int> { error("must not run") })
    }

    @Test
    fun mapCatchingTurnsAThrowingTransformIntoALeft() {
        // The exception thrown inside the transform becomes the Left's error, as the same
        // instance, and is not rethrown.
        val result = Either.Right(3).mapCatching<Int, Int> { throw failure }
        assertSame(failure, (result as Either.Left).error)
        assertEquals(Either.Right(4), Either.Right(3).mapCatching { it + 1 })
    }

    @Test
    fun onSuccessAndOnFailureRunOnlyForTheirSide() {
        val seen = mutableListOf<Any>()
        // onSuccess returns something onFailure can be chained on, and the collected list shows
        // that exactly one callback fires for each value.
        Either.Right(1).onSuccess { seen += "ok $it" }.onFailure { seen += "failed" }
        Either.Left(failure).onSuccess { seen += "ok" }.onFailure { seen += it }
        assertEquals(listOf("ok 1", failure), seen)
    }

    @Test
    fun getOrThrowThrowsTheLeftErrorAndOrNullGivesNull() {
        val left: Either<Throwable, Int> = Either.Left(failure)
        assertNull(left.orNull())
        assertEquals(5, 5.right().getOrThrow())
        val thrown = runCatching { left.getOrThrow() }.exceptionOrNull()
        assertSame(failure, thrown)
        // combine takes the Left handler first, then the Right handler, then the Either, so here
        // the result is "L" followed by the exception's toString.
        assertTrue(combine({ "L$it" }, { "R$it" }, left) == "L$failure")
    }
}

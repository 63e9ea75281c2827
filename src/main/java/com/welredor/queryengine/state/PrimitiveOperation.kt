/*
 * Models four primitive operations as data classes, each carrying an Int n that defaults to 1.
 * withValue rebuilds an operation with copy, so it keeps its kind and, for Add and Mul, the
 * optional bound they expose through Bounded.
 */
package com.welredor.queryengine.state

sealed interface PrimitiveOperation {

	val n: Int

	/**
	 * Returns an operation of the same kind with its value set to [v].
	 */
	abstract fun withValue(v: Int): PrimitiveOperation

	data class Add(override val n: Int = 1, override val bound: Num? = null) : Bounded {
		override fun withValue(v: Int): PrimitiveOperation =
			copy(n = v)
	}

	data class Mul(override val n: Int = 1, override val bound: Num? = null) : Bounded {
		override fun withValue(v: Int): PrimitiveOperation =
			copy(n = v)
	}

	data class Max(override val n: Int = 1) : PrimitiveOperation {
		override fun withValue(v: Int): PrimitiveOperation =
			copy(n = v)
	}

	data class Min(override val n: Int = 1) : PrimitiveOperation {
		override fun withValue(v: Int): PrimitiveOperation =
			copy(n = v)
	}

	sealed interface Bounded : PrimitiveOperation {
		abstract val bound: Num?
	}

	enum class Op { ADD, MUL, MAX, MIN }

}

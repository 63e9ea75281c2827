package com.welredor.android

import java.util.Date

/**
 * One identity of the user under a tag (for example "ad_id"). A lower priority ranks first; an
 * alias with an expiry is dropped once it has passed.
 */
class Alias private constructor(
    val tag: String,
    val name: String,
    val priority: Int?,
    val expiry: Date?,
) {
    override fun equals(other: Any?): Boolean =
        other is Alias && other.tag == tag && other.name == name && other.priority == priority && other.expiry == expiry

    override fun hashCode(): Int = listOf(tag, name, priority, expiry).hashCode()

    override fun toString(): String = "Alias(tag=$tag, name=$name, priority=$priority, expiry=$expiry)"

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(tag: String, name: String, priority: Int? = null, expiry: Date? = null): Alias {
            require(priority == null || priority >= 0) { "Priority must be greater than or equal to zero" }
            return Alias(tag, name, priority, expiry)
        }
    }
}

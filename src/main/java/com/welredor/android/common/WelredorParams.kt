/*
 * Makes implementers supply their own equals, hashCode and toString.
 */
package com.welredor.android.common

interface WelredorParams {
    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    override fun toString(): String
}

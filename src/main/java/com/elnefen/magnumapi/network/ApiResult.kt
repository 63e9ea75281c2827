/*
 * Sealed, covariant result type whose Success and Failure cases let when-expressions over it be
 * exhaustive.
 */
package com.elnefen.magnumapi.network

sealed class ApiResult<out T>

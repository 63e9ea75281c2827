/*
 * Holds the tag that prefixes each line printed by LogInterceptor.
 */
@file:JvmName("LogInterceptorKt")

package com.elnefen.magnumapi.network.interceptor

internal const val LOG_TAG = "HTTPLogInterceptor"

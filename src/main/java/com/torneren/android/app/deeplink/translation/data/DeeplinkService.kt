/*
 * Creates an implementation of a given API interface on request.
 */
package com.torneren.android.app.deeplink.translation.data

interface DeeplinkService {
    fun <T> createService(serviceClass: Class<T>): T
}

/*
 * Declares a suspending yes-or-no check for a single content id.
 */
package com.torneren.android.app.domain

interface GetViciniElegibility {
    suspend fun execute(contentId: Int): Boolean
}

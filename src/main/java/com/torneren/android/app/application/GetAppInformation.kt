/*
 * Supplies the app's display name and version name as AppInformation.
 */
package com.torneren.android.app.application

interface GetAppInformation {
    fun execute(): AppInformation
}

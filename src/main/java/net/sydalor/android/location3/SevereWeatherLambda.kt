/*
 * Hands all of the severe weather work to the helper's doSevereWeatherWork.
 */
package net.sydalor.android.location3

import com.torneren.android.app.utils.location.FusedLocationApiHelper

suspend fun SevereWeatherLambda(helper: FusedLocationApiHelper) {
    helper.doSevereWeatherWork()
}

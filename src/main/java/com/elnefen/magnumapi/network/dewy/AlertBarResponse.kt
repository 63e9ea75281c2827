/*
 * Holds a list of alerts plus a reload value; either may be null.
 */
package com.elnefen.magnumapi.network.dewy

data class AlertBarResponse(val alerts: List<NewsAlertResponse>?, val reload: Int?)

/*
 * Settings the remote data source reads: the token URL, the station name and ZIP, and the project
 * ID.
 */
package com.elnefen.dialogflow.data

data class DialogFlowServerConfig(
        val tokenCloudFunctionUrl: String,
        val stationName: String,
        val stationZip: String,
        val projectId: String,
)

/*
 * Assembles a DialogFlowSessionManager from a session config and an OkHttpClient supplied by the
 * caller. Each call runs buildSessionManagerInstance, then buildDataSourceInstance, then
 * buildApiInstance, so every manager gets its own new API, mappers and data source, and nothing is
 * cached. The config is split up: the privacy and terms URLs go to MessageMapper, serverConfig
 * goes to the remote data source, and uniqueDeviceId goes to the manager.
 */
package com.elnefen.dialogflow

import com.google.gson.GsonBuilder
import com.elnefen.dialogflow.data.DialogFlowApi
import com.elnefen.dialogflow.data.DialogFlowRemoteDataSource
import com.elnefen.dialogflow.data.MessageDeserializer
import com.elnefen.dialogflow.data.mappers.DetectIntentResponseMapper
import com.elnefen.dialogflow.data.mappers.MessageMapper
import com.elnefen.dialogflow.data.mappers.TokenMapper
import com.elnefen.dialogflow.data.model.MessageData
import com.elnefen.dialogflow.domain.DialogFlowDataSource
import com.elnefen.dialogflow.domain.DialogFlowSessionManager
import com.elnefen.dialogflow.domain.model.DialogFlowSessionConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object DialogFlowFactory {
    fun buildSessionManagerInstance(dialogFlowSessionConfig: DialogFlowSessionConfig, okHttpClient: OkHttpClient): DialogFlowSessionManager =
        DialogFlowSessionManagerImpl(buildDataSourceInstance(dialogFlowSessionConfig, okHttpClient), dialogFlowSessionConfig.uniqueDeviceId)

    private fun buildDataSourceInstance(config: DialogFlowSessionConfig, okHttpClient: OkHttpClient): DialogFlowDataSource {
        val api = buildApiInstance(okHttpClient)
        val messageMapper = MessageMapper(config.connectPrivacyUrl, config.connectTermsUrl)
        val detectIntentResponseMapper = DetectIntentResponseMapper(messageMapper)
        val tokenMapper = TokenMapper()

        return DialogFlowRemoteDataSource(api, detectIntentResponseMapper, tokenMapper, config.serverConfig)
    }

    private fun buildApiInstance(okHttpClient: OkHttpClient): DialogFlowApi {
        // The custom deserializer makes Gson build MessageData through MessageDeserializer instead
        // of by reflection.
        val gson =
            GsonBuilder()
                .registerTypeAdapter(MessageData::class.java, MessageDeserializer())
                .create()

        // Scalars is registered before Gson, and Retrofit uses the first factory that accepts a
        // type, so String and primitive bodies are sent as plain text and every other type goes
        // through Gson.
        val network =
            Retrofit
                .Builder()
                .baseUrl("https://dialogflow.googleapis.com/v2/")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        return network.create(DialogFlowApi::class.java)
    }
}

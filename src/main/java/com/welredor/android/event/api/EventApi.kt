package com.welredor.android.event.api

import com.welredor.android.event.api.model.GeoIspInformation
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The event endpoint: a batch of events goes up, the server's id of each comes back in order.
 */
interface EventApi {
    @POST("/events/v1/batch")
    fun publish(@Body request: EventsRequest): Single<EventsResponse>

    @GET("/events/v1/geo")
    fun geoInformation(): Single<GeoIspInformation>
}

data class EventsRequest(val events: List<EventRequest>)

data class EventRequest(
    val userId: String,
    val name: String,
    val time: Long,
    val sessionId: String?,
    val viewId: String?,
    val segments: List<String>,
    val properties: Map<String, Any>,
)

/**
 * One id a published event; an event the server rejected has a null id.
 */
data class EventsResponse(val ids: List<String?>)

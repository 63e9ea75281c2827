/*
 * Lets Room keep the hostApp field as a JSON string, using a Moshi-built adapter to convert in
 * both directions.
 */
package com.welredor.android.internal.errorreporting.db.model

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi

internal object HostAppConverter {
    private val jsonAdapter = HostAppJsonAdapter(Moshi.Builder().build())

    @TypeConverter
    fun fromHostApp(hostApp: HostApp): String = jsonAdapter.toJson(hostApp)

    @TypeConverter
    fun toHostApp(hostApp: String): HostApp? = jsonAdapter.fromJson(hostApp)
}

package com.elnefen.android.hub

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Kotlin reified generics extension for [Gson.fromJson]
 */
inline fun <reified T : Any> Gson.fromJson(json: String): T = this.fromJson(json, T::class.java)

/**
 * Kotlin reified generics extension for [Gson.fromJson]
 */
inline fun <reified T : Any> Gson.fromJson(json: JsonElement): T = this.fromJson(json, T::class.java)

/**
 * Extension for serializing any object to a json string
 * A Gson instance can be supplied if specific settings are required
 */
fun Any.toJson(gson: Gson = Gson()): String =
    gson.toJson(this)

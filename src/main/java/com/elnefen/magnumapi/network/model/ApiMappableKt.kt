/*
 * Fills the @Mappable string fields of an ApiMappable object graph with values fetched from
 * weather APIs. map() reads the annotated field names by reflection. getApis walks those fields,
 * nested mappables, arrays and lists to collect the distinct api prefixes of values shaped
 * "api:attribute", and queryApis fetches each api once, concurrently, for the active zipcode.
 * setApiAttribute then replaces each such field with the JSON primitive at "data.attribute" in
 * that api's response, and postMap runs after each object is filled.
 */
package com.elnefen.magnumapi.network.model

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elnefen.android.hub.LOG_TAG
import java.lang.reflect.Field
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Annotated field names per concrete class, so the reflection over the class hierarchy runs once
 * per class.
 */
private val mappableFieldsCache = mutableMapOf<Class<out ApiMappable>, Array<String>>()

fun ApiMappable.map() {
    replaceApiAttributes(getApiMappableFields())
}

private fun ApiMappable.replaceApiAttributes(attributes: Array<String>, apiResponses: Map<String, JsonObject?>? = null) =
        runBlocking {
            // Only the top-level call queries; nested objects receive the parent's response map,
            // so they cause no extra requests.
            val responses = apiResponses ?: queryApis(getApis(attributes))

            attributes.forEach {
                setApiAttribute(it, responses)
            }

            postMap()
        }

private fun ApiMappable.setApiAttribute(keyPath: String, responses: Map<String, JsonObject?>) {
    val value = value(keyPath)
    if (value is String) {
        val (api, attribute) = value.splitApiAttribute()
        // An api present with a null response still sets the field to an empty string, while an
        // api absent from the map leaves the field unchanged.
        if (responses.containsKey(api)) {
            val data = responses[api]?.value("data.$attribute") ?: ""
            value(keyPath, data)
        }
    } else if (value is ApiMappable) {
        value.replaceApiAttributes(value.getApiMappableFields(), responses)
    } else if (value is Array<*>) {
        value.filterIsInstance<ApiMappable>().forEach { it.replaceApiAttributes(it.getApiMappableFields(), responses) }
    } else if (value is List<*>) {
        value.filterIsInstance<ApiMappable>().forEach { it.replaceApiAttributes(it.getApiMappableFields(), responses) }
    }
}

/**
 * Folds into an array that skips repeated string prefixes, but nested results are appended whole,
 * so distinct() at the end removes duplicates across objects.
 */
private fun ApiMappable.getApis(attributes: Array<String>, path: String = ""): Array<String> =
        attributes.fold(arrayOf<String>()) { returnArray, attr ->
            val attrPath = if (path.isEmpty()) attr else "$path.$attr"

            // A null field or a failed lookup yields null, which matches no branch and falls to
            // the warning.
            with(value(attrPath)) {
                if (this is String) {
                    splitApiAttribute().first.let { apiType ->
                        returnArray.let { if (it.contains(apiType)) it else (it + apiType) }
                    }
                } else if (this is ApiMappable) {
                    returnArray + this.getApis(this.getApiMappableFields())
                } else if (this is Array<*>) {
                    filterIsInstance<ApiMappable>().fold(returnArray) { apis, mappable ->
                        apis + mappable.getApis(mappable.getApiMappableFields())
                    }
                } else if (this is List<*>) {
                    filterIsInstance<ApiMappable>().fold(returnArray) { apis, mappable ->
                        apis + mappable.getApis(mappable.getApiMappableFields())
                    }
                } else {
                    println("${this@getApis.LOG_TAG} W: Couldn't find the api type for $attrPath")
                    returnArray
                }
            }
        }.distinct().toTypedArray()

private suspend fun ApiMappable.queryApis(apis: Array<String>): Map<String, JsonObject?> = coroutineScope {
    val zipcode = ApiMappable.activeZipProvider()
    // Each api gets its own async child, and coroutineScope returns only after all of them
    // complete.
    apis.map { it to async { queryApi(it, zipcode) } }
        .associate { it.first to it.second.await() }
}

private suspend fun queryApi(api: String, zipcode: String): JsonObject? =
        when (api) {
            "\$dewy-simple" -> ApiMappable.weatherDataGetter.simpleRaw(zipcode)
            "\$dewy-full" -> ApiMappable.weatherDataGetter.fullRaw(zipcode)
            else -> null
        }

/**
 * "$dewy-simple:temp" gives ("$dewy-simple", "temp"); zero or two or more colons give ("", "").
 */
private fun String.splitApiAttribute(): Pair<String, String> {
    return split(":").let {
        if (it.size == 2) {
            it[0] to it[1]
        } else "" to ""
    }
}

/**
 * With {"data":{"list":[{"t":5}]}}, the path "data.list.0.t" yields "5"; a missing key, a bad
 * index or a non-primitive end yields null.
 */
private fun JsonObject.value(keyPath: String): String? =
        keyPath.split(".").fold<String, JsonElement?>(this) { value, key ->
            when (value) {
                is JsonObject -> {
                    value[key]
                }
                is JsonArray -> {
                    val indexOnArray = value.getIndexOnArray(key)
                    // Keeps the index within 0..count-1, so an out-of-range number gives null
                    // instead of throwing.
                    if (indexOnArray >= 0 && indexOnArray <= value.count() - 1) {
                        value[indexOnArray]
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
        }?.takeIf { it.isJsonPrimitive }?.asString

/**
 * A numeric key is used as an index; otherwise the regex result supplies a property name and
 * value, selecting the first object element whose property equals that value, and -1 when none
 * matches.
 */
private fun JsonArray.getIndexOnArray(key: String): Int =
        key.toIntOrNull() ?: ApiMappableKeyValueRegex.executeRegex(key)?.let { (_, keyName, keyValue) ->
            indexOfFirst { it is JsonObject && it.get(keyName)?.asString == keyValue }
        } ?: -1

/**
 * The "return null" statements inside the inline fold return from this function, and any
 * reflection or index error is printed and also gives null.
 */
private fun ApiMappable.value(keyPath: String, data: String? = null): Any? {
    var lastObject: Any? = null
    var lastKey = ""
    val value = keyPath.split(".").fold<String, Any?>(this) { property, key ->
        lastKey = key
        try {
            // Fields are looked up on the receiver's class hierarchy
            val next = when (property) {
                is ApiMappable -> getFieldRecursively(key)?.get(property)
                is Array<*> -> property[key.toInt()]
                is List<*> -> property[key.toInt()]
                else -> return null
            }
            lastObject = property
            next
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // Writes only when the path ended on a String read from a parent, so non-string fields are
    // never overwritten, and the value from before the write is returned.
    if (lastObject != null && data != null && value is String) {
        val field = getFieldRecursively(lastKey)
        if (field == null) {
            Exception("Tried to set field with reflection, but field wasn't found.").printStackTrace()
            return value
        }
        field.set(lastObject, data)
    }
    return value
}

private fun ApiMappable.getApiMappableFields(): Array<String> =
        mappableFieldsCache.getOrPut(this::class.java) { getMappableFields().toTypedArray() }

/**
 * Searches the class first and its superclasses after, so a subclass field wins over a superclass
 * field with the same name; the field is made accessible for get and set.
 */
private fun ApiMappable.getFieldRecursively(fieldName: String): Field? {
    val classList = mutableListOf<Class<*>>().apply {
        var currentClass: Class<*>? = this@getFieldRecursively::class.java
        while (currentClass != null) {
            add(currentClass)
            currentClass = currentClass.superclass
        }
    }

    return classList.flatMap { it.declaredFields.asIterable() }
            .firstOrNull { it.name == fieldName }
            ?.apply { isAccessible = true }
}

private fun ApiMappable.getMappableFields(): List<String> {
    val classList = mutableListOf<Class<*>>().apply {
        var currentClass: Class<*>? = this@getMappableFields::class.java
        while (currentClass != null) {
            add(currentClass)
            currentClass = currentClass.superclass
        }
    }
    return classList.flatMap { it.declaredFields.asIterable() }
            .filter { it.isAnnotationPresent(Mappable::class.java) }
            .map { it.name }
}

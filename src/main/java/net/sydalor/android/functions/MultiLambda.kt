/*
 * Bundles many unrelated one-argument operations into one function object, with the caseId fixed
 * at construction choosing the branch. Each branch casts the argument to the type it expects and
 * returns a result, the argument itself, or Unit. A wrong argument type fails at that cast with
 * ClassCastException. The branches cover resetting the metrics state, serial descriptor and JSON
 * configuration builders, and formatting of map entries and errors. They also set Compose
 * semantics, read and delete rows of the errors table over an SQLiteConnection, and check
 * responses into Either values. Any caseId without a branch parses the argument as a Uri.
 */
package net.sydalor.android.functions

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.Data
import com.google.android.play.core.review.testing.FakeReviewManager
import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.dewy.NewsAlertResponse
import com.elnefen.magnumapi.network.mappers.HeaderMapper
import com.elnefen.magnumapi.network.model.content.NewsAlert
import com.elnefen.utilitymap.data.model.UtilityMapData
import com.elnefen.utilitymap.data.model.UtilityMapEligibilityResponse
import com.elnefen.utilitymap.data.model.UtilityMapQueryHandlerResponse
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.PlatformConverter
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostAppConverter
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import com.velsarix.android.models.PNTrackedEventApplication
import com.velsarix.android.models.PNTrackedEventSdk
import com.velsarix.android.models.PNTrackedEventSource
import com.velsarix.android.models.PNTrackedEventSystem
import com.velsarix.android.models.PNTrackedEventVersion
import net.sydalor.android.brazecall.UtilityHelpers
import net.sydalor.android.koin.MixedUtils
import net.sydalor.android.maps.MapWrapper
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Shared single-argument function whose behaviour is selected by caseId.
class MultiLambda(val caseId: Int): ((Any?) -> Any?) {

    /**
     * Every numbered branch returns from inside the when, so only caseIds outside 0 to 28 fall
     * through the empty else to the Uri parse at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val metrics: SdkMetrics = p1 as SdkMetrics
                // copy keeps every other field of the metrics and replaces only state, so the
                // caller gets a new value whose state is Idle.
                return metrics.copy(state = SdkState.Idle)
            }

            1 -> {
                // PNTrackedEventMetaSerializer's descriptor elements (the push SDK's serializers d_2).
                val builder = p1 as ClassSerialDescriptorBuilder
                // All five elements are optional, so encoded input may omit any of them; the order
                // of these calls fixes their element indices at 0 to 4.
                builder.element("application", PNTrackedEventApplication.serializer().descriptor, isOptional = true)
                builder.element("system", PNTrackedEventSystem.serializer().descriptor, isOptional = true)
                builder.element("sdk", PNTrackedEventSdk.serializer().descriptor, isOptional = true)
                builder.element("event", PNTrackedEventVersion.serializer().descriptor, isOptional = true)
                builder.element("source", PNTrackedEventSource.serializer().descriptor, isOptional = true)
                return Unit
            }

            2 -> {
                // Only checks the argument type; no element is added to the builder.
                p1 as ClassSerialDescriptorBuilder
                return Unit
            }

            3 -> {
                // Same as case 2: a type check with no elements added.
                p1 as ClassSerialDescriptorBuilder
                return Unit
            }

            4 -> {
                // The cast checks only that p1 is a Map.Entry; the String key type is not checked
                // at runtime.
                val (key, entryValue) = p1 as Map.Entry<String, Any?>
                val companion = Data.Companion
                var value = entryValue
                // An Array value is turned into text by Arrays.toString, so an entry whose value
                // is an Array of 1 and 2 ends in [1, 2] rather than an array identity string; any
                // other value, null included, is appended as it is after the key and the " : "
                // separator.
                return MixedUtils.concatTwoStrings(key, " : ").append(
                    if (value is Array<*>) java.util.Arrays.toString(
                        value as Array<Any?>?
                    ).also { value = it } else value
                ).toString()
            }

            5 -> {
                // A null response and a response whose title is null both give an empty string.
                return (p1 as NewsAlertResponse?)?.title ?: ""
            }

            6 -> {
                // Unlike case 5, the cast is to a non-null type, so a null argument throws instead
                // of giving an empty string.
                return (p1 as NewsAlert).title
            }

            7 -> {
                // Type check only; the View is not used and the result is Unit.
                p1 as View
                return Unit
            }

            8 -> {
                val activity: Activity = p1 as Activity
                // Builds a new FakeReviewManager for the given activity on each call; this Play
                // Core testing class does not show the real review dialog.
                return FakeReviewManager(activity)
            }

            9 -> {
                // The text names only the exception's class, not its message, so an IOException
                // gives java.io.IOException after the prefix; for an anonymous or local class
                // qualifiedName is null, and its toString passes the word null instead.
                return UtilityHelpers.concatStrings(
                    "Error: ",
                    (p1 as Throwable)::class.qualifiedName.toString()
                )
            }

            10 -> {
                // The cast checks only that p1 is a Map; its key and value types are not checked
                // at runtime.
                val rawMap: Map<Any?, Any?> = p1 as Map<Any?, Any?>
                return MapWrapper(rawMap)
            }

            11 -> {
                // The identity saver: p1 is returned unchanged.
                return p1
            }

            12 -> {
                val response: UtilityMapEligibilityResponse =
                    p1 as UtilityMapEligibilityResponse
                // data is checked before eligible, so when data is missing the data message is
                // reported; only a response with both present gives Right, holding the eligible
                // value.
                return if (response.data == null) {
                    Either.Left(
                        IllegalStateException("Tried to get Vicini data, but response has null \"data\"")
                    )
                } else if (response.data.eligible == null) {
                    Either.Left(
                        IllegalStateException("Tried to get Vicini data, but response has null \"eligible\"")
                    )
                } else {
                    Either.Right(response.data.eligible)
                }
            }

            13 -> {
                val response: UtilityMapQueryHandlerResponse =
                    p1 as UtilityMapQueryHandlerResponse
                // Only data itself is checked here; the fields inside it go out unchecked in the
                // Right value.
                val data: UtilityMapData? = response.data
                return if (data == null) {
                    Either.Left(
                        IllegalStateException("Tried to get Vicini data, but response has null \"data\"")
                    )
                } else {
                    Either.Right(data)
                }
            }

            14 -> {
                // Type check only; a non-Boolean argument throws ClassCastException, and the value
                // is otherwise ignored.
                p1 as Boolean
                return Unit
            }
            15 -> {
                // Type check only; the string is not used.
                p1 as String
                return Unit
            }
            16 -> {
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Sets the text that accessibility services announce for this node.
                receiver.contentDescription = "Feature URL input field"
                return Unit
            }
            17 -> {
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Marks the node as a switch for accessibility services.
                receiver.role = Role.Switch
                return Unit
            }
            18 -> {
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Cases 18 and 19 set the same Button role.
                receiver.role = Role.Button
                return Unit
            }
            19 -> {
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                receiver.role = Role.Button
                return Unit
            }
            20 -> {
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // Marks the node as a heading, so accessibility navigation can jump between
                // headings.
                receiver.heading()
                return Unit
            }
            21 -> {
                // Type check only, as in case 14.
                p1 as Boolean
                return Unit
            }

            22 -> {

                // There is no WHERE clause, so every row of errors is deleted, published or not.
                val _sql: String = "\n        DELETE FROM errors\n    "
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                // The finally block closes the statement after the return and also when step
                // throws, so no prepared statement is left open on the connection.
                try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }

            23 -> {
                // Reads only rows whose isPublished column is 0; case 24 applies the same mapping
                // to the whole table.
                val _sql: String = "\n        SELECT * FROM errors\n        WHERE isPublished = 0\n        "
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    // Column positions are looked up by name once, before the row loop;
                    // getColumnIndexOrThrow throws when the result has no such column, so a
                    // missing column fails before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt,
                        "platform")
                    val _columnIndexOfSdkVersion: Int =
                        getColumnIndexOrThrow(_stmt, "sdkVersion")
                    val _columnIndexOfQlRuntimeVersion: Int =
                        getColumnIndexOrThrow(_stmt, "qlRuntimeVersion")
                    val _columnIndexOfWelredorJavascriptVersion: Int =
                        getColumnIndexOrThrow(_stmt,
                            "welredorJavascriptVersion")
                    val _columnIndexOfTimeStamp: Int =
                        getColumnIndexOrThrow(_stmt, "timeStamp")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt,
                        "userId")
                    val _columnIndexOfErrorMessage: Int =
                        getColumnIndexOrThrow(_stmt, "errorMessage")
                    val _columnIndexOfStackTrace: Int =
                        getColumnIndexOrThrow(_stmt, "stackTrace")
                    val _columnIndexOfAdditionDetails: Int =
                        getColumnIndexOrThrow(_stmt, "additionDetails")
                    val _columnIndexOfHostApp: Int = getColumnIndexOrThrow(_stmt,
                        "hostApp")
                    val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt,
                        "device")
                    val _columnIndexOfIsPublished: Int =
                        getColumnIndexOrThrow(_stmt, "isPublished")
                    val _result: MutableList<ErrorEntity> = ArrayList<ErrorEntity>()
                    // step returns true while a row is available, so an empty result gives an
                    // empty list.
                    while (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        // Nullable text columns are tested with isNull first, so SQL NULL becomes
                        // Kotlin null instead of being read as text.
                        val _tmpPlatform: String?
                        if (_stmt.isNull(_columnIndexOfPlatform)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
                        }
                        val _tmpSdkVersion: String?
                        if (_stmt.isNull(_columnIndexOfSdkVersion)) {
                            _tmpSdkVersion = null
                        } else {
                            _tmpSdkVersion = _stmt.getText(_columnIndexOfSdkVersion)
                        }
                        val _tmpQlRuntimeVersion: String?
                        if (_stmt.isNull(_columnIndexOfQlRuntimeVersion)) {
                            _tmpQlRuntimeVersion = null
                        } else {
                            _tmpQlRuntimeVersion = _stmt.getText(_columnIndexOfQlRuntimeVersion)
                        }
                        val _tmpWelredorJavascriptVersion: String?
                        if (_stmt.isNull(_columnIndexOfWelredorJavascriptVersion)) {
                            _tmpWelredorJavascriptVersion = null
                        } else {
                            _tmpWelredorJavascriptVersion =
                                _stmt.getText(_columnIndexOfWelredorJavascriptVersion)
                        }
                        val _tmpTimeStamp: Date?
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfTimeStamp)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfTimeStamp)
                        }
                        // The timestamp is read as a Long, or as null when the column is NULL, and
                        // handed to DateConverter.
                        _tmpTimeStamp = DateConverter.fromTimestamp(_tmp)
                        val _tmpUserId: String?
                        if (_stmt.isNull(_columnIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                        }
                        val _tmpErrorMessage: String?
                        if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                        }
                        val _tmpStackTrace: String?
                        if (_stmt.isNull(_columnIndexOfStackTrace)) {
                            _tmpStackTrace = null
                        } else {
                            _tmpStackTrace = _stmt.getText(_columnIndexOfStackTrace)
                        }
                        val _tmpAdditionDetails: String?
                        if (_stmt.isNull(_columnIndexOfAdditionDetails)) {
                            _tmpAdditionDetails = null
                        } else {
                            _tmpAdditionDetails = _stmt.getText(_columnIndexOfAdditionDetails)
                        }
                        val _tmpHostApp: String?
                        if (_stmt.isNull(_columnIndexOfHostApp)) {
                            _tmpHostApp = null
                        } else {
                            _tmpHostApp = _stmt.getText(_columnIndexOfHostApp)
                        }
                        val _tmpDevice: String?
                        if (_stmt.isNull(_columnIndexOfDevice)) {
                            _tmpDevice = null
                        } else {
                            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
                        }
                        val _tmpIsPublished: Boolean
                        val _tmp_1: Int
                        // isPublished is stored as an integer: 0 maps to false and any other
                        // value, such as 1, to true.
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
                        _tmpIsPublished = _tmp_1 != 0
                        // Arguments are positional, so their order must match ErrorEntity's
                        // constructor. platform, sdkVersion and the converted timestamp are
                        // asserted with !!, so a row holding NULL in any of them throws
                        // NullPointerException and the whole read fails. hostApp is converted only
                        // when present.
                        _result.add(ErrorEntity(_tmpId,
                            PlatformConverter.toPlatform(_tmpPlatform!!),
                            _tmpSdkVersion!!,
                            _tmpQlRuntimeVersion,
                            _tmpWelredorJavascriptVersion,
                            _tmpTimeStamp!!,
                            _tmpUserId,
                            _tmpErrorMessage,
                            _tmpStackTrace,
                            _tmpAdditionDetails,
                            _tmpHostApp?.let { HostAppConverter.toHostApp(it) },
                            _tmpDevice,
                            _tmpIsPublished))
                    }
                    // No ORDER BY is given, so rows come back in whatever order SQLite steps
                    // through them.
                    return _result
                } finally {
                    // Runs on the normal return and on any exception, including a failed column
                    // lookup.
                    _stmt.close()
                }
            }

            24 -> {
                // Same column mapping as case 23 but without the isPublished filter, so published
                // rows are returned too.
                val _sql: String = "\n        SELECT * FROM errors\n        "
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt,
                        "platform")
                    val _columnIndexOfSdkVersion: Int =
                        getColumnIndexOrThrow(_stmt, "sdkVersion")
                    val _columnIndexOfQlRuntimeVersion: Int =
                        getColumnIndexOrThrow(_stmt, "qlRuntimeVersion")
                    val _columnIndexOfWelredorJavascriptVersion: Int =
                        getColumnIndexOrThrow(_stmt,
                            "welredorJavascriptVersion")
                    val _columnIndexOfTimeStamp: Int =
                        getColumnIndexOrThrow(_stmt, "timeStamp")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt,
                        "userId")
                    val _columnIndexOfErrorMessage: Int =
                        getColumnIndexOrThrow(_stmt, "errorMessage")
                    val _columnIndexOfStackTrace: Int =
                        getColumnIndexOrThrow(_stmt, "stackTrace")
                    val _columnIndexOfAdditionDetails: Int =
                        getColumnIndexOrThrow(_stmt, "additionDetails")
                    val _columnIndexOfHostApp: Int = getColumnIndexOrThrow(_stmt,
                        "hostApp")
                    val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt,
                        "device")
                    val _columnIndexOfIsPublished: Int =
                        getColumnIndexOrThrow(_stmt, "isPublished")
                    val _result: MutableList<ErrorEntity> = ArrayList<ErrorEntity>()
                    while (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpPlatform: String?
                        if (_stmt.isNull(_columnIndexOfPlatform)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
                        }
                        val _tmpSdkVersion: String?
                        if (_stmt.isNull(_columnIndexOfSdkVersion)) {
                            _tmpSdkVersion = null
                        } else {
                            _tmpSdkVersion = _stmt.getText(_columnIndexOfSdkVersion)
                        }
                        val _tmpQlRuntimeVersion: String?
                        if (_stmt.isNull(_columnIndexOfQlRuntimeVersion)) {
                            _tmpQlRuntimeVersion = null
                        } else {
                            _tmpQlRuntimeVersion = _stmt.getText(_columnIndexOfQlRuntimeVersion)
                        }
                        val _tmpWelredorJavascriptVersion: String?
                        if (_stmt.isNull(_columnIndexOfWelredorJavascriptVersion)) {
                            _tmpWelredorJavascriptVersion = null
                        } else {
                            _tmpWelredorJavascriptVersion =
                                _stmt.getText(_columnIndexOfWelredorJavascriptVersion)
                        }
                        val _tmpTimeStamp: Date?
                        val _tmp: Long?
                        if (_stmt.isNull(_columnIndexOfTimeStamp)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(_columnIndexOfTimeStamp)
                        }
                        _tmpTimeStamp = DateConverter.fromTimestamp(_tmp)
                        val _tmpUserId: String?
                        if (_stmt.isNull(_columnIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                        }
                        val _tmpErrorMessage: String?
                        if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                        }
                        val _tmpStackTrace: String?
                        if (_stmt.isNull(_columnIndexOfStackTrace)) {
                            _tmpStackTrace = null
                        } else {
                            _tmpStackTrace = _stmt.getText(_columnIndexOfStackTrace)
                        }
                        val _tmpAdditionDetails: String?
                        if (_stmt.isNull(_columnIndexOfAdditionDetails)) {
                            _tmpAdditionDetails = null
                        } else {
                            _tmpAdditionDetails = _stmt.getText(_columnIndexOfAdditionDetails)
                        }
                        val _tmpHostApp: String?
                        if (_stmt.isNull(_columnIndexOfHostApp)) {
                            _tmpHostApp = null
                        } else {
                            _tmpHostApp = _stmt.getText(_columnIndexOfHostApp)
                        }
                        val _tmpDevice: String?
                        if (_stmt.isNull(_columnIndexOfDevice)) {
                            _tmpDevice = null
                        } else {
                            _tmpDevice = _stmt.getText(_columnIndexOfDevice)
                        }
                        val _tmpIsPublished: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsPublished).toInt()
                        _tmpIsPublished = _tmp_1 != 0
                        // Same non-null assertions as case 23: a NULL platform, sdkVersion or
                        // timestamp in any row aborts the whole read.
                        _result.add(ErrorEntity(_tmpId,
                            PlatformConverter.toPlatform(_tmpPlatform!!),
                            _tmpSdkVersion!!,
                            _tmpQlRuntimeVersion,
                            _tmpWelredorJavascriptVersion,
                            _tmpTimeStamp!!,
                            _tmpUserId,
                            _tmpErrorMessage,
                            _tmpStackTrace,
                            _tmpAdditionDetails,
                            _tmpHostApp?.let { HostAppConverter.toHostApp(it) },
                            _tmpDevice,
                            _tmpIsPublished))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            25 -> {
                // The push SDK's JsonConfig builder (its util b_2).
                val builder = p1 as JsonBuilder
                // Decoding skips JSON keys that match no property instead of throwing.
                builder.ignoreUnknownKeys = true
                // Encoding writes properties even when they equal their default values.
                builder.encodeDefaults = true
                return Unit
            }

            26 -> {
                val builder: ClassSerialDescriptorBuilder =
                    p1 as ClassSerialDescriptorBuilder
                // JsonElement's five element descriptors, as the library's own serializer has them.
                val descriptor = JsonElement.serializer().descriptor
                // Names and descriptors are copied in index order, so the element indices here
                // match those of JsonElement's own descriptor.
                for (i in 0 until descriptor.elementsCount) builder.element(descriptor.getElementName(i), descriptor.getElementDescriptor(i))
                return Unit
            }

            27 -> {
                // Only the Map.Entry type is checked at runtime, not the String and JsonElement
                // type arguments.
                val (key, value) = p1 as Map.Entry<String, JsonElement>
                val companion = JsonObject.Companion
                val builder = StringBuilder()
                // A string JsonPrimitive prints the key quoted, with escaping, so a key
                // holding a quote or backslash stays valid.
                builder.append(JsonPrimitive(key))
                // The value is appended through its toString, which for a JsonElement is its JSON
                // text; key a with value JsonPrimitive(1) gives "a":1.
                return builder.append(':').append(value).toString()
            }

            28 -> {
                val list = p1 as List<KSerializer<Any>>
                // Only the first serializer is used; an empty list throws NoSuchElementException,
                // and any further serializers are ignored.
                return SparseArraySerializer(list.first())
            }

            else -> {
            }
        }
        // Reached for any caseId without a branch. A null or non-String argument fails the cast,
        // and Uri.parse does not validate the text, so a malformed string still yields a Uri.
        return Uri.parse(p1 as String)
    }
}

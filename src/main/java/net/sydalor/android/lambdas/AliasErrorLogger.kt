/*
 * Wraps many unrelated zero-argument operations in one callable type: the integer kind picks a
 * branch, and that branch casts the two stored payloads to the types it needs before acting on
 * them. A caller builds an instance with a kind and two payloads and later calls invoke, which
 * reads kind on every call. The result type depends on the branch: strings, Unit, a Boolean,
 * serial descriptors, a name-to-index map or a String array. Some branches write into their
 * payloads, such as a Ref element or an OutlineHolder outline. A payload of the wrong type for its
 * kind fails with ClassCastException only when invoke runs, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package net.sydalor.android.lambdas

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.round
import androidx.window.reflection.ReflectionUtils
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.models.outgoing.event.a_2
import com.braze.models.response.m
import com.braze.push.BrazePushReceiver
import com.braze.requests.d_2
import com.braze.requests.f_2
import com.braze.requests.framework.h
import com.braze.requests.framework.queue.c_2
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.support.ViewUtils
import com.welredor.android.ViewId
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.internal.GlobalContextSyntax
import com.welredor.android.internal.IdentitySyntax
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`
import com.velsarix.android.models.PNNotification
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.namingStrategy
import net.sydalor.android.alias.KeyAliasHolder
import net.sydalor.android.alias.MultiLambda
import net.sydalor.android.collections.MapUtils
import net.sydalor.android.di.TriggerSetupAction
import net.sydalor.android.graphics.OutlineHolder
import net.sydalor.android.serialization.SealedDescriptorThunk
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref

/**
 * kind selects the branch, and any value outside 0 to 28 falls through to the outline branch;
 * JvmField exposes all three values as plain public fields.
 */
class AliasErrorLogger(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : () -> Any? {
    /**
     * Takes the same values in a different order and requires primary to be a String, so
     * AliasErrorLogger(intent, 5, "key") equals AliasErrorLogger(5, "key", intent).
     */
    constructor(
        secondary: Any?,
        kind: Int,
        primary: String,
    ) : this(kind, primary, secondary)
    /**
     * All casts happen here, per call, so one instance can be invoked repeatedly and each call
     * re-reads the payloads' current state.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                a_2.b(
                    primary as String,
                    secondary as Array<String>,
                )
            }

            // userId() is called through primary's c when invoke runs, not when the instance is
            // built; the list is rendered with its own toString.
            1 -> {
                "Cannot identify aliases (userId: ${(primary as AliasPublisher).c.userId()}" +
                    ", aliases: ${secondary as List<*>}"
            }

            // The message is produced inside the lambda handed to logger.d, so
            // StringMessageSupplier runs only if that lambda is called.
            2 -> {
                (secondary as KeyAliasHolder).logger.d {
                    StringMessageSupplier(primary as String, 5).invoke() as String
                }
            }

            3 -> {
                PNNotification.a(
                    secondary as PNNotification,
                    primary as String,
                )
            }

            4 -> {
                // The descriptor is named by primary with SEALED kind; its builder body is
                // delegated to SealedDescriptorThunk with selector 0, and the Unit cast requires
                // that thunk to return Unit.
                buildSerialDescriptor(primary as String, PolymorphicKind.SEALED) {
                    SealedDescriptorThunk(secondary as SealedClassSerializer<*>, 0).invoke(
                        this,
                    ) as Unit
                }
            }

            5 -> {
                // Argument order is reversed relative to the fields: secondary is the Intent and
                // comes first.
                BrazePushReceiver.y(secondary as Intent, primary as String)
            }

            // The supplier's result is stored in the shared Ref so the code holding that Ref can
            // read it after invoke returns Unit.
            6 -> {
                (primary as Ref.ObjectRef<Any?>).element = (secondary as () -> Any?).invoke()
            }

            7 -> {
                val session = secondary as TextContextMenuSession
                (primary as TextContextMenuItem).onClick.invoke(session)
            }

            // The coordinates lambda is called only now, so the position reflects layout at invoke
            // time; the result is rounded with the imported round extension.
            8 -> {
                (primary as TextContextMenuDataProvider)
                    .position(
                        (secondary as () -> LayoutCoordinates).invoke(),
                    ).round()
            }

            9 -> {
                TextClassificationHelperApi28.sendLegacyIntent(
                    primary as Context,
                    secondary as TextClassification,
                )
            }

            10 -> {
                // Class.getMethod finds only public methods, inherited ones included, matching
                // secondary's name and parameter types, and throws NoSuchMethodException if none
                // exists.
                val method1 =
                    (primary as Class<*>)
                        .getMethod(
                            (secondary as Method).name,
                            *(secondary as Method).parameterTypes,
                        )
                // The && short-circuits, so the return type is checked only for a method
                // ReflectionUtils reports as public; the branch yields a Boolean.
                ReflectionUtils.isPublic(method1) &&
                    ReflectionUtils.doesReturn(
                        method1,
                        (secondary as Method).returnType,
                    )
            }

            11 -> {
                (secondary as GlobalContextSyntax).internalContextSyntax
                    .setTitle(primary as String)
            }

            // The queued TriggerSetupAction holds the same IdentitySyntax that queues it, together
            // with the list.
            12 -> {
                (primary as IdentitySyntax).queueFunction(
                    TriggerSetupAction(
                        primary as IdentitySyntax,
                        secondary as List<*>,
                    ),
                )
            }

            // With id "v1" and position 1200 this yields "Video ad played (id: v1, position:
            // 1200)"; a null position drops the whole ", position" part.
            13 -> {
                "Video ad played " +
                    "(id: ${(primary as ViewId).s}" +
                    "${
                        (secondary as Long?)
                            ?.let { ", position: $it" } ?: ""
                    })"
            }

            // Same layout as kind 13 without "ad", with the id read through primary's b.s.
            14 -> {
                ("Video played " + "(id: ${(primary as `VideoTrackerSyntax$DefaultImpls$1`).b.s}" +
                    "${
                        (
                            secondary as Long?
                        )?.let { ", position: $it" }
                            ?: ""
                    })")
            }

            15 -> {
                (primary as RetainedValueHolder).readoptUnder(secondary as RetainedValuesStore)
            }

            16 -> {
                // Kinds 16 to 18 call overloads of d_2.a; the cast of secondary to JSONObject,
                // JSONArray or m picks the overload at compile time.
                d_2.a(primary as d_2, secondary as JSONObject)
            }

            17 -> {
                d_2.a(primary as d_2, secondary as JSONArray)
            }

            18 -> {
                d_2.a(
                    primary as d_2,
                    secondary as m,
                )
            }

            19 -> {
                // As in kind 5, secondary is passed first and the String primary second.
                BackgroundInAppMessagePreparer.a(
                    secondary as IInAppMessageZippedAssetHtml,
                    primary as String,
                )
            }

            20 -> {
                val enumName = primary as String
                // Reuse the descriptor already set on the serializer, else build one from the enum values
                (secondary as EnumSerializer<*>).b
                    ?: EnumDescriptor(enumName, (secondary as EnumSerializer<*>).a.size).also {
                        // Elements are added in array order, so element index i is named by a[i];
                        // an enum with RED and GREEN gives two elements, 0 RED and 1 GREEN. The
                        // new descriptor is not written back to b here.
                        for (value in (secondary as EnumSerializer<*>).a) {
                            it.addElement(value.name)
                        }
                    }
            }

            21 -> {
                // Builds an OBJECT-kind descriptor named by primary; the builder body is delegated
                // to MultiLambda with selector 22.
                buildSerialDescriptor(primary as String, StructureKind.OBJECT) {
                    MultiLambda(secondary as ObjectSerializer<*>, 22).invoke(this) as Unit
                }
            }

            22 -> {
                (secondary as WorkRequest).let {
                    // The manager's processor, database, configuration and schedulers are passed
                    // along with the request's own spec and tags.
                    WorkerUpdater.a(
                        (primary as WorkManagerImpl).processor,
                        (primary as WorkManagerImpl).workDatabase,
                        (primary as WorkManagerImpl).configuration,
                        (primary as WorkManagerImpl).schedulers,
                        it.workSpec,
                        it.tags,
                    )
                }
            }

            23 -> {
                (primary as (String) -> Unit).invoke((secondary as MutableState<String>).value)
            }

            24 -> {
                c_2.a(primary as f_2, secondary as h)
            }

            25 -> {
                ViewUtils.f(primary as View, secondary as ViewGroup)
            }

            26 -> {
                (primary as Channel<Any?>).trySend(secondary)
                Unit
            }

            27 -> {
                // Maps JSON names to element indices, and LinkedHashMap keeps them in insertion
                // order.
                val map = LinkedHashMap<String, Int>()
                // Lower-casing applies only when the Json configuration decodes enums
                // case-insensitively and the descriptor is an enum.
                val lowercaseEnums =
                    (secondary as Json).configuration.decodeEnumsCaseInsensitive &&
                        (primary as SerialDescriptor).kind == SerialKind.ENUM
                val strategy = namingStrategy(primary as SerialDescriptor, secondary as Json)
                // For each element, names from exactly one JsonNames annotation are added first;
                // zero or several such annotations give none, because singleOrNull returns null.
                // Then at most one derived name follows.
                for (elementIdx in 0 until (primary as SerialDescriptor).elementsCount) {
                    (primary as SerialDescriptor)
                        .getElementAnnotations(elementIdx)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                        ?.names
                        ?.forEach { name ->
                            a(
                                map,
                                primary as SerialDescriptor,
                                if (lowercaseEnums) name.lowercase() else name,
                                elementIdx,
                            )
                        }
                    when {
                        // Lower-casing wins over any naming strategy, so an enum element "Red"
                        // adds key "red" for index 0 and the strategy is not consulted.
                        lowercaseEnums -> (primary as SerialDescriptor).getElementName(elementIdx).lowercase()
                        strategy != null ->
                            strategy.serialNameForJson(
                                (primary as SerialDescriptor),
                                elementIdx,
                                (primary as SerialDescriptor).getElementName(elementIdx),
                            )

                        else -> {
                            // With neither lower-casing nor a strategy, the element's plain name
                            // is not added to this map.
                            null
                        }
                    }?.also {
                        // Each derived name goes through a together with the map, descriptor and
                        // element index.
                        a(map, primary as SerialDescriptor, it, elementIdx)
                    }
                }
                // An empty result is replaced by MapUtils.emptyMap(), and the allocated
                // LinkedHashMap is dropped.
                if (map.isEmpty()) MapUtils.emptyMap() else map
            }

            28 -> {
                // Index i of the array holds the strategy's JSON name for element i; the array's
                // length equals elementsCount.
                arrayOfNulls<String>((primary as SerialDescriptor).elementsCount).also { namingStrategyIndexCache ->
                    for (i in 0 until (primary as SerialDescriptor).elementsCount) {
                        namingStrategyIndexCache[i] =
                            (secondary as JsonNamingStrategy).serialNameForJson(
                                (primary as SerialDescriptor),
                                i,
                                (primary as SerialDescriptor).getElementName(i),
                            )
                    }
                }
            }

            else -> {
                // Reached for every kind not listed above. Size and layout direction come from the
                // draw scope, the factory's outline is stored on the holder, and the branch
                // returns Unit.
                val scopeSize = (secondary as ContentDrawScope).size
                val layoutDirection = (secondary as ContentDrawScope).layoutDirection
                (primary as OutlineHolder).outline =
                    (primary as OutlineHolder)
                        .factory
                        .createOutline(
                            scopeSize,
                            layoutDirection,
                            secondary as ContentDrawScope,
                        )
            }
        }
}

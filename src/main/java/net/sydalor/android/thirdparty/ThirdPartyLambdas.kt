// Some of the restores and module hooks below reach library-internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.thirdparty

import android.database.sqlite.SQLiteBlobTooBigException

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.torneren.android.app.support.IDynamicResourcesManager
import com.torneren.android.app.support.IResourceCleaner
import com.torneren.android.utils.support.WebViewViewModel
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.thirdparty.ThirdPartyDataProvider
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse
import com.welredor.queryengine.queries.QueryStates

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable

import java.io.Closeable
import java.util.concurrent.TimeUnit

import net.sydalor.android.definitions.DefinitionFactoryHolder
import net.sydalor.android.support.FactoryDefinitions
import net.sydalor.android.koin.MixedUtils
import net.sydalor.android.viewmodel2.WebViewViewModelDefinition

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Small callbacks for third-party data, compose drawing and saving, and DI wiring, chosen by [index].
 */
class ThirdPartyLambdas(val index: Int) : (Any?) -> Any? {
    /**
     * Each branch casts the argument to the type it expects, so a value of any other type fails
     * with ClassCastException before any work is done.
     */
    override fun invoke(o: Any?): Any? = when (index) {
        0 -> {
            val triple = o as Triple<*, *, *>
            // Converts a whole-second count in the triple's third slot to milliseconds, so 5
            // becomes 5000; a fractional 2.5 is truncated to 2 first, giving 2000.
            TimeUnit.SECONDS.toMillis((triple.third as Number).toLong())
        }
        1 -> {
            o as SemanticsPropertyReceiver?
            Unit
        }
        2 -> {
            val scope = o as ContentDrawScope
            val intersect = ClipOp.Intersect
            val drawContext = scope.drawContext
            val previousSize = drawContext.size
            // The canvas is saved before clipping so the finally block can undo the clip and reset
            // the size even if drawContent throws; without this the clip would carry over into
            // later drawing.
            drawContext.canvas.save()
            try {
                // The clip keeps everything from y = 0 downward and is unbounded to the left,
                // right and below, so only content drawn above the top edge is cut off.
                drawContext.transform
                    .clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, intersect)
                scope.drawContent()
            } finally {
                drawContext.canvas.restore()
                drawContext.size = previousSize
            }
            Unit
        }
        3 -> {
            val list = o as List<Any>
            // The list holds the saved AnnotatedString at position 0 and the saved TextRange at
            // position 1, each restored by its own saver; a null entry leaves its value null, and
            // the non-null assertions at construction then throw.
            val first = list[0]
            val annotatedStringSaver = AnnotatedStringSaver
            val string: AnnotatedString? =
                if ((first != false || annotatedStringSaver is NonNullValueClassSaver<*, *>) && first != null) {
                    annotatedStringSaver.restore(first)
                } else {
                    null
                }
            val second = list[1]
            val rangeSaver = TextRange.Saver
            val range: TextRange? =
                if ((second != false || rangeSaver is NonNullValueClassSaver<*, *>) && second != null) {
                    rangeSaver.restore(second)
                } else {
                    null
                }
            TextFieldValue(string!!, range!!)
        }
        4 -> {
            val closeable = o as Closeable
            // Any IOException thrown by close propagates to the caller.
            closeable.close()
            Unit
        }
        5 -> {
            val compat = o as AccessibilityNodeInfoCompat
            // Sets the text that accessibility services read for this node.
            compat.setText("Search, has autocomplete")
            Unit
        }
        6 -> {
            val module = o as Module
            // Registers three bindings in the root scope, each with no qualifier and no secondary
            // types.
            val resourcesManagerDefinition = DefinitionFactoryHolder(28)
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            // IDynamicResourcesManager is a singleton, so one instance is shared; it is marked for
            // eager creation only when the module was declared createdAtStart.
            val resourcesManagerFactory = MixedUtils.registerSingleFactory(
                BeanDefinition(
                    rootScopeQualifier, IDynamicResourcesManager::class, null,
                    resourcesManagerDefinition, Kind.Singleton, emptyList()
                ),
                module
            )
            if (module._createdAtStart) {
                module.prepareForCreationAtStart(resourcesManagerFactory)
            }
            KoinDefinition(module, resourcesManagerFactory)
            val resourceCleanerDefinition = DefinitionFactoryHolder(29)
            val cleanerScopeQualifier = ScopeRegistry.rootScopeQualifier
            // IResourceCleaner and WebViewViewModel are registered as factories, so every lookup
            // builds a new instance from its definition.
            val resourceCleanerFactory = FactoryDefinitions.registerFactory(
                BeanDefinition(
                    cleanerScopeQualifier, IResourceCleaner::class, null,
                    resourceCleanerDefinition, Kind.Factory, emptyList()
                ),
                module
            )
            KoinDefinition(module, resourceCleanerFactory)
            val webViewDefinition = WebViewViewModelDefinition(0)
            val webViewScopeQualifier = ScopeRegistry.rootScopeQualifier
            val webViewFactory = FactoryDefinitions.registerFactory(
                BeanDefinition(
                    webViewScopeQualifier, WebViewViewModel::class, null,
                    webViewDefinition, Kind.Factory, emptyList()
                ),
                module
            )
            KoinDefinition(module, webViewFactory)
            Unit
        }
        7 -> {
            val maybeThrowable = o as Option<*>
            // Turns an optional error into a completion source: None becomes
            // Completable.complete() and Some(t) becomes Completable.error(t); a Some holding a
            // non-Throwable fails the cast.
            val mapped: Option<Any?> = when (maybeThrowable) {
                is None -> maybeThrowable
                is Some -> Some(Completable.error(maybeThrowable.value as Throwable))
            }
            val result = when (mapped) {
                is None -> Completable.complete()
                is Some -> mapped.value
            }
            result as CompletableSource
        }
        8 -> {
            val pair = o as Pair<*, *>
            pair.first
        }
        9 -> {
            val pair = o as Pair<*, *>
            // Asserts that both halves are non-null; a null in either throws NullPointerException.
            Pair(pair.first!!, pair.second!!)
        }
        10 -> {
            val pair = o as Pair<*, *>
            // Yields null when the second half is null; a second half that is not a list fails the
            // cast.
            pair.second as List<*>?
        }
        11 -> {
            val configuration = o as SdkConfiguration
            configuration.eventsCacheSizeLimit
        }
        12 -> {
            o as List<*>?
            Unit
        }
        13 -> {
            // The audience SDK's configuration in this build has no third-party alias list
            // (tpdAliases), so this filter has nothing to read; its caller is not in the build.
            throw UnsupportedOperationException("SdkConfiguration has no tpdAliases here")
        }
        14 -> {
            val list = o as List<*>
            // For a List, collectionSizeOrDefault returns its size, so the array is presized to
            // one pair per entity.
            val pairs = ArrayList<Pair<*, *>>(list.collectionSizeOrDefault(10))
            for (item in list) {
                val entity = item as AliasEntity
                pairs.add(entity.tag to entity.name)
            }
            // Maps each alias tag to its name; when two entities share a tag, the later one in the
            // list wins.
            pairs.toMap()
        }
        15 -> {
            val response = o as AudienceMatchingResponse
            response.items
        }
        16 -> {
            val map = o as Map<*, *>
            // Tags the map with the API source; branch 17 tags the same shape with CACHE.
            map to ThirdPartyDataProvider.Source.API
        }
        17 -> {
            val map = o as Map<*, *>
            map to ThirdPartyDataProvider.Source.CACHE
        }
        18 -> {
            val status = o as NetworkConnectivityProvider.Status
            // True for every status except NOT_CONNECTED.
            status != NetworkConnectivityProvider.Status.NOT_CONNECTED
        }
        19 -> {
            val e = o as Throwable
            // A SQLiteBlobTooBigException ends the stream with no items instead of an error; every
            // other error is re-emitted unchanged.
            if (e is SQLiteBlobTooBigException) Flowable.empty<Any>() else Flowable.error<Any>(e)
        }
        20 -> {
            val list = o as List<*>
            // True for a list with at least one element.
            list.isNotEmpty()
        }
        21 -> {
            val pair = o as Pair<*, *>
            val userState = pair.first as Pair<*, *>
            // Unpacks ((userId, states), configuration) into (userId, tpd activations,
            // configuration); the user id and configuration may be null, but the states must not
            // be.
            val configuration = pair.second as SdkConfiguration?
            val userId = userState.first as String?
            val activations = (userState.second as QueryStates).tpdActivations()
            Triple(userId, activations, configuration)
        }
        else -> {
            // Any Throwable becomes a completed Completable, so the error goes no further
            // downstream.
            o as Throwable
            Completable.complete()
        }
    }
}

/*
 * Groups stateless helpers that wrap common call chains: Compose node setup through an Updater on
 * a Composer, Koin definition and root-scope lookups, Parcel reads, layout offset arithmetic,
 * logging and StringBuilder concatenation. No member keeps state between calls, and each works
 * only on its arguments. The file-level suppressions let this code refer to library members that
 * are not normally visible outside their own module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package net.sydalor.android.brazecall

import android.os.Parcel
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.util.throwNoSuchElementException
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.measurement.internal.zzjk
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import org.koin.core.component.KoinComponent
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.scope.Scope

object UtilityHelpers {

    /**
     * Runs block with the composer and the change flags, then closes the current node, so anything
     * block emits lands inside that node. The returned Boolean only reports whether a composition
     * trace is in progress and says nothing about block.
     */
    fun invokeAndEndNode(block: (Composer, Int?) -> Any?, composer: Composer, changed: Int?): Boolean {
        block(composer, changed)
        composer.endNode()
        return isTraceInProgress()
    }

    /**
     * Example: heightPos 100, child height 40 and alignment 2 give (100 - 40) / 2 = 30. Integer
     * division truncates toward zero, so a gap of 61 also gives 30.
     */
    fun calculateHeightOffset(childHeight: Placeable, heightPos: Int, alignment: Int): Int {
        return (heightPos - childHeight.height) / alignment
    }

    // The helper throws; the returned exception only satisfies callers that expect a throwable value.
    fun throwNoSuchElement(message: String): KotlinNothingValueException {
        throwNoSuchElementException(message)
        return KotlinNothingValueException()
    }

    /**
     * Walks the chain zzbc(), zzb(), zza(message) on tag and passes message as is, with no
     * formatting.
     */
    fun logDebugMessage(tag: zzjk, message: String) {
        tag.zzbc().zzb().zza(message)
    }

    /**
     * Example: indexY 5, widthX 2, widthPerHeight 10 and indexX 3 give (5 - 2) * 10 + 3 = 33. The
     * arithmetic is plain Int, so large values wrap silently.
     */
    fun computeLinearIndex(indexY: Int, widthX: Int, widthPerHeight: Int, indexX: Int): Int {
        return (indexY - widthX) * widthPerHeight + indexX
    }

    /**
     * Adds h1 to the string's hash before multiplying by h2. For example, "a" hashes to 97, so h1
     * 3 and h2 2 give (97 + 3) * 2 = 200. An h2 of 0 always yields 0.
     */
    fun hashCombine(h1: Int, h2: Int, h3: String): Int {
        return (h3.hashCode() + h1) * h2
    }

    /**
     * Width counterpart of calculateHeightOffset: widthPos 50, child width 20 and alignment 2 give
     * (50 - 20) / 2 = 15.
     */
    fun calculateWidthOffset(childWidth: Placeable, widthPos: Int, alignment: Int): Int {
        return (widthPos - childWidth.width) / alignment
    }

    /**
     * The parcel is recycled right after the binder is read, so the caller must not touch it
     * afterwards. asInterface returns null when the binder read is null.
     */
    fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    /**
     * Sets modifier on the current node through the Updater and returns changed untouched; the Int
     * is never inspected.
     */
    fun setModifierAndReturn(companion: ComposeUiNode.Companion, composer: Composer, modifier: Modifier, changed: Int): Int? {
        Updater<ComposeUiNode>(composer).set(modifier, companion.SetModifier)
        return changed
    }

    /**
     * index must lie within 0 until str.length, or the CharSequence get throws. The result of
     * block is passed back as is.
     */
    fun applyToCharAt(str: CharSequence, index: Int, block: (Char) -> Any?): Any? {
        return block(str[index])
    }

    /**
     * Each concat helper starts a builder from its prefix or first string and appends the rest.
     * concatInt(5, "id=") yields "id=5", even though value is the first parameter.
     */
    @JvmStatic
    fun concatInt(value: Int, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Same as concatInt but for Long, again with prefix placed before value.
     */
    fun concatLong(value: Long, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatStrings(prefix: String, value: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun concatThree(prefix: String, value: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun concatFive(a: String, b: String, c: String, d: String, e: String): String {
        return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
    }

    /**
     * Appending suffix as Any? copies its current text, so later changes to suffix do not alter
     * the returned String.
     */
    fun concatBuilder(prefix: String, suffix: StringBuilder): String {
        return StringBuilder(prefix).append(suffix as Any?).toString()
    }

    @JvmStatic
    fun concatBoolean(prefix: String, value: Boolean): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Mutates builder in place and returns a snapshot String, so the builder keeps the appended
     * text for further use.
     */
    fun appendWithChar(builder: StringBuilder, value: Any?, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, value: String, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Output order differs from parameter order: buildWithInt(7, "a", "b", ":", ";") produces
     * "ab:7;". The builder itself is returned, so more text can be appended.
     */
    @JvmStatic
    fun buildWithInt(initialValue: Int, prefix: String, middle: String, separator: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(middle).append(separator).append(initialValue).append(suffix)
    }

    // The helper throws; the returned exception only satisfies callers that expect a throwable value.
    fun throwIllegalStateForNull(name: String): KotlinNothingValueException {
        throwIllegalStateExceptionForNullCheck(name)
        return KotlinNothingValueException()
    }

    /**
     * The measure policy goes through composer and the resolved locals go through locals, which
     * are two separate Composer arguments. The SetCompositeKeyHash setter is only returned here,
     * not applied.
     */
    fun setMeasurePolicyAndLocals(companion: ComposeUiNode.Companion,
        composer: Composer,
        measurePolicy: MeasurePolicy,
        locals: Composer,
        compositionLocalMap: CompositionLocalMap
    ): ComposeUiNode.(Int) -> Unit {
        Updater<ComposeUiNode>(composer).set(measurePolicy, companion.SetMeasurePolicy)
        Updater<ComposeUiNode>(locals).set(compositionLocalMap, companion.SetResolvedCompositionLocals)
        return companion.SetCompositeKeyHash
    }

    /**
     * Wraps owner, name, signature and flags in a property reference and registers it through
     * Reflection, which yields a KMutableProperty1 for that member.
     */
    fun createMutableProperty1(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
        return Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
    }

    /**
     * Builds a KoinDefinition from module and factory, then applies options to its BeanDefinition
     * through onOptions.
     */
    fun <T> defineWithOptions(module: Module, factory: FactoryInstanceFactory<T>, options: BeanDefinition<T>.() -> Unit): KoinDefinition<T> {
        return KoinDefinition(module, factory).onOptions(options)
    }

    /**
     * Reaches the root scope through the Koin instance's scope registry rather than through any
     * scope tied to the component.
     */
    fun getRootScope(koinComponent: KoinComponent): Scope {
        return koinComponent.getKoin().scopeRegistry.rootScope
    }

    /**
     * Appends in the order first, firstSuffix, second, secondSuffix: appendAll(1, 2, "x", "y", sb)
     * adds "1x2y". Nothing is returned; the text stays in builder.
     */
    fun appendAll(first: Int,
        second: Int,
        firstSuffix: String,
        secondSuffix: String,
        builder: StringBuilder
    ){
        builder.append(first)
        builder.append(firstSuffix)
        builder.append(second)
        builder.append(secondSuffix)
    }

    /**
     * Stores initialValue as the remembered value at the composer's current slot, then schedules
     * block to run against the node with passChanged.
     */
    fun <T> updateRememberedAndApply(initialValue: Int, composer: Composer, passChanged: Int, block: T.(Int) -> Unit){
        composer.updateRememberedValue(initialValue)
        return composer.apply(passChanged, block)
    }

    @JvmStatic
    fun logErrorMessage(tag: zzjk, message: String){
        tag.zzbc().zze().zza(message)
    }

    /**
     * Joins prefix and message with no separator, then logs the result under tag at debug level.
     */
    fun logDebug(prefix: String, message: String, tag: String){
        Log.d(tag, StringBuilder(prefix).append(message).toString())
    }

    /**
     * Duplicates, whether among the four strings or with entries already present, leave a single
     * copy, because HashSet.add ignores them.
     */
    fun addAllToSet(targetSet: HashSet<String>, one: String, two: String, three: String, four: String) {
        targetSet.add(one)
        targetSet.add(two)
        targetSet.add(three)
        targetSet.add(four)
    }

}

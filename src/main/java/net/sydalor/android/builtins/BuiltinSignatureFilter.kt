/*
 * Holds a set of tagged functions over Kotlin reflection descriptors. Most entries answer whether
 * a callable gets special JVM treatment as a builtin, by matching its erased JVM signature, its
 * property name or its builtin status. VALUE_PARAMETER_TYPE instead returns a parameter's type.
 */
package net.sydalor.android.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmSignature
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.getPropertyIfAccessor

/**
 * The field f has a star-projected input, so a caller must know which descriptor type each entry
 * expects before invoking it.
 */
private enum class BuiltinSignatureFilter(val f: Function1<*, Any?>) {
    /**
     * ERASED_SIGNATURE_FUNCTION adds an is-FunctionDescriptor check to ERASED_SIGNATURE.
     * SPECIAL_PROPERTY_ACCESSOR maps an accessor to its property first. DIFFERENT_JVM_NAME casts,
     * so it throws on anything but a SimpleFunctionDescriptor.
     */
    ERASED_SIGNATURE({ x: CallableMemberDescriptor -> SpecialGenericSignatures.ERASED_VALUE_PARAMETERS_SIGNATURES.contains(x.computeJvmSignature()) }), ERASED_SIGNATURE_FUNCTION({ x: CallableMemberDescriptor -> x is FunctionDescriptor && SpecialGenericSignatures.ERASED_VALUE_PARAMETERS_SIGNATURES.contains(
        x.computeJvmSignature()
    ) }), SPECIAL_PROPERTY(ClassicBuiltinSpecialProperties::hasBuiltinSpecialPropertyFqName), VALUE_PARAMETER_TYPE({ x: ValueParameterDescriptor -> x.getType() }), SPECIAL_PROPERTY_ACCESSOR({ x: CallableMemberDescriptor -> ClassicBuiltinSpecialProperties.hasBuiltinSpecialPropertyFqName(
        x.getPropertyIfAccessor()
    ) }), DIFFERENT_JVM_NAME({ x: CallableMemberDescriptor -> BuiltinMethodsWithDifferentJvmName.isBuiltinFunctionWithDifferentNameInJvm(
        x as SimpleFunctionDescriptor
    ) }), SPECIAL_BUILTIN({ x: CallableMemberDescriptor -> KotlinBuiltIns.isBuiltIn(x) && BuiltinMethodsWithSpecialGenericSignature.getSpecialSignatureInfo(
        x
    ) != null });

}

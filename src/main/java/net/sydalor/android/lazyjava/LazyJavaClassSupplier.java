/*
 * A Function0 that, depending on kind, computes one requested value for a LazyJavaClassDescriptor.
 * The value is the module annotations for the class, the resolved type parameter descriptors, or
 * the constructor type parameters. Each invoke recomputes from scratch and nothing is cached here,
 * so any memoization has to happen in whoever holds the function.
 */
package net.sydalor.android.lazyjava;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import net.sydalor.android.collections.CollectionUtils;

public final class LazyJavaClassSupplier implements Function0 {
    public final int kind;
    public final LazyJavaClassDescriptor descriptor;

    public LazyJavaClassSupplier(LazyJavaClassDescriptor lazyJavaClassDescriptor, int kind) {
        this.kind = kind;
        this.descriptor = lazyJavaClassDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyJavaClassDescriptor descriptor = this.descriptor;
        switch (this.kind) {
            case 0:
                LazyJavaClassDescriptor.Companion companion = LazyJavaClassDescriptor.Companion;
                // When the descriptor has no ClassId the result is null instead of an annotation
                // lookup, so callers must accept null for kind 0.
                ClassId classId = DescriptorUtilsKt.getClassId(descriptor);
                return classId != null
                        ? descriptor.h.getComponents().getJavaModuleResolver().getAnnotationsForModuleOwnerOfClass(classId)
                        : null;
            case 1:
                Iterable iterable = (Iterable) descriptor.i.getTypeParameters();
                // The capacity is only a hint taken from the iterable. The loop below adds one
                // resolved descriptor per Java type parameter, in iteration order.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    JavaTypeParameter javaTypeParameter = (JavaTypeParameter) it.next();
                    TypeParameterDescriptor resolveTypeParameter = descriptor.k.getTypeParameterResolver().resolveTypeParameter(javaTypeParameter);
                    // Every type parameter must resolve. The first one that does not aborts the
                    // whole computation with an AssertionError naming it, and no partial list is
                    // returned.
                    if (resolveTypeParameter == null) {
                        throw new AssertionError("Parameter " + javaTypeParameter + " surely belongs to class " + descriptor.i + ", so it must be resolved");
                    }
                    arrayList.add(resolveTypeParameter);
                }
                return arrayList;
            default:
                // Any kind other than 0 or 1 delegates to the library helper for constructor type
                // parameters.
                return TypeParameterUtilsKt.computeConstructorTypeParameters(descriptor);
        }
    }
}

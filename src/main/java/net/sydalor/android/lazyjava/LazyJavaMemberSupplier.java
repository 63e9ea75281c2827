/*
 * A Function0 that, depending on kind, computes one name table for a LazyJavaClassMemberScope. The
 * table is the inner class names as a set, the enum entry fields keyed by name, or the function
 * names combined with the variable names.
 */
package net.sydalor.android.lazyjava;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

import net.sydalor.android.collections.CollectionMaps;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.collections.SetOperationsKt;

public final class LazyJavaMemberSupplier implements Function0 {
    public final int kind;
    public final LazyJavaClassMemberScope scope;

    public LazyJavaMemberSupplier(LazyJavaClassMemberScope lazyJavaClassMemberScope, int kind) {
        this.kind = kind;
        this.scope = lazyJavaClassMemberScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyJavaClassMemberScope lazyJavaClassMemberScope = this.scope;
        switch (this.kind) {
            case 0:
                // Copying into a set collapses duplicate names.
                return CollectionsKt___CollectionsKt.toSet((Iterable) lazyJavaClassMemberScope.n.getInnerClassNames());
            case 1:
                Iterable<JavaField> iterable = (Iterable) lazyJavaClassMemberScope.n.getFields();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    // Only fields flagged as enum entries pass this filter, so for a class without
                    // enum entries the map below is empty.
                    if (((JavaField) obj).isEnumEntry()) {
                        arrayList.add(obj);
                    }
                }
                // Sizes the map from the filtered count but never below 16, so three entries still
                // get capacity 16.
                int iCoerceAtLeast = kotlin.ranges.c_2.coerceAtLeast(CollectionMaps.mapCapacity(CollectionUtils.collectionSizeOrDefault(arrayList, 10)), 16);
                LinkedHashMap linkedHashMap = new LinkedHashMap(iCoerceAtLeast);
                for (Object obj2 : arrayList) {
                    // The LinkedHashMap keeps iteration order. If two fields shared a name, put
                    // would keep the later field.
                    linkedHashMap.put(((JavaField) obj2).getName(), obj2);
                }
                return linkedHashMap;
            default:
                int i = LazyJavaClassMemberScope.u;
                // Any kind other than 0 or 1 merges getFunctionNames() with getVariableNames()
                // through SetOperationsKt.plus.
                return SetOperationsKt.plus(lazyJavaClassMemberScope.getFunctionNames(), (Iterable) lazyJavaClassMemberScope.getVariableNames());
        }
    }
}

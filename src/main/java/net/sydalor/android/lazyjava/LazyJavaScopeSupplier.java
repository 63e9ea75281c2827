/*
 * A Function0 that delegates to one of LazyJavaScope's compute methods, chosen by kind. This lets
 * each value the scope computes on demand be backed by its own instance of this class.
 */
package net.sydalor.android.lazyjava;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class LazyJavaScopeSupplier implements Function0 {
    public final int kind;
    public final LazyJavaScope scope;

    public LazyJavaScopeSupplier(LazyJavaScope lazyJavaScope, int kind) {
        this.kind = kind;
        this.scope = lazyJavaScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyJavaScope lazyJavaScope = this.scope;
        // kind 0 computes every descriptor with the all-kinds filter and the accept-all name
        // filter, and kind 1 computes the member index. kinds 2, 3 and any other value compute
        // function, property and class names, each with its matching kind filter and a null name
        // filter.
        switch (this.kind) {
            case 0:
                KProperty[] kPropertyArr = LazyJavaScope.l_2;
                // The cast throws ClassCastException if computeDescriptors returns something other
                // than a Collection.
                return (Collection) lazyJavaScope.computeDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion_2.getALL_NAME_FILTER());
            case 1:
                KProperty[] kPropertyArr2 = LazyJavaScope.l_2;
                return lazyJavaScope.computeMemberIndex();
            case 2:
                KProperty[] kPropertyArr3 = LazyJavaScope.l_2;
                return lazyJavaScope.computeFunctionNames(DescriptorKindFilter.FUNCTIONS, null);
            case 3:
                KProperty[] kPropertyArr4 = LazyJavaScope.l_2;
                return lazyJavaScope.computePropertyNames(DescriptorKindFilter.VARIABLES, null);
            default:
                KProperty[] kPropertyArr5 = LazyJavaScope.l_2;
                return lazyJavaScope.computeClassNames(DescriptorKindFilter.CLASSIFIERS, null);
        }
    }
}

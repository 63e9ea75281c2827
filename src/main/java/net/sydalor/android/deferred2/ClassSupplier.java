/*
 * Supplies an object on demand by calling one of three SourceFactoryLoader delegate factories with
 * a stored class and reader factory. The selector given at construction picks the delegate: 0
 * primary, 1 secondary, any other value tertiary. Nothing is cached, so each get call runs the
 * delegate again.
 */
package net.sydalor.android.deferred2;

import com.google.common.base.Supplier;

import net.sydalor.android.mediasource.SourceFactoryLoader;
import net.sydalor.android.upstream.DataReader;

public final class ClassSupplier implements Supplier {
    public final int selector;
    public final Class type;
    public final DataReader.Factory factory;

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return SourceFactoryLoader.Delegates.createPrimary(this.type, this.factory);
            case 1:
                return SourceFactoryLoader.Delegates.createSecondary(this.type, this.factory);
            default:
                return SourceFactoryLoader.Delegates.createTertiary(this.type, this.factory);
        }
    }

    /**
     * The int parameter is stored as selector and never changed.
     */
    public ClassSupplier(Class type, DataReader.Factory factory, int prodMode) {
        this.selector = prodMode;
        this.type = type;
        this.factory = factory;
    }
}

/*
 * A Fresco Supplier whose get returns a boxed Integer fixed by the constructor argument. Value 0
 * gives 2 and any other value gives 3, so new ConstantIntSupplier(5).get() returns 3.
 */
package net.sydalor.android.frescoadapters;

import com.facebook.common.internal.Supplier;

public final class ConstantIntSupplier implements Supplier {
    public final int value;

    public ConstantIntSupplier(int value) {
        this.value = value;
    }

    @Override // com.facebook.common.internal.Supplier
    public final Object get() {
        switch (this.value) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }
}

/*
 * Pairs an n instance with a kind. On invoke it passes the instance to one static method of v: b
 * for kind 0, a for 1, c for 2, d for 3, and e for 4 or any other value.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.managers.v;
import com.braze.models.n;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0<Object> {
    public final int kind;
    public final n model;

    public ModelSupplier(n model, int i) {
        this.kind = i;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        n model = this.model;
        switch (this.kind) {
            case 0:
                return v.b(model);
            case 1:
                return v.a(model);
            case 2:
                return v.c(model);
            case 3:
                return v.d(model);
            default:
                return v.e(model);
        }
    }
}

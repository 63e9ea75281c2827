/*
 * Defers a call taking one com.braze.models.k. invoke() hands the stored model to the static
 * method chosen by the case index and returns its result. Index 0 goes to c0, 1 to 5 go to q.b
 * through q.f in letter order, 6 and 7 go to the storage classes q1 and v0, and any other index
 * goes to com.braze.dispatch.h.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.storage.q1;
import com.braze.storage.v0;

import kotlin.jvm.functions.Function0;

public final class ModelThunk implements Function0 {
    public final int caseIndex;
    public final com.braze.models.k model;

    public ModelThunk(com.braze.models.k model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.c0.b(this.model);
            // Index n from 1 to 5 calls the q method whose letter comes n places after a, so 3
            // calls q.d.
            case 1:
                return com.braze.managers.q.b(this.model);
            case 2:
                return com.braze.managers.q.c(this.model);
            case 3:
                return com.braze.managers.q.d(this.model);
            case 4:
                return com.braze.managers.q.e(this.model);
            case 5:
                return com.braze.managers.q.f(this.model);
            case 6:
                return q1.c(this.model);
            case 7:
                return v0.b(this.model);
            default:
                return com.braze.dispatch.h.a(this.model);
        }
    }
}

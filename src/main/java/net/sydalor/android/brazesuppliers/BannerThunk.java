/*
 * Wraps one Banner as a Kotlin Function0 whose invoke() passes it to one of three static calls and
 * returns that call's result unchanged. The case index fixed at construction picks the call.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerThunk implements Function0 {

    public final int caseIndex;

    public final Banner banner;

    public BannerThunk(Banner banner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 pick fixed calls; any other value, negative included, reaches the
        // default branch, so 2 and 99 behave the same.
        switch (this.caseIndex) {

            case 0: {
                return com.braze.managers.i.a(this.banner);
            }
            case 1: {
                return com.braze.managers.i.c(this.banner);
            }
            default: {
                return com.braze.managers.i.b(this.banner);
            }
        }
    }
}

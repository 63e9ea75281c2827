/*
 * Puts one of 28 boolean checks on SafeActivityEmbeddingComponentProvider, or one of two other
 * static calls, behind a Function0 so that it runs only when invoked. Selectors 0 to 27 each call
 * a different no-argument static method and box its boolean. Selector 28 returns BrazeLocation.b()
 * directly, and any other value, negatives included, returns BrazeProperties.d() directly. Nothing
 * is cached, so every invoke calls the chosen method again.
 */
package net.sydalor.android.windowcallbacks;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.braze.models.outgoing.BrazeLocation;
import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class FeatureFlagSupplier implements Function0 {

    /**
     * Only 0 to 28 map to their own calls. Any other int, such as 29 or -5, falls into default.
     */
    public final int selector;

    public FeatureFlagSupplier(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only the 28 boolean branches assign result. The last two return early, which keeps
        // result definitely assigned wherever it is read.
        boolean result;
        switch (this.selector) {
            case 0:
                // Each case calls exactly one method, and in this switch no method is used for two
                // selectors.
                result = SafeActivityEmbeddingComponentProvider.M();
                break;
            case 1:
                result = SafeActivityEmbeddingComponentProvider.p();
                break;
            case 2:
                result = SafeActivityEmbeddingComponentProvider.m();
                break;
            case 3:
                result = SafeActivityEmbeddingComponentProvider.x();
                break;
            case 4:
                result = SafeActivityEmbeddingComponentProvider.o();
                break;
            case 5:
                result = SafeActivityEmbeddingComponentProvider.c();
                break;
            case 6:
                result = SafeActivityEmbeddingComponentProvider.j();
                break;
            case 7:
                result = SafeActivityEmbeddingComponentProvider.L();
                break;
            case 8:
                result = SafeActivityEmbeddingComponentProvider.h();
                break;
            case 9:
                result = SafeActivityEmbeddingComponentProvider.g();
                break;
            case 10:
                result = SafeActivityEmbeddingComponentProvider.i();
                break;
            case 11:
                result = SafeActivityEmbeddingComponentProvider.n();
                break;
            case 12:
                result = SafeActivityEmbeddingComponentProvider.w();
                break;
            case 13:
                result = SafeActivityEmbeddingComponentProvider.G();
                break;
            case 14:
                result = SafeActivityEmbeddingComponentProvider.z();
                break;
            case 15:
                result = SafeActivityEmbeddingComponentProvider.d();
                break;
            case 16:
                result = SafeActivityEmbeddingComponentProvider.b();
                break;
            case 17:
                result = SafeActivityEmbeddingComponentProvider.H();
                break;
            case 18:
                result = SafeActivityEmbeddingComponentProvider.l();
                break;
            case 19:
                result = SafeActivityEmbeddingComponentProvider.u();
                break;
            case 20:
                result = SafeActivityEmbeddingComponentProvider.A();
                break;
            case 21:
                result = SafeActivityEmbeddingComponentProvider.D();
                break;
            case 22:
                result = SafeActivityEmbeddingComponentProvider.k();
                break;
            case 23:
                result = SafeActivityEmbeddingComponentProvider.v();
                break;
            case 24:
                result = SafeActivityEmbeddingComponentProvider.K();
                break;
            case 25:
                result = SafeActivityEmbeddingComponentProvider.s();
                break;
            case 26:
                result = SafeActivityEmbeddingComponentProvider.E();
                break;
            case 27:
                result = SafeActivityEmbeddingComponentProvider.f();
                break;
            case 28:
                // Selectors 28 and above skip the boxing below. The returned object is whatever
                // these methods produce, which need not be a Boolean.
                return BrazeLocation.b();
            default:
                return BrazeProperties.d();
        }
        // Boolean.valueOf hands back the shared TRUE or FALSE instance, so boxing allocates
        // nothing per call.
        return Boolean.valueOf(result);
    }
}

package net.sydalor.android.brazesuppliers;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;

import com.braze.managers.t0;
import com.braze.managers.u0;
import com.braze.managers.x0;
import com.braze.models.Banner;
import com.braze.models.FeatureFlag;
import com.torneren.android.app.customview.DetailWebview;
import com.torneren.android.app.support.DataContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier; kind selects one of thirty static calls or fixed values.
 */
public final class BrazeDefaultSupplier implements Function0<Object> {
    public final int kind;

    public BrazeDefaultSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // The mapping from kind to call is fixed; changing a case number changes what every
        // existing caller gets.
        switch (this.kind) {
            case 0:
                return com.braze.managers.q.m();
            case 1:
                return com.braze.managers.q.z();
            case 2:
                return com.braze.managers.q.e();
            case 3:
                return com.braze.managers.q.a();
            case 4:
                return com.braze.managers.r.c();
            case 5:
                return com.braze.managers.r.d();
            case 6:
                return com.braze.managers.s.a();
            case 7:
                return com.braze.managers.t.a();
            case 8:
                return t0.b();
            case 9:
                return com.braze.managers.u.a();
            case 10:
                return u0.a();
            case 11:
                return com.braze.managers.v.c();
            case 12:
                return com.braze.managers.v.m();
            case 13:
                return com.braze.managers.v.j();
            case 14:
                return com.braze.managers.v.e();
            case 15:
                return com.braze.managers.v.b();
            case 16:
                return com.braze.managers.w.i();
            case 17:
                return com.braze.managers.w.g();
            case 18:
                return com.braze.managers.w.a();
            case 19:
                return x0.a();
            case 20:
                return x0.b();
            case 21:
                return com.braze.managers.y.a();
            case 22: {
                DetailWebview.Companion companion = DetailWebview.Companion;
                // The companion read is only for loading its class; the result is the screen width
                // from DataContext.
                return DataContext.INSTANCE.getScreenWidth();
            }
            case 23:
                // Kinds 23 and 24 both return Unit, so they are interchangeable.
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25: {
                // The field read only loads PullToRefreshKt; each call returns a new state object.
                float unused = PullToRefreshKt.a;
                return new PullToRefreshStateImpl();
            }
            case 26:
                return Banner.c();
            case 27:
                return FeatureFlag.f();
            case 28:
                return com.braze.models.a_2.a();
            // Every kind above 28, and any negative kind, lands here.
            default:
                return com.braze.models.a_2.b();
        }
    }
}

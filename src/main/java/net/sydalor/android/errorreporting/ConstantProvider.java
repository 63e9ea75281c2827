package net.sydalor.android.errorreporting;

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import com.braze.requests.framework.g;
import com.braze.ui.inappmessage.views.IInAppMessageBackEventListener;
import com.braze.ui.inappmessage.views.InAppMessageFullView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.collections.MapWrapper;

/**
 * Supplies a fixed value per kind. Most cases return a message or a library value, and none depend
 * on state beyond the kind.
 */
public final class ConstantProvider implements Function0 {
    public final int kind;

    public ConstantProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 never returns a value. Every call throws, so callers must expect the
                // exception.
                throw new NoSuchElementException("Missing SDK configuration");
            case 1:
                return "Error successfully added to database";
            case 2:
                return "Could not add error, error quota reached";
            case 3:
                return "Not available";
            // Kinds 4 and 6 read a composition local and then return null rather than that value.
            case 4: {
                ProvidableCompositionLocal providableCompositionLocal = TextContextMenuProviderKt.a;
                return null;
            }
            case 5:
                // A new map is built on every call, so callers never share one instance.
                return new MapWrapper(new LinkedHashMap());
            case 6: {
                ProvidableCompositionLocal providableCompositionLocal = SaveableStateRegistryKt.a;
                return null;
            }
            case 7:
                return Unit.INSTANCE;
            case 8:
                return com.braze.requests.framework.d_2.a();
            case 9:
                return com.braze.requests.framework.d_2.b();
            case 10:
                return com.braze.requests.framework.d_2.c();
            case 11:
                return g.b();
            case 12:
                return g.h();
            case 13:
                return g.j();
            case 14:
                return g.e();
            case 15:
                return g.f();
            case 16:
                return IInAppMessageBackEventListener.c();
            case 17:
                return IInAppMessageBackEventListener.b();
            case 18:
                return IInAppMessageBackEventListener.a();
            case 19:
                return InAppMessageFullView.i();
            case 20:
                return InAppMessageFullView.k();
            case 21:
                return InAppMessageFullView.l();
            case 22:
                return InAppMessageHtmlBaseView.b();
            case 23:
                return InAppMessageHtmlBaseView.h();
            case 24:
                return InAppMessageHtmlBaseView.a();
            case 25:
                return InAppMessageHtmlBaseView.g();
            case 26:
                return InAppMessageHtmlBaseView.d();
            case 27:
                return InAppMessageHtmlBaseView.c();
            case 28:
                return InAppMessageHtmlBaseView$messageWebView$6.b();
            // Kinds 29 and above and any negative kind all land here.
            default:
                return InAppMessageHtmlBaseView$messageWebView$6.d();
        }
    }
}

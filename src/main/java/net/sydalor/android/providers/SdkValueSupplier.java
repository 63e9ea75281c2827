package net.sydalor.android.providers;

import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.AutofillHighlight_androidKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.unit.IntOffset;
import androidx.window.core.ConsumerAdapter;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.layout.SafeWindowLayoutComponentProvider;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.adapter.WindowBackend;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackend;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.models.outgoing.d_2;
import com.braze.models.outgoing.event.a_2;
import com.braze.models.outgoing.event.b_2;
import com.braze.models.outgoing.h;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;
import com.elnefen.android.hub.twcapi.TwcService;
import com.torneren.android.app.utils.AdViewCache;
import com.torneren.android.app.utils.WebViewCache;
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity;
import com.torneren.android.feature_article_details.ui.ArticleViewType;
import com.velsarix.android.models.FrequencyCapWithOccurrenceLimit;
import com.velsarix.android.models.OrTrigger;
import com.velsarix.android.models.PNAnimationConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.collections.SetUtils;

/**
 * Lazy value factory keyed by selector; each call builds or fetches a fresh value, and selectors
 * 29 and above all share the default.
 */
public final class SdkValueSupplier implements Function0 {

    public final int selector;

    public SdkValueSupplier(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        // Stays null unless the whole extension chain in case 11 resolves, so that case yields
        // null when the component is absent.
        WindowBackend backend = null;
        switch (i) {
            case 0:
                return BrazeProperties.b();
            case 1:
                return BrazeProperties.c();
            case 2:
                return d_2.a();
            case 3:
                return d_2.b();
            case 4:
                return h.b();
            case 5:
                return ContentCardAdapter.b();
            case 6:
                return TwcService.createInstance();
            case 7:
                // Reading the composition local forces its holder class to initialize
                ProvidableCompositionLocal highlightLocal = AutofillHighlightKt.a;
                return new SolidColor(AutofillHighlight_androidKt.autofillHighlightColor(), null);
            case 8:
                // Only touched so its holder class initializes; the case itself yields null.
                ProvidableCompositionLocal textLocal = BasicText_androidKt.a;
                return null;
            case 9:
                // Cases 9 and 10 both yield a boxed zero offset.
                return IntOffset.box_impl(IntOffset.Companion.getZero_nOcc_ac());
            case 10:
                return IntOffset.box_impl(IntOffset.Companion.getZero_nOcc_ac());
            case 11:
                // Reading the companion first makes sure the tracker class is initialized before
                // its class loader is used.
                WindowInfoTracker.Companion trackerCompanion = WindowInfoTracker.Companion.a;
                try {
                    ClassLoader classLoader = WindowInfoTracker.class.getClassLoader();
                    // A null class loader means no provider can be built, which ends in a null
                    // backend.
                    SafeWindowLayoutComponentProvider safeWindowLayoutComponentProvider = classLoader != null ? new SafeWindowLayoutComponentProvider(classLoader, new ConsumerAdapter(classLoader)) : null;
                    if (safeWindowLayoutComponentProvider != null) {
                        WindowLayoutComponent windowLayoutComponent = safeWindowLayoutComponentProvider.getWindowLayoutComponent();
                        if (windowLayoutComponent != null) {
                            backend = ExtensionWindowBackend.Companion.newInstance(windowLayoutComponent, new ConsumerAdapter(classLoader));
                        }
                    }
                    return backend;
                } catch (Throwable ignored) {
                    return null;
                }
            case 12:
                return a_2.b();
            case 13:
                return a_2.a();
            case 14:
                return b_2.b();
            case 15:
                return BrazeContentCardsManager.a();
            case 16:
                // Only touched so the companion initializes; the cache is built regardless of it.
                ArticleDetailActivity.Companion companion = ArticleDetailActivity.Companion;
                return new AdViewCache(0, 1, null);
            case 17:
                ArticleDetailActivity.Companion activityCompanion = ArticleDetailActivity.Companion;
                return new WebViewCache(0, 1, null);
            case 18:
                ArticleViewType.Companion viewTypeCompanion = ArticleViewType.Companion;
                // Fixed set of all article view types handled here; a new type must be added to
                // it.
                return SetUtils.setOf(new ArticleViewType[]{ArticleViewType.MapHeader.INSTANCE, ArticleViewType.VideoHeader.INSTANCE, ArticleViewType.ImageHeader.INSTANCE, ArticleViewType.GalleryHeader.INSTANCE, ArticleViewType.Graf.INSTANCE, ArticleViewType.Embed.INSTANCE, ArticleViewType.Image.INSTANCE, ArticleViewType.Related.INSTANCE, ArticleViewType.Mrec.INSTANCE, ArticleViewType.NativoAd.INSTANCE, ArticleViewType.RevContentAd.INSTANCE, ArticleViewType.Webview.INSTANCE, ArticleViewType.ListicleItem.INSTANCE, ArticleViewType.GalleryListEmbed.INSTANCE, ArticleViewType.Commerce.INSTANCE, ArticleViewType.ProductGallery.INSTANCE, ArticleViewType.SelvitoPlayer.INSTANCE, ArticleViewType.DatavizHeader.INSTANCE});
            case 19:
                return BrazeNotificationPayload.Companion.h();
            case 20:
                return BrazeNotificationPayload.Companion.e();
            case 21:
                // Unit is the no-result value for callers that expect Kotlin functions.
                return Unit.INSTANCE;
            case 22:
                // Cases 22 to 25 supply fixed log messages lazily.
                return "Error while handling alias expiry";
            case 23:
                return "Error publishing alias";
            case 24:
                return "USER: not found, generating";
            case 25:
                return "USER: new user";
            case 26:
                return FrequencyCapWithOccurrenceLimit.a();
            case 27:
                return OrTrigger.a();
            case 28:
                return PNAnimationConfig.Disabled.a();
            default:
                return PNAnimationConfig.Enabled.a();
        }
    }
}

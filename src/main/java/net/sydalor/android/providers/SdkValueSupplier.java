/*
 * Returns a value chosen by a selector fixed at construction, and works out that value again on
 * every invoke. Selectors 6, 16 and 17 each build a new TwcService, AdViewCache or WebViewCache.
 * 18 builds a set of article view types, 21 returns Unit, and 22 to 25 return fixed message
 * strings. Every other selector, including negatives and anything above 25, throws
 * UnsupportedOperationException. A bad selector therefore fails only when invoke is called, not
 * when the supplier is constructed.
 */
package net.sydalor.android.providers;

import com.elnefen.android.hub.twcapi.TwcService;
import com.torneren.android.app.utils.AdViewCache;
import com.torneren.android.app.utils.WebViewCache;
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity;
import com.torneren.android.feature_article_details.ui.ArticleViewType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SdkValueSupplier implements Function0 {

    public final int selector;

    public SdkValueSupplier(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selector never changes after construction, so one instance always takes the same
        // branch.
        int i = this.selector;
        switch (i) {
            // Kinds 0 to 5 are Braze model log-message suppliers (obfuscated in the jar, which runs its own).
            case 0: case 1: case 2: case 3: case 4: case 5:
                // These branches throw rather than return, so a caller holding such a supplier
                // gets the exception on each invoke.
                throw new UnsupportedOperationException("Braze internal, not reachable here");
            case 6:
                // A new service object is built on every call, and none is shared between calls.
                return new TwcService();
            // Compose foundation composition locals and placement lambdas (internal, and IntOffset's boxed
            // form is not callable from Java) and androidx.window's extension backend (internal); the jars
            // run their own.
            case 7: case 8: case 9: case 10:
                throw new UnsupportedOperationException("Compose internal, not reachable here");
            case 11:
                throw new UnsupportedOperationException("androidx.window internal, not reachable here");
            case 12: case 13: case 14: case 15:
                throw new UnsupportedOperationException("Braze internal, not reachable here");
            case 16:
                // Reading the static Companion field makes Java initialise ArticleDetailActivity
                // before the cache is built. The local itself goes unread.
                ArticleDetailActivity.Companion companion = ArticleDetailActivity.Companion;
                return new AdViewCache();
            case 17:
                return new WebViewCache();
            case 18:
                // Kotlin's setOf keeps insertion order and drops duplicates. The 18 distinct
                // singletons therefore come back in exactly this order, in a new set on each call.
                return kotlin.collections.SetsKt.setOf(new ArticleViewType[]{ArticleViewType.MapHeader.INSTANCE, ArticleViewType.VideoHeader.INSTANCE, ArticleViewType.ImageHeader.INSTANCE, ArticleViewType.GalleryHeader.INSTANCE, ArticleViewType.Graf.INSTANCE, ArticleViewType.Embed.INSTANCE, ArticleViewType.Image.INSTANCE, ArticleViewType.Related.INSTANCE, ArticleViewType.Mrec.INSTANCE, ArticleViewType.NativoAd.INSTANCE, ArticleViewType.RevContentAd.INSTANCE, ArticleViewType.Webview.INSTANCE, ArticleViewType.ListicleItem.INSTANCE, ArticleViewType.GalleryListEmbed.INSTANCE, ArticleViewType.Commerce.INSTANCE, ArticleViewType.ProductGallery.INSTANCE, ArticleViewType.SelvitoPlayer.INSTANCE, ArticleViewType.DatavizHeader.INSTANCE});
            case 19: case 20:
                throw new UnsupportedOperationException("Braze internal, not reachable here");
            case 21:
                // Unit is Kotlin's single no-value result, for callers that expect a Function0 but
                // need nothing back.
                return Unit.INSTANCE;
            case 22:
                // Selectors 22 to 25 only return constant message text and do no logging
                // themselves.
                return "Error while handling alias expiry";
            case 23:
                return "Error publishing alias";
            case 24:
                return "USER: not found, generating";
            case 25:
                return "USER: new user";
            // Kinds 26 and up are the push SDK's obfuscated model suppliers of one SDK build.
            default:
                // The default branch catches everything else, so 26, 1000 and -1 all end up
                // throwing here.
                throw new UnsupportedOperationException("push SDK internal, not reachable here");
        }
    }
}

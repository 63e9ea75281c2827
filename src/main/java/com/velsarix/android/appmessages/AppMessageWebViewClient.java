/*
 * WebViewClient that tells its AppMessageCallbacks host when a page in the app-message web view
 * finishes loading.
 */
package com.velsarix.android.appmessages;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AppMessageWebViewClient extends WebViewClient {

    public final AppMessageCallbacks host;

    public AppMessageWebViewClient(AppMessageCallbacks host) {
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Runs after the base WebViewClient handling, then notifies the host through the static
        // notifyPageLoaded.
        AppMessageCallbacks.notifyPageLoaded(host);
    }
}

package com.iab.omid.library.selvito.weakreference;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Store a weak reference to the given WebView
 */
public class b_2 extends WeakReference<WebView> {
    /**
     * The WebView can be collected while this reference is held.
     */
    public b_2(WebView referent) {
        super(referent);
    }
}

package com.iab.omid.library.selvito.weakreference;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Store a weak reference to the given View
 */
public class a_2 extends WeakReference<View> {
    /**
     * The view can be collected while this reference is held.
     */
    public a_2(View referent) {
        super(referent);
    }
}

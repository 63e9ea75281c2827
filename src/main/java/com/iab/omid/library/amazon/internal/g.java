package com.iab.omid.library.amazon.internal;

import android.content.Context;

/**
 * Holds the application context.
 */
public class g {

    public static final g b = new g();
    public Context a;

    public Context a() {
        return a;
    }

    /**
     * Stores the application context of the given context, or null.
     *
     * @param context
     */
    public void a(Context context) {
        if (context != null) {
            // Only the application context is kept, so no activity is held beyond its lifetime.
            this.a = context.getApplicationContext();
        } else {
            this.a = null;
        }
    }

    public static g b() {
        return b;
    }
}

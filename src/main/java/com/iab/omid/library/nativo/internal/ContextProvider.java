/*
 * Holds the application context for the whole process: setContext stores the given context's
 * application context, or null when given null, and getContext returns what was last stored.
 */
package com.iab.omid.library.nativo.internal;

import android.content.Context;

public class ContextProvider {

    public static final ContextProvider INSTANCE = new ContextProvider();
    public Context appContext;

    public Context getContext() {
        return this.appContext;
    }

    public void setContext(Context context) {
        this.appContext = context != null ? context.getApplicationContext() : null;
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }
}

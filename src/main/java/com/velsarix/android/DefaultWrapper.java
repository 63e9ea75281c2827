/*
 * ContextLazy subclass preset with SettingsManagerFactory.factory, so callers pass no constructor
 * arguments.
 */
package com.velsarix.android;

import com.velsarix.android.wrappers.ContextLazy;

public final class DefaultWrapper extends ContextLazy {
    public DefaultWrapper() {
        super(SettingsManagerFactory.factory);
    }
}

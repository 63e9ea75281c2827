package com.velsarix.android;

import com.velsarix.android.wrappers.BaseWrapper;

/**
 * Wrapper that always uses the shared settings manager factory instead of taking one from the
 * caller.
 */
public final class DefaultWrapper extends BaseWrapper {
    public DefaultWrapper() {
        super(SettingsManagerFactory.factory);
    }
}

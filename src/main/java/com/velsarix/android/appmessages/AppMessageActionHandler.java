/*
 * Action implementation that only stores the AppMessageCallbacks host it is given and defines no
 * behavior of its own.
 */
package com.velsarix.android.appmessages;

import com.velsarix.android.Action;

public final class AppMessageActionHandler implements Action {

    public final AppMessageCallbacks host;

    public AppMessageActionHandler(AppMessageCallbacks host) {
        this.host = host;
    }

}

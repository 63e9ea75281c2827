/*
 * Passes permission results to a PermissionRequester. The holder keeps the requester it was built
 * with and forwards each response to it unchanged.
 */
package com.velsarix.android;

import com.velsarix.android.activities.ActivityHolderActivity;
import com.velsarix.android.activities.BaseActivityHandler;

public final class ActivityHolder extends BaseActivityHandler implements ActivityHolderActivity {

    public final PermissionRequester owner;

    public ActivityHolder(PermissionRequester owner) {
        this.owner = owner;
    }

    @Override
    public void handleResponse(Boolean granted) {
        // The Boolean is passed through as is, so a null result also reaches the requester.
        owner.handleResponse(granted);
    }
}

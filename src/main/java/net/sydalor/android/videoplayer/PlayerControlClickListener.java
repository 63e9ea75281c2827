/*
 * Routes clicks on player controls to the CorePlayerUIImpl given at construction. The action code
 * chooses between captions, retry, back, fullscreen events and the playlist overlay.
 */
package net.sydalor.android.videoplayer;

import android.view.View;

import com.torneren.android.app.support.events.ClickedEnterFullscreenEvent;
import com.torneren.android.app.support.events.ClickedExitFullscreenEvent;
import com.torneren.android.app.support.events.HTVEventBusKt;
import com.torneren.android.app.videoplayer.PlayerAdapter;
import com.torneren.android.app.videoplayer.ui.CorePlayerUIImpl;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final CorePlayerUIImpl playerUi;
    public final int action;

    public PlayerControlClickListener(CorePlayerUIImpl playerUi, int action) {
        this.playerUi = playerUi;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                PlayerAdapter adapter = playerUi.playerAdapter;
                // Reads the current caption state and passes its negation, so each click flips it:
                // enabled becomes disabled and back.
                adapter.enableCaptions(!adapter.isCaptionsEnabled());
                break;
            case 2:
                playerUi.onBackButtonClick.invoke();
                break;
            case 3:
                HTVEventBusKt.postEvent(playerUi, new ClickedEnterFullscreenEvent());
                break;
            case 4:
                HTVEventBusKt.postEvent(playerUi, new ClickedExitFullscreenEvent());
                break;
            // Case 1 sits after 4, but switch order has no effect; the error container is hidden
            // before the adapter is asked to refresh.
            case 1:
                playerUi.toggleErrorContainer(false);
                playerUi.playerAdapter.refresh();
                break;
            // Any code other than 0 to 4 opens the playlist overlay.
            default:
                playerUi.togglePlaylistOverlay(true);
                break;
        }
    }
}

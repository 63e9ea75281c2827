/*
 * Handles clicks for a playlist overlay: code 0 hides the overlay, and any other code forwards the
 * clicked view to it as an item click.
 */
package net.sydalor.android.videoplayer;

import android.view.View;

import com.torneren.android.app.videoplayer.ui.PlaylistOverlayView;

public final class PlaylistOverlayClickListener implements View.OnClickListener {

    public final PlaylistOverlayView overlay;
    public final int action;

    public PlaylistOverlayClickListener(PlaylistOverlayView overlay, int action) {
        this.overlay = overlay;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                int defaultPosition = PlaylistOverlayView.defaultPosition;
                // GONE also frees the overlay's layout space, unlike INVISIBLE.
                this.overlay.setVisibility(View.GONE);
                break;
            default:
                overlay.onItemClicked(v);
                break;
        }
    }
}

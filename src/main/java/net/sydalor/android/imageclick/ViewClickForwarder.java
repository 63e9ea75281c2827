/*
 * Forwards a click on any view to the stored LargeDraweeView by calling its performClick, so that
 * view's own click handling runs. The mode given at construction picks a branch in onClick, but
 * both branches do the same work.
 */
package net.sydalor.android.imageclick;

import android.view.View;

import me.relex.largeimage.LargeDraweeView;

public final class ViewClickForwarder implements View.OnClickListener {
    public final int mode;
    public final LargeDraweeView view;

    public ViewClickForwarder(LargeDraweeView largeDraweeView, int mode) {
        this.mode = mode;
        this.view = largeDraweeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LargeDraweeView.Companion companion = LargeDraweeView.Companion_2;
                this.view.performClick();
                break;
            default:
                LargeDraweeView.Companion companion2 = LargeDraweeView.Companion_2;
                this.view.performClick();
                break;
        }
    }
}

/*
 * Forwards long clicks either to a stored LargeDraweeView or to a DragStartHelper, depending on
 * the mode passed with the target. The target's runtime type must match the mode, or the cast in
 * onLongClick throws ClassCastException.
 */
package net.sydalor.android.imageclick;

import android.view.View;

import androidx.core.view.DragStartHelper;

import me.relex.largeimage.LargeDraweeView;

public final class ViewLongClickForwarder implements View.OnLongClickListener {
    public final int mode;
    public final Object target;

    public ViewLongClickForwarder(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        LargeDraweeView.Companion companion;
        LargeDraweeView.Companion companion2;
        switch (this.mode) {
            case 0:
                companion = LargeDraweeView.Companion_2;
                ((LargeDraweeView) this.target).performLongClick();
                break;
            case 1:
                companion2 = LargeDraweeView.Companion_2;
                ((LargeDraweeView) this.target).performLongClick();
                break;
            default:
                // Any mode other than 0 or 1 hands the event to the drag helper and returns that
                // helper's answer as the handled flag.
                return ((DragStartHelper) this.target).onLongClick(view);
        }
        // Modes 0 and 1 report the long click as consumed, whatever performLongClick returned.
        return true;
    }
}

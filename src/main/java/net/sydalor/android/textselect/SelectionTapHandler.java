/*
 * One class serving three roles, each chosen by its constructor: a text-field tap handler around a
 * TextFieldSelectionState, a Resource recycler around a main-looper Handler, and a queue-file
 * reader that joins integers into a StringBuilder. The flag means start handle, recycling in
 * progress, or first element, depending on the role. Each method casts target to its own role's
 * type, so calling it on an instance built for another role throws.
 */
package net.sydalor.android.textselect;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TapOnPosition;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;

import com.bumptech.glide.load.engine.Resource;
import com.google.firebase.crashlytics.internal.metadata.QueueFile$ElementReader;

import java.io.InputStream;

import net.sydalor.android.handlers.HandlerCallback;

public final class SelectionTapHandler implements TapOnPosition, QueueFile$ElementReader {
    public final Object target;
    public boolean flag;

    public SelectionTapHandler(TextFieldSelectionState stateProvider, boolean isStartHandle) {
        target = stateProvider;
        flag = isStartHandle;
    }

    public SelectionTapHandler() {
        target = new Handler(Looper.getMainLooper(), new HandlerCallback(1));
    }

    public SelectionTapHandler(StringBuilder sb) {
        this.target = sb;
        this.flag = true;
    }

    /**
     * The method is synchronized, and Java monitors are reentrant. A call made from inside
     * resource.recycle on the same thread therefore sees flag set and posts the resource instead
     * of recursing.
     */
    public synchronized void releaseResource(Resource<?> resource, boolean forcePost) {
        // Recycling while already recycling, or when forced, is deferred to the main handler
        if (flag || forcePost) {
            ((Handler) target).obtainMessage(1, resource).sendToTarget();
        } else {
            flag = true;
            resource.recycle();
            flag = false;
        }
    }

    @Override
    public void onEvent_k_4lQ0M(long pxPosition) {
        TextFieldSelectionState stateProvider = (TextFieldSelectionState) target;
        TextFieldSelectionState._access$markStartContentVisibleOffset(stateProvider);
        boolean isStartHandle = flag;
        // The stored flag picks the start or end handle, and that handle's current position, after
        // adjustment, becomes the drag position.
        stateProvider.updateHandleDragging_Uv8p0NA(isStartHandle ?
                Handle.SelectionStart :
                Handle.SelectionEnd,
                SelectionHandlesKt.getAdjustedCoordinates_k_4lQ0M(
                        TextFieldSelectionState
                                ._access$getHandlePosition_tuRUvjQ(
                                        stateProvider,
                                        isStartHandle
                                )
                ));
    }

    @Override
    public void read(InputStream inputStream, int i) {
        StringBuilder sb = (StringBuilder) this.target;
        // The first element is written without a separator and later ones are prefixed, so reading
        // 3 then 7 yields "3, 7".
        if (this.flag) {
            this.flag = false;
        } else {
            sb.append(", ");
        }
        sb.append(i);
    }
}

/*
 * Builds, as a ViewTransformer, the matrix that maps a view's local coordinates to window
 * coordinates. calculateMatrixToWindow resets the output to identity and recurses up to the
 * highest View ancestor, which is placed by getLocationInWindow. Each level then applies its
 * scroll, its offset in the parent and any non-identity view matrix. Both arrays are written
 * during each call, so calls on one instance share them.
 */
package net.sydalor.android.view;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.graphics.AndroidMatrixConversions_androidKt;
import androidx.compose.ui.graphics.Matrix;
import androidx.compose.ui.platform.AndroidComposeView_androidKt;

import java.util.ArrayList;

import net.sydalor.android.transform.ViewTransformer;

public final class ViewMatrixTransformer implements ViewTransformer {
    public final int[] locationInWindow;
    public final float[] matrixScratch;

    /**
     * Copies both lists by unboxing each item; the first list sets both lengths, and a shorter
     * second list throws IndexOutOfBoundsException.
     */
    public ViewMatrixTransformer(ArrayList arrayList, ArrayList arrayList2) {
        int size = arrayList.size();
        this.locationInWindow = new int[size];
        this.matrixScratch = new float[size];
        for (int i = 0; i < size; i++) {
            this.locationInWindow[i] = (Integer) arrayList.get(i);
            this.matrixScratch[i] = (Float) arrayList2.get(i);
        }
    }

    @Override
    public void calculateMatrixToWindow(View view, float[] fArr) {
        Matrix.reset_impl(fArr);
        applyParentTransforms(view, fArr);
    }

    public void applyParentTransforms(View view, float[] fArr) {
        ViewParent parent = view.getParent();
        boolean z = parent instanceof View;
        float[] fArr2 = this.matrixScratch;
        if (z) {
            // apply the ancestors first, then this view's scroll and offset within its parent
            applyParentTransforms((View) parent, fArr);
            AndroidComposeView_androidKt._access$preTranslate_cG2Xzmc(fArr, -(float) view.getScrollX(), -(float) view.getScrollY(), fArr2);
            AndroidComposeView_androidKt._access$preTranslate_cG2Xzmc(fArr, view.getLeft(), view.getTop(), fArr2);
        } else {
            int[] iArr = this.locationInWindow;
            view.getLocationInWindow(iArr);
            // A root at (0, 24) scrolled 10 down gets the translations (0, -10) and then (0, 24).
            AndroidComposeView_androidKt._access$preTranslate_cG2Xzmc(fArr, -(float) view.getScrollX(), -(float) view.getScrollY(), fArr2);
            AndroidComposeView_androidKt._access$preTranslate_cG2Xzmc(fArr, iArr[0], iArr[1], fArr2);
        }
        android.graphics.Matrix matrix = view.getMatrix();
        // With no rotation, scale or translation set, the matrix is identity and the copy and
        // multiply are skipped.
        if (matrix.isIdentity()) {
            return;
        }
        // matrixScratch is overwritten with the view matrix and used as the operand.
        AndroidMatrixConversions_androidKt.setFrom_tU_YjHk(fArr2, matrix);
        AndroidComposeView_androidKt._access$preTransform_JiSxe2E(fArr, fArr2);
    }

    public ViewMatrixTransformer(int i, int i2, int i3) {
        this.locationInWindow = new int[]{i, i2, i3};
        this.matrixScratch = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ViewMatrixTransformer(int i, int i2) {
        this.locationInWindow = new int[]{i, i2};
        this.matrixScratch = new float[]{0.0f, 1.0f};
    }

    /**
     * Adopts the caller's array without copying and allocates a two-slot int array.
     */
    public ViewMatrixTransformer(float[] fArr) {
        this.matrixScratch = fArr;
        this.locationInWindow = new int[2];
    }
}

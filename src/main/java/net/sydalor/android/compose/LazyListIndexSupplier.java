/*
 * Returns, boxed as an Integer, either the index of the first visible item or the total item count
 * of a lazy list. The state is read again on each call, so results track scrolling and content
 * changes.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;

import kotlin.jvm.functions.Function0;

// Reads either the first visible item index or the total item count of a lazy list.
public final class LazyListIndexSupplier implements Function0 {
    /**
     * 0 reads the first visible index; any other value reads the total item count from the current
     * layout info.
     */
    public final int variant;
    public final LazyListState listState;

    public LazyListIndexSupplier(LazyListState receiver, int variant) {
        this.variant = variant;
        this.listState = receiver;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        LazyListState receiver = this.listState;
        switch (variant) {
            case 0:
                float ignored = DatePickerKt.a;
                return Integer.valueOf(receiver.getFirstVisibleItemIndex());
            default:
                return Integer.valueOf(receiver.getLayoutInfo().getTotalItemsCount());
        }
    }
}

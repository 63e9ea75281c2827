/*
 * Keeps one long and a selector as a Kotlin Function0. Its invoke() either forwards the long to a
 * Braze manager, dispatch or event helper, or treats it as a packed Compose geometry value.
 * Selectors 0 to 14 each have a case, and anything else reaches the default triggers helper.
 */
package net.sydalor.android.de;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntOffset;

import com.braze.location.BrazeInternalLocationApi;
import com.braze.managers.f0;
import com.braze.managers.m;
import com.braze.managers.q;
import com.braze.managers.r;
import com.braze.managers.v;

import kotlin.jvm.functions.Function0;

public final class LongArgCall implements Function0 {
    public final long argument;
    public final int selector;

    public LongArgCall(long l, int n) {
        this.selector = n;
        this.argument = l;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return com.braze.triggers.managers.f_2.a(this.argument);
            }
            case 14: {
                return com.braze.triggers.managers.d_2.a(this.argument);
            }
            case 13: {
                return com.braze.dispatch.f_2.c(this.argument);
            }
            // Boxes the raw long as an IntOffset, so the long must already hold two ints packed
            // the way IntOffset stores x and y.
            case 12: {
                return IntOffset.box_impl(this.argument);
            }
            // Cases 9 to 11 read the long as a packed Offset of two floats and append Offset's own
            // text form of it to a fixed label.
            case 11: {
                return "Touch.onDragStart after longPress at " + Offset.toString_impl(this.argument);
            }
            case 10: {
                return "Touch.onDrag at " + Offset.toString_impl(this.argument);
            }
            case 9: {
                return "Mouse.onDrag " + Offset.toString_impl(this.argument);
            }
            case 8: {
                return com.braze.models.outgoing.event.a_2.b(this.argument);
            }
            case 7: {
                return v.a(this.argument);
            }
            case 6: {
                return r.a(this.argument);
            }
            case 5: {
                return q.b(this.argument);
            }
            case 4: {
                return m.c(this.argument);
            }
            case 3: {
                return m.a(this.argument);
            }
            case 2: {
                return com.braze.managers.i.a(this.argument);
            }
            case 1: {
                return f0.a(this.argument);
            }
            // Selector 0 has an empty case that drops out of the switch to
            // BrazeInternalLocationApi.f.
            case 0:
        }
        return BrazeInternalLocationApi.f(this.argument);
    }
}

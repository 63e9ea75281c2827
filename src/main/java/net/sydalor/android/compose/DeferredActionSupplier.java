/*
 * Runs one of seven zero-argument actions over five captured values, chosen by variant. Case 0
 * configures a drawer state, cases 2 to 4 enqueue tracker calls on a function queue, and the
 * remaining cases build and return objects. The constructor's parameter names fit only case 0. For
 * other variants the same five slots carry tracker, ad, request or backdrop values, in the order
 * each case casts them.
 */
package net.sydalor.android.compose;

import android.net.Uri;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.unit.Density;

import com.welredor.android.AdTracker;
import com.welredor.android.EventProperties;
import com.welredor.android.ViewId;
import com.welredor.android.internal.FunctionQueueSyntax;
import com.welredor.android.internal.PageTrackerSyntax;
import com.welredor.android.internal.PageTrackerSyntax$DefaultImpls$1;
import com.welredor.android.internal.VideoAdTrackerSyntax;
import com.welredor.android.internal.VideoAdTrackerSyntax$DefaultImpls$1;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// Zero-argument action over five captured values; `variant` selects the action.
public final class DeferredActionSupplier implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Slots are filled in parameter order whatever the variant; a value of the wrong type for the
     * chosen case makes invoke throw ClassCastException.
     */
    public DeferredActionSupplier(Object drawerState, Object density, Object openMotionSpec, Object closeMotionSpec, Object anchoredDraggableMotionSpec, int variant) {
        this.variant = variant;
        this.first = drawerState;
        this.second = density;
        this.third = openMotionSpec;
        this.fourth = closeMotionSpec;
        this.fifth = anchoredDraggableMotionSpec;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Cases 0, 2, 3 and 4 return Unit; cases 1, 5 and the default return the object they build
        // or receive.
        switch (variant) {
            case 0: {
                DrawerState drawerState = (DrawerState) first;
                Density density = (Density) second;
                FiniteAnimationSpec openMotionSpec = (FiniteAnimationSpec) third;
                FiniteAnimationSpec closeMotionSpec = (FiniteAnimationSpec) fourth;
                FiniteAnimationSpec anchoredDraggableMotionSpec = (FiniteAnimationSpec) fifth;
                float ignored = NavigationDrawerKt.a;
                // The four setters run in this order on the same drawer state, copying the density
                // and the open, close and drag motion specs onto it before Unit is returned.
                drawerState.setDensity$material3(density);
                drawerState.setOpenDrawerMotionSpec$material3(openMotionSpec);
                drawerState.setCloseDrawerMotionSpec$material3(closeMotionSpec);
                drawerState.setAnchoredDraggableMotionSpec$material3(anchoredDraggableMotionSpec);
                return Unit.INSTANCE;
            }
            case 1: {
                PageTrackerSyntax pageTrackerSyntax = (PageTrackerSyntax) first;
                String title = (String) second;
                Uri pageUrl = (Uri) third;
                Uri referrer = (Uri) fourth;
                EventProperties properties = (EventProperties) fifth;
                // The argument order differs from the slot order: properties, from the fifth slot,
                // moves ahead of title, page URL and referrer.
                return new PageTrackerSyntax$DefaultImpls$1(pageTrackerSyntax, properties, title, pageUrl, referrer);
            }
            case 2: {
                // Cast to VideoAdTrackerSyntax but used through FunctionQueueSyntax, since only
                // queueFunction is needed; the block does not run here, it is wrapped and queued.
                FunctionQueueSyntax thiz = (VideoAdTrackerSyntax) first;
                VideoAdTrackerSyntax$DefaultImpls$1 block = (VideoAdTrackerSyntax$DefaultImpls$1) second;
                ViewId viewId = (ViewId) third;
                AdTracker.AdProperties adProperties = (AdTracker.AdProperties) fourth;
                EventProperties properties2 = (EventProperties) fifth;
                // The leading 11 is passed to QueuedTrackerCall along with the block and three
                // values; cases 3 and 4 pass 9 and 10 with their own trailing values.
                thiz.queueFunction(new QueuedTrackerCall(11, block, viewId, adProperties, properties2));
                return Unit.INSTANCE;
            }
            case 3: {
                FunctionQueueSyntax thiz2 = (VideoAdTrackerSyntax) first;
                VideoAdTrackerSyntax$DefaultImpls$1 block2 = (VideoAdTrackerSyntax$DefaultImpls$1) second;
                ViewId viewId2 = (ViewId) third;
                String adId = (String) fourth;
                AdTracker.AdProperties adProperties2 = (AdTracker.AdProperties) fifth;
                thiz2.queueFunction(new QueuedTrackerCall(9, block2, viewId2, adId, adProperties2));
                return Unit.INSTANCE;
            }
            case 4: {
                FunctionQueueSyntax thiz3 = (VideoAdTrackerSyntax) first;
                VideoAdTrackerSyntax$DefaultImpls$1 block3 = (VideoAdTrackerSyntax$DefaultImpls$1) second;
                ViewId viewId3 = (ViewId) third;
                String adId2 = (String) fourth;
                EventProperties properties3 = (EventProperties) fifth;
                thiz3.queueFunction(new QueuedTrackerCall(10, block3, viewId3, adId2, properties3));
                return Unit.INSTANCE;
            }
            case 5:
                // Returns the call's result directly instead of Unit.
                return com.braze.communication.e_2.a((Lazy) first, (com.braze.requests.util.c_2) second, (com.braze.communication.e_2) third, (Map) fourth, (JSONObject) fifth);
            // Every variant other than 0 to 5 builds a BackdropScaffoldState from the five slots
            // and returns it.
            default:
                return BackdropScaffoldKt.BackdropScaffoldState(
                    (BackdropValue) first,
                    (Density) second,
                    (AnimationSpec) third,
                    (Function1) fourth,
                    (SnackbarHostState) fifth
                );
        }
    }
}

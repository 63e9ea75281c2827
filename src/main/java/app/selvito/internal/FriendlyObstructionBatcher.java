/*
 * When its action completes, registers each of the player view's friendly obstructions with the
 * view's open measurement service, passing the obstruction's view, purpose and detailed reason.
 */
package app.selvito.internal;

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException;

import app.surrogates.FriendlyObstruction;
import app.viewability.ActionCallback;

import kotlin.jvm.functions.Function1;

public final class FriendlyObstructionBatcher implements ActionCallback {
    public final BasePlayerView playerView;

    public FriendlyObstructionBatcher(BasePlayerView basePlayerView) {
        this.playerView = basePlayerView;
    }

    @Override
    public final void onComplete() {
        for (FriendlyObstruction friendlyObstruction : this.playerView.getFriendlyObstructions$core_productionNormalRelease()) {
            // Each registration has its own try, so one failure does not stop the loop or reach
            // the caller.
            try {
                this.playerView.getOpenMeasurementService$core_productionNormalRelease().addFriendlyObstruction(
                    friendlyObstruction.getView(),
                    friendlyObstruction.getPurpose(),
                    friendlyObstruction.getDetailedReason());
            } catch (Exception e) {
                // The error goes to this obstruction's callback wrapped in
                // AddFriendlyObstructionError, or is dropped when the callback is null.
                Function1 function1 = friendlyObstruction.getCallback();
                if (function1 != null) {
                    function1.invoke(new BaseAPIException.AddFriendlyObstructionError("WebPlayerInterface", e));
                }
            }
        }
    }
}

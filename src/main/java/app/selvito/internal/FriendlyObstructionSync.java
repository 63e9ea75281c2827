/*
 * On completion, walks the player view's friendly obstructions and adds each one to the view's
 * open measurement service with its view, purpose and detailed reason.
 */
package app.selvito.internal;

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException;

import app.surrogates.FriendlyObstruction;
import app.viewability.ActionCallback;

import kotlin.jvm.functions.Function1;

public final class FriendlyObstructionSync implements ActionCallback {
    public final BasePlayerView playerView;

    public FriendlyObstructionSync(BasePlayerView basePlayerView) {
        this.playerView = basePlayerView;
    }

    @Override
    public final void onComplete() {
        for (FriendlyObstruction friendlyObstruction : this.playerView.getFriendlyObstructions$core_productionNormalRelease()) {
            // Failures are caught one obstruction at a time, so the remaining obstructions are
            // still added.
            try {
                this.playerView.getOpenMeasurementService$core_productionNormalRelease().addFriendlyObstruction(
                    friendlyObstruction.getView(),
                    friendlyObstruction.getPurpose(),
                    friendlyObstruction.getDetailedReason());
            } catch (Exception e) {
                // A null callback means the caught exception is silently discarded; otherwise it
                // is delivered wrapped in AddFriendlyObstructionError.
                Function1 function1 = friendlyObstruction.getCallback();
                if (function1 != null) {
                    function1.invoke(new BaseAPIException.AddFriendlyObstructionError("WebPlayerInterface", e));
                }
            }
        }
    }
}

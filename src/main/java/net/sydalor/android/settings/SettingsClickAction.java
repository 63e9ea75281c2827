/*
 * Runs one settings action on a captured activity when invoked, chosen by a fixed action code, and
 * returns Unit. Most codes forward to a matching method on the activity's view model; code 8
 * instead clears a dialog flag on the activity and rebuilds its Compose content.
 */
package net.sydalor.android.settings;

import com.torneren.android.app.feature_settings.ui.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsClickAction implements Function0 {

    /**
     * Codes 0 to 9 pick their own handler; any other value, negatives included, falls to
     * reportBugsClicked.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickAction(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        SettingsActivity settingsActivity = this.activity;
        switch (this.action) {
            case 0:
                settingsActivity.getViewModel().callStationClicked();
                break;
            case 1:
                settingsActivity.getViewModel().debugInfoButtonClicked();
                break;
            case 2:
                settingsActivity.getViewModel().onAppVersionLabelClicked();
                break;
            case 3:
                settingsActivity.getViewModel().onServerLabelLongClicked();
                break;
            case 4:
                settingsActivity.getViewModel().privacyPolicyButtonClicked();
                break;
            case 5:
                settingsActivity.getViewModel().termsAndConditionsButtonClicked();
                break;
            case 6:
                settingsActivity.getViewModel().pushConfigsButtonClicked();
                break;
            case 7:
                // Only this action passes the activity itself to the view model.
                settingsActivity.getViewModel().ccpaButtonClicked(settingsActivity);
                break;
            case 8:
                // The only action that skips the view model; the flag is cleared before the
                // content is rebuilt.
                settingsActivity.showFeatureEnvDialog = false;
                settingsActivity.setupComposeContent();
                break;
            case 9:
                settingsActivity.getViewModel().sendTipsButtonClicked();
                break;
            default:
                settingsActivity.getViewModel().reportBugsClicked();
                break;
        }
        return Unit.INSTANCE;
    }
}

package net.sydalor.android.settings;

import com.torneren.android.app.feature_settings.ui.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Maps a fixed action index to one settings action. Each instance is bound to one activity and one
 * index.
 */
public final class SettingsClickAction implements Function0 {

    public final int action;
    public final SettingsActivity activity;

    public SettingsClickAction(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        SettingsActivity settingsActivity = this.activity;
        // Indexes 0 to 9 each name one action. Any other value, including negatives, falls to the
        // bug-report action.
        switch (this.action) {
            case 0:
                SettingsActivity.Companion companion = SettingsActivity.Companion;
                settingsActivity.getViewModel().callStationClicked();
                break;
            case 1:
                SettingsActivity.Companion companion2 = SettingsActivity.Companion;
                settingsActivity.getViewModel().debugInfoButtonClicked();
                break;
            case 2:
                SettingsActivity.Companion companion3 = SettingsActivity.Companion;
                settingsActivity.getViewModel().onAppVersionLabelClicked();
                break;
            case 3:
                SettingsActivity.Companion companion4 = SettingsActivity.Companion;
                settingsActivity.getViewModel().onServerLabelLongClicked();
                break;
            case 4:
                SettingsActivity.Companion companion5 = SettingsActivity.Companion;
                settingsActivity.getViewModel().privacyPolicyButtonClicked();
                break;
            case 5:
                SettingsActivity.Companion companion6 = SettingsActivity.Companion;
                settingsActivity.getViewModel().termsAndConditionsButtonClicked();
                break;
            case 6:
                SettingsActivity.Companion companion7 = SettingsActivity.Companion;
                settingsActivity.getViewModel().pushConfigsButtonClicked();
                break;
            case 7:
                SettingsActivity.Companion companion8 = SettingsActivity.Companion;
                // Unlike the other view model calls, this one is passed the activity itself.
                settingsActivity.getViewModel().ccpaButtonClicked(settingsActivity);
                break;
            // The only case that bypasses the view model. The dialog flag is cleared before the
            // content is rebuilt, so the rebuild runs with the flag already false.
            case 8:
                settingsActivity.showFeatureEnvDialog = false;
                settingsActivity.setupComposeContent();
                break;
            case 9:
                SettingsActivity.Companion companion9 = SettingsActivity.Companion;
                settingsActivity.getViewModel().sendTipsButtonClicked();
                break;
            default:
                SettingsActivity.Companion companion10 = SettingsActivity.Companion;
                settingsActivity.getViewModel().reportBugsClicked();
                break;
        }
        return Unit.INSTANCE;
    }
}

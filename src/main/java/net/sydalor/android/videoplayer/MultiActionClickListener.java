/*
 * Click listener whose behaviour is fixed by the action code given at construction. For code 1 it
 * hands the clicked view to DefaultInAppMessageViewWrapper.l, and every code other than 0 and 1
 * takes the default branch.
 */
package net.sydalor.android.videoplayer;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity;
import com.torneren.android.app.videoplayer.ui.PlaylistOverlayView;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;

    public MultiActionClickListener(int action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                int defaultPosition = PlaylistOverlayView.defaultPosition;
                break;
            case 1:
                // The clicked view is passed as is, with no null or type check.
                DefaultInAppMessageViewWrapper.l(v);
                break;
            default:
                int initFlag = SevereWeatherAlertsActivity.initFlag;
                break;
        }
    }
}

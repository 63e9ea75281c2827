/*
 * Handles a click in the drawer by opening a social page. Kind 0 opens Facebook with the app
 * config's connect_fb identifier, and any other kind opens Twitter with connect_twitter. The
 * navigator and config are read from the activity at click time, so each click uses the current
 * config.
 */
package net.sydalor.android.drawer;

import android.view.View;

import com.elnefen.magnumapi.network.model.config.AppConfig;
import com.torneren.android.app.drawer.MainDrawerActivity;
import com.torneren.android.app.utils.INavigator;

public final class SocialLinkClickListener implements View.OnClickListener {

    public final MainDrawerActivity activity;
    public final int kind;

    public SocialLinkClickListener(MainDrawerActivity mainDrawerActivity, int i) {

    this.kind = i;
    this.activity = mainDrawerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;

        MainDrawerActivity mainDrawerActivity = this.activity;
        switch (i) {
            case 0:
                // If the app has no config, the identifier stays null and is still passed to the
                // navigator.
                String facebookId = null;
                INavigator facebookNavigator = mainDrawerActivity.getNavigator();
                AppConfig facebookConfig = mainDrawerActivity.getApp().getAppConfig();
                if (facebookConfig != null) {
                    facebookId = facebookConfig.connect_fb;
                }
                facebookNavigator.launchFacebookByIdentifier(mainDrawerActivity, facebookId);
                return;
            // Every kind other than 0 takes this branch, so kinds 1 and 7 both open Twitter.
            default:
                String twitterId = null;
                INavigator twitterNavigator = mainDrawerActivity.getNavigator();
                AppConfig twitterConfig = mainDrawerActivity.getApp().getAppConfig();
                if (twitterConfig != null) {
                    twitterId = twitterConfig.connect_twitter;
                }
                twitterNavigator.launchTwitterByIdentifier(mainDrawerActivity, twitterId);
                return;
        }
    }
}

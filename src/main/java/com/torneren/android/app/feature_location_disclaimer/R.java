package com.torneren.android.app.feature_location_disclaimer;

public final class R {
	public static final class id {
		public static int disclaimerRoot = 2131427786;
		public static int disclaimer_quit = 2131427787;
		public static int fragment_location_disclaimer_root = 2131427993;
		public static int fragment_location_disclaimer_update_root = 2131427994;
		public static int locationUpdateAgreeBt = 2131428140;
		public static int locationUpdateAppSettingsBt = 2131428141;
		public static int locationUpdateCloseAppBt = 2131428142;
		public static int locationUpdateDisclaimerTV = 2131428143;
		public static int locationUpdateStatusTV = 2131428144;
		public static int locationUpdateTopTitleTV = 2131428145;
		public static int onboardingLocationDisclaimerTV = 2131428391;
		public static int onboardingLocationEnableBt = 2131428392;
		public static int onboardingLocationTopTitleTV = 2131428393;
	}

	public static final class layout {
		public static int activity_disclaimer = 2131623973;
		public static int fragment_location_disclaimer = 2131624089;
		public static int fragment_location_disclaimer_update = 2131624090;
	}

	public static final class string {
		public static int location_disclaimer_body_text = 2131951981;
		public static int location_disclaimer_enable_button = 2131951982;
		public static int location_disclaimer_title = 2131951983;
		public static int location_update_appsettings = 2131951984;
		public static int location_update_button = 2131951985;
		public static int location_update_closeapp = 2131951986;
		public static int location_update_status = 2131951987;
		public static int location_update_title = 2131951988;
	}
}

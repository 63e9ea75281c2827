package com.torneren.android.app.feature_cream;

public final class R {
	public static final class string {
		public static int cream_url = 2131951814;
	}
}

package com.torneren.android.app.feature_sunset;

public final class R {
    public static final class id {
        public static int okSunsetBtn = 2131428377;
    }

    public static final class layout {
        public static int activity_sunset = 2131623986;
    }
}

package com.torneren.android.feature_nowcast;

public final class R {
    public static final class anim {
        public static int slide_in_top = 2130772015;
        public static int slide_out_top = 2130772018;
    }

    public static final class drawable {
        public static int shape_circle = 2131231593;
        public static int vl_promo_banner = 2131231721;
    }

    public static final class id {
        public static int adUiContainer = 2131427404;
        public static int banner_close = 2131427531;
        public static int banner_container = 2131427532;
        public static int banner_view = 2131427533;
        public static int countdownTv = 2131427737;
        public static int exo_fragment = 2131427890;
    }

    public static final class layout {
        public static int activity_exo_nowcast = 2131623975;
    }

    public static final class plurals {
        public static int nowcast_countdown = 2131820547;
    }

    public static final class string {
        public static int nowcast_countdown_live_stream_over = 2131952223;
        public static int nowcast_error_close_button = 2131952224;
        public static int nowcast_error_retry_button = 2131952225;
        public static int nowcast_error_text = 2131952226;
    }
}

package com.velsarix.android;

public final class R {
    public R() {
    }

    public static final class bool {
        public static int isTablet = 2131034121;
    }

    public static final class drawable {
        public static int ic_close = 2131231124;
        public static int push_small_icon = 2131231545;
    }
}

package com.torneren.android.feature_closings;

public final class R {

    public static final class string {
        public static int closing_arrow_down_desc = 2131951776;
        public static int closing_arrow_up_desc = 2131951777;
    }

    public static final class id {
        public static int adFragContainer = 2131427403;
        public static int closingsAppbar = 2131427613;
        public static int closingsErrorTimeoutView = 2131427615;
        public static int closingsErrorView = 2131427616;
        public static int closingsHeaderLetterTV = 2131427617;
        public static int closingsLoadingView = 2131427618;
        public static int closingsRecyclerView = 2131427619;
        public static int closingsSearchContainer = 2131427620;
        public static int closingsSearchET = 2131427621;
        public static int detailsArrowIcon = 2131427775;
        public static int institutionDetailTV = 2131428089;
        public static int institutionLocTV = 2131428090;
        public static int institutionNameTV = 2131428091;
        public static int institutionStatusTV = 2131428092;
        public static int noAlertsIcon = 2131428347;
        public static int noClosingsText = 2131428351;
        public static int noClosingsView = 2131428352;
        public static int searchIcon = 2131428552;
    }

    public static final class layout {
        public static int activity_closings = 2131623967;
        public static int closing_header_list_item = 2131624024;
        public static int closing_institution_list_item = 2131624025;
    }
}

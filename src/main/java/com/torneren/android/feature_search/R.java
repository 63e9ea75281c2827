package com.torneren.android.feature_search;

public final class R {
    public static final class drawable {
        public static int vector_search = 2131231672;
    }

    public static final class id {
        public static int ad_frag_container = 2131427407;
        public static int appbar = 2131427457;
        public static int appbarLayout = 2131427458;
        public static int content_container = 2131427730;
        public static int errorContainer = 2131427853;
        public static int errorTimeoutContainer = 2131427854;
        public static int error_image = 2131427858;
        public static int error_message = 2131427859;
        public static int error_message_header = 2131427862;
        public static int error_refresh_message = 2131427866;
        public static int expand_item_icon = 2131427925;
        public static int hitHeadingTv = 2131428038;
        public static int hitTextTv = 2131428039;
        public static int hitTitleTv = 2131428040;
        public static int loadingSpinner = 2131428132;
        public static int noResults = 2131428354;
        public static int no_results_graphic = 2131428357;
        public static int no_results_text = 2131428358;
        public static int recyclerView = 2131428517;
        public static int searchBarContainer = 2131428548;
        public static int searchEdit = 2131428550;
        public static int searchExecuteBt = 2131428551;
        public static int search_bar_root = 2131428558;
        public static int search_query_reset = 2131428565;
        public static int searchhit_row = 2131428568;
        public static int sep = 2131428581;
        public static int timeout_image = 2131428764;
        public static int timeout_message = 2131428765;
        public static int timeout_refresh_message = 2131428766;
        public static int timeout_text_header = 2131428767;
    }

    public static final class layout {
        public static int activity_search = 2131623981;
        public static int include_searchbar = 2131624102;
        public static int searchhit_row = 2131624244;
    }

    public static final class string {
        public static int clear_search_desc = 2131951770;
        public static int search = 2131952304;
        public static int search_no_results = 2131952310;
        public static int search_try_again = 2131952311;
    }
}

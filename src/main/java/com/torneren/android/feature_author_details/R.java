package com.torneren.android.feature_author_details;

public final class R {
    public static final class id {
        public static int ad_frag_container = 2131427407;
        public static int appbarLayout = 2131427458;
        public static int authorBioScroll = 2131427498;
        public static int authorBioTv = 2131427499;
        public static int authorCredentials = 2131427501;
        public static int authorImage = 2131427502;
        public static int authorNameTv = 2131427505;
        public static int authorSocialLinks = 2131427506;
        public static int authorTitleTv = 2131427507;
        public static int author_header_bg = 2131427509;
        public static int collapsing_toolbar = 2131427624;
        public static int collapsing_toolbar_author_container = 2131427625;
        public static int errorTimeoutView = 2131427855;
        public static int errorView = 2131427856;
        public static int loadingView = 2131428133;
        public static int mainContentContainer = 2131428159;
        public static int navEmail = 2131428325;
        public static int navFb = 2131428326;
        public static int navTwitter = 2131428327;
        public static int toolbar = 2131428801;
        public static int toolbarBackArrow = 2131428802;
        public static int toolbarTitleTV = 2131428803;
    }

    public static final class layout {
        public static int activity_detail_author = 2131623972;
        public static int include_author_social = 2131624101;
    }

    public static final class color {
        public static int social_icons_color = 2131100759;
    }

    public static final class integer {
        public static int author_detail_image_dimension = 2131492869;
    }
}

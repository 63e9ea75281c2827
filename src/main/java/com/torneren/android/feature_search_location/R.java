package com.torneren.android.feature_search_location;

public final class R {
  public static final class dimen {
    public static int search_location_default_margin = 2131166517;

    public static int search_location_item_distance_from_img = 2131166518;

    public static int search_location_item_text_size = 2131166519;

    public static int search_location_message_text_size = 2131166520;

    public static int search_location_sub_title_text_size = 2131166521;

    public static int search_location_title_text_size = 2131166522;
  }

  public static final class drawable {
    public static int ic_arrow_back = 2131231110;

    public static int ic_current_location_arrow = 2131231126;

    public static int ic_pin = 2131231314;

    public static int location_list_item_divider = 2131231383;

    public static int search_view_background = 2131231590;
  }

  public static final class id {
    public static int currentLocationIcon = 2131427741;

    public static int currentLocationLayout = 2131427742;

    public static int currentLocationTextView = 2131427743;

    public static int loadingFadeBackground = 2131428131;

    public static int locationTextView = 2131428138;

    public static int locationsRecyclerView = 2131428146;

    public static int locationsTextView = 2131428147;

    public static int noLocationFoundMessageTV = 2131428353;

    public static int pinIconImageView = 2131428431;

    public static int progressBar = 2131428482;

    public static int recentLocationTextView = 2131428504;

    public static int recentsLocationLayout = 2131428505;

    public static int recentsLocationRecyclerView = 2131428506;

    public static int recentsTextView = 2131428507;

    public static int searchLocationErrorTimeoutView = 2131428553;

    public static int searchLocationErrorView = 2131428554;

    public static int searchView = 2131428555;

    public static int toolbar = 2131428801;

    public static int useMyLocationMessageButton = 2131428860;
  }

  public static final class layout {
    public static int activity_search_location = 2131623982;

    public static int locations_list_item = 2131624114;
  }

  public static final class string {
    public static int search__location_current = 2131952305;

    public static int search_location_empty_list_message = 2131952306;

    public static int search_location_recents = 2131952307;

    public static int search_location_title = 2131952308;

    public static int search_view_hint = 2131952312;

    public static int use_my_location = 2131952394;
  }

  public static final class style {
    public static int SearchLocationItemButton = 2132017789;

    public static int searchLocationItem = 2132018751;

    public static int searchLocationMessage = 2132018752;

    public static int searchLocationSubTitle = 2132018753;
  }
}

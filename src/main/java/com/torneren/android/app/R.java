package com.torneren.android.app;

public final class R {
    public static final class array {
        public static int preloaded_fonts = 2130903047;
    }

    public static final class attr {
        public static int centered = 2130968831;

        public static int color = 2130968907;

        public static int dropDownListItemHeight = 2130969107;

        public static int hideShareText = 2130969300;

        public static int selectedColor = 2130969849;

        public static int strokeWidth = 2130969965;

        public static int unselectedColor = 2130970219;
    }

    public static final class bool {
        public static int com_braze_enable_fresco_library_use = 2131034114;
        public static int com_braze_enable_location_collection = 2131034115;
        public static int com_braze_firebase_cloud_messaging_registration_enabled = 2131034116;
        public static int widget_enabled = 2131034124;
    }

    public static final class color {
        public static int author_dark_story_text_color = 2131099683;

        public static int author_story_text_color = 2131099685;

        public static int icon_blue_color_list = 2131099856;

        public static int location_switcher_icons_colorlist = 2131099861;

        public static int red_selector = 2131100739;

        public static int search_menuitem_colorlist = 2131100742;

        public static int tab_ext_carousel_title_color = 2131100768;

        public static int tab_text_colorlist = 2131100770;

        public static int unit_story_dark_title_color = 2131100775;

        public static int unit_story_title_color = 2131100776;

        public static int vicini_map_button_icon = 2131100782;
    }

    public static final class drawable {
        public static int apptheme_btn_radio_off_disabled_focused_holo_light = 2131230847;

        public static int apptheme_btn_radio_off_disabled_holo_light = 2131230848;

        public static int apptheme_btn_radio_off_focused_holo_light = 2131230849;

        public static int apptheme_btn_radio_off_holo_light = 2131230850;

        public static int apptheme_btn_radio_off_pressed_holo_light = 2131230851;

        public static int apptheme_btn_radio_on_disabled_focused_holo_light = 2131230852;

        public static int apptheme_btn_radio_on_disabled_holo_light = 2131230853;

        public static int apptheme_btn_radio_on_focused_holo_light = 2131230854;

        public static int apptheme_btn_radio_on_holo_light = 2131230855;

        public static int apptheme_btn_radio_on_pressed_holo_light = 2131230856;

        public static int bg_weather_clear = 2131230863;

        public static int bg_weather_clearnight = 2131230864;

        public static int bg_weather_cloudy = 2131230865;

        public static int bg_weather_fog = 2131230866;

        public static int bg_weather_nt_cloudy = 2131230867;

        public static int bg_weather_partly_cloudy = 2131230868;

        public static int bg_weather_rain = 2131230869;

        public static int bg_weather_snow = 2131230870;

        public static int bg_weather_snowchances = 2131230871;

        public static int bg_weather_sunny = 2131230872;

        public static int bg_weather_sunset = 2131230873;

        public static int bg_weather_thunderstorm = 2131230874;

        public static int bg_weather_unknown = 2131230875;

        public static int btn_browser_forward = 2131230877;

        public static int btn_radio_holo_light = 2131230882;

        public static int button_playlist_item = 2131230891;

        public static int button_settings_selector = 2131230892;

        public static int button_vlbox = 2131230893;

        public static int chanceflurries = 2131230952;

        public static int chancerain = 2131230953;

        public static int chancesleet = 2131230954;

        public static int chancesnow = 2131230955;

        public static int chancetstorms = 2131230956;

        public static int clear = 2131230958;

        public static int cloudy = 2131230959;

        public static int divider_light_gray = 2131231005;

        public static int exclamation = 2131231009;

        public static int flurries = 2131231093;

        public static int fog = 2131231094;

        public static int hazy = 2131231098;

        public static int hurricane_sponsor_bg = 2131231099;

        public static int hurricane_threat_bg = 2131231100;

        public static int hurricane_threat_level_0 = 2131231101;

        public static int hurricane_threat_level_1 = 2131231102;

        public static int hurricane_threat_level_2 = 2131231103;

        public static int hurricane_threat_level_3 = 2131231104;

        public static int hurricane_threat_level_4 = 2131231105;

        public static int hurricane_threat_level_5 = 2131231106;

        public static int hurricane_threat_title = 2131231107;

        public static int hurricane_threat_title_gradient = 2131231108;

        public static int ic_alert = 2131231109;

        public static int ic_close = 2131231124;

        public static int ic_collapse = 2131231125;

        public static int ic_expand = 2131231129;

        public static int ic_filters = 2131231132;

        public static int ic_launcher = 2131231166;

        public static int ic_location = 2131231167;

        public static int ic_location_on = 2131231168;

        public static int icon_alert_white = 2131231325;

        public static int icon_arc1 = 2131231326;

        public static int icon_arc2 = 2131231327;

        public static int icon_arc3 = 2131231328;

        public static int icon_arc4 = 2131231329;

        public static int icon_heatindex = 2131231330;

        public static int icon_humidity = 2131231331;

        public static int icon_noresults = 2131231332;

        public static int icon_status_lollipop = 2131231333;

        public static int icon_temphigh = 2131231334;

        public static int icon_templow = 2131231335;

        public static int icon_wind = 2131231336;

        public static int icon_windchill = 2131231337;

        public static int logo_up_indicator = 2131231384;

        public static int map_icon_filters_shape = 2131231400;

        public static int mostlycloudy = 2131231414;

        public static int mostlysunny = 2131231415;

        public static int nt_chanceflurries = 2131231499;

        public static int nt_chancerain = 2131231500;

        public static int nt_chancesleet = 2131231501;

        public static int nt_chancesnow = 2131231502;

        public static int nt_chancetstorms = 2131231503;

        public static int nt_clear = 2131231504;

        public static int nt_cloudy = 2131231505;

        public static int nt_flurries = 2131231506;

        public static int nt_fog = 2131231507;

        public static int nt_haze = 2131231508;

        public static int nt_rain = 2131231509;

        public static int nt_sleet = 2131231510;

        public static int nt_snow = 2131231511;

        public static int nt_tstorms = 2131231512;

        public static int nt_unknown = 2131231513;

        public static int partlycloudy = 2131231520;

        public static int partlysunny = 2131231521;

        public static int rain = 2131231587;

        public static int round_button_with_shadow = 2131231589;

        public static int shape_circle_almost_black = 2131231594;

        public static int shape_circle_white = 2131231596;

        public static int shape_round_side_rec_black_60 = 2131231597;

        public static int shape_round_side_rec_black_60_small_radius = 2131231598;

        public static int shape_round_side_rec_white_40 = 2131231599;

        public static int shape_rounded_exo_player_bg = 2131231600;

        public static int shape_rounded_rec_black = 2131231601;

        public static int shape_rounded_rec_black_transparent_10 = 2131231603;

        public static int shape_rounded_rec_red = 2131231606;

        public static int shape_rounded_rec_white = 2131231607;

        public static int shape_rounded_rec_white_transparent = 2131231608;

        public static int sleet = 2131231612;

        public static int snow = 2131231613;

        public static int splash_screen = 2131231614;

        public static int station_logo = 2131231617;

        public static int sunny = 2131231618;

        public static int tab = 2131231619;

        public static int tstorms = 2131231624;

        public static int unit_snow_day_bg = 2131231625;

        public static int unknown = 2131231626;

        public static int up_indicator_nologo = 2131231627;

        public static int utility_map_filter_buttons = 2131231628;

        public static int utility_map_pager_dot_default = 2131231629;

        public static int utility_map_pager_dot_selected = 2131231630;

        public static int utility_map_pager_selector = 2131231631;

        public static int utility_map_round_border_button = 2131231632;

        public static int utility_map_search_button = 2131231633;

        public static int utility_map_shadow_above = 2131231634;

        public static int utility_map_shadow_bellow = 2131231635;

        public static int vector_arrow_down = 2131231637;

        public static int vector_arrow_up = 2131231640;

        public static int vector_bell_off = 2131231641;

        public static int vector_bell_on = 2131231642;

        public static int vector_closed_caption = 2131231645;

        public static int vector_enlarge_clickable = 2131231646;

        public static int vector_fullscreen = 2131231649;

        public static int vector_fullscreen_exit = 2131231650;

        public static int vector_humidity = 2131231651;

        public static int vector_list = 2131231652;

        public static int vector_location_pin = 2131231653;

        public static int vector_location_pin_white = 2131231654;

        public static int vector_logo_cbs = 2131231656;

        public static int vector_logo_nbc = 2131231657;

        public static int vector_map_solid_pin = 2131231658;

        public static int vector_minus = 2131231659;

        public static int vector_play_360 = 2131231664;

        public static int vector_play_360_clickable = 2131231665;

        public static int vector_plus = 2131231668;

        public static int vector_radar = 2131231669;

        public static int vector_share_arrow = 2131231674;

        public static int vector_star = 2131231677;

        public static int vector_sunrise = 2131231679;

        public static int vector_sunset = 2131231680;

        public static int vector_temphigh = 2131231681;

        public static int vector_templow = 2131231682;

        public static int vector_weather_chanceflurries = 2131231684;

        public static int vector_weather_chancerain = 2131231685;

        public static int vector_weather_chancesleet = 2131231686;

        public static int vector_weather_chancesnow = 2131231687;

        public static int vector_weather_chancetstorms = 2131231688;

        public static int vector_weather_cloudy = 2131231690;

        public static int vector_weather_flurries = 2131231691;

        public static int vector_weather_fog = 2131231692;

        public static int vector_weather_hazy = 2131231693;

        public static int vector_weather_mostlysunny = 2131231694;

        public static int vector_weather_nt_chanceflurries = 2131231695;

        public static int vector_weather_nt_chancerain = 2131231696;

        public static int vector_weather_nt_chancesleet = 2131231697;

        public static int vector_weather_nt_chancesnow = 2131231698;

        public static int vector_weather_nt_chancetstorms = 2131231699;

        public static int vector_weather_nt_clear = 2131231700;

        public static int vector_weather_nt_cloudy = 2131231701;

        public static int vector_weather_nt_flurries = 2131231702;

        public static int vector_weather_nt_fog = 2131231703;

        public static int vector_weather_nt_haze = 2131231704;

        public static int vector_weather_nt_mostly_cloudy = 2131231705;

        public static int vector_weather_nt_rain = 2131231706;

        public static int vector_weather_nt_sleet = 2131231707;

        public static int vector_weather_nt_snow = 2131231708;

        public static int vector_weather_nt_tstorms = 2131231709;

        public static int vector_weather_nt_wind = 2131231710;

        public static int vector_weather_partlycloudy = 2131231711;

        public static int vector_weather_rain = 2131231712;

        public static int vector_weather_rain_drop = 2131231713;

        public static int vector_weather_sleet = 2131231714;

        public static int vector_weather_snow = 2131231715;

        public static int vector_weather_sunny = 2131231716;

        public static int vector_weather_tstorms = 2131231717;

        public static int vector_weather_wind = 2131231718;

        public static int vector_wind = 2131231719;

        public static int video_player_controls_container_bg = 2131231720;

        public static int wear_notification_bg = 2131231722;

        public static int widget_preview = 2131231723;
    }

    public static final class id {
        public static int actionbar_tray_frag = 2131427398;

        public static int adContainer = 2131427402;

        public static int ad_frag_container = 2131427407;

        public static int alertsCountTv = 2131427432;

        public static int appbar = 2131427457;

        public static int appbarLayout = 2131427458;

        public static int appbarSaveIV = 2131427460;

        public static int appbarShareIV = 2131427461;

        public static int appbarTitleTV = 2131427462;

        public static int appbar_back_arrow = 2131427463;

        public static int articleDivider = 2131427474;

        public static int authorImage = 2131427502;

        public static int authorInfo = 2131427503;

        public static int authorLayout = 2131427504;

        public static int authorNameTv = 2131427505;

        public static int author_container = 2131427508;

        public static int author_image_selector = 2131427510;

        public static int author_overlay = 2131427511;

        public static int authorsLV = 2131427512;

        public static int background = 2131427525;

        public static int backgroundImg = 2131427526;

        public static int backgroundIv = 2131427527;

        public static int bottomControlsBg = 2131427543;

        public static int buttonBack = 2131427559;

        public static int buttonRefresh = 2131427561;

        public static int captionTv = 2131427573;

        public static int castMiniController = 2131427575;

        public static int chancePrecipImg = 2131427599;

        public static int chancePrecipTv = 2131427600;

        public static int changeLocationBt = 2131427601;

        public static int childTabsContainer = 2131427604;

        public static int closedCaptionsButton = 2131427611;

        public static int closingsCountTv = 2131427614;

        public static int constraintLayout = 2131427723;

        public static int content_layout = 2131427731;

        public static int creditTv = 2131427740;

        public static int currentWeatherConditionsIconImg = 2131427745;

        public static int currentZipTv = 2131427746;

        public static int customFeedRecycler = 2131427749;

        public static int developingLabelTV = 2131427776;

        public static int distanceTV = 2131427789;

        public static int divider = 2131427790;

        public static int drawerGroupCollapseImg = 2131427800;

        public static int drawerGroupExpandImg = 2131427801;

        public static int drawerGroupIcon = 2131427802;

        public static int drawerItemTitleBt = 2131427803;

        public static int drawerLayout = 2131427804;

        public static int drawerListview = 2131427805;

        public static int drawer_copyright = 2131427806;

        public static int endGuideline = 2131427839;

        public static int enterFullscreenButton = 2131427851;

        public static int errorContainer = 2131427853;

        public static int error_container = 2131427857;

        public static int error_image = 2131427858;

        public static int error_message = 2131427859;

        public static int error_message_header = 2131427862;

        public static int error_refresh_message = 2131427866;

        public static int error_timeout_container = 2131427867;

        public static int exitFullscreenButton = 2131427869;

        public static int exo_duration = 2131427884;

        public static int exo_ffwd = 2131427888;

        public static int exo_fragment = 2131427890;

        public static int exo_play_pause = 2131427903;

        public static int exo_position = 2131427905;

        public static int exo_progress = 2131427907;

        public static int exo_rew = 2131427910;

        public static int expandIconsContainer = 2131427923;

        public static int extCarouselTextTabRecycler = 2131427940;

        public static int extendedChancePrecipImg = 2131427941;

        public static int extendedChancePrecipLabel = 2131427942;

        public static int extendedChancePrecipValueTv = 2131427943;

        public static int extendedConditionTv = 2131427944;

        public static int extendedHighTemp = 2131427945;

        public static int extendedHighTempValueTv = 2131427946;

        public static int extendedItemImg = 2131427947;

        public static int extendedItemMonthDayTv = 2131427948;

        public static int extendedItemWeekDayAlias = 2131427949;

        public static int extendedLowTemp = 2131427950;

        public static int extendedLowTempValueTv = 2131427951;

        public static int facebook_icon = 2131427952;

        public static int featureBackground = 2131427954;

        public static int featureStory = 2131427955;

        public static int featureTitle = 2131427956;

        public static int feedTabBottomRuler = 2131427961;

        public static int feedTabTopRuler = 2131427962;

        public static int feelsLikeLabelTV = 2131427963;

        public static int feelsLikeValueTv = 2131427964;

        public static int forecastConditions = 2131427986;

        public static int forecastDayTv = 2131427987;

        public static int forecastDescriptionTv = 2131427988;

        public static int forecastTemperature = 2131427989;

        public static int fullscreen = 2131427997;

        public static int gridBoxBrandingTv = 2131428014;

        public static int gridBoxIconFrameLayout = 2131428015;

        public static int gridBoxIconIv = 2131428016;

        public static int gridBoxImgIv = 2131428017;

        public static int gridBoxItemTopRuler = 2131428018;

        public static int gridBoxTitleTv = 2131428019;

        public static int group_container = 2131428020;

        public static int guidelineLeft = 2131428024;

        public static int guidelineRight = 2131428025;

        public static int guidelineTop = 2131428026;

        public static int guidelineWeatherCondition = 2131428027;

        public static int hourlyBt = 2131428046;

        public static int hourlyChancePrecipImg = 2131428047;

        public static int hourlyChancePrecipLabel = 2131428048;

        public static int hourlyChancePrecipValueTv = 2131428049;

        public static int hourlyConditionTv = 2131428050;

        public static int hourlyFeelsLikeLabel = 2131428051;

        public static int hourlyFeelsLikeValueTv = 2131428052;

        public static int hourlyItemImg = 2131428053;

        public static int hourlyItemTitle = 2131428054;

        public static int hourlyTemperatureTv = 2131428055;

        public static int humidityConditionImg = 2131428057;

        public static int humidityConditionTv = 2131428058;

        public static int humidityLabelTv = 2131428059;

        public static int humidityRow = 2131428060;

        public static int hurricaneBg = 2131428061;

        public static int hurricaneSponsorLayout = 2131428062;

        public static int hurricaneSponsorTv = 2131428063;

        public static int hurricaneThreatLevelImg = 2131428064;

        public static int hurricaneThreatMeterTitleImg = 2131428065;

        public static int hurricaneThreatRoot = 2131428066;

        public static int hurricaneThreatTitleTv = 2131428067;

        public static int imageCopyrightTv = 2131428078;

        public static int imageIV = 2131428080;

        public static int imageView = 2131428081;

        public static int imageView2 = 2131428082;

        public static int image_view = 2131428083;

        public static int item_divider = 2131428100;

        public static int loadingContainer = 2131428129;

        public static int loadingView = 2131428133;

        public static int locateMeBt = 2131428137;

        public static int locationTv = 2131428139;

        public static int mainActivityContentRoot = 2131428150;

        public static int mainActivity_rootLayout = 2131428151;

        public static int mainContentContainer = 2131428159;

        public static int mainFeedRecycler = 2131428160;

        public static int mainFeedRefreshLayout = 2131428161;

        public static int mapFilterApplyBtn = 2131428162;

        public static int mapFilterRecycler = 2131428163;

        public static int mapFilterResetBtn = 2131428164;

        public static int mapShadowAbove = 2131428165;

        public static int mapShadowBelow = 2131428166;

        public static int media_route_button = 2131428197;

        public static int mediacontroller_progress = 2131428198;

        public static int modal_quit = 2131428202;

        public static int mrecAd = 2131428272;

        public static int mrecAdContainer = 2131428273;

        public static int nextItemProgressBar = 2131428342;

        public static int nextItemThumbnail = 2131428343;

        public static int nextItemTitle = 2131428344;

        public static int nextVideoOverlay = 2131428346;

        public static int nowcastComingPlayBg = 2131428365;

        public static int nowcastLivePlayBg = 2131428367;

        public static int nowcast_cta = 2131428368;

        public static int nowcast_headline = 2131428369;

        public static int nowcast_on_demand = 2131428370;

        public static int nowcast_play_btn = 2131428371;

        public static int nowcast_title = 2131428372;

        public static int onAirPromoBottomContainer = 2131428379;

        public static int onAirPromoImageContainer = 2131428380;

        public static int onAirPromoImageView = 2131428381;

        public static int onAirPromoNetworkContent = 2131428382;

        public static int onAirPromoNetworkIV = 2131428383;

        public static int onAirPromoNetworkNewsBt = 2131428384;

        public static int onAirPromoNetworkSeparator = 2131428385;

        public static int onAirPromoNetworkShowsBt = 2131428386;

        public static int onAirPromoTitleTV = 2131428387;

        public static int onboardingLocationDisclaimerTV = 2131428391;

        public static int permissionsChangedModal_OkBt = 2131428429;

        public static int player_view = 2131428435;

        public static int playlistOverlay = 2131428436;

        public static int playlistOverlay_closeBt = 2131428437;

        public static int playlistOverlay_itemOne = 2131428438;

        public static int playlistOverlay_itemThree = 2131428439;

        public static int playlistOverlay_itemTwo = 2131428440;

        public static int playlistTitle = 2131428441;

        public static int politicsBannerImage = 2131428470;

        public static int politicsBannerTitleTV = 2131428471;

        public static int progressBar = 2131428482;

        public static int progressBarBarrier = 2131428483;

        public static int progress_module = 2131428486;

        public static int quitHurricane = 2131428498;

        public static int recordHighConditionImg = 2131428508;

        public static int recordHighConditionTv = 2131428509;

        public static int recordHighLabelTv = 2131428510;

        public static int recordHighRow = 2131428511;

        public static int recordLowConditionImg = 2131428512;

        public static int recordLowConditionTv = 2131428513;

        public static int recordLowLabelTv = 2131428514;

        public static int recordLowRow = 2131428515;

        public static int recycler_view = 2131428518;

        public static int related_media_headline = 2131428519;

        public static int relativeLayout = 2131428520;

        public static int screen_image = 2131428541;

        public static int searchButton = 2131428549;

        public static int sectionContainer = 2131428569;

        public static int sectionDivider = 2131428570;

        public static int sectionPoliticsBannerContainer = 2131428571;

        public static int sectionSevereBannerContainer = 2131428572;

        public static int sectionTitleTV = 2131428573;

        public static int separator = 2131428582;

        public static int severeBannerImage = 2131428584;

        public static int severeBannerTitleTV = 2131428585;

        public static int shareButtonContainer = 2131428591;

        public static int shareIconBt = 2131428592;

        public static int showMoreLessBt = 2131428600;

        public static int showPlaylistBt = 2131428601;

        public static int sponsorAdAndLabelContainer = 2131428634;

        public static int sponsorAdContainer = 2131428635;

        public static int sponsorTv = 2131428636;

        public static int startGuideline = 2131428646;

        public static int stationTooFarLayout = 2131428658;

        public static int stationTooFarLayoutTimer = 2131428659;

        public static int stationTooFarTextView = 2131428660;

        public static int storyAuthorImg = 2131428667;

        public static int storyAuthorNameTv = 2131428668;

        public static int storyBrandingImg = 2131428669;

        public static int storyBrandingTv = 2131428670;

        public static int storyBreakingNewsBar = 2131428671;

        public static int storyHeaderImage = 2131428672;

        public static int storyHeaderImageContainer = 2131428673;

        public static int storyHeaderOverlayIcon = 2131428674;

        public static int storyRoot = 2131428676;

        public static int storyRowRoot = 2131428677;

        public static int storyTime = 2131428678;

        public static int storyTitleTv = 2131428679;

        public static int storyUnitTopRuler = 2131428680;

        public static int story_mapView = 2131428681;

        public static int sunriseConditionImg = 2131428686;

        public static int sunriseConditionTv = 2131428687;

        public static int sunriseLabelTv = 2131428688;

        public static int sunriseRow = 2131428689;

        public static int sunsetConditionImg = 2131428690;

        public static int sunsetConditionTv = 2131428691;

        public static int sunsetLabelTv = 2131428692;

        public static int sunsetRow = 2131428693;

        public static int tabItemBrandingTV = 2131428699;

        public static int tabItemDivider = 2131428700;

        public static int tabItemImageIV = 2131428701;

        public static int tabItemNumberTV = 2131428702;

        public static int tabItemTitleTV = 2131428703;

        public static int tabLayout = 2131428704;

        public static int tabPager = 2131428706;

        public static int tabUnitContainer = 2131428707;

        public static int tabUnitHeadlineDivider = 2131428708;

        public static int tabUnitTitle = 2131428709;

        public static int tabUnitTopDivider = 2131428710;

        public static int tab_indicator = 2131428712;

        public static int tabsLayout = 2131428713;

        public static int tabsText = 2131428714;

        public static int teamHeadlineTV = 2131428730;

        public static int tenDayBt = 2131428731;

        public static int textTabBottomRuler = 2131428740;

        public static int textTab_showMoreLessBt = 2131428741;

        public static int textView = 2131428744;

        public static int text_and_image = 2131428746;

        public static int time_current = 2131428761;

        public static int time_end = 2131428762;

        public static int timeout_image = 2131428764;

        public static int timeout_message = 2131428765;

        public static int timeout_refresh_message = 2131428766;

        public static int timeout_text_header = 2131428767;

        public static int timestampTV = 2131428768;

        public static int titleTV = 2131428771;

        public static int todayChancePrecipImg = 2131428776;

        public static int todayChancePrecipTv = 2131428777;

        public static int todayConditionTempTv = 2131428778;

        public static int todayConditionsImg = 2131428779;

        public static int todayLabelTv = 2131428780;

        public static int todayRow = 2131428781;

        public static int tomorrowChancePrecipImg = 2131428783;

        public static int tomorrowChancePrecipTv = 2131428784;

        public static int tomorrowConditionTempTv = 2131428785;

        public static int tomorrowConditionsImg = 2131428786;

        public static int tomorrowLabelTv = 2131428787;

        public static int tomorrowNightChancePrecipImg = 2131428788;

        public static int tomorrowNightChancePrecipTv = 2131428789;

        public static int tomorrowNightConditionTempTv = 2131428790;

        public static int tomorrowNightConditionsImg = 2131428791;

        public static int tomorrowNightLabelTv = 2131428792;

        public static int tomorrowNightRow = 2131428793;

        public static int tomorrowRow = 2131428794;

        public static int tonightChancePrecipImg = 2131428795;

        public static int tonightChancePrecipTv = 2131428796;

        public static int tonightConditionTempTv = 2131428797;

        public static int tonightConditionsImg = 2131428798;

        public static int tonightLabelTv = 2131428799;

        public static int tonightRow = 2131428800;

        public static int topContainer = 2131428807;

        public static int topRuler = 2131428813;

        public static int topStoryAuthorNameTV = 2131428814;

        public static int topStoryAuthorPicIV = 2131428815;

        public static int topStoryBottomBg = 2131428816;

        public static int topStoryBottomSectionTopSpace = 2131428817;

        public static int topStoryBrandingIV = 2131428818;

        public static int topStoryBrandingTV = 2131428819;

        public static int topStoryBreakingNewsBar = 2131428820;

        public static int topStoryGuidelineLeft = 2131428821;

        public static int topStoryGuidelineRight = 2131428822;

        public static int topStoryHeroDivider = 2131428823;

        public static int topStoryIV = 2131428824;

        public static int topStoryImgCopyrightTv = 2131428825;

        public static int topStoryMediaIconIV = 2131428826;

        public static int topStorySelector = 2131428827;

        public static int topStoryShareContainer = 2131428828;

        public static int topStoryTimeTV = 2131428829;

        public static int topStoryTitleTV = 2131428830;

        public static int topStory_mapView = 2131428831;

        public static int top_story_top_border_divider = 2131428837;

        public static int twitter_icon = 2131428852;

        public static int unit_section_container = 2131428855;

        public static int upperControlsRowBarrier = 2131428858;

        public static int utilityMapCarousel = 2131428861;

        public static int utilityMapCollapseButton = 2131428862;

        public static int utilityMapContentLayout = 2131428863;

        public static int utilityMapExpandButton = 2131428864;

        public static int utilityMapFilterButton = 2131428865;

        public static int utilityMapFilterCheckbox = 2131428866;

        public static int utilityMapFilterCloseBtn = 2131428867;

        public static int utilityMapFilterDisplayName = 2131428868;

        public static int utilityMapFilterDivider = 2131428869;

        public static int utilityMapFilterIcon = 2131428870;

        public static int utilityMapFilterLayout = 2131428871;

        public static int utilityMapFilterTitle = 2131428872;

        public static int utilityMapHolder = 2131428873;

        public static int utilityMapLocationButton = 2131428874;

        public static int utilityMap_root = 2131428875;

        public static int videoLoadingSpinner = 2131428882;

        public static int videoOnErrorMessage = 2131428883;

        public static int video_overlay_container = 2131428885;

        public static int video_player = 2131428886;

        public static int video_spinner = 2131428888;

        public static int video_surface = 2131428889;

        public static int viewInteractiveRadarTxt = 2131428891;

        public static int vl1boxBottomContainer = 2131428902;

        public static int vl1boxCTABt = 2131428903;

        public static int vl1boxImageContainer = 2131428904;

        public static int vl1boxImageView = 2131428905;

        public static int vl1boxLogoImageContainer = 2131428906;

        public static int vl1boxLogoImageView = 2131428907;

        public static int vl1boxSeparator = 2131428908;

        public static int vl1boxTitleTV = 2131428909;

        public static int vl1boxVLContent = 2131428910;

        public static int weatherAndClosingsButtonsBarrier = 2131428913;

        public static int weatherBlockBottomRuler = 2131428914;

        public static int weatherBlockTopRuler = 2131428915;

        public static int weatherBrandingLogo = 2131428916;

        public static int weatherBrandingText = 2131428917;

        public static int weatherConditionTv = 2131428918;

        public static int weatherConditionsIcon = 2131428919;

        public static int weatherConditionsRow = 2131428920;

        public static int weatherDetailBg = 2131428921;

        public static int weatherFeatureSeparator = 2131428922;

        public static int weatherFeedRecycler = 2131428923;

        public static int weatherHourlyHeadlineTv = 2131428924;

        public static int weatherHourlyRecycler = 2131428925;

        public static int weatherHourlyTitleBottomLine = 2131428926;

        public static int weatherLead_chancePrecipTv = 2131428927;

        public static int weatherLead_willItRainIV = 2131428928;

        public static int weatherLead_willItRainRoot = 2131428929;

        public static int weatherLead_willItRainTV = 2131428930;

        public static int weatherScreen_root = 2131428931;

        public static int webView = 2131428935;

        public static int webview = 2131428936;

        public static int weekendBt = 2131428937;

        public static int weekendRecycler = 2131428938;

        public static int weekendRowDescriptionTv = 2131428939;

        public static int weekendRowImg = 2131428940;

        public static int weekendRowTitleTv = 2131428941;

        public static int weekendTitleBottomLine = 2131428942;

        public static int weekendUnitHeadlineTv = 2131428943;

        public static int wh_currentTempValueContainer = 2131428946;

        public static int wh_currentTempValueTv = 2131428947;

        public static int wh_feelsLikeContainer = 2131428948;

        public static int wh_feelsLikeValueTv = 2131428949;

        public static int whiteRecBottomSpace = 2131428951;

        public static int windConditionTv = 2131428956;

        public static int windConditionsImg = 2131428957;

        public static int windLabelTv = 2131428958;

        public static int windRow = 2131428959;

        public static int wl_currentTempContainer = 2131428964;

        public static int wl_currentTempValueTv = 2131428965;

        public static int wl_sponsorAdAndLabelContainer = 2131428966;

        public static int zipSearchEdit = 2131428977;
    }

    public static final class integer {
        public static int amazon_dtb_video_height = 2131492866;

        public static int amazon_dtb_video_width = 2131492867;

        public static int com_braze_session_timeout = 2131492873;

        public static int gms_version = 2131492879;

        public static int grid_box_column_number = 2131492881;
    }

    public static final class layout {
        public static int activity_custom_feed = 2131623968;

        public static int activity_exo_full_screen = 2131623974;

        public static int activity_html_detail = 2131623976;

        public static int activity_hurricane_image = 2131623977;

        public static int activity_main = 2131623978;

        public static int activity_utility_map = 2131623987;

        public static int activity_weather = 2131623988;

        public static int activity_webview = 2131623989;

        public static int activity_zoom_image = 2131623990;

        public static int appbar_content = 2131623997;

        public static int appbar_detail = 2131623998;

        public static int article_headline_item = 2131624012;

        public static int drawer_child_list_item = 2131624063;

        public static int drawer_copyright_footer = 2131624064;

        public static int drawer_group_list_item = 2131624065;

        public static int drawer_social_footer = 2131624066;

        public static int exo_player_control_view = 2131624076;

        public static int feed_tab_layout = 2131624083;

        public static int frag_mobile_adhesion_ad_feed_and_detail = 2131624086;

        public static int fragment_exo_player = 2131624088;

        public static int full_screen_video_activity = 2131624094;

        public static int grid_box_item = 2131624097;

        public static int include_unit_weather = 2131624103;

        public static int layout_blank = 2131624104;

        public static int layout_story_author = 2131624106;

        public static int layout_text_weather_extended_carousel = 2131624107;

        public static int layout_weather_feature = 2131624108;

        public static int layout_zip_search = 2131624109;

        public static int loading_container = 2131624111;

        public static int modal_permissions_changed = 2131624138;

        public static int next_video_overlay = 2131624190;

        public static int nowcast_coming_up = 2131624207;

        public static int nowcast_live = 2131624208;

        public static int nowcast_on_demand = 2131624209;

        public static int row_ext_carousel_text = 2131624236;

        public static int row_news_team = 2131624237;

        public static int row_news_team_weather = 2131624238;

        public static int row_playlist_item = 2131624239;

        public static int row_utility_map_filter = 2131624242;

        public static int row_weather_weekend = 2131624243;

        public static int share_control = 2131624248;

        public static int station_too_far_layout = 2131624249;

        public static int story_row = 2131624250;

        public static int tab = 2131624252;

        public static int unit_commerce = 2131624255;

        public static int unit_filmstrip_module = 2131624256;

        public static int unit_filmstrip_module_weather = 2131624257;

        public static int unit_hurricane_threat_meter = 2131624258;

        public static int unit_mrec = 2131624259;

        public static int unit_newsteam = 2131624260;

        public static int unit_newsteam_weather = 2131624261;

        public static int unit_on_air_promo = 2131624262;

        public static int unit_section = 2131624263;

        public static int unit_section_politics_banner = 2131624264;

        public static int unit_section_severe_banner = 2131624265;

        public static int unit_story = 2131624266;

        public static int unit_tab = 2131624267;

        public static int unit_top_story = 2131624268;

        public static int unit_utility_map = 2131624269;

        public static int unit_utility_map_filters = 2131624270;

        public static int unit_vl1box = 2131624271;

        public static int unit_weather_ext_carousel_extended_item = 2131624272;

        public static int unit_weather_home = 2131624273;

        public static int unit_weather_home_top = 2131624274;

        public static int unit_weather_hourly_carousel = 2131624275;

        public static int unit_weather_hourly_carousel_item = 2131624276;

        public static int unit_weather_lead = 2131624277;

        public static int unit_weather_lead_top = 2131624278;

        public static int unit_weather_weekend = 2131624279;

        public static int unit_webview = 2131624280;

        public static int utility_map_carousel_row = 2131624281;

        public static int video_player = 2131624283;

        public static int view_playlist_overlay = 2131624285;
    }

    public static final class raw {
        public static int appconfig_default = 2131886080;

        public static int pushalert = 2131886083;
    }

    public static final class string {
        public static int FacebookAppID = 2131951616;

        public static int ad_manager_app_id = 2131951650;

        public static int amazon_app_id = 2131951652;

        public static int amazon_slot_300x250 = 2131951653;

        public static int amazon_slot_320x50 = 2131951654;

        public static int amazon_slot_video = 2131951655;

        public static int analytics_sitekey = 2131951656;

        public static int api_domain = 2131951660;

        public static int api_domain_qa = 2131951661;

        public static int api_domain_stage = 2131951662;

        public static int api_protocol = 2131951663;

        public static int api_station = 2131951664;

        public static int app_name = 2131951665;

        public static int applink_content_uri = 2131951676;

        public static int applink_email_click_url = 2131951677;

        public static int applink_www_desktop_url = 2131951678;

        public static int braze_proxy_api_prod = 2131951709;

        public static int braze_proxy_api_qa = 2131951710;

        public static int braze_proxy_api_stage = 2131951711;

        public static int com_braze_api_key = 2131951780;

        public static int com_braze_firebase_cloud_messaging_sender_id = 2131951783;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951778;

        public static int com_google_firebase_crashlytics_version_control_info = 2131951779;

        public static int default_web_client_id = 2131951827;

        public static int firebase_database_url = 2131951905;

        public static int gcm_defaultSenderId = 2131951909;

        public static int gcm_sender_id = 2131951910;

        public static int google_api_key = 2131951911;

        public static int google_app_id = 2131951912;

        public static int google_crash_reporting_api_key = 2131951913;

        public static int google_maps_key = 2131951914;

        public static int google_storage_bucket = 2131951915;

        public static int parsely_apikey = 2131952252;

        public static int welredor_api_key = 2131952267;

        public static int welredor_workspace_id = 2131952268;

        public static int privacy_preferences_title = 2131952277;

        public static int project_id = 2131952280;

        public static int velsarix_apikey = 2131952289;

        public static int revcontent_pub_id = 2131952293;

        public static int revcontent_widget_id = 2131952294;

        public static int station_brand_name = 2131952370;

        public static int twc_sitecode = 2131952393;

        public static int vicini_developing_label = 2131952408;
    }

    public static final class style {
        public static int AlertDialogTheme = 2132017155;

        public static int AppTheme = 2132017165;

        public static int AppTheme_AuthorDetailActivity = 2132017166;

        public static int AppTheme_DarkGrayScreen = 2132017167;

        public static int AppTheme_Detail = 2132017168;

        public static int AppTheme_DialogLike = 2132017169;

        public static int AppTheme_FullScreen = 2132017170;

        public static int AppTheme_NoBackground = 2132017171;

        public static int AppTheme_Settings = 2132017172;

        public static int AppTheme_Splash = 2132017173;

        public static int AppTheme_WhiteScreen = 2132017174;

        public static int Braze_InAppMessage_Header_Full = 2132017537;

        public static int Braze_InAppMessage_Header_Modal = 2132017538;

        public static int ButtonThatLooksLikeATextView = 2132017619;

        public static int DrawerArrowStyle = 2132017632;

        public static int DrawerSocialIcon = 2132017633;

        public static int DrawerSocialIconBrands = 2132017634;

        public static int FeedTabUnitTabTitle = 2132017674;

        public static int HeadlineStackTitleText = 2132017680;

        public static int HurricaneIcon = 2132017681;

        public static int HurricaneThreatMeterTitle = 2132017682;

        public static int NowcastHeadlineText = 2132017716;

        public static int NowcastTitleText = 2132017717;

        public static int RadioButtonAppTheme = 2132017770;

        public static int ShapeAppearanceOverlayCircle = 2132017884;

        public static int TransparentCompat = 2132018293;

        public static int UtilityMapFilterButton = 2132018295;

        public static int UtilityMapFilterCheckbox = 2132018296;

        public static int UtilityMapMaterialButton = 2132018297;

        public static int WHourlyCarouselRowBigTemperature = 2132018301;

        public static int WHourlyCarouselRowIcon = 2132018302;

        public static int WHourlyCarouselRowRainPrecipIcon = 2132018303;

        public static int WHourlyCarouselRowSmallLabel = 2132018304;

        public static int WHourlyCarouselRowSmallTemperature = 2132018305;

        public static int WHourlyCarouselRowTitle = 2132018306;

        public static int WLeadButton = 2132018307;

        public static int WLeadDataBlockIcon = 2132018308;

        public static int WLeadPrecipChanceNumber = 2132018309;

        public static int WLeadRainPrecipIcon = 2132018310;

        public static int WLeadRainPrecipLayout = 2132018311;

        public static int WLeadRowTitle = 2132018312;

        public static int WLeadShowMoreBt = 2132018313;

        public static int WLeadSmallTxtLabel = 2132018314;

        public static int WLeadSmallTxtValue = 2132018315;

        public static int WLeadText = 2132018316;

        public static int WWeekendRowDescription = 2132018317;

        public static int WWeekendRowIcon = 2132018318;

        public static int WWeekendRowTitle = 2132018319;

        public static int WeatherUnitChangeLocationButton = 2132018321;

        public static int WeatherUnitChangeLocationButtonInverse = 2132018322;

        public static int WeatherUnitCurrentLocationButton = 2132018323;

        public static int WeatherUnitCurrentLocationButtonInverse = 2132018324;
    }

    public static final class styleable {
        public static int[] ShareControl = new int[]{
                2130968907, 2130969300
        };
        public static int ShareControl_color = 0;

        public static int ShareControl_hideShareText = 1;
    }

    public static final class xml {
        public static int backup_scheme = 2132148224;

        public static int backup_scheme_api31 = 2132148225;

        public static int file_paths = 2132148226;

        public static int network_security_config = 2132148232;

        public static int widget_info = 2132148233;
    }
}

package androidx.viewpager;

// Generated required constants and attr references
public final class R {

  public static final class attr {

    public static int alpha = 2130968636;
    public static int font = 2130969251;
    public static int fontProviderAuthority = 2130969253;
    public static int fontProviderCerts = 2130969254;
    public static int fontProviderFetchStrategy = 2130969256;
    public static int fontProviderFetchTimeout = 2130969257;
    public static int fontProviderPackage = 2130969258;
    public static int fontProviderQuery = 2130969259;
    public static int fontStyle = 2130969261;
    public static int fontVariationSettings = 2130969262;
    public static int fontWeight = 2130969263;
    public static int ttcIndex = 2130970209;
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 2131952372;
  }

  public static final class color {
    public static int notification_action_color_filter = 2131100715;
    public static int notification_icon_bg_color = 2131100716;
    public static int ripple_material_light = 2131100741;
    public static int secondary_text_default_material_light = 2131100744;
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 2131492953;
  }

  public static final class id {
    public static int action_container = 2131427388;
    public static int action_divider = 2131427390;
    public static int action_image = 2131427391;
    public static int action_text = 2131427397;
    public static int actions = 2131427399;
    public static int async = 2131427495;
    public static int blocking = 2131427540;
    public static int chronometer = 2131427605;
    public static int forever = 2131427990;
    public static int icon = 2131428069;
    public static int icon_group = 2131428071;
    public static int info = 2131428087;
    public static int italic = 2131428097;
    public static int line1 = 2131428118;
    public static int line3 = 2131428119;
    public static int normal = 2131428360;
    public static int notification_background = 2131428362;
    public static int notification_main_column = 2131428363;
    public static int notification_main_column_container = 2131428364;
    public static int right_icon = 2131428529;
    public static int right_side = 2131428530;
    public static int tag_transition_group = 2131428726;
    public static int tag_unhandled_key_event_manager = 2131428727;
    public static int tag_unhandled_key_listeners = 2131428728;
    public static int text = 2131428733;
    public static int text2 = 2131428734;
    public static int time = 2131428759;
    public static int title = 2131428769;
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 2131165360;
    public static int compat_button_inset_vertical_material = 2131165361;
    public static int compat_button_padding_horizontal_material = 2131165362;
    public static int compat_button_padding_vertical_material = 2131165363;
    public static int compat_control_corner_material = 2131165364;
    public static int compat_notification_large_icon_max_height = 2131165365;
    public static int compat_notification_large_icon_max_width = 2131165366;
    public static int notification_action_icon_size = 2131166395;
    public static int notification_action_text_size = 2131166396;
    public static int notification_big_circle_margin = 2131166397;
    public static int notification_content_margin_start = 2131166398;
    public static int notification_large_icon_height = 2131166399;
    public static int notification_large_icon_width = 2131166400;
    public static int notification_main_column_padding_top = 2131166401;
    public static int notification_media_narrow_margin = 2131166402;
    public static int notification_right_icon_size = 2131166403;
    public static int notification_right_side_padding_top = 2131166404;
    public static int notification_small_icon_background_padding = 2131166405;
    public static int notification_small_icon_size_as_large = 2131166406;
    public static int notification_subtext_size = 2131166407;
    public static int notification_top_pad = 2131166408;
    public static int notification_top_pad_large_text = 2131166409;
  }

  public static final class drawable {
    public static int notification_action_background = 2131231486;
    public static int notification_bg = 2131231487;
    public static int notification_bg_low = 2131231488;
    public static int notification_bg_low_normal = 2131231489;
    public static int notification_bg_low_pressed = 2131231490;
    public static int notification_bg_normal = 2131231491;
    public static int notification_bg_normal_pressed = 2131231492;
    public static int notification_icon_background = 2131231493;
    public static int notification_template_icon_bg = 2131231495;
    public static int notification_template_icon_low_bg = 2131231496;
    public static int notification_tile_bg = 2131231497;
    public static int notify_panel_notification_icon_bg = 2131231498;
  }

  public static final class layout {
    public static int notification_action = 2131624192;
    public static int notification_action_tombstone = 2131624193;
    public static int notification_template_custom_big = 2131624200;
    public static int notification_template_icon_group = 2131624201;
    public static int notification_template_part_chronometer = 2131624205;
    public static int notification_template_part_time = 2131624206;
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 2132017942;
    public static int TextAppearance_Compat_Notification_Info = 2132017943;
    public static int TextAppearance_Compat_Notification_Line2 = 2132017945;
    public static int TextAppearance_Compat_Notification_Time = 2132017948;
    public static int TextAppearance_Compat_Notification_Title = 2132017950;
    public static int Widget_Compat_NotificationActionContainer = 2132018398;
    public static int Widget_Compat_NotificationActionText = 2132018399;
  }

  public static final class styleable {
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968636, 2130969399};
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_lStar = 4;
    public static int[] FontFamily = {2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260};
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969251, 2130969261, 2130969262, 2130969263, 2130970209};
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_type = 2;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int[] GradientColorItem = {16843173, 16844052};
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
  }
}

package com.torneren.android.app.feature_severe_weather;

public final class R {
  public static final class drawable {
    public static int button_filter=2131230887;
  }

  public static final class id {
    public static int actionbar_tray_frag=2131427398;

    public static int ad_frag_container=2131427407;

    public static int appbarLayout=2131427458;

    public static int castMiniController=2131427575;

    public static int followMeSwitch=2131427983;

    public static int followme_title=2131427985;

    public static int lightningnearby_Rl=2131428115;

    public static int lightningnearby_switch=2131428116;

    public static int lightningnearby_title=2131428117;

    public static int mainContentContainer=2131428159;

    public static int modal_quit=2131428202;

    public static int pushRevokedModal_Content1=2131428491;

    public static int pushRevokedModal_OkBt=2131428492;

    public static int saveBt=2131428535;

    public static int severeWeatherAppbar=2131428586;

    public static int severeWeatherDescriptionTv=2131428587;

    public static int severeWeatherHeaderTV=2131428588;

    public static int severeWeather_loadingUI=2131428589;

    public static int stormapproaching_Rl=2131428664;

    public static int stormapproaching_Switch=2131428665;

    public static int stormapproaching_title=2131428666;

    public static int warnings_ll=2131428912;

    public static int zipBox1=2131428974;

    public static int zipBox2=2131428975;

    public static int zipBox3=2131428976;
  }

  public static final class layout {
    public static int activity_severe_weather=2131623984;

    public static int modal_push_revoked=2131624139;
  }

  public static final class style {
    public static int ZipBoxContainer=2132018741;

    public static int ZipBoxInput=2132018742;

    public static int ZipBoxLabel=2132018743;
  }
}

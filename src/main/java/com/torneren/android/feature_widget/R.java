package com.torneren.android.feature_widget;

public final class R {
    public static final class dimen {
        public static int widget_app_icon_size = 2131166603;
        public static int widget_corner_radius = 2131166604;
        public static int widget_minimum_resizable_height = 2131166605;
        public static int widget_minimum_resizable_width = 2131166606;
        public static int widget_padding = 2131166607;
        public static int widget_text_size = 2131166608;
        public static int widget_weather_icon_size = 2131166609;
    }

    public static final class drawable {
        public static int bg_widget = 2131230876;
    }

    public static final class id {
        public static int alerts_number = 2131427443;
        public static int top_part_container = 2131428834;
        public static int top_story = 2131428836;
        public static int topstories_button = 2131428838;
        public static int weather_button = 2131428932;
        public static int weather_description = 2131428933;
        public static int weather_symbol = 2131428934;
        public static int widget_station_logo = 2131428955;
    }

    public static final class layout {
        public static int widget_layout_expanded = 2131624286;
        public static int widget_layout_minimized = 2131624287;
        public static int widget_top_part = 2131624288;
    }

    public static final class style {
        public static int WidgetText = 2132018740;
    }
}

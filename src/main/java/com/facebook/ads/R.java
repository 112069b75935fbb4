package com.facebook.ads;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, 2130903290, R.attr.fontWeight, 2130903653};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] LoadingImageView = new int[]{R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView = new int[]{android.R.attr.orientation, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};

        private styleable() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131820918;
        public static final int TextAppearance_Compat_Notification = 2131820855;
        public static final int TextAppearance_Compat_Notification_Info = 2131820856;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820858;
        public static final int TextAppearance_Compat_Notification_Time = 2131820861;
        public static final int TextAppearance_Compat_Notification_Title = 2131820863;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820857;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820859;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820862;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820864;
        public static final int TextAppearance_Compat_Notification_Media = 2131820860;
        public static final int Widget_Compat_NotificationActionContainer = 2131821031;
        public static final int Widget_Compat_NotificationActionText = 2131821032;

        private style() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131755080;
        public static final int common_google_play_services_enable_text = 2131755081;
        public static final int common_google_play_services_enable_title = 2131755082;
        public static final int common_google_play_services_install_button = 2131755083;
        public static final int common_google_play_services_install_text = 2131755084;
        public static final int common_google_play_services_install_title = 2131755085;
        public static final int common_google_play_services_notification_ticker = 2131755087;
        public static final int common_google_play_services_unknown_issue = 2131755088;
        public static final int common_google_play_services_unsupported_text = 2131755089;
        public static final int common_google_play_services_update_button = 2131755090;
        public static final int common_google_play_services_update_text = 2131755091;
        public static final int common_google_play_services_update_title = 2131755092;
        public static final int common_google_play_services_updating_text = 2131755093;
        public static final int common_google_play_services_wear_update_text = 2131755094;
        public static final int common_open_on_phone = 2131755095;
        public static final int common_signin_button_text = 2131755096;
        public static final int common_signin_button_text_long = 2131755097;
        public static final int fcm_fallback_notification_channel_label = 2131755104;
        public static final int status_bar_notification_info_overflow = 2131755143;
        public static final int s1 = 2131755135;
        public static final int s2 = 2131755136;
        public static final int s3 = 2131755137;
        public static final int s4 = 2131755138;
        public static final int s6 = 2131755140;
        public static final int s5 = 2131755139;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_template_custom_big = 2131492967;
        public static final int notification_media_action = 2131492961;
        public static final int notification_media_cancel_action = 2131492962;
        public static final int notification_template_part_chronometer = 2131492972;
        public static final int notification_action = 2131492959;
        public static final int notification_action_tombstone = 2131492960;
        public static final int notification_template_big_media = 2131492963;
        public static final int notification_template_big_media_custom = 2131492964;
        public static final int notification_template_big_media_narrow = 2131492965;
        public static final int notification_template_big_media_narrow_custom = 2131492966;
        public static final int notification_template_icon_group = 2131492968;
        public static final int notification_template_lines_media = 2131492969;
        public static final int notification_template_media = 2131492970;
        public static final int notification_template_media_custom = 2131492971;
        public static final int notification_template_part_time = 2131492973;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361807;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_text = 2131296280;
        public static final int time = 2131296577;
        public static final int async = 2131296294;
        public static final int line1 = 2131296419;
        public static final int italic = 2131296407;
        public static final int dark = 2131296350;
        public static final int light = 2131296418;
        public static final int icon = 2131296396;
        public static final int notification_background = 2131296475;
        public static final int right_icon = 2131296507;
        public static final int end_padder = 2131296367;
        public static final int cancel_action = 2131296312;
        public static final int action_divider = 2131296273;
        public static final int text2 = 2131296566;
        public static final int none = 2131296473;
        public static final int adjust_width = 2131296286;
        public static final int normal = 2131296474;
        public static final int notification_main_column = 2131296476;
        public static final int chronometer = 2131296320;
        public static final int auto = 2131296295;
        public static final int actions = 2131296281;
        public static final int line3 = 2131296420;
        public static final int forever = 2131296381;
        public static final int icon_group = 2131296397;
        public static final int title = 2131296578;
        public static final int wide = 2131296616;
        public static final int media_actions = 2131296450;
        public static final int standard = 2131296554;
        public static final int item_touch_helper_previous_elevation = 2131296409;
        public static final int blocking = 2131296301;
        public static final int action0 = 2131296263;
        public static final int center = 2131296315;
        public static final int icon_only = 2131296398;
        public static final int text = 2131296565;
        public static final int info = 2131296404;
        public static final int toolbar = 2131296581;
        public static final int radio = 2131296495;
        public static final int action_container = 2131296271;
        public static final int wrap_content = 2131296619;
        public static final int adjust_height = 2131296285;
        public static final int right_side = 2131296508;
        public static final int button = 2131296310;
        public static final int notification_main_column_container = 2131296477;
        public static final int status_bar_latest_event_content = 2131296556;
        public static final int action_image = 2131296274;

        private id() {
        }
    }

    public static final class drawable {
        public static final int googleg_disabled_color_18 = 2131165345;
        public static final int notification_icon_background = 2131165413;
        public static final int notification_template_icon_bg = 2131165414;
        public static final int notification_template_icon_low_bg = 2131165415;
        public static final int notification_tile_bg = 2131165416;
        public static final int googleg_standard_color_18 = 2131165346;
        public static final int notification_action_background = 2131165406;
        public static final int common_full_open_on_phone = 2131165312;
        public static final int common_google_signin_btn_icon_dark = 2131165313;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165314;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165315;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131165316;
        public static final int common_google_signin_btn_icon_disabled = 2131165317;
        public static final int common_google_signin_btn_icon_light = 2131165318;
        public static final int common_google_signin_btn_icon_light_focused = 2131165319;
        public static final int common_google_signin_btn_icon_light_normal = 2131165320;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131165321;
        public static final int common_google_signin_btn_text_dark = 2131165322;
        public static final int common_google_signin_btn_text_dark_focused = 2131165323;
        public static final int common_google_signin_btn_text_dark_normal = 2131165324;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131165325;
        public static final int common_google_signin_btn_text_disabled = 2131165326;
        public static final int common_google_signin_btn_text_light = 2131165327;
        public static final int common_google_signin_btn_text_light_focused = 2131165328;
        public static final int common_google_signin_btn_text_light_normal = 2131165329;
        public static final int common_google_signin_btn_text_light_normal_background = 2131165330;
        public static final int notification_bg = 2131165407;
        public static final int notification_bg_low = 2131165408;
        public static final int notification_bg_low_normal = 2131165409;
        public static final int notification_bg_low_pressed = 2131165410;
        public static final int notification_bg_normal = 2131165411;
        public static final int notification_bg_normal_pressed = 2131165412;
        public static final int notify_panel_notification_icon_bg = 2131165417;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_margin = 2131100560;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100569;
        public static final int notification_action_text_size = 2131100660;
        public static final int notification_large_icon_width = 2131100664;
        public static final int notification_subtext_size = 2131100671;
        public static final int compat_button_inset_horizontal_material = 2131100505;
        public static final int notification_right_icon_size = 2131100667;
        public static final int compat_button_inset_vertical_material = 2131100506;
        public static final int compat_button_padding_horizontal_material = 2131100507;
        public static final int compat_control_corner_material = 2131100509;
        public static final int notification_right_side_padding_top = 2131100668;
        public static final int notification_small_icon_size_as_large = 2131100670;
        public static final int notification_action_icon_size = 2131100659;
        public static final int notification_content_margin_start = 2131100662;
        public static final int compat_button_padding_vertical_material = 2131100508;
        public static final int notification_large_icon_height = 2131100663;
        public static final int fastscroll_default_thickness = 2131100559;
        public static final int fastscroll_minimum_range = 2131100561;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131100570;
        public static final int item_touch_helper_swipe_escape_velocity = 2131100571;
        public static final int notification_big_circle_margin = 2131100661;
        public static final int notification_main_column_padding_top = 2131100665;
        public static final int notification_media_narrow_margin = 2131100666;
        public static final int notification_small_icon_background_padding = 2131100669;
        public static final int notification_top_pad = 2131100672;
        public static final int notification_top_pad_large_text = 2131100673;

        private dimen() {
        }
    }

    public static final class color {
        public static final int primary_text_default_material_dark = 2131034270;
        public static final int notification_material_background_media_default_color = 2131034265;
        public static final int secondary_text_default_material_dark = 2131034277;
        public static final int ripple_material_light = 2131034276;
        public static final int secondary_text_default_material_light = 2131034278;
        public static final int notification_icon_bg_color = 2131034264;
        public static final int common_google_signin_btn_text_dark = 2131034181;
        public static final int common_google_signin_btn_text_dark_default = 2131034182;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034183;
        public static final int common_google_signin_btn_text_dark_focused = 2131034184;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034185;
        public static final int common_google_signin_btn_text_light = 2131034186;
        public static final int common_google_signin_btn_text_light_default = 2131034187;
        public static final int common_google_signin_btn_text_light_disabled = 2131034188;
        public static final int common_google_signin_btn_text_light_focused = 2131034189;
        public static final int common_google_signin_btn_text_light_pressed = 2131034190;
        public static final int common_google_signin_btn_tint = 2131034191;
        public static final int notification_action_color_filter = 2131034263;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class attr {
        public static final int adSize = 2130903078;
        public static final int adSizes = 2130903079;
        public static final int adUnitId = 2130903080;
        public static final int fontWeight = 2130903291;
        public static final int fontProviderFetchStrategy = 2130903285;
        public static final int fontProviderAuthority = 2130903283;
        public static final int font = 2130903281;
        public static final int fontProviderPackage = 2130903287;
        public static final int fontStyle = 2130903289;
        public static final int fontProviderQuery = 2130903288;
        public static final int fontProviderCerts = 2130903284;
        public static final int fontProviderFetchTimeout = 2130903286;
        public static final int circleCrop = 2130903172;
        public static final int imageAspectRatioAdjust = 2130903319;
        public static final int imageAspectRatio = 2130903318;
        public static final int buttonSize = 2130903135;
        public static final int colorScheme = 2130903196;
        public static final int scopeUris = 2130903494;
        public static final int fastScrollEnabled = 2130903274;
        public static final int layoutManager = 2130903341;
        public static final int fastScrollHorizontalThumbDrawable = 2130903275;
        public static final int spanCount = 2130903514;
        public static final int reverseLayout = 2130903492;
        public static final int fastScrollVerticalTrackDrawable = 2130903278;
        public static final int stackFromEnd = 2130903520;
        public static final int fastScrollHorizontalTrackDrawable = 2130903276;
        public static final int fastScrollVerticalThumbDrawable = 2130903277;

        private attr() {
        }
    }
}

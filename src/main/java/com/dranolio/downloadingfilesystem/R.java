package com.dranolio.downloadingfilesystem;

public final class R {
  private R() {}

  public static final class attr {
    public static final int alpha = 2130968620;
    public static final int font = 2130968776;
    public static final int fontProviderAuthority = 2130968778;
    public static final int fontProviderCerts = 2130968779;
    public static final int fontProviderFetchStrategy = 2130968780;
    public static final int fontProviderFetchTimeout = 2130968781;
    public static final int fontProviderPackage = 2130968782;
    public static final int fontProviderQuery = 2130968783;
    public static final int fontStyle = 2130968784;
    public static final int fontWeight = 2130968785;
    public static final int keylines = 2130968824;
    public static final int layout_anchor = 2130968827;
    public static final int layout_anchorGravity = 2130968828;
    public static final int layout_behavior = 2130968829;
    public static final int layout_dodgeInsetEdges = 2130968835;
    public static final int layout_insetEdge = 2130968837;
    public static final int layout_keyline = 2130968838;
    public static final int statusBarBackground = 2130968965;

    private attr() {}
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int enable_system_alarm_service_default = 2131034122;
    public static final int enable_system_job_service_default = 2131034123;
    public static final int workmanager_test_configuration = 2131034126;

    private bool() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131099806;
    public static final int notification_icon_bg_color = 2131099807;
    public static final int ripple_material_light = 2131099840;
    public static final int secondary_text_default_material_light = 2131099847;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165293;
    public static final int compat_button_inset_vertical_material = 2131165294;
    public static final int compat_button_padding_horizontal_material = 2131165295;
    public static final int compat_button_padding_vertical_material = 2131165296;
    public static final int compat_control_corner_material = 2131165297;
    public static final int notification_action_icon_size = 2131165377;
    public static final int notification_action_text_size = 2131165378;
    public static final int notification_big_circle_margin = 2131165379;
    public static final int notification_content_margin_start = 2131165380;
    public static final int notification_large_icon_height = 2131165381;
    public static final int notification_large_icon_width = 2131165382;
    public static final int notification_main_column_padding_top = 2131165383;
    public static final int notification_media_narrow_margin = 2131165384;
    public static final int notification_right_icon_size = 2131165385;
    public static final int notification_right_side_padding_top = 2131165386;
    public static final int notification_small_icon_background_padding = 2131165387;
    public static final int notification_small_icon_size_as_large = 2131165388;
    public static final int notification_subtext_size = 2131165389;
    public static final int notification_top_pad = 2131165390;
    public static final int notification_top_pad_large_text = 2131165391;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_download_statusbar = 2131230978;
    public static final int notification_action_background = 2131231017;
    public static final int notification_bg = 2131231018;
    public static final int notification_bg_low = 2131231019;
    public static final int notification_bg_low_normal = 2131231020;
    public static final int notification_bg_low_pressed = 2131231021;
    public static final int notification_bg_normal = 2131231022;
    public static final int notification_bg_normal_pressed = 2131231023;
    public static final int notification_icon_background = 2131231024;
    public static final int notification_template_icon_bg = 2131231025;
    public static final int notification_template_icon_low_bg = 2131231026;
    public static final int notification_tile_bg = 2131231027;
    public static final int notify_panel_notification_icon_bg = 2131231028;

    private drawable() {}
  }

  public static final class id {
    public static final int action_container = 2131296271;
    public static final int action_divider = 2131296273;
    public static final int action_image = 2131296274;
    public static final int action_text = 2131296281;
    public static final int actions = 2131296282;
    public static final int async = 2131296300;
    public static final int blocking = 2131296311;
    public static final int bottom = 2131296312;
    public static final int chronometer = 2131296363;
    public static final int end = 2131296448;
    public static final int forever = 2131296473;
    public static final int icon = 2131296493;
    public static final int icon_group = 2131296495;
    public static final int info = 2131296500;
    public static final int italic = 2131296502;
    public static final int left = 2131296510;
    public static final int line1 = 2131296514;
    public static final int line3 = 2131296515;
    public static final int none = 2131296555;
    public static final int normal = 2131296556;
    public static final int notification_background = 2131296557;
    public static final int notification_main_column = 2131296558;
    public static final int notification_main_column_container = 2131296559;
    public static final int right = 2131296641;
    public static final int right_icon = 2131296642;
    public static final int right_side = 2131296643;
    public static final int start = 2131296713;
    public static final int text = 2131296740;
    public static final int text2 = 2131296741;
    public static final int time = 2131296748;
    public static final int title = 2131296752;
    public static final int top = 2131296759;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361807;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 2131427440;
    public static final int notification_action_tombstone = 2131427441;
    public static final int notification_template_custom_big = 2131427448;
    public static final int notification_template_icon_group = 2131427449;
    public static final int notification_template_part_chronometer = 2131427453;
    public static final int notification_template_part_time = 2131427454;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131755831;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131820897;
    public static final int TextAppearance_Compat_Notification_Info = 2131820898;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131820900;
    public static final int TextAppearance_Compat_Notification_Time = 2131820903;
    public static final int TextAppearance_Compat_Notification_Title = 2131820905;
    public static final int Widget_Compat_NotificationActionContainer = 2131821031;
    public static final int Widget_Compat_NotificationActionText = 2131821032;

    private style() {}
  }

  public static final class styleable {
    public static final int[] ColorStateListItem = { 16843173,16843551,2130968620 };
    public static final int ColorStateListItem_android_color = 0;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_alpha = 2;
    public static final int[] CoordinatorLayout = { 2130968824,2130968965 };
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] CoordinatorLayout_Layout = { 16842931,2130968827,2130968828,2130968829,2130968835,2130968837,2130968838 };
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    public static final int[] FontFamily = { 2130968778,2130968779,2130968780,2130968781,2130968782,2130968783 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = { 2130968776,2130968784,2130968785 };
    public static final int FontFamilyFont_font = 0;
    public static final int FontFamilyFont_fontStyle = 1;
    public static final int FontFamilyFont_fontWeight = 2;

    private styleable() {}
  }
}

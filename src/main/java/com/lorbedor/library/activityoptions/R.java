package com.lorbedor.library.activityoptions;

public final class R {

    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2131820545;
    }

    public static final class color {
        public static final int notification_action_color_filter=2131886080;
        public static final int notification_icon_bg_color=2131886428;
        public static final int notification_material_background_media_default_color=2131886429;
        public static final int primary_text_default_material_dark=2131886442;
        public static final int ripple_material_light=2131886464;
        public static final int secondary_text_default_material_dark=2131886484;
        public static final int secondary_text_default_material_light=2131886485;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=2131624117;
        public static final int compat_button_inset_vertical_material=2131624118;
        public static final int compat_button_padding_horizontal_material=2131624119;
        public static final int compat_button_padding_vertical_material=2131624120;
        public static final int compat_control_corner_material=2131624121;
        public static final int notification_action_icon_size=2131624388;
        public static final int notification_action_text_size=2131624389;
        public static final int notification_big_circle_margin=2131624390;
        public static final int notification_content_margin_start=2131624024;
        public static final int notification_large_icon_height=2131624391;
        public static final int notification_large_icon_width=2131624392;
        public static final int notification_main_column_padding_top=2131624025;
        public static final int notification_media_narrow_margin=2131624026;
        public static final int notification_right_icon_size=2131624393;
        public static final int notification_right_side_padding_top=2131624021;
        public static final int notification_small_icon_background_padding=2131624394;
        public static final int notification_small_icon_size_as_large=2131624395;
        public static final int notification_subtext_size=2131624396;
        public static final int notification_top_pad=2131624397;
        public static final int notification_top_pad_large_text=2131624398;
    }

    public static final class drawable {
        public static final int background=2130839541;
        public static final int notification_action_background=2130839105;
        public static final int notification_bg=2130839106;
        public static final int notification_bg_low=2130839107;
        public static final int notification_bg_low_normal=2130839108;
        public static final int notification_bg_low_pressed=2130839109;
        public static final int notification_bg_normal=2130839110;
        public static final int notification_bg_normal_pressed=2130839111;
        public static final int notification_icon_background=2130839112;
        public static final int notification_template_icon_bg=2130839542;
        public static final int notification_template_icon_low_bg=2130839543;
        public static final int notification_tile_bg=2130839113;
        public static final int notify_panel_notification_icon_bg=2130839114;
    }

    public static final class id {
        public static final int action0=2131955233;
        public static final int action_container=2131955230;
        public static final int action_divider=2131955236;
        public static final int action_image=2131955231;
        public static final int action_text=2131955232;
        public static final int actions=2131955245;
        public static final int all=2131951797;
        public static final int async=2131951807;
        public static final int blocking=2131951808;
        public static final int bottom=2131951709;
        public static final int cancel_action=2131955234;
        public static final int center=2131951729;
        public static final int center_horizontal=2131951788;
        public static final int center_vertical=2131951789;
        public static final int chronometer=2131955241;
        public static final int clip_horizontal=2131951793;
        public static final int clip_vertical=2131951794;
        public static final int end=2131951710;
        public static final int end_padder=2131955247;
        public static final int fill=2131951795;
        public static final int fill_horizontal=2131951796;
        public static final int fill_vertical=2131951790;
        public static final int forever=2131951809;
        public static final int icon=2131951904;
        public static final int icon_group=2131955246;
        public static final int info=2131955242;
        public static final int italic=2131951810;
        public static final int left=2131951711;
        public static final int line1=2131951661;
        public static final int line3=2131951662;
        public static final int media_actions=2131955235;
        public static final int none=2131951727;
        public static final int normal=2131951731;
        public static final int notification_background=2131955243;
        public static final int notification_main_column=2131955238;
        public static final int notification_main_column_container=2131955237;
        public static final int right=2131951712;
        public static final int right_icon=2131955244;
        public static final int right_side=2131955239;
        public static final int start=2131951713;
        public static final int status_bar_latest_event_content=2131954001;
        public static final int tag_transition_group=2131951688;
        public static final int text=2131951691;
        public static final int text2=2131951692;
        public static final int time=2131955240;
        public static final int title=2131951697;
        public static final int top=2131951714;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha=2131755018;
        public static final int status_bar_notification_info_maxnum=2131755030;
    }

    public static final class layout {
        public static final int notification_action=2130969838;
        public static final int notification_action_tombstone=2130969839;
        public static final int notification_media_action=2130969840;
        public static final int notification_media_cancel_action=2130969841;
        public static final int notification_template_big_media=2130969843;
        public static final int notification_template_big_media_custom=2130969844;
        public static final int notification_template_big_media_narrow=2130969845;
        public static final int notification_template_big_media_narrow_custom=2130969846;
        public static final int notification_template_custom_big=2130969847;
        public static final int notification_template_icon_group=2130969848;
        public static final int notification_template_lines_media=2130969849;
        public static final int notification_template_media=2130969850;
        public static final int notification_template_media_custom=2130969851;
        public static final int notification_template_part_chronometer=2130969852;
        public static final int notification_template_part_time=2130969853;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow=2131558469;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification=2131689635;
        public static final int TextAppearance_Compat_Notification_Info=2131689636;
        public static final int TextAppearance_Compat_Notification_Info_Media=2131689637;
        public static final int TextAppearance_Compat_Notification_Line2=2131690035;
        public static final int TextAppearance_Compat_Notification_Line2_Media=2131690036;
        public static final int TextAppearance_Compat_Notification_Media=2131689638;
        public static final int TextAppearance_Compat_Notification_Time=2131689639;
        public static final int TextAppearance_Compat_Notification_Time_Media=2131689640;
        public static final int TextAppearance_Compat_Notification_Title=2131689641;
        public static final int TextAppearance_Compat_Notification_Title_Media=2131689642;
        public static final int Widget_Compat_NotificationActionContainer=2131689650;
        public static final int Widget_Compat_NotificationActionText=2131689651;
        public static final int Widget_Support_CoordinatorLayout=2131690295;
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle=2130771984;
        public static final int font=2130772594;
        public static final int fontProviderAuthority=2130772587;
        public static final int fontProviderCerts=2130772590;
        public static final int fontProviderFetchStrategy=2130772591;
        public static final int fontProviderFetchTimeout=2130772592;
        public static final int fontProviderPackage=2130772588;
        public static final int fontProviderQuery=2130772589;
        public static final int fontStyle=2130772593;
        public static final int fontWeight=2130772595;
        public static final int keylines=2130772527;
        public static final int layout_anchor=2130772530;
        public static final int layout_anchorGravity=2130772532;
        public static final int layout_behavior=2130772529;
        public static final int layout_dodgeInsetEdges=2130772534;
        public static final int layout_insetEdge=2130772533;
        public static final int layout_keyline=2130772531;
        public static final int statusBarBackground=2130772528;
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout=new int[]{2130772527,2130772528};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout=new int[]{16842931,2130772529,2130772530,2130772531,2130772532,2130772533,2130772534};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 6;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        public static final int[] FontFamily=new int[]{2130772587,2130772588,2130772589,2130772590,2130772591,2130772592};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamilyFont=new int[]{16844082,16844083,16844095,16844143,16844144,2130772593,2130772594,2130772595,2130772596,2130772597};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 6;
        public static final int FontFamilyFont_fontStyle = 5;
        public static final int FontFamilyFont_fontWeight = 7;
    }
}

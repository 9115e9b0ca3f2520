package com.fendevo.android.core;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static int fade_hide = 2130771996;
        public static int fade_show = 2130771997;
        public static int login_hide = 2130772003;
        public static int login_show = 2130772004;
        public static int login_slide_in_left = 2130772005;
        public static int login_slide_in_right = 2130772006;
        public static int login_slide_out_left = 2130772007;
        public static int login_slide_out_right = 2130772008;
    }

    public static final class array {
        private array() {}

        public static int ColorArray_Message_Bar_Cell_Background = 2130903040;
        public static int ColorArray_Message_Bar_Cell_Title = 2130903041;
        public static int ColorArray_Submenu_Bar_Cell_Background = 2130903042;
        public static int ColorArray_Submenu_Bar_Cell_Title = 2130903043;
    }

    public static final class attr {
        private attr() {}

        public static int aspectRatio = 2130968642;
        public static int aspectRatioEnabled = 2130968643;
        public static int di_dotColor = 2130968926;
        public static int di_dotMinimumSize = 2130968927;
        public static int di_dotSelectedColor = 2130968928;
        public static int di_dotSelectedSize = 2130968929;
        public static int di_dotSize = 2130968930;
        public static int di_dotSpacing = 2130968931;
        public static int di_looped = 2130968932;
        public static int di_visibleDotCount = 2130968933;
        public static int di_visibleDotThreshold = 2130968934;
        public static int digitBackground = 2130968938;
        public static int digitBackgroundSelected = 2130968939;
        public static int digitDotRadius = 2130968940;
        public static int digitMargin = 2130968941;
        public static int digitSize = 2130968942;
        public static int dominantMeasurement = 2130968952;
        public static int dotsIndicatorStyle = 2130968953;
        public static int error = 2130968993;
        public static int hint = 2130969104;
        public static int pinLength = 2130969446;
        public static int ps_imageSrc = 2130969468;
        public static int ps_isArrowVisible = 2130969469;
        public static int ps_isImageVisible = 2130969470;
        public static int ps_subtitle = 2130969471;
        public static int ps_title = 2130969472;
        public static int pss_imageSrc = 2130969473;
        public static int pss_isImageVisible = 2130969474;
        public static int pss_subtitle = 2130969475;
        public static int pss_title = 2130969476;
        public static int selectionColor = 2130969527;
        public static int title = 2130969736;
    }

    public static final class color {
        private color() {}

        public static int Color_AppBar_StatusBarColor = 2131099648;
        public static int Color_AppBar_Tint = 2131099649;
        public static int Color_Background = 2131099650;
        public static int Color_Black = 2131099651;
        public static int Color_Button_Borderless_Highlight = 2131099652;
        public static int Color_Clear = 2131099653;
        public static int Color_Image_Icontint = 2131099654;
        public static int Color_Image_Placeholder = 2131099655;
        public static int Color_List_Divider = 2131099656;
        public static int Color_Menu_Arrow = 2131099657;
        public static int Color_Notification_Accent = 2131099658;
        public static int Color_Pin_Background = 2131099659;
        public static int Color_Pin_Background_Selected = 2131099660;
        public static int Color_Pin_Border = 2131099661;
        public static int Color_Pin_Border_Selected = 2131099662;
        public static int Color_Pin_Text = 2131099663;
        public static int Color_Primary = 2131099664;
        public static int Color_Primary_Dark = 2131099665;
        public static int Color_Primary_Light = 2131099666;
        public static int Color_Profile_Avatar = 2131099667;
        public static int Color_Profile_Edit = 2131099669;
        public static int Color_Profile_Edit_Bg = 2131099670;
        public static int Color_Profile_Edit_Stroke = 2131099671;
        public static int Color_Profile_Hint = 2131099672;
        public static int Color_Profile_Primary = 2131099673;
        public static int Color_Red = 2131099674;
        public static int Color_Secondary = 2131099675;
        public static int Color_Secondary_Dark = 2131099676;
        public static int Color_Secondary_Light = 2131099677;
        public static int Color_Selection = 2131099678;
        public static int Color_Sidebar_Tint = 2131099680;
        public static int Color_Social_Background = 2131099681;
        public static int Color_Social_Card = 2131099682;
        public static int Color_Social_Dot = 2131099683;
        public static int Color_Social_Hint = 2131099684;
        public static int Color_Social_Primary = 2131099685;
        public static int Color_Text_Primary = 2131099686;
        public static int Color_Text_Primary_Read = 2131099687;
        public static int Color_Text_Secondary = 2131099688;
        public static int Color_Text_Secondary_Read = 2131099689;
        public static int Color_Timeline_Author = 2131099690;
        public static int Color_Timeline_Card = 2131099691;
        public static int Color_Timeline_Date = 2131099692;
        public static int Color_Timeline_Date_Bg = 2131099693;
        public static int Color_WebView_Author = 2131099694;
        public static int Color_WebView_Background = 2131099695;
        public static int Color_WebView_Comment = 2131099696;
        public static int Color_WebView_Date = 2131099697;
        public static int Color_White = 2131099698;
        public static int Color_White_50 = 2131099699;
        public static int Color_White_80 = 2131099700;
        public static int Color_Workspace_Bottom = 2131099701;
        public static int Color_Workspace_Hint = 2131099702;
        public static int Color_Workspace_Top = 2131099703;
    }

    public static final class dimen {
        private dimen() {}

        public static int Size_Cell_Header_Height = 2131165184;
        public static int Size_Cell_Message_Thumbnail = 2131165185;
        public static int Size_Cell_Message_Thumbnail_Radius = 2131165186;
        public static int Size_Cell_SingleLine_Dense_Height = 2131165187;
        public static int Size_Cell_SingleLine_Height = 2131165188;
        public static int Size_Cell_ThreeLine_Dense_Height = 2131165189;
        public static int Size_Cell_ThreeLine_Height = 2131165190;
        public static int Size_Cell_TwoLine_Dense_Height = 2131165191;
        public static int Size_Cell_TwoLine_Height = 2131165192;
        public static int Size_Comment_Attachment = 2131165193;
        public static int Size_Comment_AttachmentBig = 2131165194;
        public static int Size_Comment_Corners = 2131165195;
        public static int Size_Comment_Height = 2131165196;
        public static int Size_Comment_Icon = 2131165197;
        public static int Size_Comment_Padding = 2131165198;
        public static int Size_Dialog_Margin = 2131165199;
        public static int Size_Dialog_Margin_Top = 2131165200;
        public static int Size_GridMargin = 2131165201;
        public static int Size_Large = 2131165202;
        public static int Size_Login_Password_Toggle = 2131165203;
        public static int Size_Login_Password_Toggle_Double = 2131165204;
        public static int Size_Login_View_Height = 2131165205;
        public static int Size_Medium = 2131165206;
        public static int Size_Menu_Arrow = 2131165207;
        public static int Size_Menu_Arrow_Half = 2131165208;
        public static int Size_Menu_Header_Image = 2131165209;
        public static int Size_Menu_Item_Height = 2131165210;
        public static int Size_Menu_Margin = 2131165211;
        public static int Size_Menu_Thumbnail_Corners = 2131165212;
        public static int Size_Menu_Thumbnail_Height = 2131165213;
        public static int Size_Menu_Translation = 2131165214;
        public static int Size_Menu_Translation_Reversed = 2131165215;
        public static int Size_Pin_Border_Width = 2131165216;
        public static int Size_Pin_Corner_Radius = 2131165217;
        public static int Size_Profile_Corners = 2131165218;
        public static int Size_Profile_Corners_Edit = 2131165219;
        public static int Size_Profile_Edit_Boolean = 2131165220;
        public static int Size_Profile_Image_Size = 2131165221;
        public static int Size_Profile_Margin = 2131165222;
        public static int Size_Profile_Section_Height = 2131165223;
        public static int Size_Profile_Section_Icon = 2131165224;
        public static int Size_Search_Height = 2131165225;
        public static int Size_Sidebar_Icon = 2131165226;
        public static int Size_Small = 2131165227;
        public static int Size_Smallest = 2131165228;
        public static int Size_Social_Floating = 2131165229;
        public static int Size_Social_Floating_Corners = 2131165230;
        public static int Size_Social_Image = 2131165231;
        public static int Size_Social_Padding_Button = 2131165232;
        public static int Size_Submenu_Bar_Cell_Margin = 2131165233;
        public static int Size_Workspace_Corners = 2131165234;
        public static int Size_Workspace_Demo_Margin = 2131165235;
        public static int Size_Workspace_Edit_Padding = 2131165236;
        public static int Size_Workspace_Height = 2131165237;
        public static int Size_Workspace_Login_Margin = 2131165238;
    }

    public static final class drawable {
        private drawable() {}

        public static int blue_rounded = 2131230836;
        public static int button_bg_rounded = 2131230845;
        public static int button_rounded = 2131230847;
        public static int cell_selection = 2131230848;
        public static int colors_bottomnav = 2131230849;
        public static int colors_timeline_bar_text = 2131230850;
        public static int comment_bg = 2131230851;
        public static int comment_img_button = 2131230852;
        public static int comment_post_button = 2131230853;
        public static int comment_post_edit = 2131230854;
        public static int dialog_top_rounded = 2131230879;
        public static int dot_unread = 2131230880;
        public static int edittext_underline = 2131230881;
        public static int grid_placeholder = 2131230886;
        public static int ic_add = 2131230887;
        public static int ic_apps_white_24dp = 2131230888;
        public static int ic_arrow = 2131230889;
        public static int ic_arrow_thin = 2131230890;
        public static int ic_arrow_workspace = 2131230891;
        public static int ic_bookmark = 2131230892;
        public static int ic_bookmark_border = 2131230893;
        public static int ic_bookmark_selection = 2131230894;
        public static int ic_btn_back = 2131230895;
        public static int ic_btn_delete = 2131230896;
        public static int ic_btn_delete_social = 2131230897;
        public static int ic_calendar = 2131230898;
        public static int ic_camera = 2131230899;
        public static int ic_camera_edit = 2131230900;
        public static int ic_checked = 2131230901;
        public static int ic_close_24 = 2131230903;
        public static int ic_close_white_24dp = 2131230904;
        public static int ic_comment = 2131230905;
        public static int ic_create_white_24dp = 2131230906;
        public static int ic_delete_white_24dp = 2131230907;
        public static int ic_done_all_white_24dp = 2131230908;
        public static int ic_done_white_24dp = 2131230909;
        public static int ic_event_add_white_24dp = 2131230910;
        public static int ic_event_tint_24dp = 2131230911;
        public static int ic_event_white_24dp = 2131230912;
        public static int ic_eye = 2131230913;
        public static int ic_favourite = 2131230914;
        public static int ic_fingerprint_24dp = 2131230915;
        public static int ic_home_24 = 2131230916;
        public static int ic_icon_bell = 2131230917;
        public static int ic_imagegallery = 2131230918;
        public static int ic_img = 2131230919;
        public static int ic_info = 2131230920;
        public static int ic_key = 2131230921;
        public static int ic_like = 2131230923;
        public static int ic_like_checked = 2131230924;
        public static int ic_like_unchecked = 2131230925;
        public static int ic_link = 2131230926;
        public static int ic_lock = 2131230927;
        public static int ic_logo_incrowd = 2131230928;
        public static int ic_logout = 2131230929;
        public static int ic_mark_all_read = 2131230933;
        public static int ic_navigate_before_white_24dp = 2131230938;
        public static int ic_navigate_next_white_24dp = 2131230939;
        public static int ic_notification = 2131230940;
        public static int ic_pdf = 2131230941;
        public static int ic_photo_camera_white_24dp = 2131230942;
        public static int ic_photo_white_24dp = 2131230943;
        public static int ic_pin = 2131230944;
        public static int ic_preferences = 2131230945;
        public static int ic_profile_placeholder = 2131230946;
        public static int ic_push_notifications = 2131230947;
        public static int ic_refresh = 2131230948;
        public static int ic_refresh_white_24dp = 2131230949;
        public static int ic_requirement_selector = 2131230950;
        public static int ic_search = 2131230951;
        public static int ic_search_24 = 2131230952;
        public static int ic_search_white_24dp = 2131230953;
        public static int ic_settings = 2131230954;
        public static int ic_settings_24 = 2131230955;
        public static int ic_thumb_up_white_24dp = 2131230956;
        public static int ic_timeline = 2131230957;
        public static int ic_unchecked = 2131230958;
        public static int ic_unread = 2131230959;
        public static int ic_unread_24 = 2131230960;
        public static int ic_unread_empty = 2131230961;
        public static int ic_vid = 2131230962;
        public static int ic_video = 2131230963;
        public static int ic_video_indicator = 2131230964;
        public static int ic_video_indicator_big = 2131230965;
        public static int ic_workplace = 2131230966;
        public static int icon_search_contact = 2131230967;
        public static int icon_search_event = 2131230968;
        public static int icon_search_link = 2131230969;
        public static int icon_search_location = 2131230970;
        public static int icon_search_mediastream = 2131230971;
        public static int icon_search_message = 2131230972;
        public static int icon_search_unknown = 2131230973;
        public static int launchscreen_background = 2131230974;
        public static int launchscreen_window_background = 2131230975;
        public static int list_divider = 2131230976;
        public static int list_selection = 2131230977;
        public static int login_background_transition = 2131230978;
        public static int photo_placeholder = 2131231047;
        public static int pin_background = 2131231048;
        public static int pin_background_selected = 2131231049;
        public static int profile_btn = 2131231050;
        public static int profile_edit = 2131231051;
        public static int profile_foreground = 2131231052;
        public static int search_bg = 2131231053;
        public static int shadow = 2131231054;
        public static int sidebar_home = 2131231055;
        public static int sidebar_placeholder = 2131231056;
        public static int sidebar_settings = 2131231057;
        public static int sidebar_unread = 2131231058;
        public static int submenu_bar_bg_bullet = 2131231059;
        public static int submenu_bar_bg_rect = 2131231060;
        public static int submenu_header_placeholder = 2131231061;
        public static int tab_dots = 2131231062;
        public static int tinted_placeholder_list_contact = 2131231064;
        public static int tinted_placeholder_list_event = 2131231065;
        public static int tinted_placeholder_list_link = 2131231066;
        public static int tinted_placeholder_list_location = 2131231067;
        public static int tinted_placeholder_list_message = 2131231068;
        public static int tinted_placeholder_list_unknown = 2131231069;
        public static int workspace_background = 2131231072;
        public static int workspace_background_app = 2131231073;
        public static int workspace_button = 2131231074;
        public static int workspace_edit = 2131231075;
        public static int workspace_error = 2131231076;
    }

}

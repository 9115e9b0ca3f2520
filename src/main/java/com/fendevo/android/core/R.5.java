package com.fendevo.android.core;

public final class R {

	public static final class string {

		public static int license_mit_licenseName = 2131953458;
		public static int license_mit_licenseShortDescription = 2131953459;
		public static int license_mit_licenseDescription = 2131953457;
		public static int license_mit_licenseWebsite = 2131953460;

		public static int license_policy_title = 2131953461;

		public static int links_empty = 2131953462;
		public static int listview_empty = 2131953463;

		public static int load_failed_item_detail_html = 2131953464;
		public static int load_failed_link_detail = 2131953465;
		public static int loading_failed = 2131953466;
		public static int loading_text = 2131953467;
		public static int locations_empty = 2131953468;

		public static int menu_edit_profile_save = 2131953500;
		public static int menu_event_save = 2131953501;
		public static int menu_home_title = 2131953502;
		public static int menu_next_title = 2131953503;
		public static int menu_previous_title = 2131953504;
		public static int menu_refresh_title = 2131953505;
		public static int menu_search = 2131953506;
		public static int menu_search_empty = 2131953507;
		public static int menu_search_hint = 2131953508;
		public static int menu_settings_title = 2131953509;
		public static int menu_stop_title = 2131953510;
		public static int menu_unread_title = 2131953511;
		public static int messages_empty = 2131953512;

		public static int notification_channel_title_default = 2131953570;
		public static int notification_channel_title_others = 2131953572;
		public static int notification_channel_title_social = 2131953573;
		public static int notification_channel_title_items = 2131953571;
		public static int notification_channel_title_content_observer = 2131953569;
		public static int notification_content_observer_on_edited = 2131953574;
		public static int notification_content_observer_on_published = 2131953575;
		public static int notification_content_observer_on_social_posted = 2131953576;
		public static int notification_content_observer_on_unplubished = 2131953577;
		public static int notification_social_reply_title = 2131953578;

		public static int ok = 2131953579;

		public static int search_menu_search = 2131953586;
		public static int search_menu_search_hint = 2131953587;
		public static int search_no_results = 2131953589;
		public static int search_title = 2131953590;
		public static int settings_title = 2131953591;
		public static int show_social = 2131953592;
		public static int social_compose_error_message = 2131953593;
		public static int social_compose_error_ok = 2131953594;
		public static int social_compose_error_title = 2131953595;

		public static int text_about_hint = 2131953597;
		public static int text_about_section_title = 2131953598;
		public static int text_about_title = 2131953599;
		public static int text_add_image = 2131953600;
		public static int text_add_reply_hint = 2131953601;
		public static int text_add_social = 2131953602;
		public static int text_add_social_hint = 2131953603;
		public static int text_app_version = 2131953604;
		public static int text_at_least_1_lowercase_letter = 2131953605;
		public static int text_at_least_1_number = 2131953606;
		public static int text_at_least_1_uppercase_letter = 2131953607;
		public static int text_at_least_8_characters = 2131953608;

		public static int text_cancel = 2131953609;
		public static int text_change_pass_hint = 2131953610;
		public static int text_clean_and_close_search = 2131953611;
		public static int text_confirm = 2131953612;
		public static int text_confirm_your_new_password = 2131953613;
		public static int text_continue = 2131953614;
		public static int text_current_password = 2131953615;

		public static int text_disclaimer_hint = 2131953616;

		public static int text_edit = 2131953617;
		public static int text_empty_error = 2131953618;
		public static int text_empty_saved = 2131953619;
		public static int text_empty_social = 2131953620;
		public static int text_enter_your_new_password = 2131953621;
		public static int text_enter_your_password = 2131953622;

		public static int text_full_list = 2131953623;

		public static int text_like_post = 2131953624;

		public static int text_liked_by = 2131953625;
		public static int text_login_change_hint = 2131953626;
		public static int text_login_method = 2131953627;

		public static int text_mark_as_read = 2131953628;

		public static int text_new_password = 2131953629;
		public static int text_new_post = 2131953630;
		public static int text_not_the_same_as_current_password = 2131953631;

		public static int text_open_post_replies = 2131953632;

		public static int text_password_confirm_error = 2131953633;
		public static int text_password_requirements = 2131953634;
		public static int text_post = 2131953635;
		public static int text_post_reply = 2131953636;
		public static int text_preferences_hint = 2131953637;
		public static int text_preferences_title = 2131953638;
		public static int text_profile_edit_hint = 2131953639;
		public static int text_profile_image = 2131953640;
		public static int text_push_hint = 2131953641;
		public static int text_push_title = 2131953642;

		public static int text_remove_attachment = 2131953643;
		public static int text_remove_like_post = 2131953644;
		public static int text_remove_post = 2131953645;
		public static int text_replies_title = 2131953646;

		public static int text_save_event_to_calendar = 2131953647;
		public static int text_show_more_replies = 2131953648;
		public static int text_sign_up = 2131953649;
		public static int text_social_title = 2131953650;

		public static int text_timeline_title = 2131953651;
		public static int text_toggle_password_visibility = 2131953652;

		public static int text_unread = 2131953653;
		public static int text_unread_empy_hint = 2131953654;
		public static int text_unread_mark_confirm_title = 2131953655;
		public static int text_unread_only = 2131953656;
		public static int text_used_licenses = 2131953657;
		public static int text_user_licenses_hint = 2131953658;

		public static int text_workspace_title = 2131953659;
		public static int text_workspaces = 2131953660;
		public static int text_workspaces_description = 2131953661;
		public static int text_your_profile = 2131953662;
		public static int unread_menu_empty = 2131953663;

		public static int unread_menu_error = 2131953664;
		public static int unread_menu_mark_all_as_read = 2131953665;
		public static int unread_short_title = 2131953666;
		public static int unread_title = 2131953667;
		public static int user_did_logout = 2131953668;
		public static int workspace_demo = 2131953670;

		public static int workspace_error = 2131953671;
		public static int workspace_hint = 2131953672;
		public static int workspace_title = 2131953673;

		private string() {}
	}

	public static final class style {
		public static int AppBar = 2132017160;
		public static int AppBar_Title = 2132017161;
		public static int AppBar_Title_TextColorOverlay = 2132017162;
		public static int AppBottomSheetDialogTheme = 2132017163;
		public static int AppModalStyle = 2132017164;
		public static int Button = 2132017428;
		public static int Button_Borderless = 2132017448;
		public static int Button_Confirmation_Accept = 2132017430;
		public static int Button_Confirmation_Close = 2132017431;
		public static int Button_Image = 2132017449;
		public static int Button_Item_Detail_Send_Feedback = 2132017434;
		public static int Button_Item_Detail_Show_Feedback = 2132017435;
		public static int Button_Login_Back = 2132017437;
		public static int Button_Login_Forgot = 2132017438;
		public static int Button_Login_Submit = 2132017439;
		public static int Button_Mediastream_Compose_Camera = 2132017445;
		public static int Button_Password_Forgot = 2132017447;
		public static int Cell = 2132017453;
		public static int Cell_Contact = 2132017454;
		public static int Cell_Event = 2132017455;
		public static int Cell_Extras_Detail = 2132017456;
		public static int Cell_Link = 2132017458;
		public static int Cell_Location = 2132017459;
		public static int Cell_Message = 2132017462;
		public static int Cell_Message_Bar = 2132017463;
		public static int Cell_Search = 2132017464;
		public static int Cell_Submenu = 2132017465;
		public static int Cell_Submenu_Bar = 2132017466;
		public static int Cell_Submenu_Grid = 2132017467;
		public static int Cell_Submenu_Subtitle = 2132017468;
		public static int Cell_Submenu_Thumbnail = 2132017469;
		public static int Cell_Submenu_ThumbnailSubtitle = 2132017470;
		public static int Cell_UnreadMessages = 2132017471;
		public static int Cursor = 2132017472;
		public static int CursorSocial = 2132017473;
		public static int CursorWorkspace = 2132017474;
		public static int Divider = 2132017475;
		public static int Divider_Profile = 2132017476;
		public static int Divider_Sidebar_LogoAndMenu = 2132017478;
		public static int DotsIndicatorDefault = 2132017480;
		public static int Grid = 2132017481;
		public static int Grid_Submenu = 2132017482;
		public static int Image = 2132017483;
		public static int Image_Contact_Detail_ProfilePicture = 2132017485;
		public static int Image_EditProfile_Avatar = 2132017486;
		public static int Image_Event_Cell_Day = 2132017487;
		public static int Image_Event_Cell_Push = 2132017488;
		public static int Image_Login_Background = 2132017492;
		public static int Image_Login_Password_Accessory = 2132017494;
		public static int Image_Message_Bar_Cell_Background = 2132017500;
		public static int Image_Message_Cell_Push_Read = 2132017501;
		public static int Image_Message_Cell_Push_Unread = 2132017502;
		public static int Image_Message_Cell_Thumbnail = 2132017503;
		public static int Image_Search_Cell_Thumbnail = 2132017504;
		public static int Image_Sidebar_Logo = 2132017505;
		public static int Image_Submenu_Bar_Cell_Background = 2132017507;
		public static int Image_Submenu_Grid_Cell_Thumbnail = 2132017508;
		public static int Image_Submenu_Header = 2132017506;
		public static int Image_Submenu_ThumbnailSubtitle_Cell_Thumbnail = 2132017509;
		public static int Image_Submenu_Thumbnail_Cell_Thumbnail = 2132017510;
		public static int Image_UnreadMessages_Cell_Thumbnail = 2132017511;
		public static int List = 2132017515;
		public static int List_Contact = 2132017516;
		public static int List_Event = 2132017517;
		public static int List_Extras_Detail = 2132017518;
		public static int List_Link = 2132017519;
		public static int List_Location = 2132017520;
		public static int List_Message = 2132017523;
		public static int List_Message_Bar = 2132017524;
		public static int List_Search = 2132017525;
		public static int List_SubComments = 2132017526;
		public static int List_Submenu = 2132017527;
		public static int List_Submenu_Bar = 2132017528;
		public static int List_Submenu_Shared = 2132017529;
		public static int List_Submenu_Subtitle = 2132017530;
		public static int List_Submenu_Thumbnail = 2132017531;
		public static int List_Submenu_ThumbnailSubtitle = 2132017532;
		public static int List_UnreadMessages = 2132017533;
		public static int MenuTextAppearance = 2132017553;
		public static int Pin = 2132017554;
		public static int Pin_Authentication = 2132017555;
		public static int Pin_Login = 2132017556;
		public static int Platform_AppBar = 2132017557;
		public static int Platform_AppBar_DrawerArrow = 2132017558;
		public static int Platform_AppBar_TextColorOverlay = 2132017559;
		public static int Platform_AppBar_Title = 2132017560;
		public static int Platform_Button = 2132017563;
		public static int Platform_Button_Borderless = 2132017565;
		public static int Platform_Button_Image = 2132017566;
		public static int Platform_Button_Settings_Logout = 2132017564;
		public static int Platform_Cell = 2132017567;
		public static int Platform_Cell_AuthPicker = 2132017568;
		public static int Platform_Grid = 2132017569;
		public static int Platform_List = 2132017570;
		public static int Platform_Searchbar = 2132017575;
		public static int Platform_Searchbar_Text = 2132017576;
		public static int Platform_Searchbar_View = 2132017577;
		public static int Platform_Sidebar = 2132017578;
		public static int Platform_Spinner = 2132017579;
		public static int Platform_Switch = 2132017580;
		public static int Platform_Text = 2132017581;
		public static int Platform_TextInput = 2132017584;
		public static int Platform_Text_AuthPicker_Cell_Subtitle = 2132017582;
		public static int Platform_Text_AuthPicker_Cell_Title = 2132017583;
		public static int Platform_ThemeOverlay = 2132017585;
		public static int Platform_ThemeOverlay_Button = 2132017589;
		public static int Platform_ThemeOverlay_Button_Borderless = 2132017591;
		public static int Platform_ThemeOverlay_Button_Image = 2132017592;
		public static int Platform_ThemeOverlay_Button_Settings_Logout = 2132017590;
		public static int Platform_ThemeOverlay_Cell = 2132017593;
		public static int Platform_ThemeOverlay_Sidebar = 2132017594;
		public static int Platform_ThemeOverlay_Spinner = 2132017595;
		public static int Platform_ThemeOverlay_Switch = 2132017596;
		public static int Platform_ThemeOverlay_TextInput = 2132017597;
		public static int Platform_View_Dialog = 2132017602;
		public static int Platform_View_Video = 2132017603;
		public static int RoundedImage = 2132017605;
		public static int RoundedImage40 = 2132017606;
		public static int RoundedImage50 = 2132017607;
		public static int RoundedImageAttachment = 2132017608;
		public static int RoundedImageComment = 2132017609;
		public static int RoundedImageCommentProfile = 2132017610;
		public static int RoundedImageDetails = 2132017611;
		public static int RoundedImageProfile = 2132017612;
		public static int RoundedMenuArrow = 2132017613;
		public static int RoundedMenuThumbnail = 2132017614;
		public static int Searchbar = 2132017632;
		public static int Searchbar_Search = 2132017635;
		public static int SectionHeader = 2132017637;
		public static int SectionHeader_Contact = 2132017638;
		public static int SectionHeader_EditProfile = 2132017639;
		public static int SectionHeader_Event = 2132017640;
		public static int SectionHeader_Extras_Detail = 2132017641;
		public static int SectionHeader_Location = 2132017642;
		public static int Sidebar = 2132017688;
		public static int Spinner = 2132017689;
		public static int Spinner_Authentication = 2132017690;
		public static int Spinner_LCE = 2132017692;
		public static int Spinner_Login = 2132017694;
		public static int Switch = 2132017696;
		public static int Switch_EditProfile_Boolean_Value = 2132017697;
		public static int Switch_Login_Remember = 2132017698;
		public static int Switch_Profile = 2132017699;
		public static int Text = 2132017700;
		public static int TextInput = 2132017918;
		public static int TextInput_Authentication_Password = 2132017919;
		public static int TextInput_EditProfile_Text = 2132017920;
		public static int TextInput_EditProfile_Title = 2132017921;
		public static int TextInput_EditProfile_Value = 2132017922;
		public static int TextInput_Item_Detail_Feedback = 2132017923;
		public static int TextInput_Login_Password = 2132017924;
		public static int TextInput_Login_Username = 2132017925;
		public static int Text_Attachment = 2132017701;
		public static int Text_Comment = 2132017703;
		public static int Text_Confirmation_Title = 2132017704;
		public static int Text_Contact_Cell_Title = 2132017705;
		public static int Text_Contact_Detail_Alias = 2132017706;
		public static int Text_Contact_Header_Title = 2132017707;
		public static int Text_EditProfile_Boolean_Title = 2132017709;
		public static int Text_EditProfile_Header_Title = 2132017710;
		public static int Text_EditProfile_Title = 2132017708;
		public static int Text_Event_Cell_Day = 2132017711;
		public static int Text_Event_Cell_Subtitle_Read = 2132017712;
		public static int Text_Event_Cell_Subtitle_Unread = 2132017713;
		public static int Text_Event_Cell_Title_Read = 2132017714;
		public static int Text_Event_Cell_Title_Unread = 2132017715;
		public static int Text_Event_Header_Title = 2132017716;
		public static int Text_Extras_Detail_Cell_Title = 2132017718;
		public static int Text_Extras_Detail_Cell_Value = 2132017719;
		public static int Text_Extras_Detail_Header_Title = 2132017720;
		public static int Text_Header_Title = 2132017721;
		public static int Text_Item_Detail_Webview_Author = 2132017723;
		public static int Text_Item_Detail_Webview_Date = 2132017724;
		public static int Text_Item_Detail_Webview_Title = 2132017725;
		public static int Text_LCE = 2132017726;
		public static int Text_LCE_Error = 2132017727;
		public static int Text_Large = 2132017728;
		public static int Text_Link_Cell_Title = 2132017729;
		public static int Text_Location_Cell_Title = 2132017730;
		public static int Text_Location_Header_Title = 2132017731;
		public static int Text_Login_Loading = 2132017732;
		public static int Text_Login_Remember = 2132017733;
		public static int Text_Login_Username = 2132017734;
		public static int Text_Menu_Header = 2132017740;
		public static int Text_Menu_Subtitle = 2132017741;
		public static int Text_Menu_Title = 2132017742;
		public static int Text_Message_Bar_Cell_Title = 2132017744;
		public static int Text_Message_Cell_Subtitle_Big_Read = 2132017745;
		public static int Text_Message_Cell_Subtitle_Big_Unread = 2132017746;
		public static int Text_Message_Cell_Subtitle_Read = 2132017747;
		public static int Text_Message_Cell_Subtitle_Unread = 2132017748;
		public static int Text_Message_Cell_Title_Big_Read = 2132017749;
		public static int Text_Message_Cell_Title_Big_Unread = 2132017750;
		public static int Text_Message_Cell_Title_Read = 2132017751;
		public static int Text_Message_Cell_Title_Unread = 2132017752;
		public static int Text_Pick_Image_Description = 2132017753;
		public static int Text_Pick_Image_Title = 2132017754;
		public static int Text_Profile_Button = 2132017755;
		public static int Text_Profile_Edit_Error = 2132017756;
		public static int Text_Profile_Edit_Title = 2132017757;
		public static int Text_Profile_Hint = 2132017758;
		public static int Text_Profile_Initials = 2132017759;
		public static int Text_Profile_Initials_Big = 2132017760;
		public static int Text_Profile_Name = 2132017761;
		public static int Text_Profile_Title = 2132017762;
		public static int Text_Search_Cell_Subtitle = 2132017763;
		public static int Text_Search_Cell_Title = 2132017764;
		public static int Text_Search_Cell_Type = 2132017765;
		public static int Text_Sidebar_Cell_Title = 2132017766;
		public static int Text_Small = 2132017767;
		public static int Text_Social_Date = 2132017768;
		public static int Text_Social_Default = 2132017769;
		public static int Text_Social_Edit = 2132017770;
		public static int Text_Social_Empty = 2132017771;
		public static int Text_Social_Inner_Post = 2132017772;
		public static int Text_Social_Likers = 2132017773;
		public static int Text_Social_Username = 2132017774;
		public static int Text_Submenu_Bar_Cell_Title = 2132017775;
		public static int Text_Submenu_Cell_Title = 2132017776;
		public static int Text_Submenu_Shared_Cell_Subtitle = 2132017777;
		public static int Text_Submenu_Shared_Cell_Title = 2132017778;
		public static int Text_Submenu_Subtitle_Cell_Subtitle = 2132017779;
		public static int Text_Submenu_Subtitle_Cell_Title = 2132017780;
		public static int Text_Submenu_ThumbnailSubtitle_Cell_Subtitle = 2132017781;
		public static int Text_Submenu_ThumbnailSubtitle_Cell_Title = 2132017782;
		public static int Text_Submenu_Thumbnail_Cell_Title = 2132017783;
		public static int Text_Timeline_Author = 2132017784;
		public static int Text_Timeline_Date = 2132017785;
		public static int Text_Timeline_Mark = 2132017786;
		public static int Text_Timeline_Subtitle = 2132017787;
		public static int Text_Timeline_Title = 2132017788;
		public static int Text_Timeline_Title_Smaller = 2132017789;
		public static int Text_UnreadMessages_Cell_Subtitle_Read = 2132017790;
		public static int Text_UnreadMessages_Cell_Subtitle_Unread = 2132017791;
		public static int Text_UnreadMessages_Cell_Title_Read = 2132017792;
		public static int Text_UnreadMessages_Cell_Title_Unread = 2132017793;
		public static int Text_Workspace_Default = 2132017794;
		public static int Text_Workspace_Title = 2132017795;
		public static int Theme_App = 2132017927;
		public static int Theme_App_Login = 2132017928;
		public static int Theme_App_Video = 2132017929;
		public static int Theme_Base = 2132017952;
		public static int Theme_Dialog = 2132017959;
		public static int Theme_Dialog_Alert = 2132017960;
		public static int Theme_Library = 2132017961;
		public static int Theme_Library_Login = 2132017962;
		public static int Theme_Library_Video = 2132017963;
		public static int View = 2132018154;
		public static int View_Contact_Detail_Header = 2132018155;
		public static int View_Item_Detail_Feedback = 2132018157;
		public static int View_LCE = 2132018158;
		public static int View_Login = 2132018159;

		private style() {}
	}

	public static final class styleable {
		public static int[] AspectRatioImageView = new int[]{2130968642, 2130968643, 2130968952};
		public static int AspectRatioImageView_aspectRatio = 0;
		public static int AspectRatioImageView_aspectRatioEnabled = 1;
		public static int AspectRatioImageView_dominantMeasurement = 2;
		public static int[] DotsIndicator = new int[]{2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934};
		public static int DotsIndicator_di_dotColor = 0;
		public static int DotsIndicator_di_dotMinimumSize = 1;
		public static int DotsIndicator_di_dotSelectedColor = 2;
		public static int DotsIndicator_di_dotSelectedSize = 3;
		public static int DotsIndicator_di_dotSize = 4;
		public static int DotsIndicator_di_dotSpacing = 5;
		public static int DotsIndicator_di_looped = 6;
		public static int DotsIndicator_di_visibleDotCount = 7;
		public static int DotsIndicator_di_visibleDotThreshold = 8;
		public static int[] PasswordEdit = new int[]{2130968993, 2130969104, 2130969736};
		public static int PasswordEdit_error = 0;
		public static int PasswordEdit_hint = 1;
		public static int PasswordEdit_title = 2;
		public static int[] PinCodeText = new int[]{2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969446};
		public static int PinCodeText_digitBackground = 0;
		public static int PinCodeText_digitBackgroundSelected = 1;
		public static int PinCodeText_digitDotRadius = 2;
		public static int PinCodeText_digitMargin = 3;
		public static int PinCodeText_digitSize = 4;
		public static int PinCodeText_pinLength = 5;
		public static int[] ProfileSection = new int[]{2130969468, 2130969469, 2130969470, 2130969471, 2130969472};
		public static int ProfileSection_ps_imageSrc = 0;
		public static int ProfileSection_ps_isArrowVisible = 1;
		public static int ProfileSection_ps_isImageVisible = 2;
		public static int ProfileSection_ps_subtitle = 3;
		public static int ProfileSection_ps_title = 4;
		public static int[] ProfileSectionSwitch = new int[]{2130969473, 2130969474, 2130969475, 2130969476};
		public static int ProfileSectionSwitch_pss_imageSrc = 0;
		public static int ProfileSectionSwitch_pss_isImageVisible = 1;
		public static int ProfileSectionSwitch_pss_subtitle = 2;
		public static int ProfileSectionSwitch_pss_title = 3;

		private styleable() {}
	}

	public static final class xml {
		public static int lib_fileprovider_paths = 2132148224;

		private xml() {}
	}

}

package com.fennedex.kaunbanegaarabpati;

public final class R {
	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
		public static final int cameraBearing = 0x7f010004;
		public static final int cameraTargetLat = 0x7f010005;
		public static final int cameraTargetLng = 0x7f010006;
		public static final int cameraTilt = 0x7f010007;
		public static final int cameraZoom = 0x7f010008;
		public static final int mapType = 0x7f010003;
		public static final int uiCompass = 0x7f010009;
		public static final int uiRotateGestures = 0x7f01000a;
		public static final int uiScrollGestures = 0x7f01000b;
		public static final int uiTiltGestures = 0x7f01000c;
		public static final int uiZoomControls = 0x7f01000d;
		public static final int uiZoomGestures = 0x7f01000e;
		public static final int useViewLifecycle = 0x7f01000f;
		public static final int zOrderOnTop = 0x7f010010;
	}
	public static final class color {
		public static final int answer_right_bg = 0x7f05000c;
		public static final int answer_wrong_bg = 0x7f05000b;
		public static final int app_nav_bar = 0x7f05000a;
		public static final int common_action_bar_splitter = 0x7f050009;
		public static final int common_signin_btn_dark_text_default = 0x7f050000;
		public static final int common_signin_btn_dark_text_disabled = 0x7f050002;
		public static final int common_signin_btn_dark_text_focused = 0x7f050003;
		public static final int common_signin_btn_dark_text_pressed = 0x7f050001;
		public static final int common_signin_btn_default_background = 0x7f050008;
		public static final int common_signin_btn_light_text_default = 0x7f050004;
		public static final int common_signin_btn_light_text_disabled = 0x7f050006;
		public static final int common_signin_btn_light_text_focused = 0x7f050007;
		public static final int common_signin_btn_light_text_pressed = 0x7f050005;
		public static final int common_signin_btn_text_dark = 0x7f05000e;
		public static final int common_signin_btn_text_light = 0x7f05000f;
		public static final int transparent = 0x7f05000d;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f090000;
		public static final int activity_vertical_margin = 0x7f090001;
	}
	public static final class drawable {
		public static final int bottom_line = 0x7f020000;
		public static final int bottom_line_background = 0x7f020001;
		public static final int bottom_line_old = 0x7f020002;
		public static final int common_signin_btn_icon_dark = 0x7f020003;
		public static final int common_signin_btn_icon_disabled_dark = 0x7f020004;
		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020005;
		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020006;
		public static final int common_signin_btn_icon_disabled_light = 0x7f020007;
		public static final int common_signin_btn_icon_focus_dark = 0x7f020008;
		public static final int common_signin_btn_icon_focus_light = 0x7f020009;
		public static final int common_signin_btn_icon_light = 0x7f02000a;
		public static final int common_signin_btn_icon_normal_dark = 0x7f02000b;
		public static final int common_signin_btn_icon_normal_light = 0x7f02000c;
		public static final int common_signin_btn_icon_pressed_dark = 0x7f02000d;
		public static final int common_signin_btn_icon_pressed_light = 0x7f02000e;
		public static final int common_signin_btn_text_dark = 0x7f02000f;
		public static final int common_signin_btn_text_disabled_dark = 0x7f020010;
		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020011;
		public static final int common_signin_btn_text_disabled_focus_light = 0x7f020012;
		public static final int common_signin_btn_text_disabled_light = 0x7f020013;
		public static final int common_signin_btn_text_focus_dark = 0x7f020014;
		public static final int common_signin_btn_text_focus_light = 0x7f020015;
		public static final int common_signin_btn_text_light = 0x7f020016;
		public static final int common_signin_btn_text_normal_dark = 0x7f020017;
		public static final int common_signin_btn_text_normal_light = 0x7f020018;
		public static final int common_signin_btn_text_pressed_dark = 0x7f020019;
		public static final int common_signin_btn_text_pressed_light = 0x7f02001a;
		public static final int correct_answer_background = 0x7f02001b;
		public static final int devider = 0x7f02001c;
		public static final int devider_background = 0x7f02001d;
		public static final int double_dip_button_background = 0x7f02001e;
		public static final int doubledipoff = 0x7f02001f;
		public static final int doubledipon = 0x7f020020;
		public static final int fabricpattern = 0x7f020021;
		public static final int fabricpattern02 = 0x7f020022;
		public static final int fifty_fifty_button_background = 0x7f020023;
		public static final int fiftyfiftyoff = 0x7f020024;
		public static final int fiftyfiftyon = 0x7f020025;
		public static final int flip_question_button_background = 0x7f020026;
		public static final int flipquestionoff = 0x7f020027;
		public static final int flipquestionon = 0x7f020028;
		public static final int google_search_button_background = 0x7f020029;
		public static final int googleoff = 0x7f02002a;
		public static final int googleon = 0x7f02002b;
		public static final int greenbuttonbg = 0x7f02002c;
		public static final int home_button_background = 0x7f02002d;
		public static final int home_button_background_dark = 0x7f02002e;
		public static final int ic_launcher = 0x7f02002f;
		public static final int ic_plusone_medium_off_client = 0x7f020030;
		public static final int ic_plusone_small_off_client = 0x7f020031;
		public static final int ic_plusone_standard_off_client = 0x7f020032;
		public static final int ic_plusone_tall_off_client = 0x7f020033;
		public static final int icon_splash = 0x7f020034;
		public static final int life_line_background_dark = 0x7f020035;
		public static final int money_stack_selected = 0x7f020036;
		public static final int money_stack_selected_background = 0x7f020037;
		public static final int music_button_background = 0x7f020038;
		public static final int music_off_button_background = 0x7f020039;
		public static final int musiciconoff = 0x7f02003a;
		public static final int musiciconon = 0x7f02003b;
		public static final int musicoff = 0x7f02003c;
		public static final int musicon = 0x7f02003d;
		public static final int redbuttonbg = 0x7f02003e;
		public static final int share_button_background = 0x7f02003f;
		public static final int shareiconoff = 0x7f020040;
		public static final int shareiconon = 0x7f020041;
		public static final int sound_button_background = 0x7f020042;
		public static final int sound_off_button_background = 0x7f020043;
		public static final int soundiconoff = 0x7f020044;
		public static final int soundiconon = 0x7f020045;
		public static final int soundoff = 0x7f020046;
		public static final int soundon = 0x7f020047;
		public static final int wood = 0x7f020048;
		public static final int wrong_answer_background = 0x7f020049;
	}
	public static final class id {
		public static final int adView = 0x7f06000f;
		public static final int game_over_btn_submit_score = 0x7f06000c;
		public static final int game_over_editext_name = 0x7f06000a;
		public static final int game_over_txt_name = 0x7f060009;
		public static final int game_over_txt_score = 0x7f06000b;
		public static final int high_score_list = 0x7f06000e;
		public static final int home_btn_fifty_fifty = 0x7f060024;
		public static final int home_btn_flip_question = 0x7f060026;
		public static final int home_btn_google_question = 0x7f060025;
		public static final int home_btn_high_score = 0x7f060012;
		public static final int home_btn_music = 0x7f060019;
		public static final int home_btn_share = 0x7f060007;
		public static final int home_btn_sound = 0x7f06001a;
		public static final int home_btn_start_new_game = 0x7f060011;
		public static final int home_btn_torrent_search_engine = 0x7f060013;
		public static final int home_img_bottom_line = 0x7f06000d;
		public static final int home_img_devider = 0x7f060028;
		public static final int home_img_line_above_life_line = 0x7f06001c;
		public static final int home_img_top_line = 0x7f060008;
		public static final int home_ll_money_stack_container = 0x7f060022;
		public static final int home_rr_answer_a_container = 0x7f06001e;
		public static final int home_rr_answer_b_container = 0x7f060027;
		public static final int home_rr_answer_c_container = 0x7f06002a;
		public static final int home_rr_answer_d_container = 0x7f06002c;
		public static final int home_rr_both_container = 0x7f06001d;
		public static final int home_rr_content_container = 0x7f060010;
		public static final int home_rr_header_container = 0x7f060005;
		public static final int home_rr_life_line_container = 0x7f060023;
		public static final int home_rr_money_stack_container = 0x7f06001f;
		public static final int home_rr_score_container = 0x7f060015;
		public static final int home_txt_answer_a = 0x7f060029;
		public static final int home_txt_answer_b = 0x7f06002b;
		public static final int home_txt_answer_c = 0x7f06002d;
		public static final int home_txt_answer_d = 0x7f06002e;
		public static final int home_txt_header = 0x7f060006;
		public static final int home_txt_question = 0x7f06001b;
		public static final int home_txt_stack_1 = 0x7f060033;
		public static final int home_txt_total_games = 0x7f060018;
		public static final int home_txt_total_score = 0x7f060017;
		public static final int home_txt_total_score_text = 0x7f060016;
		public static final int home_view_answers_overlay = 0x7f06002f;
		public static final int home_view_money_stack_selected_overlay = 0x7f060020;
		public static final int horizontal_scrollview_money_stack = 0x7f060021;
		public static final int hybrid = 0x7f060004;
		public static final int imageView1 = 0x7f060014;
		public static final int none = 0x7f060000;
		public static final int normal = 0x7f060001;
		public static final int satellite = 0x7f060002;
		public static final int terrain = 0x7f060003;
		public static final int txt_high_score = 0x7f060031;
		public static final int txt_high_score_dummy = 0x7f060032;
		public static final int txt_high_scorer_name = 0x7f060030;
	}
	public static final class integer {
		public static final int google_play_services_version = 0x7f080000;
	}
	public static final class layout {
		public static final int activity_game_over = 0x7f030000;
		public static final int activity_high_scrore = 0x7f030001;
		public static final int activity_home = 0x7f030002;
		public static final int activity_question = 0x7f030003;
		public static final int activity_splash = 0x7f030004;
		public static final int high_scrore_list_item = 0x7f030005;
		public static final int text_money_stack = 0x7f030006;
	}
	public static final class raw {
		public static final int applause = 0x7f040000;
		public static final int buzzer = 0x7f040001;
		public static final int correct = 0x7f040002;
	}
	public static final class string {
		public static final int action_settings = 0x7f07001d;
		public static final int app_name = 0x7f07001c;
		public static final int auth_client_needs_enabling_title = 0x7f070015;
		public static final int auth_client_needs_installation_title = 0x7f070016;
		public static final int auth_client_needs_update_title = 0x7f070017;
		public static final int auth_client_play_services_err_notification_msg = 0x7f070018;
		public static final int auth_client_requested_by_msg = 0x7f070019;
		public static final int auth_client_using_bad_version_title = 0x7f070014;
		public static final int common_google_play_services_enable_button = 0x7f070006;
		public static final int common_google_play_services_enable_text = 0x7f070005;
		public static final int common_google_play_services_enable_title = 0x7f070004;
		public static final int common_google_play_services_install_button = 0x7f070003;
		public static final int common_google_play_services_install_text_phone = 0x7f070001;
		public static final int common_google_play_services_install_text_tablet = 0x7f070002;
		public static final int common_google_play_services_install_title = 0x7f070000;
		public static final int common_google_play_services_invalid_account_text = 0x7f07000c;
		public static final int common_google_play_services_invalid_account_title = 0x7f07000b;
		public static final int common_google_play_services_network_error_text = 0x7f07000a;
		public static final int common_google_play_services_network_error_title = 0x7f070009;
		public static final int common_google_play_services_unknown_issue = 0x7f07000d;
		public static final int common_google_play_services_unsupported_date_text = 0x7f070010;
		public static final int common_google_play_services_unsupported_text = 0x7f07000f;
		public static final int common_google_play_services_unsupported_title = 0x7f07000e;
		public static final int common_google_play_services_update_button = 0x7f070011;
		public static final int common_google_play_services_update_text = 0x7f070008;
		public static final int common_google_play_services_update_title = 0x7f070007;
		public static final int common_signin_button_text = 0x7f070012;
		public static final int common_signin_button_text_long = 0x7f070013;
		public static final int google_ad_id = 0x7f07001b;
		public static final int hello_world = 0x7f07001e;
		public static final int location_client_powered_by_google = 0x7f07001a;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0a0000;
		public static final int AppTheme = 0x7f0a0001;
	}
	public static final class styleable {
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int MapAttrs_cameraBearing = 1;
		public static final int MapAttrs_cameraTargetLat = 2;
		public static final int MapAttrs_cameraTargetLng = 3;
		public static final int MapAttrs_cameraTilt = 4;
		public static final int MapAttrs_cameraZoom = 5;
		public static final int MapAttrs_mapType = 0;
		public static final int MapAttrs_uiCompass = 6;
		public static final int MapAttrs_uiRotateGestures = 7;
		public static final int MapAttrs_uiScrollGestures = 8;
		public static final int MapAttrs_uiTiltGestures = 9;
		public static final int MapAttrs_uiZoomControls = 10;
		public static final int MapAttrs_uiZoomGestures = 11;
		public static final int MapAttrs_useViewLifecycle = 12;
		public static final int MapAttrs_zOrderOnTop = 13;
		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
		public static final int[] MapAttrs = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
				0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };
	}
}

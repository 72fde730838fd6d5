package com.lanronex.flower.cdc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int anim_dialog_hide=0x7f040000;
        public static final int anim_dialog_show=0x7f040001;
        public static final int in_lefttoright=0x7f040002;
        public static final int out_righttoleft=0x7f040003;
        public static final int push_left_in=0x7f040004;
        public static final int push_left_out=0x7f040005;
        public static final int push_right_in=0x7f040006;
        public static final int push_right_out=0x7f040007;
    }
    public static final class array {
        public static final int agesection=0x7f0b0000;
    }
    public static final class attr {
        public static final int bb_icon_left=0x7f010001;
        public static final int bb_icon_right=0x7f010002;
        public static final int bb_roundedCorners=0x7f010003;
        public static final int bb_size=0x7f010005;
        public static final int bb_text_alignment=0x7f010004;
        public static final int bb_text_gravity=0x7f010006;
        public static final int bb_type=0x7f010000;
        public static final int bct_image=0x7f01000f;
        public static final int bct_minimal=0x7f010011;
        public static final int bct_size=0x7f010010;
        public static final int be_roundedCorners=0x7f010008;
        public static final int be_state=0x7f010009;
        public static final int bt_height=0x7f01000d;
        public static final int bt_image=0x7f01000b;
        public static final int bt_inside_padding=0x7f01000e;
        public static final int bt_roundedCorners=0x7f01000a;
        public static final int bt_width=0x7f01000c;
        public static final int fa_icon=0x7f010007;
    }
    public static final class color {
        public static final int white=0x7f070000;
        public static final int black=0x7f070001;
        public static final int bbutton_edittext_border=0x7f070002;
        public static final int bbutton_edittext_disabled=0x7f070003;
        public static final int bbutton_primary=0x7f070004;
        public static final int bbutton_primary_edge=0x7f070005;
        public static final int bbutton_primary_pressed=0x7f070006;
        public static final int bbutton_primary_pressed_edge=0x7f070007;
        public static final int bbutton_primary_disabled=0x7f070008;
        public static final int bbutton_primary_disabled_edge=0x7f070009;
        public static final int bbutton_danger=0x7f07000a;
        public static final int bbutton_danger_edge=0x7f07000b;
        public static final int bbutton_danger_pressed=0x7f07000c;
        public static final int bbutton_danger_pressed_edge=0x7f07000d;
        public static final int bbutton_danger_disabled=0x7f07000e;
        public static final int bbutton_danger_disabled_edge=0x7f07000f;
        public static final int bbutton_success=0x7f070010;
        public static final int bbutton_success_edge=0x7f070011;
        public static final int bbutton_success_pressed=0x7f070012;
        public static final int bbutton_success_pressed_edge=0x7f070013;
        public static final int bbutton_success_disabled=0x7f070014;
        public static final int bbutton_success_disabled_edge=0x7f070015;
        public static final int bbutton_warning=0x7f070016;
        public static final int bbutton_warning_edge=0x7f070017;
        public static final int bbutton_warning_pressed=0x7f070018;
        public static final int bbutton_warning_pressed_edge=0x7f070019;
        public static final int bbutton_warning_disabled=0x7f07001a;
        public static final int bbutton_warning_disabled_edge=0x7f07001b;
        public static final int bbutton_info=0x7f07001c;
        public static final int bbutton_info_edge=0x7f07001d;
        public static final int bbutton_info_pressed=0x7f07001e;
        public static final int bbutton_info_pressed_edge=0x7f07001f;
        public static final int bbutton_info_disabled=0x7f070020;
        public static final int bbutton_info_disabled_edge=0x7f070021;
        public static final int bbutton_default=0x7f070022;
        public static final int bbutton_default_edge=0x7f070023;
        public static final int bbutton_default_pressed=0x7f070024;
        public static final int bbutton_default_pressed_edge=0x7f070025;
        public static final int bbutton_default_disabled=0x7f070026;
        public static final int bbutton_default_disabled_edge=0x7f070027;
        public static final int bbutton_inverse=0x7f070028;
        public static final int bbutton_inverse_edge=0x7f070029;
        public static final int bbutton_inverse_pressed=0x7f07002a;
        public static final int bbutton_inverse_pressed_edge=0x7f07002b;
        public static final int bbutton_inverse_disabled=0x7f07002c;
        public static final int bbutton_inverse_disabled_edge=0x7f07002d;
        public static final int bthumbnail_background=0x7f07002e;
        public static final int bthumbnail_placeholder=0x7f07002f;
        public static final int bthumbnail_border=0x7f070030;
        public static final int bthumbnail_font=0x7f070031;
        public static final int blackgray=0x7f070033;
        public static final int textcolor=0x7f070034;
        public static final int dark_alpha_black=0x7f070036;
        public static final int half_alpha_black=0x7f070035;
        public static final int black_overlay=0x7f070032;
        public static final int blue=0x7f070037;
        public static final int red=0x7f070038;
        public static final int grey=0x7f070039;
        public static final int gold=0x7f07003a;
        public static final int darkgrey=0x7f07003b;
        public static final int toasterro=0x7f07003c;
        public static final int lightgrey=0x7f07003d;
        public static final int light_grey=0x7f07003e;
        public static final int lightransparent=0x7f070040;
        public static final int transparent=0x7f070041;
        public static final int semitransparent=0x7f07003f;
        public static final int navpage=0x7f070042;
        public static final int dark_bg_color=0x7f070043;
        public static final int conatct_info_weibo_link_color=0x7f070044;
        public static final int conatct_info_summary_color=0x7f070045;
        public static final int qrcode_info_text_gb_white=0x7f070046;
        public static final int ChattingSenderTextColor=0x7f070047;
        public static final int ConversationVoiceTextColor=0x7f070048;
        public static final int shake_tran_img_bg=0x7f070049;
        public static final int shake_share_tip=0x7f07004b;
        public static final int shake_tran_img_tip=0x7f07004a;
        public static final int shake_info_text=0x7f07004d;
        public static final int shake_tran_img_listitem_gb=0x7f07004c;
        public static final int possible_result_points=0x7f07004e;
        public static final int viewfinder_frame=0x7f07004f;
        public static final int viewfinder_laser=0x7f070050;
        public static final int result_view=0x7f070051;
        public static final int viewfinder_mask=0x7f070052;
        public static final int chatting_bg_purecolor=0x7f070053;
        public static final int plugin_mail_grey=0x7f070054;
        public static final int sns_black_list_grey=0x7f070055;
        public static final int plugin_readerapp_header_color_news=0x7f070056;
        public static final int plugin_readerapp_header_color_weibo=0x7f070057;
        public static final int add_state_color_added=0x7f070058;
        public static final int add_state_color_waiting=0x7f070059;
        public static final int add_btn_text_color=0x7f07005a;
        public static final int invite_btn_text_color=0x7f07005b;
        public static final int sns_loading_img=0x7f07005c;
        public static final int sns_sign_click=0x7f07005d;
        public static final int with_username=0x7f07005e;
        public static final int sns_line=0x7f070061;
        public static final int sns_link_bg_color=0x7f070060;
        public static final int sns_link_color=0x7f07005f;
        public static final int sns_upload_text_normal=0x7f070062;
        public static final int sns_upload_text_select=0x7f070063;
        public static final int sns_word_color=0x7f070064;
        public static final int sns_upload_word_color=0x7f070065;
        public static final int sns_comment_color=0x7f070066;
        public static final int sns_bg_color=0x7f070067;
        public static final int sns_artist_bg=0x7f070068;
        public static final int sns_sign=0x7f070069;
        public static final int sns_like_color=0x7f07006a;
        public static final int sns_detail_pressed_bg=0x7f07006b;
        public static final int sns_detail_normal_bg=0x7f07006c;
        public static final int sns_artist_desc=0x7f07006d;
        public static final int sns_artist_background=0x7f07006e;
        public static final int readerapp_item_content_color=0x7f070070;
        public static final int readerapp_item_date_color=0x7f07006f;
        public static final int readerapp_item_time_color=0x7f070071;
        public static final int readerapp_item_divider_color=0x7f070072;
        public static final int default_background_color=0x7f070073;
        public static final int chat_card_seperator_color=0x7f070074;
        public static final int media_explorer_bg_color=0x7f070075;
        public static final int general_background_color=0x7f070076;
        public static final int general_sub_background_color=0x7f070077;
        public static final int sns_dialog_transparent=0x7f070078;
        public static final int sns_upload_dialog_transparent=0x7f070079;
        public static final int voip_translucent_background=0x7f07007a;
        public static final int voip_voice_bg_color=0x7f07007b;
        public static final int voip_invite_message_color=0x7f07007c;
        public static final int voip_tip_color=0x7f07007d;
        public static final int voip_tip_bg_color=0x7f07007e;
        public static final int voip_talk_bg_color=0x7f07007f;
        public static final int web_wei_xin_login_bg_color=0x7f070080;
        public static final int mass_send_message_title=0x7f070081;
        public static final int voice_search_bar_bg_color=0x7f070082;
        public static final int voice_search_tip_color=0x7f070083;
        public static final int network_diagnose_bg=0x7f070085;
        public static final int network_diagnose_hint=0x7f070086;
        public static final int network_diagnose_status=0x7f070087;
        public static final int network_tips_subcontent_color=0x7f070088;
        public static final int profile_avater_cover_selected=0x7f070089;
        public static final int profile_avater_bg=0x7f07008a;
        public static final int profile_photo_bg=0x7f07008b;
        public static final int chatbackground=0x7f07008c;
        public static final int cdc_ff6666=0x7f07008d;
        public static final int account_info_email_warn_color=0x7f070084;
    }
    public static final class dimen {
        public static final int padding_micro=0x7f080004;
        public static final int padding_small=0x7f080005;
        public static final int padding_medium=0x7f080006;
        public static final int padding_large=0x7f080007;
        public static final int XLargeTextSize=0x7f080008;
        public static final int LargeTextSize=0x7f08000a;
        public static final int LargerTextSize=0x7f080009;
        public static final int BasicTextSize=0x7f08000b;
        public static final int Large_TextSize=0x7f080011;
        public static final int Medium_TextSize=0x7f080013;
        public static final int Small_TextSize=0x7f080014;
        public static final int Tiny_TextSize=0x7f080015;
        public static final int TitleTextSize=0x7f08000c;
        public static final int SmallTextSize=0x7f08000d;
        public static final int SmallerTextSize=0x7f08000e;
        public static final int SmallestTextSize=0x7f08000f;
        public static final int LargestTextSize=0x7f080010;
        public static final int Big_TextSize=0x7f080012;
        public static final int shadow_width=0x7f080016;
        public static final int pie_segment_label_font_size=0x7f080017;
        public static final int title_font_size=0x7f080018;
        public static final int domain_label_font_size=0x7f080019;
        public static final int range_label_font_size=0x7f08001a;
        public static final int range_tick_label_font_size=0x7f08001b;
        public static final int domain_tick_label_font_size=0x7f08001c;
        public static final int legend_text_font_size=0x7f08001d;
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int bbuton_rounded_corner_radius=0x7f080002;
        public static final int bthumbnail_rounded_corner_radius=0x7f080003;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02006b;
        public static final int background=0x7f020002;
        public static final int title_bar_background=0x7f020092;
        public static final int alarm_background=0x7f020001;
        public static final int background_main=0x7f02000b;
        public static final int setting=0x7f020087;
        public static final int button_close=0x7f02003f;
        public static final int button_setting_user_edit=0x7f020048;
        public static final int button_setting_user_delete=0x7f020047;
        public static final int button_setting_user_create=0x7f020046;
        public static final int background_of_settime=0x7f02000c;
        public static final int girl_unpress=0x7f020063;
        public static final int boy_press=0x7f020032;
        public static final int new_button_40=0x7f020076;
        public static final int girl_press=0x7f020062;
        public static final int boy_unpress=0x7f020033;
        public static final int radiobutton=0x7f020084;
        public static final int bible=0x7f02001e;
        public static final int tools=0x7f020093;
        public static final int background_about_us=0x7f020008;
        public static final int birth_pic=0x7f02001f;
        public static final int gender_pic=0x7f020061;
        public static final int name_pic=0x7f020075;
        public static final int weight_pic=0x7f020094;
        public static final int radiobox_setting_user_selected=0x7f020083;
        public static final int radiobox_setting_user=0x7f020082;
        public static final int bottom_image_button_pressed=0x7f020021;
        public static final int mobile_pic=0x7f020074;
        public static final int input_background_search=0x7f02006e;
        public static final int remaind_title=0x7f020085;
        public static final int background_list=0x7f02000a;
        public static final int setting_left_all=0x7f020088;
        public static final int setting_left_one=0x7f02008a;
        public static final int setting_left_two=0x7f02008c;
        public static final int setting_left_three=0x7f02008b;
        public static final int setting_left_four=0x7f020089;
        public static final int bottom_imagebutton_background=0x7f020022;
        public static final int button_setting_user_background=0x7f020045;
        public static final int bottom_toolbar_home=0x7f020029;
        public static final int bottom_toolbar_accurate=0x7f020023;
        public static final int bottom_toolbar_baby_bible=0x7f020026;
        public static final int bottom_toolbar_setting=0x7f02002c;
        public static final int bottom_toolbar_shake=0x7f02002f;
        public static final int button_bar_back=0x7f020037;
        public static final int for_date_background=0x7f020060;
        public static final int button_base_remind_for_select=0x7f02003b;
        public static final int button_base_reminding=0x7f02003c;
        public static final int num2=0x7f02007a;
        public static final int show_baby_hw_report=0x7f02008d;
        public static final int button_base_reminding_not=0x7f02003d;
        public static final int base_home_vacc_list_title=0x7f02000d;
        public static final int base_setting_all_vacc_list_title=0x7f02000e;
        public static final int button_on_reminding=0x7f020041;
        public static final int input_background=0x7f02006d;
        public static final int input_v=0x7f020070;
        public static final int input_h=0x7f02006f;
        public static final int base_setting_function_list=0x7f02000f;
        public static final int button_base_setting_right_arrow=0x7f02003e;
        public static final int add_baby_hw=0x7f020000;
        public static final int num3=0x7f02007b;
        public static final int num4=0x7f02007c;
        public static final int num5=0x7f02007d;
        public static final int dialog_info=0x7f02004f;
        public static final int button_remind_already_injected=0x7f020042;
        public static final int button_remind_not_injected=0x7f020043;
        public static final int label_already_injected=0x7f020071;
        public static final int label_no_injected=0x7f020072;
        public static final int button_fill_finished_accept=0x7f020040;
        public static final int listview_divider=0x7f020073;
        public static final int bottom_background=0x7f020020;
        public static final int bottom_toolbar_home_normal=0x7f02002a;
        public static final int bottom_toolbar_shake_normal=0x7f020030;
        public static final int bottom_toolbar_accurate_normal=0x7f020024;
        public static final int bottom_toolbar_baby_bible_normal=0x7f020027;
        public static final int bottom_toolbar_setting_normal=0x7f02002d;
        public static final int button_setting_all_vacc_search=0x7f020044;
        public static final int icon_before_list_is_injection=0x7f02006c;
        public static final int cdc_checkbox_checked=0x7f02004b;
        public static final int cdc_checkbox_blank=0x7f02004a;
        public static final int cdc_checkbox_mini=0x7f02004c;
        public static final int height_pic=0x7f020066;
        public static final int background_c=0x7f020009;
        public static final int bottom_toolbar_home_pressed=0x7f02002b;
        public static final int bottom_toolbar_accurate_pressed=0x7f020025;
        public static final int bottom_toolbar_baby_bible_pressed=0x7f020028;
        public static final int bottom_toolbar_setting_pressed=0x7f02002e;
        public static final int bottom_toolbar_shake_pressed=0x7f020031;
        public static final int background_01_name=0x7f020003;
        public static final int background_02_gender=0x7f020004;
        public static final int background_03_brithday=0x7f020005;
        public static final int background_04_high=0x7f020006;
        public static final int background_05_wight=0x7f020007;
        public static final int button_bar_hw=0x7f020038;
        public static final int button_bar_next=0x7f02003a;
        public static final int button_bar_last=0x7f020039;
        public static final int button_submit=0x7f020049;
        public static final int year_month_day=0x7f020095;
        public static final int thumbnail_circle=0x7f02008f;
        public static final int thumbnail_circle_minimal=0x7f020091;
        public static final int num1=0x7f020079;
        public static final int num6=0x7f02007e;
        public static final int num7=0x7f02007f;
        public static final int num8=0x7f020080;
        public static final int num9=0x7f020081;
        public static final int num0=0x7f020078;
        public static final int char_cm=0x7f02004d;
        public static final int char_kg=0x7f02004e;
        public static final int edittext_background=0x7f020058;
        public static final int edittext_background_rounded=0x7f02005a;
        public static final int edittext_background_danger=0x7f020059;
        public static final int edittext_background_rounded_danger=0x7f02005b;
        public static final int edittext_background_warning=0x7f02005f;
        public static final int edittext_background_rounded_warning=0x7f02005d;
        public static final int edittext_background_success=0x7f02005e;
        public static final int edittext_background_rounded_success=0x7f02005c;
        public static final int bbuton_primary=0x7f020018;
        public static final int bbuton_primary_rounded=0x7f020019;
        public static final int bbuton_danger=0x7f020010;
        public static final int bbuton_danger_rounded=0x7f020011;
        public static final int bbuton_success=0x7f02001a;
        public static final int bbuton_success_rounded=0x7f02001b;
        public static final int bbuton_warning=0x7f02001c;
        public static final int bbuton_warning_rounded=0x7f02001d;
        public static final int bbuton_info=0x7f020014;
        public static final int bbuton_info_rounded=0x7f020015;
        public static final int bbuton_default=0x7f020012;
        public static final int bbuton_default_rounded=0x7f020013;
        public static final int bbuton_inverse=0x7f020016;
        public static final int bbuton_inverse_rounded=0x7f020017;
        public static final int thumbnail_circle_container=0x7f020090;
        public static final int bthumbnail_container_square=0x7f020035;
        public static final int bthumbnail_container_rounded=0x7f020034;
        public static final int bthumbnail_placeholder_default=0x7f020036;
        public static final int table_top_bottom_round=0x7f02008e;
        public static final int no_adverts=0x7f020077;
        public static final int remind_muti_vacc_count=0x7f020086;
        public static final int helpzero_cn=0x7f02006a;
        public static final int helptwo_cn=0x7f020069;
        public static final int helpthree_cn=0x7f020068;
        public static final int dialog_vacc_info_background=0x7f020056;
        public static final int dialog_vacc_info_iknow=0x7f020057;
        public static final int dialog_vacc_info0=0x7f020050;
        public static final int dialog_vacc_info1=0x7f020051;
        public static final int dialog_vacc_info2=0x7f020052;
        public static final int dialog_vacc_info3=0x7f020053;
        public static final int dialog_vacc_info4=0x7f020054;
        public static final int dialog_vacc_info5=0x7f020055;
        public static final int helpone_cn=0x7f020067;
        public static final int guide_dot_black=0x7f020064;
        public static final int guide_dot_white=0x7f020065;
    }
    public static final class id {
        public static final int action_settings=0x7f0d0084;
        public static final int linear_already_injected=0x7f0d0070;
        public static final int web_refresh_progress=0x7f0d000b;
        public static final int setting_function_list=0x7f0d0024;
        public static final int home_vacc_list_layout=0x7f0d000f;
        public static final int vacc_list_item_title=0x7f0d0076;
        public static final int list_item_logo=0x7f0d0075;
        public static final int buttong_on_remind=0x7f0d000c;
        public static final int button_remind_submit=0x7f0d0022;
        public static final int base_settings_all_vacc_list_show=0x7f0d003c;
        public static final int hight_textor=0x7f0d003f;
        public static final int list_for_already_injected_label_img=0x7f0d0073;
        public static final int dialog_vacc_info_i_know=0x7f0d0065;
        public static final int iIsTopBar=0x7f0d0000;
        public static final int age_spinner=0x7f0d003e;
        public static final int image_adverts=0x7f0d0006;
        public static final int container=0x7f0d0056;
        public static final int setting_user_list_layout=0x7f0d0032;
        public static final int base_remind_muti_vacc_list_show=0x7f0d0018;
        public static final int base_remind_muti_button_inject_show=0x7f0d001b;
        public static final int imageView1=0x7f0d0008;
        public static final int tools_dialog_info_w=0x7f0d004f;
        public static final int contentLinearForPop=0x7f0d001f;
        public static final int fill_finished_checkbox=0x7f0d0077;
        public static final int base_setting_user_item_delete=0x7f0d0037;
        public static final int base_remind_muti_vacc_info_title_show=0x7f0d0017;
        public static final int setting_about_us=0x7f0d0031;
        public static final int contentLinearId=0x7f0d000a;
        public static final int setting_user_list_Layout=0x7f0d002f;
        public static final int tools_dialog_info_h=0x7f0d004e;
        public static final int lblSubTitle=0x7f0d007d;
        public static final int base_home_vacc_item_text_title=0x7f0d0012;
        public static final int babyHWlist=0x7f0d0041;
        public static final int settingForFunction=0x7f0d002b;
        public static final int base_home_vacc_item_text_date=0x7f0d0014;
        public static final int settingAboutUS=0x7f0d002e;
        public static final int fill_info_name=0x7f0d0066;
        public static final int base_home_muti_vacc_item_text_title=0x7f0d0019;
        public static final int lblLeft=0x7f0d0052;
        public static final int button_right_function_next=0x7f0d0004;
        public static final int base_setting_user_item_select=0x7f0d0035;
        public static final int adverts=0x7f0d000e;
        public static final int base_tools_report_achartengine_h=0x7f0d004a;
        public static final int base_tools_baby_hw_list_show=0x7f0d0044;
        public static final int btn_init_start=0x7f0d007b;
        public static final int fill_search_for_vacc=0x7f0d003a;
        public static final int base_home_muti_vacc_item_text_date=0x7f0d001a;
        public static final int viewflipperPoints=0x7f0d007a;
        public static final int ll=0x7f0d0068;
        public static final int headId=0x7f0d0009;
        public static final int tool_bar=0x7f0d005a;
        public static final int base_tools_age_text_title=0x7f0d0047;
        public static final int settingYourQuit=0x7f0d002d;
        public static final int settingChangeUser=0x7f0d0025;
        public static final int image=0x7f0d0059;
        public static final int txtText=0x7f0d0055;
        public static final int homeBtnId=0x7f0d005b;
        public static final int fill_info_birth=0x7f0d006b;
        public static final int button_for_fill_finished_accept=0x7f0d0072;
        public static final int base_tools_baby_record_text_date=0x7f0d0048;
        public static final int settingYour2DiWebPageRow=0x7f0d0027;
        public static final int fill_info_mobile=0x7f0d006f;
        public static final int settingBtnId=0x7f0d005f;
        public static final int settingYour2DiWebPageRowBlank=0x7f0d002a;
        public static final int placeholder=0x7f0d0057;
        public static final int textView1=0x7f0d0007;
        public static final int babyBibleBtnId=0x7f0d005d;
        public static final int base_home_vacc_item_text_age=0x7f0d0013;
        public static final int ViewFlipper1=0x7f0d0079;
        public static final int setting_user_list=0x7f0d0033;
        public static final int pop_dialog_for_date_select_close=0x7f0d0020;
        public static final int base_tools_report_achartengine_w=0x7f0d004b;
        public static final int fill_info_gender_boy=0x7f0d0069;
        public static final int lblColB=0x7f0d007f;
        public static final int button_only_function_hw=0x7f0d0005;
        public static final int list_for_already_injected=0x7f0d0071;
        public static final int lblColA=0x7f0d007e;
        public static final int shakeBtnId=0x7f0d005e;
        public static final int settingForVaccAll=0x7f0d0028;
        public static final int webview_show=0x7f0d000d;
        public static final int dimensionsLabel=0x7f0d0058;
        public static final int base_tools_h_text_title=0x7f0d0045;
        public static final int fill_info_gender_girl=0x7f0d006a;
        public static final int settingYourHelpRowBlank=0x7f0d0081;
        public static final int fill_info_weight=0x7f0d006e;
        public static final int settingYourHelpRow=0x7f0d0080;
        public static final int layout=0x7f0d0051;
        public static final int pop_dialog_for_date_select_datepicker=0x7f0d0021;
        public static final int base_remind_vacc_list_show=0x7f0d0016;
        public static final int allVaccDetailInfoID=0x7f0d0039;
        public static final int button_base_remind_c=0x7f0d0015;
        public static final int tools_dialog_info=0x7f0d004d;
        public static final int settingYour2DiWebPage=0x7f0d0029;
        public static final int lblTitle=0x7f0d007c;
        public static final int wight_textor=0x7f0d0040;
        public static final int lblMiddle=0x7f0d0053;
        public static final int imageView3=0x7f0d006c;
        public static final int allVaccDetailInfoTitle=0x7f0d0038;
        public static final int settingAboutMessage=0x7f0d002c;
        public static final int imageView2=0x7f0d0067;
        public static final int dialog_vacc_inject_method=0x7f0d0063;
        public static final int base_home_vacc_item_text_age_not_remind=0x7f0d001d;
        public static final int webview=0x7f0d0083;
        public static final int settingYourQuitRow=0x7f0d0082;
        public static final int base_home_vacc_item_text_title_not_remind=0x7f0d001c;
        public static final int dialog_vacc_function=0x7f0d0061;
        public static final int base_remind_button_inject_show=0x7f0d0023;
        public static final int title_main=0x7f0d0003;
        public static final int base_setting_user_item_text_username=0x7f0d0036;
        public static final int setting_all_vacc_list_Layout=0x7f0d0030;
        public static final int base_tools_w_text_title=0x7f0d0046;
        public static final int button_search_for_vacc=0x7f0d003b;
        public static final int lblText=0x7f0d0078;
        public static final int list_for_no_injected_label_img=0x7f0d0074;
        public static final int dialog_vacc_inject_notgood=0x7f0d0064;
        public static final int dialog_info_i_know=0x7f0d0050;
        public static final int dialog_vacc_intrduce_title=0x7f0d004c;
        public static final int setting_user_create=0x7f0d0034;
        public static final int dialog_vacc_feelsick=0x7f0d0062;
        public static final int button_left_function_per=0x7f0d0001;
        public static final int button_left_function_back=0x7f0d0002;
        public static final int home_vacc_list=0x7f0d0010;
        public static final int base_home_vacc_list_show=0x7f0d0011;
        public static final int base_remind_button_add_remind=0x7f0d001e;
        public static final int settingYourHelp=0x7f0d0026;
        public static final int add_baby_hw=0x7f0d003d;
        public static final int button_add_baby_hw=0x7f0d0042;
        public static final int button_baby_hw_report=0x7f0d0043;
        public static final int base_tools_hw_item_delete=0x7f0d0049;
        public static final int lblRight=0x7f0d0054;
        public static final int accurateBtnId=0x7f0d005c;
        public static final int dialog_vacc_intrduce=0x7f0d0060;
        public static final int fill_info_height=0x7f0d006d;
    }
    public static final class layout {
        public static final int actionbar_title=0x7f030000;
        public static final int actionbar_title_only_back=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int adverts=0x7f030003;
        public static final int alarm=0x7f030004;
        public static final int base=0x7f030005;
        public static final int base_bible=0x7f030006;
        public static final int base_home=0x7f030007;
        public static final int base_home_vacc_list=0x7f030008;
        public static final int base_home_vacc_listitem=0x7f030009;
        public static final int base_remind=0x7f03000a;
        public static final int base_remind_muti=0x7f03000b;
        public static final int base_remind_muti_vacc_listitem=0x7f03000c;
        public static final int base_remind_not_remind_vacc_listitem=0x7f03000d;
        public static final int base_remind_pop_for_select_remind_date=0x7f03000e;
        public static final int base_remind_vacc_listitem=0x7f03000f;
        public static final int base_settings=0x7f030010;
        public static final int base_settings_about_function=0x7f030011;
        public static final int base_settings_about_us=0x7f030012;
        public static final int base_settings_user_change=0x7f030013;
        public static final int base_settings_user_listitem=0x7f030014;
        public static final int base_settings_vacc_all_detail_info=0x7f030015;
        public static final int base_settings_vacc_all_list=0x7f030016;
        public static final int base_settings_vacc_all_listitem=0x7f030017;
        public static final int base_tools=0x7f030018;
        public static final int base_tools_baby_hw_listitem=0x7f030019;
        public static final int base_tools_chart=0x7f03001a;
        public static final int base_tools_dialog_info=0x7f03001b;
        public static final int bootstrap_button=0x7f03001c;
        public static final int bootstrap_button_fill=0x7f03001d;
        public static final int bootstrap_edit_text=0x7f03001e;
        public static final int bootstrap_thumbnail=0x7f03001f;
        public static final int bootstrap_thumbnail_circle=0x7f030020;
        public static final int bottom=0x7f030021;
        public static final int dialog_vacc_info=0x7f030022;
        public static final int fill_info=0x7f030023;
        public static final int fill_info_01=0x7f030024;
        public static final int fill_info_02=0x7f030025;
        public static final int fill_info_03=0x7f030026;
        public static final int fill_info_04=0x7f030027;
        public static final int fill_info_05=0x7f030028;
        public static final int fill_info_06=0x7f030029;
        public static final int fill_info_finished=0x7f03002a;
        public static final int fill_info_finished_listitem=0x7f03002b;
        public static final int font_awesome_text=0x7f03002c;
        public static final int init_how_to=0x7f03002d;
        public static final int init_last_how_to=0x7f03002e;
        public static final int row_title=0x7f03002f;
        public static final int row_title_and_subtitle=0x7f030030;
        public static final int row_two_columns=0x7f030031;
        public static final int system_setting=0x7f030032;
        public static final int web_view=0x7f030033;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class raw {
        public static final int notify=0x7f060000;
    }
    public static final class string {
        public static final int action_settings=0x7f090001;
        public static final int app_name=0x7f090000;
        public static final int hello_world=0x7f090002;
        public static final int title_fill_info=0x7f090003;
        public static final int title_fill_info_result=0x7f090004;
        public static final int title_fill_info_setting=0x7f090005;
        public static final int title_quit_info=0x7f090006;
        public static final int title_quit_ask_info=0x7f090007;
        public static final int title_base_home=0x7f090008;
        public static final int title_base_remind=0x7f090009;
        public static final int title_base_remind_muti=0x7f09000a;
        public static final int title_base_more=0x7f09000b;
        public static final int title_base_tools=0x7f09000c;
        public static final int title_base_bible=0x7f09000d;
        public static final int title_base_more_change_user=0x7f09000e;
        public static final int title_base_more_vacc_all=0x7f09000f;
        public static final int button_cancel=0x7f090010;
        public static final int button_confirm=0x7f090011;
        public static final int error_the_institution_is_blank=0x7f090012;
        public static final int error_the_name_is_blank=0x7f090013;
        public static final int error_the_name_is_already_exist=0x7f090014;
        public static final int error_the_birth_is_blank=0x7f090015;
        public static final int error_the_gender_is_blank=0x7f090016;
        public static final int error_the_height_is_blank=0x7f090017;
        public static final int error_the_weight_is_blank=0x7f090018;
        public static final int error_the_mobile_is_blank=0x7f090019;
        public static final int error_the_network_connection_fail=0x7f09001a;
        public static final int lable_h=0x7f09001b;
        public static final int lable_w=0x7f09001c;
        public static final int lable_age=0x7f09001d;
        public static final int age_section_spinner=0x7f09001e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int NoTitle=0x7f0a0002;
        public static final int ZULUButton=0x7f0a0003;
        public static final int RegUICheckBox=0x7f0a0004;
        public static final int Dialog_no_bord=0x7f0a0005;
    }
    public static final class xml {
        public static final int line_point_formatter_five=0x7f050000;
        public static final int line_point_formatter_four=0x7f050001;
        public static final int line_point_formatter_one=0x7f050002;
        public static final int line_point_formatter_three=0x7f050003;
        public static final int line_point_formatter_two=0x7f050004;
    }
    public static final class styleable {
        public static final int[] BootstrapButton={ 
		android.R.attr.enabled,
		android.R.attr.textSize,
		android.R.attr.layout_width,
		android.R.attr.text,
		R.attr.bb_type,
		R.attr.bb_icon_left,
		R.attr.bb_icon_right,
		R.attr.bb_roundedCorners,
		R.attr.bb_text_alignment,
		R.attr.bb_size,
		R.attr.bb_text_gravity
	};
        public static final int[] BootstrapCircleThumbnail={ 
		android.R.attr.text,
		R.attr.bct_image,
		R.attr.bct_size,
		R.attr.bct_minimal
	};
        public static final int[] BootstrapEditText={ 
		android.R.attr.enabled,
		android.R.attr.textSize,
		android.R.attr.text,
		android.R.attr.hint,
		R.attr.be_roundedCorners,
		R.attr.be_state
	};
        public static final int[] BootstrapThumbnail={ 
		android.R.attr.text,
		R.attr.bt_roundedCorners,
		R.attr.bt_image,
		R.attr.bt_width,
		R.attr.bt_height,
		R.attr.bt_inside_padding
	};
        public static final int[] FontAwesomeText={ 
		android.R.attr.textSize,
		android.R.attr.textColor,
		R.attr.fa_icon
	};
        public static final int BootstrapButton_android_enabled=0;
        public static final int BootstrapButton_android_textSize=1;
        public static final int BootstrapButton_android_layout_width=2;
        public static final int BootstrapButton_android_text=3;
        public static final int BootstrapButton_bb_type=4;
        public static final int BootstrapButton_bb_icon_left=5;
        public static final int BootstrapButton_bb_icon_right=6;
        public static final int BootstrapButton_bb_roundedCorners=7;
        public static final int BootstrapButton_bb_text_alignment=8;
        public static final int BootstrapButton_bb_size=9;
        public static final int BootstrapButton_bb_text_gravity=10;
        public static final int BootstrapCircleThumbnail_android_text=0;
        public static final int BootstrapCircleThumbnail_bct_image=1;
        public static final int BootstrapCircleThumbnail_bct_size=2;
        public static final int BootstrapCircleThumbnail_bct_minimal=3;
        public static final int BootstrapEditText_android_enabled=0;
        public static final int BootstrapEditText_android_textSize=1;
        public static final int BootstrapEditText_android_text=2;
        public static final int BootstrapEditText_android_hint=3;
        public static final int BootstrapEditText_be_roundedCorners=4;
        public static final int BootstrapEditText_be_state=5;
        public static final int BootstrapThumbnail_android_text=0;
        public static final int BootstrapThumbnail_bt_roundedCorners=1;
        public static final int BootstrapThumbnail_bt_image=2;
        public static final int BootstrapThumbnail_bt_width=3;
        public static final int BootstrapThumbnail_bt_height=4;
        public static final int BootstrapThumbnail_bt_inside_padding=5;
        public static final int FontAwesomeText_android_textSize=0;
        public static final int FontAwesomeText_android_textColor=1;
        public static final int FontAwesomeText_fa_icon=2;
    }
}

/*
 * Maps 865 identifier names to fixed int values, one public static final field per line, so that
 * code can name a view id instead of writing its number. Nothing here runs logic, calls other code
 * or holds mutable state. Each field is a constant variable, so the Java compiler copies its value
 * into any class that reads it, and reading one does not load this class. Callers should always
 * use the name: a changed value reaches already-built callers only after they are recompiled.
 * Fields are listed in name order, which says nothing about their values.
 */
package com.garberia.enjoyhealth;

/**
 * Declared final, so no subclass can add or hide ids. No constructor is written, so Java supplies
 * a public no-argument one, but an instance would carry nothing because all fields are static;
 * reach each constant through the class name. A Java class holds one field per name, so a generic
 * name such as content or title stands for one value, whichever caller reads it. These fields can
 * serve as switch case labels, and such a switch compiles only while the ids it picks differ in
 * value.
 */
public final class R$id {

    /**
     * Names compare by character code, so names that start with a capital letter (codes 65 to 90)
     * come before those that start with a lower-case letter (97 to 122); TextViewline therefore
     * sorts ahead of about_logo. Value order differs: AlipayTitle is 2131427661, the next-listed
     * Pendnum is 2131427666, and TextViewline is 2131427459, lower than both.
     */
    public final static int AlipayTitle = 2131427661;
    public final static int Pendnum = 2131427666;
    public final static int TextViewline = 2131427459;
    public final static int about_logo = 2131427806;
    /**
     * These three, together with ask_one_Linearlayout to ask_three_Linearlayout and ask_image_one
     * to ask_image_three, fill 2131427332 to 2131427340 in groups of three. One takes 332 for its
     * layout, 333 for its bar and 334 for its image; two takes 335 to 337 and three takes 338 to
     * 340. Name order lists one, three, two, so code that steps through them in one-two-three
     * order must name each constant rather than follow the listing.
     */
    public final static int activity_ask_details_progess_bar_one = 2131427333;
    public final static int activity_ask_details_progess_bar_three = 2131427339;
    public final static int activity_ask_details_progess_bar_two = 2131427336;
    /**
     * 2131427328 is followed in value by titlebar (2131427329), ask_doc_header (2131427330) and
     * pat_image_all (2131427331), which sit far apart in name order; nearby values do not imply
     * nearby names, or the reverse.
     */
    public final static int activity_first_main = 2131427328;
    public final static int activity_select_doctor_date = 2131427512;
    public final static int activity_select_doctor_expandlist = 2131427514;
    /**
     * A shared prefix does not keep values close. activity_select_doctor_left (2131428094) sits
     * 582 above activity_select_doctor_date (2131427512), and activity_select_doctor_time
     * (2131428093) sits 610 above activity_select_doctor_on_scheduling (2131427483).
     */
    public final static int activity_select_doctor_left = 2131428094;
    public final static int activity_select_doctor_on_scheduling = 2131427483;
    public final static int activity_select_doctor_scheduling = 2131427484;
    public final static int activity_select_doctor_scheduling_no_data_image = 2131427513;
    public final static int activity_select_doctor_time = 2131428093;
    public final static int activity_vip_main_progess_bar = 2131427589;
    public final static int activity_vip_services_bottom = 2131427634;
    public final static int activity_vip_services_mask = 2131427658;
    /**
     * The numbered list fields stop at different suffixes. add_bp and add_glu have list1, list2
     * and list3, while add_multiscale, add_tch and add_ua have only list1 and list3. Code that
     * builds a field name from a numeric suffix would find no list2 for those three, so each
     * constant has to be named directly.
     */
    public final static int add_bp_list1 = 2131427835;
    public final static int add_bp_list2 = 2131427836;
    public final static int add_bp_list3 = 2131427837;
    public final static int add_glu_list1 = 2131427848;
    public final static int add_glu_list2 = 2131427849;
    public final static int add_glu_list3 = 2131427850;
    /**
     * add_multiscale_list1 and add_multiscale_list3 are consecutive values, 2131427823 and
     * 2131427824, although the suffixes skip 2; the digit in a name does not predict the value.
     */
    public final static int add_multiscale_list1 = 2131427823;
    public final static int add_multiscale_list3 = 2131427824;
    /**
     * The six add_record_ fields take 2131427810 to 2131427815. By value the order is sbp, dbp,
     * y_m_r, am_bm, h, m, which differs from the name order in which they are listed.
     */
    public final static int add_record_am_bm = 2131427813;
    public final static int add_record_dbp = 2131427811;
    public final static int add_record_h = 2131427814;
    public final static int add_record_m = 2131427815;
    public final static int add_record_sbp = 2131427810;
    public final static int add_record_y_m_r = 2131427812;
    public final static int add_tch_list1 = 2131427858;
    public final static int add_tch_list3 = 2131427859;
    public final static int add_ua_list1 = 2131427867;
    public final static int add_ua_list3 = 2131427868;
    public final static int add_user_linearlayout = 2131427780;
    public final static int address = 2131427502;
    /**
     * Both adduser_ names must be spelled exactly as they stand, since Java matches field names
     * character for character. Their values are 2131427807 for adduser_fisrt_adduser and
     * 2131427805 for adduser_more_usermanage_adduser.
     */
    public final static int adduser_fisrt_adduser = 2131427807;
    public final static int adduser_more_usermanage_adduser = 2131427805;
    public final static int album = 2131428158;
    public final static int album_gridview = 2131427419;
    public final static int answer = 2131427696;
    public final static int appoint_item = 2131427663;
    public final static int appointlistview = 2131427476;
    /**
     * The ask_ item fields run in value from ask_avatar 2131427673 through username 674,
     * reply_states 675, reply 676, red_point 677 and date_time 678 to title 679 (last three digits
     * shown; all begin 2131427). Name order scatters them.
     */
    public final static int ask_avatar = 2131427673;
    public final static int ask_date_time = 2131427678;
    /**
     * ask_doc_had_replay (2131427344) and ask_doc_no_replay (2131427341) are distinct values three
     * apart, so a comparison against one never matches the other.
     */
    public final static int ask_doc_had_replay = 2131427344;
    public final static int ask_doc_header = 2131427330;
    public final static int ask_doc_linearLayout = 2131427345;
    public final static int ask_doc_no_replay = 2131427341;
    public final static int ask_doctor_bottom = 2131427682;
    public final static int ask_doctor_bottom_center = 2131427683;
    public final static int ask_doctor_edit = 2131427350;
    public final static int ask_doctor_gv = 2131427681;
    public final static int ask_doctor_import_photo = 2131427684;
    public final static int ask_doctor_iv = 2131427685;
    public final static int ask_doctor_list_item_iv = 2131427688;
    public final static int ask_doctor_list_item_tv = 2131427689;
    public final static int ask_doctor_mid_linear = 2131427680;
    public final static int ask_history = 2131427352;
    public final static int ask_history_list = 2131427704;
    public final static int ask_image_one = 2131427334;
    public final static int ask_image_three = 2131427340;
    public final static int ask_image_two = 2131427337;
    public final static int ask_lv = 2131427976;
    public final static int ask_main_button = 2131427707;
    public final static int ask_one_Linearlayout = 2131427332;
    public final static int ask_red_point = 2131427677;
    public final static int ask_reply = 2131427676;
    public final static int ask_reply_states = 2131427675;
    public final static int ask_three_Linearlayout = 2131427338;
    public final static int ask_title = 2131427679;
    public final static int ask_two_Linearlayout = 2131427335;
    public final static int ask_username = 2131427674;
    /**
     * The three bt_print fields fall in value as their names get longer: bt_print is 2131427720,
     * bt_print_layout 2131427719 and bt_print_not_device 2131427718.
     */
    public final static int bt_print = 2131427720;
    public final static int bt_print_layout = 2131427719;
    public final static int bt_print_not_device = 2131427718;
    public final static int btn_add_family = 2131427803;
    public final static int btn_clean = 2131427728;
    public final static int btn_clean_all = 2131427950;
    public final static int btn_left = 2131427997;
    public final static int btn_refresh = 2131427662;
    public final static int btn_register_for_service_id = 2131427560;
    public final static int btn_right = 2131427998;
    public final static int btn_search = 2131427729;
    public final static int btn_submit_id = 2131428126;
    public final static int btn_user_login_sure = 2131427545;
    public final static int btn_user_register_next = 2131427556;
    public final static int cardnum = 2131427668;
    public final static int cardtype = 2131427667;
    public final static int cb_multi_id = 2131427761;
    public final static int cet_user_region_phone = 2131427555;
    public final static int common_pop_title_openning_way_layout = 2131428011;
    public final static int common_pop_title_tv = 2131428012;
    /**
     * content (2131427699) is a separate field from dialog_content_view (2131427733), tv_content
     * (2131428057) and umeng_update_content (2131428152); a shared word in two names does not make
     * their values equal.
     */
    public final static int content = 2131427699;
    public final static int created_date = 2131427694;
    public final static int created_state = 2131427695;
    /**
     * custom is 2131427983, customPanel 2131427980 and custom_title 2131427981, so names that
     * extend one another still differ in value. customPanel sorts ahead of custom_title because
     * 'P' (80) is below '_' (95).
     */
    public final static int custom = 2131427983;
    public final static int customPanel = 2131427980;
    public final static int custom_title = 2131427981;
    public final static int date = 2131427500;
    public final static int department = 2131427496;
    public final static int department_last_divide = 2131428078;
    public final static int device_address = 2131428031;
    public final static int device_connectioning_progressbar = 2131427379;
    public final static int device_item_press_select = 2131428032;
    public final static int device_name = 2131428030;
    public final static int diagnose_lv = 2131427975;
    /**
     * The dialog_ fields share 2131427730 to 2131427737 with left_button and right_button: title
     * 730, divider 731, message 732, content_view 733, button_group 734, left_button 735,
     * dialog_split_v 736, right_button 737 (last three digits shown; all begin 2131427).
     */
    public final static int dialog_button_group = 2131427734;
    public final static int dialog_content_view = 2131427733;
    public final static int dialog_divider = 2131427731;
    public final static int dialog_message = 2131427732;
    public final static int dialog_more_wheel_relative_layout = 2131427751;
    public final static int dialog_split_v = 2131427736;
    public final static int dialog_text = 2131427988;
    public final static int dialog_title = 2131427730;
    public final static int divideLine = 2131427493;
    /**
     * doc_avatar, doc_name, doc_date_time and doc_title take 2131427346 to 2131427349.
     * doc_background_rl, doc_background_iv, doc_image_iv, doc_name_tv, doc_post_title,
     * doc_department and doc_description take 2131427752 to 2131427758, so doc_name and
     * doc_name_tv are 408 apart.
     */
    public final static int doc_avatar = 2131427346;
    public final static int doc_background_iv = 2131427753;
    public final static int doc_background_rl = 2131427752;
    public final static int doc_date_time = 2131427348;
    public final static int doc_department = 2131427757;
    public final static int doc_description = 2131427758;
    public final static int doc_image_iv = 2131427754;
    public final static int doc_name = 2131427347;
    public final static int doc_name_tv = 2131427755;
    public final static int doc_post_title = 2131427756;
    public final static int doc_title = 2131427349;
    public final static int doctor = 2131427498;
    /**
     * enjoyhealth_exit (2131427529) directly follows settingExitLayout (2131427528) in value,
     * while the listing puts the two far apart.
     */
    public final static int enjoyhealth_exit = 2131427529;
    public final static int et_ll_username = 2131427778;
    public final static int et_more_user_management_add_user_phone = 2131427801;
    public final static int et_more_user_management_add_user_username = 2131427785;
    public final static int et_popupWindow_add_user_height = 2131427739;
    public final static int et_search_id = 2131427773;
    public final static int et_user_login_password = 2131427544;
    public final static int et_user_login_username = 2131427543;
    public final static int et_user_register_for_service_id = 2131427559;
    public final static int family_add_ll = 2131427776;
    public final static int family_add_sc = 2131427779;
    /**
     * family_gender 2131427768, family_age 2131427769 and family_height 2131427770 run in gender,
     * age, height order by value; by name they sort age, gender, height. ll_family_item
     * (2131427766) and iv_avatar (2131427767) come just before them.
     */
    public final static int family_age = 2131427769;
    public final static int family_gender = 2131427768;
    public final static int family_height = 2131427770;
    public final static int family_item_login_or_adduser = 2131427809;
    public final static int family_lv = 2131428051;
    public final static int fill_line = 2131427700;
    /**
     * first_dialog_result_1 (2131427869) and first_dialog_result_layout (2131427870) sit directly
     * below record_btn_top_frequency (2131427871), far from first_dialog_result_lv (2131427431).
     */
    public final static int first_dialog_result_1 = 2131427869;
    public final static int first_dialog_result_layout = 2131427870;
    public final static int first_dialog_result_lv = 2131427431;
    public final static int first_dialog_topbar_bottom = 2131427442;
    public final static int first_dialog_user_close = 2131427919;
    public final static int first_dialog_user_lv = 2131427917;
    /**
     * first_dialog_wh_dismiss 2131427747 and first_dialog_wh_save 2131427748 are followed by
     * progressBar1 at 2131427749.
     */
    public final static int first_dialog_wh_dismiss = 2131427747;
    public final static int first_dialog_wh_save = 2131427748;
    public final static int first_err_tip_r = 2131427432;
    public final static int first_include_user = 2131427775;
    public final static int first_include_user_null = 2131427774;
    /**
     * From first_list_item_vf_item_ll_plotting (2131427899) the values climb in steps of one. sbp
     * number, unit and state take 900 to 902; dbp number, unit and state take 903 to 905; bp_time
     * takes 906; hr number, unit and time take 907 to 909; the plain number, unit and time take
     * 910 to 912 (last three digits after 2131427). Name order groups them by letters instead.
     */
    public final static int first_list_item_bmi = 2131427885;
    public final static int first_list_item_bp = 2131427892;
    public final static int first_list_item_glu = 2131427896;
    public final static int first_list_item_hr = 2131427893;
    public final static int first_list_item_tch = 2131427898;
    public final static int first_list_item_ua = 2131427897;
    /**
     * Below that run, vf_body is 2131427883, weight 884, bmi 885 and visceralFat 886;
     * vf_item_body_page and page1 to page3 take 887 to 890; then vf_bp 891, bp 892, hr 893,
     * bp_page1 894, bp_page2 895, glu 896, ua 897 and tch 898. No gap separates this run from the
     * 899 one.
     */
    public final static int first_list_item_vf_body = 2131427883;
    public final static int first_list_item_vf_bp = 2131427891;
    public final static int first_list_item_vf_item_body_page = 2131427887;
    public final static int first_list_item_vf_item_body_page1 = 2131427888;
    public final static int first_list_item_vf_item_body_page2 = 2131427889;
    public final static int first_list_item_vf_item_body_page3 = 2131427890;
    public final static int first_list_item_vf_item_bp_page1 = 2131427894;
    public final static int first_list_item_vf_item_bp_page2 = 2131427895;
    public final static int first_list_item_vf_item_bp_time = 2131427906;
    public final static int first_list_item_vf_item_dbp_number = 2131427903;
    public final static int first_list_item_vf_item_dbp_state = 2131427905;
    public final static int first_list_item_vf_item_dbp_unit = 2131427904;
    public final static int first_list_item_vf_item_hr_number = 2131427907;
    public final static int first_list_item_vf_item_hr_time = 2131427909;
    public final static int first_list_item_vf_item_hr_unit = 2131427908;
    public final static int first_list_item_vf_item_ll_plotting = 2131427899;
    public final static int first_list_item_vf_item_number = 2131427910;
    public final static int first_list_item_vf_item_sbp_number = 2131427900;
    public final static int first_list_item_vf_item_sbp_state = 2131427902;
    public final static int first_list_item_vf_item_sbp_unit = 2131427901;
    public final static int first_list_item_vf_item_time = 2131427912;
    public final static int first_list_item_vf_item_unit = 2131427911;
    public final static int first_list_item_visceralFat = 2131427886;
    public final static int first_list_item_weight = 2131427884;
    /**
     * The first_pop_ fields fill 2131427443 to 2131427458 with no gap. ll_topbar, tv_topbar and
     * iv_topbar take 443 to 445; buoy1, sbp, buoy2, buoy3, dbp, buoy4, buoy5, hr and buoy6 take
     * 446 to 454; ib_save, save, ib_share and close take 455 to 458. first_pop_result_ib_delete
     * (2131427913) lies outside that run.
     */
    public final static int first_pop_iv_topbar = 2131427445;
    public final static int first_pop_ll_topbar = 2131427443;
    public final static int first_pop_result_close = 2131427458;
    public final static int first_pop_result_ib_delete = 2131427913;
    /**
     * first_pop_result_ib_save (2131427455) and first_pop_result_save (2131427456) are different
     * values, as are first_userpop_save (2131427915) and first_userpop_bc_save (2131427433). A
     * name that drops or adds a middle part refers to another field.
     */
    public final static int first_pop_result_ib_save = 2131427455;
    public final static int first_pop_result_ib_share = 2131427457;
    public final static int first_pop_result_save = 2131427456;
    public final static int first_pop_result_tv_buoy1 = 2131427446;
    public final static int first_pop_result_tv_buoy2 = 2131427448;
    public final static int first_pop_result_tv_buoy3 = 2131427449;
    public final static int first_pop_result_tv_buoy4 = 2131427451;
    public final static int first_pop_result_tv_buoy5 = 2131427452;
    public final static int first_pop_result_tv_buoy6 = 2131427454;
    public final static int first_pop_result_tv_dbp = 2131427450;
    public final static int first_pop_result_tv_hr = 2131427453;
    public final static int first_pop_result_tv_sbp = 2131427447;
    public final static int first_pop_tv_topbar = 2131427444;
    public final static int first_record_chat = 2131427876;
    public final static int first_record_pie = 2131427877;
    public final static int first_record_pie_chat = 2131427875;
    public final static int first_record_pie_dbp = 2131427882;
    /**
     * The first_record_pie_ height, normal and low groups run 2131427935 to 2131427943, each with
     * its iv value first and tv1, tv2 next: height 935 to 937, normal 938 to 940, low 941 to 943.
     * Name order puts low before normal, the reverse of value order.
     */
    public final static int first_record_pie_height_iv = 2131427935;
    public final static int first_record_pie_height_tv1 = 2131427936;
    public final static int first_record_pie_height_tv2 = 2131427937;
    public final static int first_record_pie_hr = 2131427933;
    public final static int first_record_pie_item = 2131427934;
    public final static int first_record_pie_low_iv = 2131427941;
    public final static int first_record_pie_low_tv1 = 2131427942;
    public final static int first_record_pie_low_tv2 = 2131427943;
    public final static int first_record_pie_normal_iv = 2131427938;
    public final static int first_record_pie_normal_tv1 = 2131427939;
    public final static int first_record_pie_normal_tv2 = 2131427940;
    public final static int first_record_pie_sbp = 2131427881;
    public final static int first_record_vf_chat = 2131427920;
    /**
     * first_userpop_ image, name, gender, age and height take 2131427426 to 2131427430. The bc_
     * fields (433 to 435), close (436) and text_name (437) follow, then bp_gender, bp_age and
     * bp_height at 438 to 440 in the same gender, age, height order, and text_time at 441.
     */
    public final static int first_userpop_age = 2131427429;
    public final static int first_userpop_bc_save = 2131427433;
    public final static int first_userpop_bc_share = 2131427435;
    public final static int first_userpop_bc_sure = 2131427434;
    public final static int first_userpop_bp_age = 2131427439;
    public final static int first_userpop_bp_gender = 2131427438;
    public final static int first_userpop_bp_height = 2131427440;
    public final static int first_userpop_close = 2131427436;
    public final static int first_userpop_gender = 2131427428;
    public final static int first_userpop_height = 2131427430;
    public final static int first_userpop_ib_delete = 2131427914;
    public final static int first_userpop_ib_share = 2131427916;
    public final static int first_userpop_image = 2131427426;
    public final static int first_userpop_name = 2131427427;
    public final static int first_userpop_save = 2131427915;
    public final static int first_userpop_text_name = 2131427437;
    public final static int first_userpop_text_time = 2131427441;
    /**
     * fisrt_dialog_userpop_btn_adduser sorts after the first_ names because at the third character
     * its 's' (115) follows the 'r' (114) of first. Its value 2131427918 lies between
     * first_dialog_user_lv (2131427917) and first_dialog_user_close (2131427919).
     */
    public final static int fisrt_dialog_userpop_btn_adduser = 2131427918;
    public final static int fl_bg = 2131428007;
    public final static int fl_pro = 2131428008;
    public final static int fl_pro_tv = 2131428009;
    public final static int gif_webview = 2131428053;
    public final static int gridview = 2131427692;
    public final static int group = 2131428081;
    public final static int group_bottom_line = 2131428086;
    public final static int group_bottom_line2 = 2131428087;
    public final static int group_right_img = 2131428085;
    public final static int group_tv = 2131428083;
    public final static int group_tv1 = 2131428084;
    public final static int group_tv_linear = 2131428082;
    /**
     * gv (2131428080), gv_tv (2131428055) and gridview (2131427692) are three unrelated values,
     * and listView (2131427711) and lv (2131427949) differ as well.
     */
    public final static int gv = 2131428080;
    public final static int gv_tv = 2131428055;
    /**
     * The home_menu_image_ and home_nemu_image_ fields are separate names, spelled as they stand.
     * By value they alternate from 2131427381 to 2131427390: record 381, file_text 382,
     * registration 383, registered_text 384, vip 385, service_text 386, diagnose 387,
     * self_diagnosis_text 388, ask 389, qa_text 390. Each home_menu_image_ value is directly
     * followed by a home_nemu_image_ value.
     */
    public final static int home_hi_image = 2131427376;
    public final static int home_hi_image_relative = 2131427375;
    /**
     * home_ll_bt_state 2131427377, home_tv_bt_state_img 2131427378,
     * device_connectioning_progressbar 2131427379 and home_tv_bt_state 2131427380 form one run.
     * home_hi_image_relative and home_hi_image take 375 and 376 just before it.
     */
    public final static int home_ll_bt_state = 2131427377;
    public final static int home_logo_image = 2131427391;
    public final static int home_menu_image_ask = 2131427389;
    public final static int home_menu_image_diagnose = 2131427387;
    public final static int home_menu_image_record = 2131427381;
    public final static int home_menu_image_registration = 2131427383;
    public final static int home_menu_image_vip = 2131427385;
    public final static int home_nemu_image_file_text = 2131427382;
    public final static int home_nemu_image_qa_text = 2131427390;
    public final static int home_nemu_image_registered_text = 2131427384;
    public final static int home_nemu_image_self_diagnosis_text = 2131427388;
    public final static int home_nemu_image_service_text = 2131427386;
    public final static int home_tv_bt_state = 2131427380;
    public final static int home_tv_bt_state_img = 2131427378;
    public final static int hospital_address_tv = 2131428077;
    public final static int hospital_image_tv = 2131428095;
    public final static int hospital_name_tv = 2131428076;
    public final static int hospitalname = 2131427494;
    public final static int ib_ll_avatar = 2131427777;
    public final static int ib_user_register_arrow = 2131427554;
    public final static int icon_nodata = 2131428054;
    public final static int icon_photot_tv = 2131427687;
    public final static int identification = 2131427672;
    public final static int image = 2131427710;
    public final static int imageView2 = 2131427771;
    public final static int in_login = 2131427580;
    public final static int include_elv = 2131427725;
    public final static int include_lv = 2131427724;
    public final static int include_lv_history = 2131427990;
    public final static int include_lv_search = 2131427991;
    public final static int include_lv_search_ask = 2131427993;
    public final static int include_title = 2131427468;
    public final static int item = 2131428088;
    public final static int item_bottom_line = 2131428090;
    public final static int item_bottom_line2 = 2131428091;
    public final static int item_image = 2131428089;
    public final static int item_iv = 2131427690;
    public final static int item_left_img = 2131427760;
    public final static int item_record_chat = 2131427945;
    public final static int item_right_img = 2131427764;
    public final static int item_tv = 2131427691;
    public final static int item_tv1 = 2131427951;
    public final static int item_tv2 = 2131427762;
    public final static int item_tv3 = 2131427763;
    public final static int iv_avatar = 2131427767;
    public final static int iv_clean_id = 2131427765;
    public final static int iv_down = 2131427994;
    public final static int iv_middle = 2131427995;
    public final static int iv_nodata = 2131427342;
    public final static int iv_up = 2131427996;
    public final static int layout_avatarAndUsername = 2131427781;
    public final static int left_button = 2131427735;
    public final static int line = 2131427772;
    /**
     * Three similar names map to three values: linear_layout_gif_loading is 2131427393, loding_gif
     * 2131427394 and linearLayout_loding_gif 2131427952. linearLayout sorts before linear_layout
     * because 'L' (76) is below '_' (95).
     */
    public final static int linearLayout_loding_gif = 2131427952;
    public final static int linear_layout_gif_loading = 2131427393;
    public final static int listView = 2131427711;
    public final static int list_layout = 2131427708;
    public final static int ll_add_body = 2131427460;
    public final static int ll_add_bp = 2131427461;
    public final static int ll_add_glu = 2131427462;
    /**
     * In value, each ll_add_record field is followed by its tv_..._left_ field and then its plain
     * tv_ field: ll_add_record2_list1 2131427817, tv_add_record2_left_list1 818,
     * tv_add_record2_list1 819, then list3 at 820 to 822. The same pattern holds for
     * ll_add_record_ (826 to 834), ll_add_record3_ (839 to 847), ll_add_record5_ (852 to 857) and
     * ll_add_record4_ (861 to 866).
     */
    public final static int ll_add_record2_list1 = 2131427817;
    public final static int ll_add_record2_list3 = 2131427820;
    public final static int ll_add_record3_list1 = 2131427839;
    public final static int ll_add_record3_list2 = 2131427842;
    public final static int ll_add_record3_list3 = 2131427845;
    public final static int ll_add_record4_list1 = 2131427861;
    public final static int ll_add_record4_list3 = 2131427864;
    public final static int ll_add_record5_list1 = 2131427852;
    public final static int ll_add_record5_list3 = 2131427855;
    public final static int ll_add_record_list1 = 2131427826;
    public final static int ll_add_record_list2 = 2131427829;
    public final static int ll_add_record_list3 = 2131427832;
    public final static int ll_add_tch = 2131427464;
    public final static int ll_add_ua = 2131427463;
    public final static int ll_body_id = 2131427722;
    public final static int ll_btn_id = 2131427727;
    public final static int ll_cancel_id = 2131428125;
    public final static int ll_family = 2131427808;
    public final static int ll_family_item = 2131427766;
    public final static int ll_gone = 2131427418;
    public final static int ll_historty = 2131427989;
    public final static int ll_lv = 2131427697;
    public final static int ll_month_view = 2131428037;
    /**
     * Each add_user ll_ value is followed directly by its tv_ or et_ value: username 784 and 785,
     * gender 786 and 787, birthday 788 and 789, weight 790 to 792 with its unit, height 793 to
     * 795, waist 796 to 798, phone 800 and 801 (last three digits shown; all begin 2131427). The w
     * and hips fields sit lower, at 741 to 743 and 744 to 746, next to the popupWindow height
     * fields at 738 to 740.
     */
    public final static int ll_more_user_management_add_user_birthday = 2131427788;
    public final static int ll_more_user_management_add_user_gender = 2131427786;
    public final static int ll_more_user_management_add_user_height = 2131427793;
    public final static int ll_more_user_management_add_user_hips = 2131427744;
    public final static int ll_more_user_management_add_user_phone = 2131427800;
    public final static int ll_more_user_management_add_user_portrait = 2131427782;
    public final static int ll_more_user_management_add_user_username = 2131427784;
    public final static int ll_more_user_management_add_user_w = 2131427741;
    public final static int ll_more_user_management_add_user_waist = 2131427796;
    public final static int ll_more_user_management_add_user_weight = 2131427790;
    public final static int ll_multi_id = 2131427759;
    public final static int ll_popupWindow_add_user_height = 2131427738;
    public final static int ll_rg = 2131427963;
    public final static int ll_search = 2131427705;
    public final static int ll_search_ask = 2131427992;
    public final static int ll_tv_prompt = 2131427698;
    public final static int ll_user_register_region = 2131427551;
    /**
     * loadMoreButton 2131427953, load_more_now_loading 2131427954 and loadMoreProgress 2131427955
     * are consecutive. The listing puts loadMoreProgress before load_more_now_loading because 'M'
     * (77) is below '_' (95).
     */
    public final static int loadMoreButton = 2131427953;
    public final static int loadMoreProgress = 2131427955;
    public final static int load_more_now_loading = 2131427954;
    public final static int loadpage_company = 2131427396;
    public final static int loadpage_logo = 2131427395;
    public final static int loding_gif = 2131427394;
    public final static int look_history_list = 2131427702;
    public final static int lv = 2131427949;
    public final static int lv_device = 2131427717;
    public final static int lv_match_device = 2131427713;
    public final static int lv_user_region_selection = 2131427548;
    public final static int mainView = 2131427659;
    public final static int main_tras = 2131427368;
    public final static int mask_nemu_transparent = 2131428015;
    public final static int measure_wheel_food_name = 2131427750;
    public final static int menuGroup = 2131427964;
    /**
     * menu_main 2131427367, main_tras 2131427368 and menu_right 2131427369 open a run that
     * continues with menu_right_record, registration, vip, diagnose and ask at 2131427370 to
     * 2131427374. pop_menu_ record to ask at 2131428016 to 2131428020 and home_menu_image_ keep
     * the same record, registration, vip, diagnose, ask order by value.
     */
    public final static int menu_main = 2131427367;
    public final static int menu_right = 2131427369;
    public final static int menu_right_ask = 2131427374;
    public final static int menu_right_diagnose = 2131427373;
    public final static int menu_right_record = 2131427370;
    public final static int menu_right_registration = 2131427371;
    public final static int menu_right_vip = 2131427372;
    public final static int message = 2131427979;
    public final static int message_of_patient_exlv = 2131427492;
    /**
     * moreButton (2131428005) directly follows oneButton (2131428004). positiveButton (2131427986)
     * directly follows negativeButton (2131427985), and progressBar takes 2131427987 next.
     */
    public final static int moreButton = 2131428005;
    public final static int more_ib_add_data = 2131427366;
    public final static int more_ib_add_user = 2131427956;
    public final static int more_iv_add_user_image = 2131427783;
    public final static int myView = 2131428039;
    public final static int mydialog = 2131427977;
    public final static int myiv_bodymodel = 2131427723;
    public final static int name = 2131427664;
    public final static int negativeButton = 2131427985;
    public final static int no_add_any = 2131427959;
    public final static int nochoose_show = 2131427726;
    public final static int oneButton = 2131428004;
    public final static int online_ask = 2131427591;
    public final static int online_ask_alldays = 2131427592;
    public final static int online_ask_login = 2131427590;
    public final static int online_offer_introduce = 2131427593;
    public final static int open_vip_left_lv = 2131427635;
    public final static int open_vip_right_lv = 2131427636;
    public final static int opening_common_username = 2131427355;
    /**
     * openning_way_common_cencel (2131428014) and openning_way_vip_cencel (2131428027) must be
     * written exactly as they stand; the first ends the common run that starts at
     * pop_common_window_id (2131428010), and the second ends the vip run that starts at
     * pop_vip_window_id (2131428022).
     */
    public final static int openning_way_common_cencel = 2131428014;
    public final static int openning_way_vip_activating_button_activating = 2131427598;
    public final static int openning_way_vip_activating_button_no_activating = 2131427599;
    public final static int openning_way_vip_activating_image = 2131427600;
    public final static int openning_way_vip_cencel = 2131428027;
    public final static int openning_way_vip_number = 2131427596;
    public final static int openning_way_vip_password = 2131427597;
    /**
     * The page indicator fields are consecutive: focused_iv is 2131427639, unfocused_iv 2131427640
     * and unfocused_iv1 2131427641.
     */
    public final static int page_indicator_focused_iv = 2131427639;
    public final static int page_indicator_unfocused_iv = 2131427640;
    public final static int page_indicator_unfocused_iv1 = 2131427641;
    public final static int pager = 2131427944;
    public final static int panel = 2131427999;
    public final static int pat_image_all = 2131427331;
    public final static int photo_album_chooseNum = 2131427421;
    public final static int photo_gridview = 2131427423;
    public final static int photo_img_view = 2131428000;
    public final static int photo_select = 2131428001;
    public final static int photoalbum_item_image = 2131428002;
    public final static int photoalbum_item_name = 2131428003;
    public final static int plv_user_management = 2131427804;
    public final static int pop_bp_value_layout = 2131428006;
    public final static int pop_common_way_mobile_number = 2131428013;
    public final static int pop_common_window_id = 2131428010;
    /**
     * pop_menu_ record, registration, vip, diagnose, ask and setting take 2131428016 to
     * 2131428021. pop_vip_window_id (022), vip_pop_title_openning_way_layout (023),
     * vip_pop_title_openning_way (024), pop_vip_way_10009 (025) and pop_vip_way_activating_card
     * (026) follow; the digits in pop_vip_way_10009 belong to the name, and its value is
     * 2131428025.
     */
    public final static int pop_menu_ask = 2131428020;
    public final static int pop_menu_diagnose = 2131428019;
    public final static int pop_menu_record = 2131428016;
    public final static int pop_menu_registration = 2131428017;
    public final static int pop_menu_setting = 2131428021;
    public final static int pop_menu_vip = 2131428018;
    public final static int pop_vip_way_10009 = 2131428025;
    public final static int pop_vip_way_activating_card = 2131428026;
    public final static int pop_vip_window_id = 2131428022;
    public final static int positiveButton = 2131427986;
    public final static int price = 2131427504;
    public final static int print_have_device = 2131427714;
    public final static int print_image = 2131428029;
    public final static int print_match_have_device = 2131427712;
    public final static int print_search_progress = 2131427716;
    public final static int print_search_text = 2131427715;
    /**
     * progressBar (2131427987) and progressBar1 (2131427749) are unrelated values; progressBar is
     * listed first because a name that is a prefix of another sorts earlier.
     */
    public final static int progressBar = 2131427987;
    public final static int progressBar1 = 2131427749;
    /**
     * pull_to_refresh_ header, progress, text and updated_at take 2131428033 to 2131428036, so
     * here name order and value order agree.
     */
    public final static int pull_to_refresh_header = 2131428033;
    public final static int pull_to_refresh_progress = 2131428034;
    public final static int pull_to_refresh_text = 2131428035;
    public final static int pull_to_refresh_updated_at = 2131428036;
    /**
     * rg_favorite (2131427968) is followed by the diagnose group (969 to 971) and then the ask
     * group (972 to 974), each in plain, image, text order; name order puts ask ahead of diagnose.
     * ll_rg, menuGroup, rg_menu1, rg_menu2 and symptom_listView take 963 to 967 just before (last
     * three digits; all begin 2131427).
     */
    public final static int rb_favorite_ask = 2131427972;
    public final static int rb_favorite_ask_image = 2131427973;
    public final static int rb_favorite_ask_text = 2131427974;
    public final static int rb_favorite_diagnose = 2131427969;
    public final static int rb_favorite_diagnose_image = 2131427970;
    public final static int rb_favorite_diagnose_text = 2131427971;
    /**
     * Each record_add_vf_ value opens a block of consecutive ids: multiscale 2131427816 before 817
     * to 824, bp 825 before 826 to 837, glu 838 before 839 to 850, tch 851 before 852 to 859, ua
     * 860 before 861 to 868 (last three digits after 2131427). By value, the ll_add_record5 and
     * add_tch fields follow record_add_vf_tch, and the ll_add_record4 and add_ua fields follow
     * record_add_vf_ua.
     */
    public final static int record_add_vf_bp = 2131427825;
    public final static int record_add_vf_glu = 2131427838;
    public final static int record_add_vf_multiscale = 2131427816;
    public final static int record_add_vf_tch = 2131427851;
    public final static int record_add_vf_ua = 2131427860;
    public final static int record_bmr = 2131428110;
    public final static int record_bottom_loading = 2131428045;
    /**
     * record_bottombar_ fields come in ll, iv, tv order for chat (2131427356 to 358), pie (359 to
     * 361) and list (362 to 364), so pie precedes list by value while list precedes pie by name.
     * record_data_null (365) and more_ib_add_data (366) come next.
     */
    public final static int record_bottombar_iv_chat = 2131427357;
    public final static int record_bottombar_iv_list = 2131427363;
    public final static int record_bottombar_iv_pie = 2131427360;
    public final static int record_bottombar_ll_chat = 2131427356;
    public final static int record_bottombar_ll_list = 2131427362;
    public final static int record_bottombar_ll_pie = 2131427359;
    public final static int record_bottombar_tv_chat = 2131427358;
    public final static int record_bottombar_tv_list = 2131427364;
    public final static int record_bottombar_tv_pie = 2131427361;
    public final static int record_btn_body = 2131427878;
    public final static int record_btn_body_dbp = 2131427931;
    public final static int record_btn_body_hr = 2131427932;
    public final static int record_btn_body_sbp = 2131427930;
    public final static int record_btn_body_time = 2131427929;
    public final static int record_btn_glu_glu = 2131427880;
    public final static int record_btn_glu_time = 2131427879;
    /**
     * The record_btn_top_ period fields form two runs: frequency, day, weeek and mon at 2131427871
     * to 2131427874, and onemonth, threemonth, halfyear and oneyear at 2131428047 to 2131428050.
     * weeek is the name as it stands and must be typed that way.
     */
    public final static int record_btn_top_day = 2131427872;
    public final static int record_btn_top_dbp = 2131427925;
    public final static int record_btn_top_dbp_unit = 2131427926;
    public final static int record_btn_top_frequency = 2131427871;
    public final static int record_btn_top_halfyear = 2131428049;
    public final static int record_btn_top_hr = 2131427927;
    public final static int record_btn_top_hr_unit = 2131427928;
    public final static int record_btn_top_listView = 2131427924;
    public final static int record_btn_top_mon = 2131427874;
    public final static int record_btn_top_onemonth = 2131428047;
    public final static int record_btn_top_oneyear = 2131428050;
    public final static int record_btn_top_sbp = 2131427922;
    public final static int record_btn_top_sbp_unit = 2131427923;
    public final static int record_btn_top_threemonth = 2131428048;
    public final static int record_btn_top_time = 2131427921;
    public final static int record_btn_top_weeek = 2131427873;
    /**
     * record_data_null 2131427365, record_no_null 2131427424, record_null 2131427425 and
     * record_list_null 2131428046 are four separate values, so a check on one does not cover the
     * others.
     */
    public final static int record_data_null = 2131427365;
    public final static int record_include_list = 2131427467;
    public final static int record_include_plotting = 2131427466;
    public final static int record_list_null = 2131428046;
    public final static int record_list_tv_bmr_unit = 2131428044;
    public final static int record_list_tv_bone_unit = 2131428042;
    public final static int record_list_tv_lbm_unit = 2131428043;
    public final static int record_list_tv_weight_unit = 2131428041;
    public final static int record_no_null = 2131427424;
    public final static int record_null = 2131427425;
    public final static int record_physical_age = 2131428111;
    public final static int record_sc_chat = 2131428038;
    public final static int record_time = 2131428112;
    /**
     * record_user_weight 2131428102 starts an unbroken run: BMI 103, fat 104, visceral_fat 105,
     * water 106, mucle 107, bone 108 and lbm 109, then record_bmr 110, record_physical_age 111 and
     * record_time 112 (last three digits after 2131428). record_user_BMI sorts before
     * record_user_bone because 'B' (66) is below 'b' (98).
     */
    public final static int record_user_BMI = 2131428103;
    public final static int record_user_bone = 2131428108;
    public final static int record_user_fat = 2131428104;
    public final static int record_user_lbm = 2131428109;
    public final static int record_user_mucle = 2131428107;
    public final static int record_user_visceral_fat = 2131428105;
    public final static int record_user_water = 2131428106;
    public final static int record_user_weight = 2131428102;
    public final static int record_vf = 2131427465;
    public final static int record_webview = 2131427469;
    /**
     * registration_sc (2131427403), registration_background_rl (404) and
     * registration_background_iv (405) come directly before the registration_patient_ run that
     * starts at 406.
     */
    public final static int registration_background_iv = 2131427405;
    public final static int registration_background_rl = 2131427404;
    public final static int registration_choose_patient_info_ll = 2131427507;
    public final static int registration_choose_patient_ll = 2131427505;
    public final static int registration_choose_patient_tv = 2131427506;
    public final static int registration_common_patient_ll = 2131427472;
    public final static int registration_department_clinicname = 2131428075;
    public final static int registration_department_tv_name = 2131428079;
    public final static int registration_gif_nodata = 2131427351;
    public final static int registration_icon_nodata = 2131428056;
    /**
     * registration_my_linear_layout_ values alternate a plain name with a numbered adapter: am
     * 2131428058, adapter1 059, noon 060, adapter2 061, pm 062, adapter3 063, night 064, adapter4
     * 065. The listing has the four adapters first, then am, night, noon and pm.
     */
    public final static int registration_my_linear_layout_adapter1 = 2131428059;
    public final static int registration_my_linear_layout_adapter2 = 2131428061;
    public final static int registration_my_linear_layout_adapter3 = 2131428063;
    public final static int registration_my_linear_layout_adapter4 = 2131428065;
    public final static int registration_my_linear_layout_am = 2131428058;
    public final static int registration_my_linear_layout_night = 2131428064;
    public final static int registration_my_linear_layout_noon = 2131428060;
    public final static int registration_my_linear_layout_pm = 2131428062;
    public final static int registration_patient_card_name_ll = 2131427508;
    public final static int registration_patient_card_number_et = 2131427411;
    public final static int registration_patient_card_number_ll = 2131427410;
    public final static int registration_patient_card_number_tv = 2131427509;
    public final static int registration_patient_card_type_ll = 2131427412;
    public final static int registration_patient_card_type_tv = 2131427413;
    public final static int registration_patient_delete_ll = 2131427417;
    public final static int registration_patient_hospital_line_ll = 2131427414;
    public final static int registration_patient_hospital_ll = 2131427415;
    public final static int registration_patient_hospital_tv = 2131427416;
    /**
     * registration_patient_ fields from image_iv to delete_ll run without gaps: image_iv 406,
     * name_tv 407, name_ll 408, name_et 409, card_number_ll 410, card_number_et 411, card_type_ll
     * 412, card_type_tv 413, hospital_line_ll 414, hospital_ll 415, hospital_tv 416, delete_ll 417
     * (all begin 2131427). card_number_tv (2131427509) and the tv_ fields at 2131428072 and up lie
     * outside it.
     */
    public final static int registration_patient_image_iv = 2131427406;
    public final static int registration_patient_name_et = 2131427409;
    public final static int registration_patient_name_ll = 2131427408;
    public final static int registration_patient_name_tv = 2131427407;
    public final static int registration_patient_tv_cardnumber = 2131428074;
    public final static int registration_patient_tv_cardtype = 2131428072;
    public final static int registration_patient_tv_hospitalname = 2131428073;
    public final static int registration_patient_tv_name = 2131428097;
    public final static int registration_patient_tv_pic = 2131428096;
    public final static int registration_patient_tv_realname = 2131428098;
    public final static int registration_patientinfo_item = 2131428066;
    public final static int registration_patientinfo_select_tv = 2131428068;
    public final static int registration_patientinfo_tv = 2131428067;
    public final static int registration_plv = 2131428069;
    public final static int registration_reservation_ll = 2131427471;
    public final static int registration_reservation_record_ll = 2131427473;
    public final static int registration_reservation_rule_ll = 2131427474;
    public final static int registration_reservation_telephone = 2131427470;
    public final static int registration_sc = 2131427403;
    public final static int registration_sure_order_btn_ll = 2131427510;
    public final static int registration_sure_order_btn_ok = 2131427511;
    public final static int registration_webview = 2131427475;
    public final static int result_info = 2131428070;
    public final static int result_info_user_problem = 2131428071;
    public final static int rg_favorite = 2131427968;
    public final static int rg_menu1 = 2131427965;
    public final static int rg_menu2 = 2131427966;
    public final static int right_button = 2131427737;
    public final static int sb_user_selection_slidebar = 2131427550;
    public final static int sc = 2131428040;
    public final static int select_department_expandablelist = 2131427477;
    public final static int select_docotor_expandlist_item_ll = 2131428092;
    public final static int select_doctor_date_title = 2131427490;
    /**
     * select_doctor_first_menu (2131427479), image_bg, text1 and text2 run to 482.
     * activity_select_doctor_on_scheduling and activity_select_doctor_scheduling take 483 and 484,
     * then first_menu_bt, bt_date and bt_date_1 to bt_date_3 take 485 to 489, and
     * select_doctor_date_title 490.
     */
    public final static int select_doctor_first_menu = 2131427479;
    public final static int select_doctor_first_menu_bt = 2131427485;
    public final static int select_doctor_first_menu_bt_date = 2131427486;
    public final static int select_doctor_first_menu_bt_date_1 = 2131427487;
    public final static int select_doctor_first_menu_bt_date_2 = 2131427488;
    public final static int select_doctor_first_menu_bt_date_3 = 2131427489;
    public final static int select_doctor_first_menu_image_bg = 2131427480;
    public final static int select_doctor_first_menu_text1 = 2131427481;
    public final static int select_doctor_first_menu_text2 = 2131427482;
    public final static int select_doctor_my_scroll_view = 2131427478;
    public final static int select_hospital_lv = 2131427491;
    public final static int select_relative_layout = 2131428028;
    public final static int services_introduce_ll = 2131427653;
    public final static int settingExitLayout = 2131427528;
    public final static int setting_about_ll = 2131427525;
    public final static int setting_about_ll_guide = 2131427524;
    /**
     * The setting fields run from setting_number_ll 2131427515 to setting_enter_btn 2131427538
     * with no gap, and settingExitLayout (528) and enjoyhealth_exit (529) fall inside that run.
     * setting_first_logo_iv_red_point (2131427392) sits well outside it.
     */
    public final static int setting_accounts_iv_red_point = 2131427516;
    public final static int setting_accounts_iv_right = 2131427518;
    public final static int setting_accounts_tv = 2131427517;
    public final static int setting_confirm_pwd = 2131427537;
    public final static int setting_enter_btn = 2131427538;
    public final static int setting_family_member_ll = 2131427520;
    public final static int setting_feedback_ll = 2131427527;
    public final static int setting_first_logo_iv_red_point = 2131427392;
    public final static int setting_image_info_ll = 2131427530;
    public final static int setting_image_tv = 2131427531;
    public final static int setting_info_e_mail_ll = 2131427534;
    public final static int setting_info_telephone_ll = 2131427533;
    public final static int setting_login_pwd = 2131427535;
    public final static int setting_my_collect_ll = 2131427522;
    public final static int setting_my_order_ll = 2131427521;
    public final static int setting_new_pwd = 2131427536;
    public final static int setting_number_ll = 2131427515;
    public final static int setting_revise_password_ll = 2131427523;
    public final static int setting_score_ll = 2131427526;
    public final static int setting_second_ll = 2131427519;
    public final static int setting_version_name = 2131427532;
    public final static int share_dialog_iv = 2131428099;
    public final static int share_dialog_tv = 2131428100;
    public final static int share_gridview = 2131428101;
    public final static int showline = 2131427984;
    public final static int sumbit_ask = 2131427686;
    public final static int symptom_listView = 2131427967;
    public final static int takePhoto = 2131428157;
    public final static int test_tv = 2131428113;
    public final static int text = 2131427709;
    /**
     * The number after textView does not follow the value: textView1 is 2131427420, textView3 422,
     * textView2 495, textView6 497, textView8 499, textView10 501, textView14 503, textView4 665
     * and textView12 670. No textView5, 7, 9, 11 or 13 exists, and text order lists 10, 12 and 14
     * before 2.
     */
    public final static int textView1 = 2131427420;
    public final static int textView10 = 2131427501;
    public final static int textView12 = 2131427670;
    public final static int textView14 = 2131427503;
    public final static int textView2 = 2131427495;
    public final static int textView3 = 2131427422;
    public final static int textView4 = 2131427665;
    public final static int textView6 = 2131427497;
    public final static int textView8 = 2131427499;
    public final static int time = 2131427671;
    public final static int title = 2131427693;
    /**
     * title_ fields run in value from titlebar_ly 2131428114 through ib_left 115, ib_right 116,
     * ib_right2 117, btn_left 118, btn_right 119, tv 120, iv 121, rb 122, rb_left 123 and rb_right
     * 124. title, title_data, title_id and titlebar lie outside that run.
     */
    public final static int title_btn_left = 2131428118;
    public final static int title_btn_right = 2131428119;
    public final static int title_data = 2131427982;
    public final static int title_ib_left = 2131428115;
    public final static int title_ib_right = 2131428116;
    public final static int title_ib_right2 = 2131428117;
    public final static int title_id = 2131427354;
    public final static int title_iv = 2131428121;
    public final static int title_rb = 2131428122;
    public final static int title_rb_left = 2131428123;
    public final static int title_rb_right = 2131428124;
    public final static int title_tv = 2131428120;
    public final static int titlebar = 2131427329;
    public final static int titlebar_ly = 2131428114;
    public final static int topPanel = 2131427978;
    public final static int tv = 2131428052;
    public final static int tv_add_record2_left_list1 = 2131427818;
    public final static int tv_add_record2_left_list3 = 2131427821;
    public final static int tv_add_record2_list1 = 2131427819;
    public final static int tv_add_record2_list3 = 2131427822;
    public final static int tv_add_record3_left_list1 = 2131427840;
    public final static int tv_add_record3_left_list2 = 2131427843;
    public final static int tv_add_record3_left_list3 = 2131427846;
    public final static int tv_add_record3_list1 = 2131427841;
    public final static int tv_add_record3_list2 = 2131427844;
    public final static int tv_add_record3_list3 = 2131427847;
    public final static int tv_add_record4_left_list1 = 2131427862;
    public final static int tv_add_record4_left_list3 = 2131427865;
    public final static int tv_add_record4_list1 = 2131427863;
    public final static int tv_add_record4_list3 = 2131427866;
    public final static int tv_add_record5_left_list1 = 2131427853;
    public final static int tv_add_record5_left_list3 = 2131427856;
    public final static int tv_add_record5_list1 = 2131427854;
    public final static int tv_add_record5_list3 = 2131427857;
    public final static int tv_add_record_left_list1 = 2131427827;
    public final static int tv_add_record_left_list2 = 2131427830;
    public final static int tv_add_record_left_list3 = 2131427833;
    public final static int tv_add_record_list1 = 2131427828;
    public final static int tv_add_record_list2 = 2131427831;
    public final static int tv_add_record_list3 = 2131427834;
    public final static int tv_content = 2131428057;
    public final static int tv_department = 2131427669;
    public final static int tv_diseaseName = 2131427958;
    public final static int tv_line_phone = 2131427799;
    public final static int tv_more_user_management_add_user_birthday = 2131427789;
    public final static int tv_more_user_management_add_user_gender = 2131427787;
    public final static int tv_more_user_management_add_user_height = 2131427794;
    public final static int tv_more_user_management_add_user_height_unit = 2131427795;
    public final static int tv_more_user_management_add_user_hips = 2131427745;
    public final static int tv_more_user_management_add_user_hips_unit = 2131427746;
    public final static int tv_more_user_management_add_user_w = 2131427742;
    public final static int tv_more_user_management_add_user_w_unit = 2131427743;
    public final static int tv_more_user_management_add_user_waist = 2131427797;
    public final static int tv_more_user_management_add_user_waist_unit = 2131427798;
    public final static int tv_more_user_management_add_user_weight = 2131427791;
    public final static int tv_more_user_management_add_user_weight_unit = 2131427792;
    /**
     * tv_no_record, tv_no_record_img and tv_no_record_text take 2131427946 to 2131427948, and
     * their _new forms take 2131427960 to 2131427962 in the same plain, img, text order. tv_nodata
     * (2131427343) is unrelated to both.
     */
    public final static int tv_no_record = 2131427946;
    public final static int tv_no_record_ask = 2131427703;
    public final static int tv_no_record_img = 2131427947;
    public final static int tv_no_record_img_new = 2131427961;
    public final static int tv_no_record_new = 2131427960;
    public final static int tv_no_record_text = 2131427948;
    public final static int tv_no_record_text_new = 2131427962;
    public final static int tv_nodata = 2131427343;
    public final static int tv_popupWindow_add_user_height_unit = 2131427740;
    public final static int tv_search = 2131427706;
    public final static int tv_user_region_selection_popwindow = 2131427549;
    public final static int tv_user_register_numregion = 2131427553;
    public final static int tv_user_register_region = 2131427552;
    /**
     * The 30 umeng_ fields fill 2131428127 to 2131428156 with no gap: the common group first (127
     * to 134), then the fb group (135 to 149), then the update group (150 to 156). takePhoto
     * (157), album (158) and the two user_register_region_selection fields (159, 160) follow.
     */
    public final static int umeng_common_icon_view = 2131428127;
    public final static int umeng_common_notification = 2131428131;
    public final static int umeng_common_notification_controller = 2131428128;
    public final static int umeng_common_progress_bar = 2131428134;
    public final static int umeng_common_progress_text = 2131428133;
    public final static int umeng_common_rich_notification_cancel = 2131428130;
    public final static int umeng_common_rich_notification_continue = 2131428129;
    public final static int umeng_common_title = 2131428132;
    public final static int umeng_fb_back = 2131428136;
    public final static int umeng_fb_contact_header = 2131428135;
    public final static int umeng_fb_contact_info = 2131428138;
    public final static int umeng_fb_contact_update_at = 2131428139;
    public final static int umeng_fb_conversation_contact_entry = 2131428141;
    public final static int umeng_fb_conversation_header = 2131428140;
    public final static int umeng_fb_conversation_list_wrapper = 2131428142;
    public final static int umeng_fb_conversation_umeng_logo = 2131428147;
    public final static int umeng_fb_list_reply_header = 2131428148;
    public final static int umeng_fb_reply_content = 2131428146;
    public final static int umeng_fb_reply_content_wrapper = 2131428144;
    public final static int umeng_fb_reply_date = 2131428149;
    public final static int umeng_fb_reply_list = 2131428143;
    public final static int umeng_fb_save = 2131428137;
    public final static int umeng_fb_send = 2131428145;
    public final static int umeng_update_content = 2131428152;
    public final static int umeng_update_id_cancel = 2131428155;
    public final static int umeng_update_id_check = 2131428153;
    public final static int umeng_update_id_close = 2131428151;
    public final static int umeng_update_id_ignore = 2131428156;
    public final static int umeng_update_id_ok = 2131428154;
    public final static int umeng_update_wifi_indicator = 2131428150;
    public final static int universal_health_insurance_ll = 2131427652;
    /**
     * The user_ login and register fields share one run from user_find_password_layout 2131427539
     * to user_verify_btn_next 2131427567, together with et_user_login_, btn_user_login_sure,
     * lv_user_region_selection, sb_user_selection_slidebar, the register ll_, tv_, ib_, cet_, et_
     * and btn_ fields and the user_register_ps_ fields. Name order spreads them across the
     * listing.
     */
    public final static int user_find_password_btn_verify = 2131427542;
    public final static int user_find_password_layout = 2131427539;
    public final static int user_find_password_phone_et_tv_tips = 2131427541;
    public final static int user_find_password_phone_et_user_phone = 2131427540;
    public final static int user_login_find_password_image = 2131427547;
    public final static int user_login_find_password_tv = 2131427546;
    public final static int user_management_add_family_btn_ll = 2131427802;
    public final static int user_register_ps_btn_next = 2131427563;
    public final static int user_register_ps_cet_input_ps = 2131427561;
    public final static int user_register_ps_cet_sure_ps = 2131427562;
    public final static int user_register_region_selection_catalog = 2131428159;
    public final static int user_register_region_selection_title = 2131428160;
    public final static int user_register_tv_tx1 = 2131427558;
    public final static int user_register_tv_tx2 = 2131427557;
    public final static int user_verify_btn_next = 2131427567;
    public final static int user_verify_btn_repeat = 2131427566;
    public final static int user_verify_et_code = 2131427565;
    public final static int user_verify_tv_phone = 2131427564;
    public final static int username = 2131427701;
    public final static int vf_id = 2131427721;
    public final static int vip_accompanied_ll = 2131427651;
    public final static int vip_advertisement = 2131427638;
    public final static int vip_advertisement_ll = 2131427637;
    /**
     * vip_common_doctor_online_ll 2131427642 starts a run through common_online_consult,
     * vip_doctor_online, vip_online_consult, online_registered, health_assessment,
     * disease_advisory, the_second_clinic, appointment_of_admission, accompanied,
     * universal_health_insurance_ll and services_introduce_ll at 653.
     */
    public final static int vip_appointment_of_admission_ll = 2131427650;
    public final static int vip_common_doctor_online_ll = 2131427642;
    public final static int vip_common_online_consult_ll = 2131427643;
    public final static int vip_disease_advisory_ll = 2131427648;
    /**
     * The vip_favorable fields run in value as plain 2131427654, 3 at 655, 1 at 656 and 2 at 657,
     * so the suffix digit does not give the order.
     */
    public final static int vip_favorable1_tv = 2131427656;
    public final static int vip_favorable2_tv = 2131427657;
    public final static int vip_favorable3_tv = 2131427655;
    public final static int vip_favorable_tv = 2131427654;
    public final static int vip_giftdetails_webview = 2131427577;
    /**
     * From vip_giftdetails_webview 2131427577 the values run through vip_not_login 578, its image
     * 579, in_login 580, vip_has_login 581, vip_online_login_image 582, vip_username_layout 583,
     * vip_username 584, vip_ornot_layout 585, vipornot 586, vipstartday 587, vipenddays 588 and
     * activity_vip_main_progess_bar 589.
     */
    public final static int vip_has_login = 2131427581;
    public final static int vip_health_assessment_ll = 2131427647;
    public final static int vip_my_order_tip_ll = 2131427595;
    public final static int vip_myorder_noorder = 2131427602;
    public final static int vip_not_login = 2131427578;
    public final static int vip_not_login_image = 2131427579;
    public final static int vip_online_login_image = 2131427582;
    public final static int vip_online_registered_ll = 2131427646;
    public final static int vip_order_activation_card = 2131427607;
    public final static int vip_order_activation_card_ll = 2131427608;
    public final static int vip_order_activation_card_name = 2131427609;
    public final static int vip_order_activation_card_price = 2131427610;
    /**
     * The vip_order_address_ name, phone, code, city and address_info fields take 2131427397 to
     * 2131427401, then vip_order_manager_num 402, just after loadpage_logo (395) and
     * loadpage_company (396).
     */
    public final static int vip_order_address_address_info = 2131427401;
    public final static int vip_order_address_city = 2131427400;
    public final static int vip_order_address_code = 2131427399;
    public final static int vip_order_address_name = 2131427397;
    public final static int vip_order_address_phone = 2131427398;
    public final static int vip_order_amount_tv = 2131428166;
    public final static int vip_order_arrow_iv1 = 2131427605;
    public final static int vip_order_arrow_iv2 = 2131427612;
    public final static int vip_order_arrow_iv3 = 2131427617;
    public final static int vip_order_arrow_iv_manager_num = 2131427622;
    /**
     * vip_order_icon 2131428161 starts a run of 27 ids up to vip_order_contact_ll 2131428187. It
     * includes both vip_order_manager_num_layout_tv (181) and vip_order_managernum_tv (186), two
     * different names and values.
     */
    public final static int vip_order_basic_plan_card = 2131428162;
    public final static int vip_order_blank_line = 2131428171;
    public final static int vip_order_btn_submit = 2131427573;
    public final static int vip_order_choose_device_content = 2131427616;
    public final static int vip_order_choose_device_iv = 2131427614;
    public final static int vip_order_choose_device_title = 2131427615;
    public final static int vip_order_choose_present_device_detail_ll = 2131427613;
    public final static int vip_order_choose_present_device_ll = 2131427611;
    public final static int vip_order_contact_ll = 2131428187;
    public final static int vip_order_delivery_address_ll = 2131427603;
    public final static int vip_order_delivery_address_show_ll = 2131428172;
    public final static int vip_order_delivery_address_tv = 2131427604;
    public final static int vip_order_delivery_payment_ll = 2131428177;
    public final static int vip_order_et_count = 2131427575;
    public final static int vip_order_express_product_count_tv = 2131428179;
    public final static int vip_order_express_product_illustration_tv = 2131428164;
    public final static int vip_order_express_product_name_tv = 2131428163;
    public final static int vip_order_express_product_price_tv = 2131428178;
    public final static int vip_order_express_product_total_acount_tv = 2131428169;
    public final static int vip_order_express_product_total_price_tv = 2131428168;
    public final static int vip_order_express_status_ll = 2131428167;
    public final static int vip_order_express_status_tv = 2131428170;
    public final static int vip_order_ib_count_add = 2131427576;
    public final static int vip_order_ib_count_reduce = 2131427574;
    public final static int vip_order_icon = 2131428161;
    /**
     * The line suffix does not match value order: line2 is 2131427594, line1 606, line3 618, line4
     * 619 and line5 623. The fields from delivery_address_ll (603) to sure_btn (625) run without
     * gaps around them.
     */
    public final static int vip_order_line1 = 2131427606;
    public final static int vip_order_line2 = 2131427594;
    public final static int vip_order_line3 = 2131427618;
    public final static int vip_order_line4 = 2131427619;
    public final static int vip_order_line5 = 2131427623;
    public final static int vip_order_ll_pay_alipay = 2131427572;
    public final static int vip_order_manager_num = 2131427402;
    public final static int vip_order_manager_num_layout_tv = 2131428181;
    public final static int vip_order_manager_num_ll = 2131427620;
    public final static int vip_order_manager_num_show_ll = 2131428180;
    public final static int vip_order_manager_num_tv = 2131427621;
    public final static int vip_order_managernum_ll = 2131428185;
    public final static int vip_order_managernum_tv = 2131428186;
    public final static int vip_order_nodata = 2131427601;
    public final static int vip_order_number_tv = 2131428184;
    public final static int vip_order_ordernum_info_ll = 2131428182;
    public final static int vip_order_ordernum_ll = 2131428183;
    public final static int vip_order_receiver_address = 2131428176;
    public final static int vip_order_receiver_name = 2131428174;
    public final static int vip_order_receiver_phone = 2131428175;
    public final static int vip_order_receiver_tip = 2131428173;
    public final static int vip_order_sure_btn = 2131427625;
    public final static int vip_order_sure_btn_ll = 2131427624;
    /**
     * vip_order_tv_type 2131427568, tv_price 569, tv_quantity 570, tv_total 571, ll_pay_alipay
     * 572, btn_submit 573, ib_count_reduce 574, et_count 575 and ib_count_add 576 run unbroken,
     * with the count controls in reduce, entry, add order by value.
     */
    public final static int vip_order_tv_price = 2131427569;
    public final static int vip_order_tv_quantity = 2131427570;
    public final static int vip_order_tv_total = 2131427571;
    public final static int vip_order_tv_type = 2131427568;
    public final static int vip_order_unit_price_tv = 2131428165;
    public final static int vip_ornot_layout = 2131427585;
    public final static int vip_page_logo = 2131427626;
    /**
     * The vip_pay_check_ fields run iv 2131427627, tv 628, tv_type 629, tv_orderid 630, tv_err_msg
     * 631, btn 632; vip_selectgift_listview follows at 633.
     */
    public final static int vip_pay_check_btn = 2131427632;
    public final static int vip_pay_check_iv = 2131427627;
    public final static int vip_pay_check_tv = 2131427628;
    public final static int vip_pay_check_tv_err_msg = 2131427631;
    public final static int vip_pay_check_tv_orderid = 2131427630;
    public final static int vip_pay_check_tv_type = 2131427629;
    public final static int vip_pop_title_openning_way = 2131428024;
    public final static int vip_pop_title_openning_way_layout = 2131428023;
    /**
     * The vip_select_listview_ fields take 2131428188 to 2131428192 as leftbn, image01, tv02,
     * tv01, bn01, so tv02 is one below tv01 in value.
     */
    public final static int vip_select_listview_bn01 = 2131428192;
    public final static int vip_select_listview_image01 = 2131428189;
    public final static int vip_select_listview_leftbn = 2131428188;
    public final static int vip_select_listview_tv01 = 2131428191;
    public final static int vip_select_listview_tv02 = 2131428190;
    public final static int vip_selectgift_listview = 2131427633;
    public final static int vip_the_second_clinic_ll = 2131427649;
    public final static int vip_username = 2131427584;
    public final static int vip_username_layout = 2131427583;
    public final static int vip_vip_doctor_online_ll = 2131427644;
    public final static int vip_vip_online_consult_ll = 2131427645;
    public final static int vipenddays = 2131427588;
    public final static int vipornot = 2131427586;
    public final static int vipstartday = 2131427587;
    /**
     * wb (2131427353), webView (2131427660) and webview (2131427957) are distinct. webView and
     * webview differ only in the case of one letter, so a slip in case silently picks the other
     * id; 'V' (86) sorts before 'v' (118).
     */
    public final static int wb = 2131427353;
    public final static int webView = 2131427660;
    public final static int webview = 2131427957;
}

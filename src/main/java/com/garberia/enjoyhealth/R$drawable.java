/*
 * Maps each drawable resource name to the integer ID that Android uses to look that drawable up,
 * with one public static final int per name. Every value packs three parts into 32 bits: the top
 * byte 0x7f for the package, the next byte 0x02 for the resource type, and a 16-bit entry index in
 * the low half. Calling code passes a field such as R$drawable.ic_launcher to a platform method
 * that takes a resource ID, and the platform resolves that number against the app's packaged
 * resources. The class has no methods and no mutable state, so fields can be read in any order
 * from any thread without coordination.
 */
package com.garberia.enjoyhealth;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but an instance carries no data and every field is reached statically. Each field
 * is a static final int set from a literal, which makes it a constant expression: Java copies the
 * number into every class that reads it. Changing a value here therefore does not reach those
 * readers until they are recompiled as well. Code should name the field rather than copy its
 * number, because the number is only meaningful together with the resources it was issued for.
 */
public final class R$drawable {
    /**
     * Entry index 0. 0x7f020000 splits into package byte 0x7f, type byte 0x02 and entry 0x0000; in
     * decimal it is 2130837504. It is positive because the top byte 0x7f is below 0x80, which
     * leaves the sign bit clear, and the same holds for every field in this class. No field here
     * is 0, so a zero passed where one of these IDs is expected cannot match any name.
     */
    public static final int a_1=0x7f020000;
    /**
     * From each field to the next, the entry index rises by exactly one. This one is entry 1, so
     * the field at position n, counting from zero, holds 0x7f020000 + n. It follows that every
     * value in the class is distinct and no two names share an ID.
     */
    public static final int aatest_shape=0x7f020001;
    public static final int activating_button_bg_shape=0x7f020002;
    public static final int activating_button_bg_shape_nol=0x7f020003;
    public static final int activating_button_bg_shape_sel=0x7f020004;
    public static final int add_record_color_sl=0x7f020005;
    public static final int add_record_text_color_sl=0x7f020006;
    public static final int alarm_icon_listitem_choose=0x7f020007;
    public static final int alarm_icon_listitem_choose_false=0x7f020008;
    /**
     * Entry 0x09, which is 9. The fields with the ask_doctor prefix run from 0x09 to 0x13 (9 to
     * 19), eleven consecutive IDs. Each suffix, such as _sh, _sh1, _normal or _pressed, names a
     * separate drawable with its own number rather than a variant of one ID.
     */
    public static final int ask_doctor_btn_sh=0x7f020009;
    public static final int ask_doctor_btn_sh1=0x7f02000a;
    public static final int ask_doctor_camera_normal=0x7f02000b;
    public static final int ask_doctor_camera_pressed=0x7f02000c;
    public static final int ask_doctor_import_photo=0x7f02000d;
    public static final int ask_doctor_messages_left_bubble=0x7f02000e;
    public static final int ask_doctor_messages_right_bubble=0x7f02000f;
    public static final int ask_doctor_send=0x7f020010;
    public static final int ask_doctor_send_color_sl=0x7f020011;
    public static final int ask_doctor_send_normal=0x7f020012;
    public static final int ask_doctor_send_pressed=0x7f020013;
    public static final int ask_icon_has=0x7f020014;
    public static final int ask_list_bottom_bg=0x7f020015;
    public static final int ask_main_btn=0x7f020016;
    public static final int ask_main_btn_sh=0x7f020017;
    public static final int ask_main_btn_sh1=0x7f020018;
    public static final int ask_pic_bg=0x7f020019;
    /**
     * The 28 ask_topic fields are contiguous, from entry 0x1a (26) to 0x35 (53), so ask_topic_NN
     * equals 0x7f020019 + NN. For NN = 10: 0x19 + 10 = 0x23, which matches ask_topic_10 below.
     * That arithmetic holds only while no entry falls inside this run, so looking the value up by
     * field name keeps callers independent of the layout.
     */
    public static final int ask_topic_01=0x7f02001a;
    public static final int ask_topic_02=0x7f02001b;
    public static final int ask_topic_03=0x7f02001c;
    public static final int ask_topic_04=0x7f02001d;
    public static final int ask_topic_05=0x7f02001e;
    public static final int ask_topic_06=0x7f02001f;
    public static final int ask_topic_07=0x7f020020;
    public static final int ask_topic_08=0x7f020021;
    public static final int ask_topic_09=0x7f020022;
    public static final int ask_topic_10=0x7f020023;
    public static final int ask_topic_11=0x7f020024;
    public static final int ask_topic_12=0x7f020025;
    public static final int ask_topic_13=0x7f020026;
    public static final int ask_topic_14=0x7f020027;
    public static final int ask_topic_15=0x7f020028;
    public static final int ask_topic_16=0x7f020029;
    public static final int ask_topic_17=0x7f02002a;
    public static final int ask_topic_18=0x7f02002b;
    public static final int ask_topic_19=0x7f02002c;
    public static final int ask_topic_20=0x7f02002d;
    public static final int ask_topic_21=0x7f02002e;
    public static final int ask_topic_22=0x7f02002f;
    public static final int ask_topic_23=0x7f020030;
    public static final int ask_topic_24=0x7f020031;
    public static final int ask_topic_25=0x7f020032;
    public static final int ask_topic_26=0x7f020033;
    public static final int ask_topic_27=0x7f020034;
    public static final int ask_topic_28=0x7f020035;
    /**
     * Entry 0x36 (54), directly after ask_topic_28 at 53. The next field, avatar_default_docyor at
     * 55, is a separate ID and is referenced exactly as spelled; a misspelled reference fails to
     * compile rather than silently picking a neighbour.
     */
    public static final int avatar_default=0x7f020036;
    public static final int avatar_default_docyor=0x7f020037;
    public static final int bg_back=0x7f020038;
    public static final int bg_body_search_sel=0x7f020039;
    /**
     * Entries 0x3a to 0x3f (58 to 63) include names that differ only slightly in spelling, such as
     * bg_cancel, bg_cancle_sl and bg_clear_histroy_sel2. Each spelling is its own field with its
     * own ID, so a caller must use the exact name of the drawable it wants.
     */
    public static final int bg_cancel=0x7f02003a;
    public static final int bg_cancel_sel=0x7f02003b;
    public static final int bg_cancle_sl=0x7f02003c;
    public static final int bg_clear_history_sel=0x7f02003d;
    public static final int bg_clear_history_sel1=0x7f02003e;
    public static final int bg_clear_histroy_sel2=0x7f02003f;
    public static final int bg_listitem_bottom_sl=0x7f020040;
    public static final int bg_listitem_full_white_sl=0x7f020041;
    public static final int bg_listitem_pop_menu_end_sl=0x7f020042;
    public static final int bg_listitem_pop_menu_sl=0x7f020043;
    public static final int bg_listitem_top_sl=0x7f020044;
    public static final int bg_search_sel=0x7f020045;
    public static final int bg_white=0x7f020046;
    /**
     * btn_add_family, btn_add_family_sel and btn_add_family_sl are entries 0x47, 0x48 and 0x49
     * (71, 72, 73). They are three separate drawable IDs, so replacing one with another changes
     * which resource is loaded.
     */
    public static final int btn_add_family=0x7f020047;
    public static final int btn_add_family_sel=0x7f020048;
    public static final int btn_add_family_sl=0x7f020049;
    public static final int btn_add_normal=0x7f02004a;
    public static final int btn_add_pressed=0x7f02004b;
    public static final int btn_add_user_normal=0x7f02004c;
    public static final int btn_add_user_pressed=0x7f02004d;
    public static final int btn_avatar_camera=0x7f02004e;
    public static final int btn_avatar_camera_normal=0x7f02004f;
    public static final int btn_avatar_camera_pressed=0x7f020050;
    public static final int btn_bg=0x7f020051;
    public static final int btn_body_left_bg_sh=0x7f020052;
    public static final int btn_body_left_bg_sh2=0x7f020053;
    public static final int btn_body_right_bg_sh=0x7f020054;
    public static final int btn_body_right_bg_sh2=0x7f020055;
    public static final int btn_bt_print=0x7f020056;
    public static final int btn_camera_normal=0x7f020057;
    public static final int btn_camera_pressed=0x7f020058;
    public static final int btn_camera_sl=0x7f020059;
    public static final int btn_check=0x7f02005a;
    public static final int btn_disease_normal=0x7f02005b;
    public static final int btn_disease_selected=0x7f02005c;
    public static final int btn_fair_sex=0x7f02005d;
    public static final int btn_fair_sex_sel=0x7f02005e;
    /**
     * Entry 0x5f (95). The btn_* fields continue up to btn_send_normal at 0x77 (119), and the run
     * as a whole starts at btn_add_family, entry 71.
     */
    public static final int btn_first_user_out_sl=0x7f02005f;
    public static final int btn_healthstatus=0x7f020060;
    public static final int btn_healthstatus_sel=0x7f020061;
    public static final int btn_healthstatus_sl=0x7f020062;
    public static final int btn_left_bg=0x7f020063;
    public static final int btn_left_bg_sel=0x7f020064;
    public static final int btn_left_bg_sh=0x7f020065;
    public static final int btn_left_bg_sh2=0x7f020066;
    public static final int btn_left_sl=0x7f020067;
    public static final int btn_man=0x7f020068;
    public static final int btn_man_sel=0x7f020069;
    public static final int btn_more_about_back=0x7f02006a;
    public static final int btn_more_about_back_sel=0x7f02006b;
    public static final int btn_print_normal=0x7f02006c;
    public static final int btn_print_pressed=0x7f02006d;
    public static final int btn_reduce_normal=0x7f02006e;
    public static final int btn_reduce_pressed=0x7f02006f;
    public static final int btn_right_bg=0x7f020070;
    public static final int btn_right_bg_sel=0x7f020071;
    public static final int btn_right_bg_sh=0x7f020072;
    public static final int btn_right_bg_sh2=0x7f020073;
    public static final int btn_right_sl=0x7f020074;
    public static final int btn_rotate=0x7f020075;
    public static final int btn_rotate_sel=0x7f020076;
    public static final int btn_send_normal=0x7f020077;
    /**
     * cb_normal is 0x78 (120) and cb_on is 0x79 (121); checkbox_sl follows at 0x7a (122). All
     * three IDs are adjacent, but code must still name each one, because the offsets between them
     * are not part of any contract.
     */
    public static final int cb_normal=0x7f020078;
    public static final int cb_on=0x7f020079;
    public static final int checkbox_sl=0x7f02007a;
    /**
     * Entry 0x7b (123). The similar name unconnect lies much further on, at 0x1f6 (502), so
     * neither ID can be derived from the other by arithmetic.
     */
    public static final int connect=0x7f02007b;
    public static final int device_connectioning=0x7f02007c;
    public static final int device_connectioning_progressbar_bg=0x7f02007d;
    public static final int diagnose_mysymptom_cleanbtn_sl=0x7f02007e;
    public static final int diagnose_mysymptom_searchbtn_sl=0x7f02007f;
    /**
     * The dialog_* fields form seventeen consecutive IDs, from 0x80 (128) to 0x90 (144).
     * 0x7f020080 is the first field here whose low byte has its top bit set. This has no effect on
     * the sign, because only the top byte 0x7f decides that.
     */
    public static final int dialog_bg_click=0x7f020080;
    public static final int dialog_bg_normal=0x7f020081;
    public static final int dialog_btn_bg2_sl=0x7f020082;
    public static final int dialog_btn_bg_sl=0x7f020083;
    public static final int dialog_button_colorlist=0x7f020084;
    public static final int dialog_button_submit=0x7f020085;
    public static final int dialog_cut_line=0x7f020086;
    public static final int dialog_shape_mydialog_bg=0x7f020087;
    public static final int dialog_shape_pbdialog=0x7f020088;
    public static final int dialog_split_h=0x7f020089;
    public static final int dialog_split_v=0x7f02008a;
    public static final int dialog_sure_btn_left_sel=0x7f02008b;
    public static final int dialog_sure_btn_left_sl=0x7f02008c;
    public static final int dialog_sure_btn_left_unsel=0x7f02008d;
    public static final int dialog_sure_btn_right_sel=0x7f02008e;
    public static final int dialog_sure_btn_right_sl=0x7f02008f;
    public static final int dialog_sure_btn_right_unsel=0x7f020090;
    public static final int downloading=0x7f020091;
    public static final int enter=0x7f020092;
    public static final int expandlistitem_bg=0x7f020093;
    public static final int expandlistitem_nostroke_bg=0x7f020094;
    /**
     * Entry 0x95 (149). The similarly named m_sex_bg_sl is 0x108 (264), so the two are not
     * neighbours and are not paired by position.
     */
    public static final int f_sex_bg_sl=0x7f020095;
    public static final int family_bg_listitem_full_sel=0x7f020096;
    public static final int family_list_bg=0x7f020097;
    public static final int family_selected_tick=0x7f020098;
    public static final int family_user_image_out_white=0x7f020099;
    public static final int family_user_management_add_user_shape=0x7f02009a;
    public static final int family_user_management_add_user_shape_hips=0x7f02009b;
    public static final int family_user_management_add_user_shape_middle=0x7f02009c;
    public static final int family_user_management_user_listviwe_shape=0x7f02009d;
    public static final int family_usermanagement_list_bottom_sl=0x7f02009e;
    public static final int family_usermanagment_list_shape_blue=0x7f02009f;
    public static final int family_usermanagment_list_shape_gray=0x7f0200a0;
    public static final int feedback_send_sl=0x7f0200a1;
    /**
     * The first_* fields are 34 consecutive IDs, from 0xa2 (162) to 0xc3 (195). Among them,
     * first_dialog_btn_saves_sl at 0xac is the name as spelled; it sits beside
     * first_dialog_btn_save and first_dialog_btn_save_sel, which are separate IDs.
     */
    public static final int first_add_family=0x7f0200a2;
    public static final int first_add_family_sel=0x7f0200a3;
    public static final int first_add_family_sl=0x7f0200a4;
    public static final int first_arrow=0x7f0200a5;
    public static final int first_dialog_adduer=0x7f0200a6;
    public static final int first_dialog_btn_delete=0x7f0200a7;
    public static final int first_dialog_btn_delete_sel=0x7f0200a8;
    public static final int first_dialog_btn_delete_sl=0x7f0200a9;
    public static final int first_dialog_btn_save=0x7f0200aa;
    public static final int first_dialog_btn_save_sel=0x7f0200ab;
    public static final int first_dialog_btn_saves_sl=0x7f0200ac;
    public static final int first_dialog_btn_share=0x7f0200ad;
    public static final int first_dialog_btn_share_sel=0x7f0200ae;
    public static final int first_dialog_btn_share_sl=0x7f0200af;
    public static final int first_dialog_result_save=0x7f0200b0;
    public static final int first_dialog_user_close=0x7f0200b1;
    public static final int first_head_covert=0x7f0200b2;
    public static final int first_middle_no_user=0x7f0200b3;
    public static final int first_page=0x7f0200b4;
    public static final int first_page_sel=0x7f0200b5;
    public static final int first_result_bg=0x7f0200b6;
    public static final int first_result_pop_bmp_height=0x7f0200b7;
    public static final int first_result_pop_bmp_low=0x7f0200b8;
    public static final int first_result_pop_bottom=0x7f0200b9;
    public static final int first_result_pop_btn_save=0x7f0200ba;
    public static final int first_result_pop_btn_save_sel=0x7f0200bb;
    public static final int first_result_pop_btn_save_sl=0x7f0200bc;
    public static final int first_result_pop_top=0x7f0200bd;
    public static final int first_result_pop_top1=0x7f0200be;
    public static final int first_result_topbar=0x7f0200bf;
    public static final int first_shape_dialog_white=0x7f0200c0;
    public static final int first_user_image_out=0x7f0200c1;
    public static final int first_user_image_out_pressed=0x7f0200c2;
    public static final int first_vf_right_enter=0x7f0200c3;
    /**
     * The five home_hi_image fields are entries 0xc4 to 0xc8 (196 to 200). Their order here
     * follows the field names, not any time of day, so code that picks one by time needs its own
     * mapping to these fields.
     */
    public static final int home_hi_image_good_afternoon=0x7f0200c4;
    public static final int home_hi_image_good_am=0x7f0200c5;
    public static final int home_hi_image_good_evening=0x7f0200c6;
    public static final int home_hi_image_good_morning=0x7f0200c7;
    public static final int home_hi_image_good_noon=0x7f0200c8;
    public static final int home_logo_image=0x7f0200c9;
    public static final int home_logo_image_health_enjoy_it=0x7f0200ca;
    /**
     * ic_launcher is 0x7f0200cb, which is 2130837504 + 203 = 2130837707 in decimal. Like every
     * field here, it is just an int and carries no reference to the image itself until a Resources
     * lookup resolves it.
     */
    public static final int ic_launcher=0x7f0200cb;
    public static final int icon_add=0x7f0200cc;
    public static final int icon_alipay=0x7f0200cd;
    /**
     * icon_elv1 through icon_elv8 are entries 0xce to 0xd5, so icon_elvN equals 0x7f0200cd + N.
     * For N = 5: 0xcd + 5 = 0xd2, which matches icon_elv5_identify.
     */
    public static final int icon_elv1_intro=0x7f0200ce;
    public static final int icon_elv2_cause_disease=0x7f0200cf;
    public static final int icon_elv3_symptom=0x7f0200d0;
    public static final int icon_elv4_check_up=0x7f0200d1;
    public static final int icon_elv5_identify=0x7f0200d2;
    public static final int icon_elv6_prevent=0x7f0200d3;
    public static final int icon_elv7_complication=0x7f0200d4;
    public static final int icon_elv8_treat=0x7f0200d5;
    public static final int icon_hospital_chinese_medicne=0x7f0200d6;
    public static final int icon_hospital_peoples=0x7f0200d7;
    public static final int icon_hospital_second_peoples=0x7f0200d8;
    public static final int icon_hospital_women_and_child=0x7f0200d9;
    public static final int icon_hospital_y3s0006=0x7f0200da;
    public static final int icon_listitem_arrow=0x7f0200db;
    public static final int icon_listitem_down=0x7f0200dc;
    public static final int icon_listitem_look=0x7f0200dd;
    public static final int icon_loading_gray=0x7f0200de;
    public static final int icon_loading_white=0x7f0200df;
    public static final int icon_no_symptom=0x7f0200e0;
    public static final int icon_nodata=0x7f0200e1;
    public static final int icon_nonet=0x7f0200e2;
    public static final int icon_photot_add=0x7f0200e3;
    public static final int icon_point=0x7f0200e4;
    /**
     * icon_pro_10007 and icon_pro_10009 are entries 0xe5 and 0xe6 (229, 230). The digits in their
     * names are part of the names only; they are not related to the ID values.
     */
    public static final int icon_pro_10007=0x7f0200e5;
    public static final int icon_pro_10009=0x7f0200e6;
    public static final int icon_pro_def=0x7f0200e7;
    public static final int icon_service_id=0x7f0200e8;
    /**
     * The eight im_* fields are entries 0xe9 to 0xf0 (233 to 240), the female group first and then
     * the male group. Each _touch name is a separate ID from the plain one before it.
     */
    public static final int im_female_back=0x7f0200e9;
    public static final int im_female_back_touch=0x7f0200ea;
    public static final int im_female_front=0x7f0200eb;
    public static final int im_female_front_touch=0x7f0200ec;
    public static final int im_male_back=0x7f0200ed;
    public static final int im_male_back_touch=0x7f0200ee;
    public static final int im_male_front=0x7f0200ef;
    public static final int im_male_front_touch=0x7f0200f0;
    public static final int item_select=0x7f0200f1;
    public static final int iv_diagnose_sel=0x7f0200f2;
    public static final int iv_diagnose_unsel=0x7f0200f3;
    public static final int iv_left_bg=0x7f0200f4;
    public static final int iv_left_bg_u=0x7f0200f5;
    public static final int iv_right_bg=0x7f0200f6;
    public static final int iv_right_bg_u=0x7f0200f7;
    public static final int line_ask_dividing=0x7f0200f8;
    public static final int line_divide_left_angled=0x7f0200f9;
    public static final int line_divide_left_angled_tkz=0x7f0200fa;
    public static final int line_divide_right_angled=0x7f0200fb;
    public static final int line_divide_right_angled_tkz=0x7f0200fc;
    public static final int list_sl=0x7f0200fd;
    public static final int listitem_bottom_bg=0x7f0200fe;
    public static final int listitem_middle_bg=0x7f0200ff;
    /**
     * Entry 256 is written as 0x7f020100. The entry index fills the whole low 16 bits, so going
     * from 0xff (255) to 0x100 carries within that half and leaves the type byte 0x02 unchanged.
     * The low half has room for 65536 entries before it would reach the type byte.
     */
    public static final int listitem_middle_bg_buttom_line=0x7f020100;
    public static final int listitem_middle_bg_no_topline=0x7f020101;
    public static final int listitem_top_bg=0x7f020102;
    public static final int listview_bg=0x7f020103;
    public static final int loadpage_bg=0x7f020104;
    public static final int loadpage_company=0x7f020105;
    public static final int loadpage_image=0x7f020106;
    public static final int loadpage_logo=0x7f020107;
    public static final int m_sex_bg_sl=0x7f020108;
    /**
     * The six menu_btn_* fields are entries 0x109 to 0x10e (265 to 270). The menu_image_* fields
     * that follow run from 0x10f to 0x118 (271 to 280), in normal and pressed pairs.
     */
    public static final int menu_btn_ask=0x7f020109;
    public static final int menu_btn_diagnose=0x7f02010a;
    public static final int menu_btn_record=0x7f02010b;
    public static final int menu_btn_registration=0x7f02010c;
    public static final int menu_btn_setting=0x7f02010d;
    public static final int menu_btn_vip=0x7f02010e;
    public static final int menu_image_file_normal=0x7f02010f;
    public static final int menu_image_file_pressed=0x7f020110;
    public static final int menu_image_qa_normal=0x7f020111;
    public static final int menu_image_qa_pressed=0x7f020112;
    public static final int menu_image_registered_normal=0x7f020113;
    public static final int menu_image_registered_pressed=0x7f020114;
    public static final int menu_image_self_diagnosis_normal=0x7f020115;
    public static final int menu_image_self_diagnosis_pressed=0x7f020116;
    public static final int menu_image_service_normal=0x7f020117;
    public static final int menu_image_service_pressed=0x7f020118;
    public static final int messages_left_bubble=0x7f020119;
    public static final int messages_right_bubble=0x7f02011a;
    public static final int mobile_logo=0x7f02011b;
    public static final int mobile_logo_small=0x7f02011c;
    public static final int mobile_sign=0x7f02011d;
    public static final int more_about_back_bg=0x7f02011e;
    public static final int more_icon_ask_sel=0x7f02011f;
    public static final int more_icon_ask_sl=0x7f020120;
    public static final int more_icon_ask_unsel=0x7f020121;
    public static final int more_icon_diagnose_sl=0x7f020122;
    public static final int morefamily_search=0x7f020123;
    public static final int my_symptom_add=0x7f020124;
    public static final int mydialog_btn_bg=0x7f020125;
    public static final int mydialog_btn_bg2=0x7f020126;
    public static final int mydialog_btn_sel_bg=0x7f020127;
    public static final int mydialog_btn_sel_bg2=0x7f020128;
    public static final int mydialog_panel_bg=0x7f020129;
    public static final int mydialog_panel_bg2=0x7f02012a;
    public static final int mysymptom_btn2_sh=0x7f02012b;
    public static final int mysymptom_btn_sh=0x7f02012c;
    public static final int mysymptom_btn_sh2=0x7f02012d;
    public static final int name_bg=0x7f02012e;
    /**
     * The five nemu_image_* fields are entries 0x12f to 0x133 (303 to 307). They are IDs distinct
     * from the menu_image_* fields, and both prefixes exist as spelled, so a reference must use
     * the exact prefix of the drawable it wants.
     */
    public static final int nemu_image_file_sl=0x7f02012f;
    public static final int nemu_image_qa_sl=0x7f020130;
    public static final int nemu_image_registered_sl=0x7f020131;
    public static final int nemu_image_self_diagnosis_sl=0x7f020132;
    public static final int nemu_image_service_sl=0x7f020133;
    public static final int openning_way_vip_activating_image=0x7f020134;
    public static final int order=0x7f020135;
    public static final int page_indicator_focused=0x7f020136;
    public static final int page_indicator_unfocused=0x7f020137;
    public static final int picture_loading=0x7f020138;
    public static final int picture_loading_fail=0x7f020139;
    public static final int pop_btn_cancle_normal=0x7f02013a;
    public static final int pop_btn_cancle_pressed=0x7f02013b;
    public static final int pop_menu_window_layout_shape_sel=0x7f02013c;
    public static final int pop_result_btn_close_sl=0x7f02013d;
    public static final int pop_vip_basic_card=0x7f02013e;
    public static final int pop_vip_way_activating_card=0x7f02013f;
    public static final int pop_vip_way_communication_100=0x7f020140;
    public static final int popup_bg=0x7f020141;
    public static final int print_list_item_image=0x7f020142;
    public static final int print_not_device_iamge=0x7f020143;
    public static final int print_text_button_sel=0x7f020144;
    public static final int progree=0x7f020145;
    /**
     * The record_* fields are 45 consecutive IDs, from 0x146 (326) to 0x172 (370). Names such as
     * record_bottom_chat_sel and record_bottom_chat_select are separate entries, 0x14f and 0x150.
     */
    public static final int record_add=0x7f020146;
    public static final int record_add_sel=0x7f020147;
    public static final int record_add_sl=0x7f020148;
    public static final int record_assesment_report=0x7f020149;
    public static final int record_assesment_report_nol=0x7f02014a;
    public static final int record_assesment_report_sel=0x7f02014b;
    public static final int record_bottom_cat=0x7f02014c;
    public static final int record_bottom_cat_sel=0x7f02014d;
    public static final int record_bottom_chat=0x7f02014e;
    public static final int record_bottom_chat_sel=0x7f02014f;
    public static final int record_bottom_chat_select=0x7f020150;
    public static final int record_bottom_chat_sl=0x7f020151;
    public static final int record_bottom_list=0x7f020152;
    public static final int record_bottom_list_sel=0x7f020153;
    public static final int record_bottom_list_select=0x7f020154;
    public static final int record_bottom_list_sl=0x7f020155;
    public static final int record_bottom_pie=0x7f020156;
    public static final int record_bottom_pie_sel=0x7f020157;
    public static final int record_bottom_pie_select=0x7f020158;
    public static final int record_bottom_sl=0x7f020159;
    public static final int record_btn_bg_top_sel=0x7f02015a;
    public static final int record_btn_bottom=0x7f02015b;
    public static final int record_btn_bottom_sel=0x7f02015c;
    public static final int record_btn_graph=0x7f02015d;
    public static final int record_btn_graph_sel=0x7f02015e;
    public static final int record_btn_list=0x7f02015f;
    public static final int record_btn_list_sel=0x7f020160;
    public static final int record_btn_list_sl=0x7f020161;
    public static final int record_btn_table=0x7f020162;
    public static final int record_btn_table_sel=0x7f020163;
    public static final int record_btn_table_sl=0x7f020164;
    public static final int record_choose_add_body_bg=0x7f020165;
    public static final int record_choose_add_bp_bg=0x7f020166;
    public static final int record_choose_add_bs_bg=0x7f020167;
    public static final int record_choose_add_cht_bg=0x7f020168;
    public static final int record_choose_add_ua_bg=0x7f020169;
    public static final int record_li_bg=0x7f02016a;
    public static final int record_list_bg=0x7f02016b;
    public static final int record_list_top_select=0x7f02016c;
    public static final int record_nav_down=0x7f02016d;
    public static final int record_nav_up=0x7f02016e;
    public static final int record_pie_pie_cov=0x7f02016f;
    public static final int record_title_bottom_button=0x7f020170;
    public static final int record_top_btn_bar=0x7f020171;
    public static final int record_top_time_selected=0x7f020172;
    public static final int red_point=0x7f020173;
    public static final int refresh=0x7f020174;
    public static final int refresh_button=0x7f020175;
    public static final int refresh_push=0x7f020176;
    /**
     * The registration_* fields are eleven consecutive IDs, from 0x177 (375) to 0x181 (385).
     */
    public static final int registration_background=0x7f020177;
    public static final int registration_grid_view_item_bg=0x7f020178;
    public static final int registration_head_covert=0x7f020179;
    public static final int registration_icon_nodata=0x7f02017a;
    public static final int registration_order_confirm=0x7f02017b;
    public static final int registration_order_history=0x7f02017c;
    public static final int registration_order_online=0x7f02017d;
    public static final int registration_order_rules=0x7f02017e;
    public static final int registration_order_telephone=0x7f02017f;
    public static final int registration_patient_pic_sl=0x7f020180;
    public static final int registration_usual_patient=0x7f020181;
    public static final int result_info_user_guide=0x7f020182;
    public static final int result_info_user_problem=0x7f020183;
    public static final int rotate_bg_sl=0x7f020184;
    public static final int section_bg=0x7f020185;
    public static final int section_bg_pressed=0x7f020186;
    public static final int section_end=0x7f020187;
    public static final int section_end_pressed=0x7f020188;
    public static final int select_doctor_bg_gray=0x7f020189;
    public static final int select_doctor_bg_green=0x7f02018a;
    public static final int select_doctor_bg_red=0x7f02018b;
    public static final int select_doctor_expandable_list_item_bg_sl=0x7f02018c;
    public static final int select_doctor_first_menu_image_bg=0x7f02018d;
    public static final int services_introduce=0x7f02018e;
    public static final int setting=0x7f02018f;
    public static final int setting_exit_textcolor=0x7f020190;
    public static final int setting_layout_bg_shape=0x7f020191;
    /**
     * The four shape_oval fields are entries 0x192 to 0x195 (402 to 405). Their order here follows
     * the names, so none of them sits at a fixed offset from another that code could safely
     * compute.
     */
    public static final int shape_oval_height=0x7f020192;
    public static final int shape_oval_low=0x7f020193;
    public static final int shape_oval_normal=0x7f020194;
    public static final int shape_oval_null=0x7f020195;
    public static final int sharp_bg=0x7f020196;
    public static final int sharp_bg_1px=0x7f020197;
    public static final int sharp_bg_red_solid=0x7f020198;
    public static final int sharp_bg_red_stroke=0x7f020199;
    public static final int sharp_bg_sel=0x7f02019a;
    public static final int sharp_bg_stroke=0x7f02019b;
    public static final int sharp_color_line=0x7f02019c;
    /**
     * The sl_* fields are ten consecutive IDs, from 0x19d (413) to 0x1a6 (422).
     */
    public static final int sl_bg_tv_red_stroke_solid=0x7f02019d;
    public static final int sl_ib=0x7f02019e;
    public static final int sl_ib_add=0x7f02019f;
    public static final int sl_ib_reduce=0x7f0201a0;
    public static final int sl_ib_tr_a1=0x7f0201a1;
    public static final int sl_listview_item=0x7f0201a2;
    public static final int sl_text_black_gray=0x7f0201a3;
    public static final int sl_text_red_white=0x7f0201a4;
    public static final int sl_text_white_cyanblue=0x7f0201a5;
    public static final int sl_text_white_gray=0x7f0201a6;
    public static final int symptom_drop=0x7f0201a7;
    public static final int symptom_info=0x7f0201a8;
    public static final int symptom_selected=0x7f0201a9;
    public static final int symptom_unselected=0x7f0201aa;
    public static final int textviewredorgray=0x7f0201ab;
    /**
     * Entry 0x1ac (428). The title_* fields continue to title_unfavourite at 0x1bc (444), and
     * titlebar and titlebar_bg follow at 0x1bd and 0x1be.
     */
    public static final int title=0x7f0201ac;
    public static final int title_add=0x7f0201ad;
    public static final int title_back=0x7f0201ae;
    public static final int title_background=0x7f0201af;
    public static final int title_call=0x7f0201b0;
    public static final int title_enjoy=0x7f0201b1;
    public static final int title_favourite=0x7f0201b2;
    public static final int title_history=0x7f0201b3;
    public static final int title_ra_left_sel=0x7f0201b4;
    public static final int title_ra_left_sl=0x7f0201b5;
    public static final int title_ra_left_unsel=0x7f0201b6;
    public static final int title_ra_right_sel=0x7f0201b7;
    public static final int title_ra_right_sl=0x7f0201b8;
    public static final int title_ra_right_unsel=0x7f0201b9;
    public static final int title_share=0x7f0201ba;
    public static final int title_sl_tr=0x7f0201bb;
    public static final int title_unfavourite=0x7f0201bc;
    public static final int titlebar=0x7f0201bd;
    public static final int titlebar_bg=0x7f0201be;
    /**
     * Fields from here through umeng_update_wifi_disable share one prefix. They are 55 consecutive
     * IDs, from 0x1bf (447) to 0x1f5 (501), and they live in the same app ID range as every other
     * field in this class.
     */
    public static final int umeng_common_gradient_green=0x7f0201bf;
    public static final int umeng_common_gradient_orange=0x7f0201c0;
    public static final int umeng_common_gradient_red=0x7f0201c1;
    public static final int umeng_fb_arrow_right=0x7f0201c2;
    public static final int umeng_fb_back_normal=0x7f0201c3;
    public static final int umeng_fb_back_selected=0x7f0201c4;
    public static final int umeng_fb_back_selector=0x7f0201c5;
    public static final int umeng_fb_bar_bg=0x7f0201c6;
    public static final int umeng_fb_btn_bg_selector=0x7f0201c7;
    public static final int umeng_fb_conversation_bg=0x7f0201c8;
    public static final int umeng_fb_gradient_green=0x7f0201c9;
    public static final int umeng_fb_gradient_orange=0x7f0201ca;
    public static final int umeng_fb_gray_frame=0x7f0201cb;
    public static final int umeng_fb_list_item=0x7f0201cc;
    public static final int umeng_fb_list_item_pressed=0x7f0201cd;
    public static final int umeng_fb_list_item_selector=0x7f0201ce;
    public static final int umeng_fb_logo=0x7f0201cf;
    public static final int umeng_fb_point_new=0x7f0201d0;
    public static final int umeng_fb_point_normal=0x7f0201d1;
    public static final int umeng_fb_reply_left_bg=0x7f0201d2;
    public static final int umeng_fb_reply_right_bg=0x7f0201d3;
    public static final int umeng_fb_see_list_normal=0x7f0201d4;
    public static final int umeng_fb_see_list_pressed=0x7f0201d5;
    public static final int umeng_fb_see_list_selector=0x7f0201d6;
    public static final int umeng_fb_statusbar_icon=0x7f0201d7;
    public static final int umeng_fb_submit_selector=0x7f0201d8;
    public static final int umeng_fb_tick_normal=0x7f0201d9;
    public static final int umeng_fb_tick_selected=0x7f0201da;
    public static final int umeng_fb_tick_selector=0x7f0201db;
    public static final int umeng_fb_top_banner=0x7f0201dc;
    public static final int umeng_fb_user_bubble=0x7f0201dd;
    public static final int umeng_fb_write_normal=0x7f0201de;
    public static final int umeng_fb_write_pressed=0x7f0201df;
    public static final int umeng_fb_write_selector=0x7f0201e0;
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0201e1;
    public static final int umeng_update_btn_check_off_holo_light=0x7f0201e2;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0201e3;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0201e4;
    public static final int umeng_update_btn_check_on_holo_light=0x7f0201e5;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0201e6;
    public static final int umeng_update_button_cancel_bg_focused=0x7f0201e7;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0201e8;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0201e9;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0201ea;
    public static final int umeng_update_button_check_selector=0x7f0201eb;
    public static final int umeng_update_button_close_bg_selector=0x7f0201ec;
    public static final int umeng_update_button_ok_bg_focused=0x7f0201ed;
    public static final int umeng_update_button_ok_bg_normal=0x7f0201ee;
    public static final int umeng_update_button_ok_bg_selector=0x7f0201ef;
    public static final int umeng_update_button_ok_bg_tap=0x7f0201f0;
    public static final int umeng_update_close_bg_normal=0x7f0201f1;
    public static final int umeng_update_close_bg_tap=0x7f0201f2;
    public static final int umeng_update_dialog_bg=0x7f0201f3;
    public static final int umeng_update_title_bg=0x7f0201f4;
    public static final int umeng_update_wifi_disable=0x7f0201f5;
    /**
     * Entry 0x1f6 (502). It is unrelated by position to connect at 0x7b (123).
     */
    public static final int unconnect=0x7f0201f6;
    public static final int universal_health_insurance=0x7f0201f7;
    /**
     * The user_* fields are nineteen consecutive IDs, from 0x1f8 (504) to 0x20a (522).
     * user_cet_btn_cancel and user_cet_btn_cancle_normal are different names with different IDs.
     */
    public static final int user_cet_btn_cancel=0x7f0201f8;
    public static final int user_cet_btn_cancle_normal=0x7f0201f9;
    public static final int user_cet_btn_cancle_pressed=0x7f0201fa;
    public static final int user_forget_password_phone=0x7f0201fb;
    public static final int user_login_account=0x7f0201fc;
    public static final int user_login_button_bg_shape=0x7f0201fd;
    public static final int user_login_button_bg_shape_disabled=0x7f0201fe;
    public static final int user_login_button_bg_shape_nol=0x7f0201ff;
    public static final int user_login_button_bg_shape_sel=0x7f020200;
    public static final int user_login_find_pwd_tv_sl=0x7f020201;
    public static final int user_login_key=0x7f020202;
    public static final int user_login_layout_bg_shape=0x7f020203;
    public static final int user_login_layout_bg_shape_err=0x7f020204;
    public static final int user_register_arrow=0x7f020205;
    public static final int user_register_verify_button_sl=0x7f020206;
    public static final int user_sildebar_bg=0x7f020207;
    public static final int user_verify_btn_bg_shape_normal=0x7f020208;
    public static final int user_verify_btn_bg_shape_pressed=0x7f020209;
    public static final int user_verify_btn_bg_shape_sl=0x7f02020a;
    /**
     * The vip_* fields are 35 consecutive IDs, from 0x20b (523) to 0x22d (557).
     */
    public static final int vip_accompanied=0x7f02020b;
    public static final int vip_advertisement2=0x7f02020c;
    public static final int vip_appointment_of_admission=0x7f02020d;
    public static final int vip_background=0x7f02020e;
    public static final int vip_basic=0x7f02020f;
    public static final int vip_device_bp=0x7f020210;
    public static final int vip_disease_advisory=0x7f020211;
    public static final int vip_doctor_hotline=0x7f020212;
    public static final int vip_has_choose=0x7f020213;
    public static final int vip_health_assessment=0x7f020214;
    public static final int vip_measuring_instrument=0x7f020215;
    public static final int vip_no_choose=0x7f020216;
    public static final int vip_not_login=0x7f020217;
    public static final int vip_online=0x7f020218;
    public static final int vip_online_alldays=0x7f020219;
    public static final int vip_online_ask=0x7f02021a;
    public static final int vip_online_offer=0x7f02021b;
    public static final int vip_online_offer_introduce=0x7f02021c;
    public static final int vip_online_offer_state=0x7f02021d;
    public static final int vip_online_registered=0x7f02021e;
    public static final int vip_order_sure_btn_shape=0x7f02021f;
    public static final int vip_order_sure_btn_shape_nol=0x7f020220;
    public static final int vip_order_sure_btn_shape_sel=0x7f020221;
    public static final int vip_page=0x7f020222;
    public static final int vip_pay_alert=0x7f020223;
    public static final int vip_pay_ok=0x7f020224;
    public static final int vip_pop_text_view_bg_shape=0x7f020225;
    public static final int vip_pop_text_view_bg_shape_sel=0x7f020226;
    public static final int vip_receiver_service=0x7f020227;
    public static final int vip_scales=0x7f020228;
    public static final int vip_selectgift_image_shape_sl=0x7f020229;
    public static final int vip_sure_button=0x7f02022a;
    public static final int vip_the_second_clinic=0x7f02022b;
    public static final int vip_vip=0x7f02022c;
    public static final int vip_weighed=0x7f02022d;
    /**
     * The four wheel_* fields are entries 0x22e to 0x231 (558 to 561) and close the class.
     */
    public static final int wheel_bg=0x7f02022e;
    public static final int wheel_full=0x7f02022f;
    public static final int wheel_layout_bg=0x7f020230;
    /**
     * This is the last field: entry 0x231 (561). The class therefore holds 562 drawable IDs, from
     * 0x7f020000 to 0x7f020231, which is 2130838065 in decimal. An int outside that span has no
     * name here, and asking the platform's Resources for an ID it does not know raises
     * Resources.NotFoundException.
     */
    public static final int wheel_val=0x7f020231;
}

/*
 * Holds one integer constant per named style, in the shape of Android's R.style class, so code can
 * refer to a style by name. There are 133 constants and no two share a value. Together they fill
 * every integer from 2131165184 to 2131165316, since 2131165316 - 2131165184 + 1 = 133. Neither
 * declaration order nor name predicts a value.
 */
package com.garberia.enjoyhealth;

/**
 * Every field is static final and set from a constant expression, so javac copies the values into
 * the code that reads them; changing a value here takes effect there only after those classes are
 * recompiled.
 */
public final class R$style
{
    /**
     * The first hundred constants are sorted by name in case-sensitive order, as String.compareTo
     * ranks them, which puts every uppercase-initial name ahead of the lowercase ones.
     */
    public static final int AlertDialog       = 2131165186;
    /**
     * AppBaseTheme holds the smallest value, 2131165184, and AppTheme the next one, 2131165185.
     */
    public static final int AppBaseTheme      = 2131165184;
    public static final int AppTheme          = 2131165185;
    public static final int AskImageStyle     = 2131165206;
    public static final int AskPhotoLinearLayoutStyle = 2131165208;
    public static final int AskProgressBarStyle = 2131165207;
    public static final int BottomButtonStyle = 2131165243;
    public static final int BottomLinearLayoutStyle = 2131165242;
    public static final int BottomSingleButtomStyle = 2131165244;
    public static final int ChatTestViewLine  = 2131165238;
    public static final int DoctorTextViewStyle = 2131165259;
    public static final int ExpandableListViewStyle = 2131165210;
    public static final int ImageButtonStyleBgSl = 2131165221;
    public static final int ImageButtonStyleBgUnsel = 2131165222;
    public static final int ImageScale        = 2131165247;
    public static final int ImageloadingDialogStyle = 2131165246;
    public static final int LayoutChat        = 2131165239;
    public static final int ListViewStyle     = 2131165211;
    public static final int LoadPageTheme     = 2131165241;
    public static final int LongButtonStyle   = 2131165245;
    public static final int MenuItemStyle     = 2131165214;
    /**
     * MenuItemStyle2 is one less than MenuItemStyle, so a numeric suffix says nothing about which
     * value is larger.
     */
    public static final int MenuItemStyle2    = 2131165213;
    public static final int MoreImageViewStyle = 2131165255;
    public static final int MoreInfoTextViewStyle = 2131165253;
    public static final int MoreLineStyle     = 2131165254;
    public static final int MoreLinearLayoutStyle = 2131165250;
    public static final int MoreLinearLayoutStyles = 2131165251;
    public static final int MoreTextViewStyle = 2131165252;
    public static final int MoreTextViewStyle2 = 2131165256;
    public static final int MyTheme_NoTitleBar_CustomBackground = 2131165209;
    public static final int RegistrationAppointmentLLStyle = 2131165263;
    public static final int RegistrationAppointmentTextStyle = 2131165262;
    public static final int RegistrationEditTextStyle = 2131165260;
    public static final int RegistrationLinearLayoutStyles = 2131165257;
    public static final int RegistrationSureOrderLLStyle = 2131165264;
    public static final int RegistrationSureOrderTextStyle = 2131165265;
    public static final int RegistrationTextViewStyle = 2131165258;
    public static final int ScrollViewStyle   = 2131165215;
    public static final int TitleBTN          = 2131165191;
    public static final int TitleIB           = 2131165190;
    public static final int TitleRB           = 2131165193;
    public static final int TitleTV           = 2131165192;
    public static final int UserLinearLayoutStyle = 2131165267;
    public static final int VipOrderAddressEditTextStyle = 2131165295;
    public static final int VipOrderImageViewStyle = 2131165294;
    public static final int animation         = 2131165203;
    public static final int appointListViewStyle = 2131165212;
    /**
     * bodyGrayTvStyle holds the largest value, 2131165316, the top of the range.
     */
    public static final int bodyGrayTvStyle   = 2131165316;
    public static final int customdialog      = 2131165249;
    public static final int diagnose_menu_right_tv = 2131165195;
    public static final int diagnose_menu_right_tv1 = 2131165194;
    public static final int dialog_activity   = 2131165204;
    public static final int docTextStyle      = 2131165261;
    public static final int enjoyhealth_left_eighty_dp_line_style = 2131165282;
    /**
     * The seventy-dp style is one below the eighty-dp one, the reverse of their declaration order.
     */
    public static final int enjoyhealth_left_seventy_dp_line_style = 2131165281;
    public static final int enjoyhealth_one_text_style = 2131165279;
    public static final int enjoyhealth_ones_text_style = 2131165280;
    public static final int enjoyhealth_text_style = 2131165277;
    public static final int enjoyhealth_two_text_style = 2131165278;
    public static final int first_dialog_result = 2131165188;
    public static final int horizon_line      = 2131165232;
    public static final int line_h            = 2131165201;
    public static final int line_v            = 2131165189;
    public static final int miniSizebodyBlackTvStyle = 2131165314;
    public static final int miniSizebodyGrayTvStyle = 2131165315;
    public static final int more_layout3      = 2131165218;
    public static final int myDialogMsgTvStyle = 2131165198;
    public static final int popShowMenuAnimation = 2131165196;
    public static final int record_body_horizon_line = 2131165234;
    public static final int record_body_tv    = 2131165231;
    public static final int record_left_tv    = 2131165228;
    public static final int record_list_top_tv = 2131165220;
    public static final int record_plotting_top_tv = 2131165200;
    public static final int record_right_layout = 2131165230;
    public static final int record_top_horizon_line = 2131165233;
    public static final int record_top_layout = 2131165229;
    public static final int record_top_tv1    = 2131165224;
    public static final int record_top_tv2    = 2131165226;
    public static final int record_top_vertical_line = 2131165237;
    public static final int select_doctor_first_menu_bt_tv = 2131165240;
    public static final int setting_rg_gray   = 2131165248;
    public static final int share_dialog      = 2131165205;
    public static final int titlebar_iv       = 2131165302;
    /**
     * A name as short as tv still has its own value, 2131165187, the fourth in the range.
     */
    public static final int tv                = 2131165187;
    public static final int tv_gray_13sp      = 2131165202;
    public static final int userButtonStyle   = 2131165268;
    public static final int userClearEditTextStyle = 2131165266;
    public static final int vertical_line     = 2131165235;
    public static final int vertical_line_gray = 2131165236;
    public static final int vip_button_blue   = 2131165289;
    public static final int vip_home_text_style = 2131165285;
    public static final int vip_linearlayout_style = 2131165274;
    public static final int vip_linearlayout_style_horizontal = 2131165276;
    public static final int vip_linearlayout_style_vertical = 2131165275;
    public static final int vip_select_leftbn = 2131165290;
    public static final int vip_text1_style   = 2131165286;
    public static final int vip_text_above    = 2131165291;
    public static final int vip_text_gray     = 2131165287;
    public static final int vip_text_style    = 2131165283;
    public static final int vip_text_style2   = 2131165284;
    
    /**
     * The remaining 33 constants are not sorted by name. Their values lie in the same range and
     * none repeats a value from the hundred above, so each value still maps back to exactly one
     * name.
     */
    public static final int bodyBlueTvStyle    = 2131165300;
    public static final int bodyTvStyle    = 2131165311;
    public static final int bodyTvStyle1    = 2131165313;
    public static final int bodyTvWhiteStyle    = 2131165312;
    public static final int btn_back    = 2131165304;
    public static final int btn_bg    = 2131165303;
    public static final int buttonBlackTvStyle    = 2131165310;
    public static final int buttonGrayTvStyle    = 2131165309;
    public static final int buttonWhiteTvStyle    = 2131165308;
    public static final int enioyhealth_ask_text_image_style    = 2131165288;
    public static final int enioyhealth_one_text_image_style    = 2131165272;
    public static final int enioyhealth_two_text_image_style    = 2131165273;
    public static final int enjoyhealth_onetext_linearLayout_style    = 2131165270;
    public static final int enjoyhealth_twoext_linearLayout_style    = 2131165271;
    public static final int popShowAnimation    = 2131165296;
    public static final int remarkTvStyle    = 2131165306;
    public static final int remarkTvStyle_info    = 2131165307;
    /**
     * style_fill_fill (2131165269) and style_fill_fill2 (2131165299) are thirty apart, so numbered
     * variants need not be neighbours.
     */
    public static final int style_fill_fill    = 2131165269;
    public static final int style_fill_fill2    = 2131165299;
    public static final int style_fill_wrap    = 2131165301;
    public static final int style_wrap_wrap    = 2131165297;
    public static final int style_wrap_wrap2    = 2131165298;
    public static final int titleBlackTvStyle    = 2131165305;
    /**
     * These values interleave with the sorted block: more_layout1 (2131165216) and more_tv_black
     * (2131165217) sit just below more_layout3 (2131165218), and more_tv_gray (2131165219) just
     * above it.
     */
    public static final int more_layout1    = 2131165216;
    public static final int more_tv_black    = 2131165217;
    public static final int more_tv_gray    = 2131165219;
    /**
     * From 2131165223 to 2131165227 the values run record_top_tv, record_top_tv1, record_top_tv3,
     * record_top_tv2, record_top_tv4, alternating between the two blocks.
     */
    public static final int record_top_tv    = 2131165223;
    public static final int record_top_tv3    = 2131165225;
    public static final int record_top_tv4    = 2131165227;
    /**
     * myDialogTitleTvStyle, myDialogMsgTvStyle and myDialog take the three consecutive values
     * 2131165197 to 2131165199, though they sit in different blocks.
     */
    public static final int myDialogTitleTvStyle    = 2131165197;
    public static final int myDialog    = 2131165199;
    /**
     * vip_text_mid (2131165292) and vip_button_details (2131165293) fall between vip_text_above
     * (2131165291) and VipOrderImageViewStyle (2131165294).
     */
    public static final int vip_button_details    = 2131165293;
    public static final int vip_text_mid    = 2131165292;
}

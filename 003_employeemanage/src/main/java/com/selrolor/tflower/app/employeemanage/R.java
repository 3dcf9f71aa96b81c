package com.selrolor.tflower.app.employeemanage;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x2b010000;
        public static final int reverseLayout = 0x2b010002;
        public static final int spanCount = 0x2b010001;
        public static final int stackFromEnd = 0x2b010003;
    }
    public static final class color {
        public static final int colorAccent = 0x2b080000;
        public static final int colorPrimary = 0x2b080001;
        public static final int colorPrimaryDark = 0x2b080002;
        public static final int color_333333_50 = 0x2b080003;
        public static final int dc_Dividing_line = 0x2b080004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x2b060000;
        public static final int activity_vertical_margin = 0x2b060001;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x2b060002;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x2b060003;
        public static final int item_touch_helper_swipe_escape_velocity = 0x2b060004;
    }
    public static final class drawable {
        public static final int bg_gray_50_radius30 = 0x2b020002;
        public static final int bg_white_corner = 0x2b020000;
        public static final int select_role_mult = 0x2b020001;
    }
    public static final class id {
        public static final int activity_add_staff = 0x2b090006;
        public static final int activity_add_user = 0x2b090035;
        public static final int activity_commission_info = 0x2b090023;
        public static final int ctv = 0x2b09003b;
        public static final int et_em_IDCode = 0x2b090014;
        public static final int et_em_address = 0x2b090011;
        public static final int et_em_name = 0x2b090007;
        public static final int et_em_phone = 0x2b09000e;
        public static final int et_login_num = 0x2b090008;
        public static final int et_login_pass = 0x2b090009;
        public static final int et_point = 0x2b090028;
        public static final int et_rolename = 0x2b090031;
        public static final int et_staffSearch = 0x2b090048;
        public static final int item_check = 0x2b090025;
        public static final int item_child_check = 0x2b090034;
        public static final int item_touch_helper_previous_elevation = 0x2b090000;
        public static final int iv_add_role = 0x2b09002f;
        public static final int iv_add_staff = 0x2b090030;
        public static final int iv_collect = 0x2b090001;
        public static final int iv_header_remove = 0x2b09001c;
        public static final int iv_idFm_image = 0x2b090021;
        public static final int iv_idZm_image = 0x2b09001f;
        public static final int iv_idZm_remove = 0x2b090020;
        public static final int iv_idfm_remove = 0x2b090022;
        public static final int iv_role_mult = 0x2b09003d;
        public static final int iv_staffheader = 0x2b090036;
        public static final int iv_staffheader_image = 0x2b09001b;
        public static final int iv_staffmImg = 0x2b09003e;
        public static final int iv_staffreight = 0x2b090037;
        public static final int iv_userheaderImg = 0x2b090012;
        public static final int lay_down = 0x2b090026;
        public static final int ll_back = 0x3c0b003b;
        public static final int ll_search = 0x2b09002e;
        public static final int ll_top = 0x2b090003;
        public static final int lv_mult_role = 0x2b090042;
        public static final int lv_role = 0x2b090033;
        public static final int position = 0x2b090002;
        public static final int rl_resetpass = 0x2b090016;
        public static final int rv_Add_Role = 0x2b090004;
        public static final int rv_main_display = 0x2b09002a;
        public static final int rv_role = 0x2b09002d;
        public static final int rv_staff = 0x2b09002c;
        public static final int srl_refresh = 0x2b09002b;
        public static final int tv_base_info_tip = 0x2b090015;
        public static final int tv_cancle = 0x3c0b0046;
        public static final int tv_cancel = 0x2b090049;
        public static final int tv_delete = 0x2b090005;
        public static final int tv_id_info_tip = 0x2b09001d;
        public static final int tv_login_password_tip = 0x2b090017;
        public static final int tv_main_display_num = 0x2b090029;
        public static final int tv_name = 0x2b09003c;
        public static final int tv_ope = 0x3c0b003e;
        public static final int tv_reset = 0x2b090018;
        public static final int tv_resure = 0x3c0b0048;
        public static final int tv_roleType = 0x2b090032;
        public static final int tv_rolename = 0x2b090024;
        public static final int tv_search = 0x2b090047;
        public static final int tv_select_IDtype = 0x2b090013;
        public static final int tv_select_IdImage = 0x2b09001e;
        public static final int tv_select_birthday = 0x2b090010;
        public static final int tv_select_city = 0x2b09000b;
        public static final int tv_select_commission = 0x2b090027;
        public static final int tv_select_entrytime = 0x2b09000d;
        public static final int tv_select_headerimage = 0x2b09001a;
        public static final int tv_select_role = 0x2b090019;
        public static final int tv_select_sex = 0x2b09000f;
        public static final int tv_select_store = 0x2b09000c;
        /**
         * =====================以下是选择popupwindow用到的控件id 及布局文件=================================
         */
        public static final int tv_select_tip = 0x2b090041;
        public static final int tv_selet_role = 0x2b09000a;
        public static final int tv_shopAddress = 0x2b09003a;
        public static final int tv_staffmContent = 0x2b090040;
        public static final int tv_staffname = 0x2b090038;
        public static final int tv_staffrole = 0x2b090039;
        public static final int tv_stafftitle = 0x2b09003f;
        public static final int tv_sure = 0x2b09004a;
        public static final int wv_day = 0x2b090045;
        public static final int wv_month = 0x2b090044;
        public static final int wv_role = 0x2b090046;
        public static final int wv_year = 0x2b090043;
    }
    public static final class mipmap {
        public static final int arrow_right = 0x2b030000;
        public static final int ic_add = 0x2b030001;
        public static final int ic_card_default = 0x2b030002;
        public static final int ic_head_image_default = 0x2b030003;
        public static final int icon_normal = 0x2b030004;
        public static final int icon_select = 0x2b030005;
        public static final int iv_id_image_fm = 0x2b030006;
        public static final int iv_id_image_zm = 0x2b030007;
        public static final int iv_em_headerimage = 0x2b03000a;
        public static final int iv_list_default = 0x2b030008;
        public static final int iv_required = 0x2b030009;
    }
    public static final class layout {
        public static final int activity_add_or_change_role = 0x2b040000;
        public static final int activity_add_staff = 0x2b040001;
        public static final int activity_add_staff_custom = 0x2b040002;
        public static final int activity_commission_info = 0x2b040003;
        public static final int activity_home_display_setting = 0x2b040004;
        public static final int activity_main = 0x2b040005;
        public static final int activity_role_commission_list = 0x2b040006;
        public static final int activity_role_list = 0x2b040007;
        public static final int activity_staff_list = 0x2b040008;
        public static final int add_role_header = 0x2b040009;
        public static final int item_add_role_juri = 0x2b04000a;
        public static final int item_add_role_juri_child = 0x2b04000b;
        public static final int item_employee_list = 0x2b04000c;
        public static final int item_home_display = 0x2b04000d;
        public static final int item_pop_role_mult = 0x2b04000e;
        public static final int item_role_list = 0x2b04000f;
        public static final int item_staff_manager_list = 0x2b040010;
        public static final int layout_pop_role_mult = 0x2b040011;
        public static final int layout_pop_select_date = 0x2b040012;
        public static final int layout_pop_select_role = 0x2b040013;
        public static final int layout_search_view = 0x2b040014;
    }
    public static final class string {
        public static final int text_add_staff = 0x2b050000;
        public static final int text_back = 0x2b050001;
        public static final int text_base = 0x2b050002;
        public static final int text_cancle = 0x2b050003;
        public static final int text_change_tip = 0x2b050004;
        public static final int text_em_Certificates_code = 0x2b050005;
        public static final int text_em_Certificates_img = 0x2b050006;
        public static final int text_em_Certificates_type = 0x2b050007;
        public static final int text_em_EntryTime = 0x2b050008;
        public static final int text_em_address = 0x2b050009;
        public static final int text_em_birthday = 0x2b05000a;
        public static final int text_em_city = 0x2b05000b;
        public static final int text_em_headerimage = 0x2b05000c;
        public static final int text_em_hint_Certificates_code = 0x2b05000d;
        public static final int text_em_hint_Certificates_type = 0x2b05000e;
        public static final int text_em_hint_EntryTime = 0x2b05000f;
        public static final int text_em_hint_address = 0x2b050010;
        public static final int text_em_hint_birthday = 0x2b050011;
        public static final int text_em_hint_city = 0x2b050012;
        public static final int text_em_hint_name = 0x2b050013;
        public static final int text_em_hint_num = 0x2b050014;
        public static final int text_em_hint_pass = 0x2b050015;
        public static final int text_em_hint_phone = 0x2b050016;
        public static final int text_em_hint_role = 0x2b050017;
        public static final int text_em_hint_store = 0x2b050018;
        public static final int text_em_information = 0x2b050019;
        public static final int text_em_login_num = 0x2b05001a;
        public static final int text_em_login_pass = 0x2b05001b;
        public static final int text_em_manage = 0x2b05001c;
        public static final int text_em_name = 0x2b05001d;
        public static final int text_em_phone = 0x2b05001e;
        public static final int text_em_role = 0x2b05001f;
        public static final int text_em_sex = 0x2b050020;
        public static final int text_em_store = 0x2b050021;
        public static final int text_noAccount = 0x2b050022;
        public static final int text_noCertificates_code = 0x2b050023;
        public static final int text_noPassword = 0x2b050024;
        public static final int text_noname = 0x2b050025;
        public static final int text_norole = 0x2b050026;
        public static final int text_remove = 0x2b050027;
        public static final int text_reset = 0x2b050028;
        public static final int text_reset_password = 0x2b050029;
        public static final int text_retpass_tip = 0x2b05002a;
        public static final int text_role_name = 0x2b05002b;
        public static final int text_save = 0x2b05002c;
        public static final int text_search_hint = 0x2b05002d;
        public static final int text_search_tv = 0x2b05002e;
        public static final int text_select_birthday_tip = 0x2b05002f;
        public static final int text_select_entrytime_tip = 0x2b050030;
        public static final int text_staff = 0x2b050031;
    }
    public static final class style {
        public static final int AppTheme = 0x2b070000;
        public static final int et_addStaff = 0x2b070001;
        public static final int line_style_gray = 0x2b070002;
        public static final int line_style_white = 0x2b070003;
        public static final int rl_addStaff = 0x2b070004;
        public static final int text_addStaff_life = 0x2b070005;
    }

    public static final class styleable {
        public static final int scv_CropImageView_scv_animation_duration = 17;
        public static final int scv_CropImageView_scv_animation_enabled = 16;
        public static final int scv_CropImageView_scv_background_color = 2;
        public static final int scv_CropImageView_scv_crop_enabled = 14;
        public static final int scv_CropImageView_scv_crop_mode = 1;
        public static final int scv_CropImageView_scv_frame_color = 4;
        public static final int scv_CropImageView_scv_frame_stroke_weight = 12;
        public static final int scv_CropImageView_scv_guide_color = 6;
        public static final int scv_CropImageView_scv_guide_show_mode = 7;
        public static final int scv_CropImageView_scv_guide_stroke_weight = 13;
        public static final int scv_CropImageView_scv_handle_color = 5;
        public static final int scv_CropImageView_scv_handle_shadow_enabled = 18;
        public static final int scv_CropImageView_scv_handle_show_mode = 8;
        public static final int scv_CropImageView_scv_handle_size = 9;
        public static final int scv_CropImageView_scv_img_src = 0;
        public static final int scv_CropImageView_scv_initial_frame_scale = 15;
        public static final int scv_CropImageView_scv_min_frame_size = 11;
        public static final int scv_CropImageView_scv_overlay_color = 3;
        public static final int scv_CropImageView_scv_touch_padding = 10;
        public static final int RecyclerView_android_orientation = 0;
        /**
         * This symbol is the offset where the {@link R.attr#layoutManager}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_layoutManager = 1;
        /**
         * This symbol is the offset where the {@link R.attr#reverseLayout}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_reverseLayout = 3;
        /**
         * This symbol is the offset where the {@link R.attr#spanCount}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_spanCount = 2;
        /**
         * This symbol is the offset where the {@link R.attr#stackFromEnd}
         * attribute's value can be found in the {@link #RecyclerView} array.
         */
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int SlidingMenu_behindOffset = 3;

        public static final int SlidingMenu_behindScrollScale = 5;

        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;

        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;

        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int[] RecyclerView = {
                0x010100c4, 0x2b010000,
                0x2b010001, 0x2b010002,
                0x2b010003
        };
        public static final int[] SlidingMenu = {
                0x7f0100ba, 0x7f0100bb, 0x7f0100bc, 0x7f0100bd,
                0x7f0100be, 0x7f0100bf, 0x7f0100c0, 0x7f0100c1,
                0x7f0100c2, 0x7f0100c3, 0x7f0100c4, 0x7f0100c5,
                0x7f0100c6, 0x7f0100c7
        };

        public static final int[] scv_CropImageView = {
                0x7f0100e3, 0x7f0100e4, 0x7f0100e5, 0x7f0100e6,
                0x7f0100e7, 0x7f0100e8, 0x7f0100e9, 0x7f0100ea,
                0x7f0100eb, 0x7f0100ec, 0x7f0100ed, 0x7f0100ee,
                0x7f0100ef, 0x7f0100f0, 0x7f0100f1, 0x7f0100f2,
                0x7f0100f3, 0x7f0100f4, 0x7f0100f5
        };
    }

}

package com.selrolor.tflower.app.home;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x70010000;
        public static final int reverseLayout = 0x70010002;
        public static final int spanCount = 0x70010001;
        public static final int stackFromEnd = 0x70010003;
    }
    public static final class color {
        public static final int colorAccent = 0x70080000;
        public static final int colorPrimary = 0x70080001;
        public static final int colorPrimaryDark = 0x70080002;
        public static final int golden = 0x70080003;
        public static final int green = 0x70080004;
        public static final int home_spit_line = 0x70080005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x70060000;
        public static final int activity_vertical_margin = 0x70060001;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x70060002;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x70060003;
        public static final int item_touch_helper_swipe_escape_velocity = 0x70060004;
    }
    public static final class drawable {
        public static final int bg_big_corner_black = 0x70020000;
        public static final int bg_big_corner_gray = 0x70020001;
        public static final int bg_corner_black = 0x70020002;
        public static final int bg_corner_gray = 0x70020003;
        public static final int bg_product_default = 0x70020004;
        public static final int bg_stroke_red_sloid_white = 0x70020005;
        public static final int ic_arrow_right_white = 0x70020006;
        public static final int ic_back_black = 0x70020007;
        public static final int iv_add = 0x70020008;
        public static final int iv_address_del = 0x70020009;
        public static final int iv_address_edit = 0x7002000a;
        public static final int iv_customer = 0x7002000b;
        public static final int iv_fresh_flower_time = 0x7002000c;
        public static final int iv_order_empty = 0x7002000d;
        public static final int iv_pay_card = 0x7002000e;
        public static final int iv_pay_type_check = 0x7002000f;
        public static final int iv_pay_type_uncheck = 0x70020010;
        public static final int iv_remove = 0x70020011;
        public static final int iv_store_icon = 0x70020012;
        public static final int iv_to_top = 0x70020013;
        public static final int iv_usual_address_select = 0x70020014;
        public static final int line_split = 0x70020015;
        public static final int selector_btn_select = 0x70020016;
        public static final int selector_order_address_ope_img = 0x70020017;
        public static final int selector_order_btn = 0x70020018;
    }
    public static final class id {
        public static final int btn_launch_payment = 0x70090014;
        public static final int btn_save_scan_code_image = 0x70090012;
        public static final int et_city = 0x70090006;
        public static final int et_contact = 0x70090003;
        public static final int et_house_num = 0x7009000a;
        public static final int et_mobile_num = 0x70090004;
        public static final int et_money = 0x70090013;
        public static final int et_remark = 0x7009004b;
        public static final int et_village_name = 0x70090007;
        public static final int include_title = 0x70090001;
        public static final int item_touch_helper_previous_elevation = 0x70090000;
        public static final int iv = 0x7009004e;
        public static final int iv_address_select_status = 0x7009004f;
        public static final int iv_back = 0x3c0b003c;
        public static final int iv_empty_pic = 0x70090051;
        public static final int iv_ope = 0x3c0b003f;
        public static final int iv_pay_card = 0x7009002c;
        public static final int iv_product = 0x70090019;
        public static final int iv_scan_code = 0x7009000f;
        public static final int iv_shop_pic = 0x70090044;
        public static final int iv_top = 0x70090017;
        public static final int layout = 0x7009002f;
        public static final int line_bottom = 0x7009004d;
        public static final int line_pay_type = 0x70090023;
        public static final int line_top = 0x7009004c;
        public static final int ll_add_address = 0x7009000c;
        public static final int ll_addres_ope = 0x7009004a;
        public static final int ll_content = 0x70090031;
        public static final int ll_customer = 0x70090058;
        public static final int ll_empty = 0x7009003d;
        public static final int ll_empty_order = 0x70090053;
        public static final int ll_head = 0x70090002;
        public static final int ll_order_btn = 0x70090027;
        public static final int ll_pay_card = 0x7009002a;
        public static final int ll_pay_type = 0x70090024;
        public static final int ll_province = 0x70090005;
        public static final int ll_remark = 0x70090021;
        public static final int ll_select_time = 0x7009003a;
        public static final int ll_to_shop = 0x70090043;
        public static final int ll_top = 0x70090037;
        public static final int load_layout = 0x7009003e;
        public static final int lv_address_list = 0x70090028;
        public static final int lv_order = 0x70090016;
        public static final int lv_product_instruction = 0x70090035;
        public static final int lv_usual_address = 0x7009000e;
        public static final int lv_village_name = 0x70090008;
        public static final int more_data_msg = 0x7009003f;
        public static final int nav_bar = 0x70090036;
        public static final int rl_more_order = 0x7009005b;
        public static final int rl_set_address = 0x7009000b;
        public static final int rl_top = 0x70090030;
        public static final int rv_product = 0x70090041;
        public static final int srl_refresh = 0x70090040;
        public static final int swipe_refresh_widget = 0x70090015;
        public static final int tag_list_order_ope = 0x7009005c;
        public static final int tag_order_pos = 0x7009005d;
        public static final int tv_add_address = 0x7009000d;
        public static final int tv_address = 0x70090049;
        public static final int tv_address_detail = 0x70090020;
        public static final int tv_address_ope = 0x70090056;
        public static final int tv_amount_collected = 0x70090010;
        public static final int tv_attribute = 0x7009001b;
        public static final int tv_beyond_area_tip = 0x70090042;
        public static final int tv_brand_name = 0x70090045;
        public static final int tv_cancle = 0x3c0b0046;
        public static final int tv_city_village = 0x70090050;
        public static final int tv_contact = 0x7009001e;
        public static final int tv_empty_ope = 0x70090055;
        public static final int tv_empty_tip = 0x70090052;
        public static final int tv_floor_tip = 0x70090009;
        public static final int tv_function = 0x70090032;
        public static final int tv_mobile_num = 0x7009001f;
        public static final int tv_num = 0x70090039;
        public static final int tv_ope = 0x3c0b003e;
        public static final int tv_ope_tip = 0x70090054;
        public static final int tv_order_cycle = 0x70090018;
        public static final int tv_order_id = 0x7009001c;
        public static final int tv_order_status = 0x70090046;
        public static final int tv_order_time = 0x7009001d;
        public static final int tv_pay = 0x7009002d;
        public static final int tv_pay_type = 0x70090025;
        public static final int tv_pay_type_tip = 0x70090029;
        public static final int tv_product_attribute = 0x70090047;
        public static final int tv_product_name = 0x7009001a;
        public static final int tv_product_price = 0x70090033;
        public static final int tv_product_price_tip = 0x70090048;
        public static final int tv_remain_card_num = 0x7009002b;
        public static final int tv_remark = 0x70090022;
        public static final int tv_resure = 0x3c0b0048;
        public static final int tv_scan_store_name = 0x70090011;
        public static final int tv_select_time_tip = 0x7009003b;
        public static final int tv_sell_num = 0x70090034;
        public static final int tv_share_tip = 0x70090059;
        public static final int tv_time_tip = 0x70090026;
        public static final int tv_to_buy = 0x7009005a;
        public static final int view_line = 0x7009003c;
        public static final int view_line_top = 0x7009002e;
        public static final int wab_show_webview = 0x70090038;
        public static final int wv_date = 0x70090057;
    }
    public static final class layout {
        public static final int activity_add_modify_address = 0x70040000;
        public static final int activity_addess_manager = 0x70040001;
        public static final int activity_amount_collected = 0x70040002;
        public static final int activity_main = 0x70040003;
        public static final int activity_order = 0x70040004;
        public static final int activity_order_detail = 0x70040005;
        public static final int activity_order_pay = 0x70040006;
        public static final int activity_product_detail = 0x70040007;
        public static final int activity_show_web_view = 0x70040008;
        public static final int activity_single_flower_order_resure = 0x70040009;
        public static final int footer = 0x7004000a;
        public static final int fragment_home = 0x7004000b;
        public static final int item_address_beyond_address = 0x7004000c;
        public static final int item_order_category_list = 0x7004000d;
        public static final int item_order_pay_address = 0x7004000e;
        public static final int item_order_receive_address = 0x7004000f;
        public static final int item_product = 0x70040010;
        public static final int item_product_image = 0x70040011;
        public static final int item_usual_address = 0x70040012;
        public static final int item_village_name = 0x70040013;
        public static final int layout_btn_order = 0x70040014;
        public static final int layout_btn_red_order = 0x70040015;
        public static final int layout_empty = 0x70040016;
        public static final int layout_empty_order = 0x70040017;
        public static final int layout_order_address_ope = 0x70040018;
        public static final int layout_pop_send_time = 0x70040019;
        public static final int layout_shopcar_simple = 0x7004001a;
    }
    public static final class mipmap {
        public static final int ic_ali_pay = 0x70030000;
        public static final int ic_business_map_btn_localmap = 0x70030001;
        public static final int ic_home_top = 0x70030002;
        public static final int ic_wx_pay = 0x70030003;
        public static final int iv_list_default = 0x70030004;
    }
    public static final class string {
        public static final int No_payment = 0x70050000;
        public static final int Receipt_of_goods = 0x70050001;
        public static final int hint_address_detail = 0x70050002;
        public static final int hint_floor_num = 0x70050003;
        public static final int hint_province_city_area = 0x70050004;
        public static final int hint_receiver_mobile = 0x70050005;
        public static final int hint_receiver_name = 0x70050006;
        public static final int order = 0x70050007;
        public static final int text_30 = 0x70050008;
        public static final int text_add_address = 0x70050009;
        public static final int text_add_receive_address = 0x7005000a;
        public static final int text_addres_modify_success = 0x7005000b;
        public static final int text_addres_no_support = 0x7005000c;
        public static final int text_address_add_success = 0x7005000d;
        public static final int text_address_del_success = 0x7005000e;
        public static final int text_address_detail = 0x7005000f;
        public static final int text_address_detail_not_empty = 0x70050010;
        public static final int text_address_is_selected = 0x70050011;
        public static final int text_already_complete = 0x70050012;
        public static final int text_amount_collected = 0x70050013;
        public static final int text_balnce_pay_success = 0x70050014;
        public static final int text_beyond_area_tip = 0x70050015;
        public static final int text_cancel_content = 0x70050016;
        public static final int text_cancle_pay_tip = 0x70050017;
        public static final int text_checkout = 0x70050018;
        public static final int text_checkout_records = 0x70050019;
        public static final int text_connnect_failure = 0x7005001a;
        public static final int text_customer = 0x7005001b;
        public static final int text_exchange = 0x7005001c;
        public static final int text_exchange_now = 0x7005001d;
        public static final int text_flower_card_not_enough = 0x7005001e;
        public static final int text_go = 0x7005001f;
        public static final int text_go_to_italy = 0x70050020;
        public static final int text_has_no_order = 0x70050021;
        public static final int text_has_no_receive_address = 0x70050022;
        public static final int text_input_receiver_info = 0x70050023;
        public static final int text_input_right_mobile = 0x70050024;
        public static final int text_message_to_business = 0x70050025;
        public static final int text_mine_receiver_address = 0x70050026;
        public static final int text_order_add_address_ope = 0x70050027;
        public static final int text_order_add_failure = 0x70050028;
        public static final int text_order_add_success = 0x70050029;
        public static final int text_order_cancle_success = 0x7005002a;
        public static final int text_order_del_success = 0x7005002b;
        public static final int text_order_detail = 0x7005002c;
        public static final int text_order_info_failure = 0x7005002d;
        public static final int text_order_info_get_failure = 0x7005002e;
        public static final int text_order_is_build = 0x7005002f;
        public static final int text_order_no = 0x70050030;
        public static final int text_order_ope_success = 0x70050031;
        public static final int text_order_remove_address_ope = 0x70050032;
        public static final int text_order_time = 0x70050033;
        public static final int text_pay_content = 0x70050034;
        public static final int text_pay_method = 0x70050035;
        public static final int text_please = 0x70050036;
        public static final int text_product_list = 0x70050037;
        public static final int text_receiver = 0x70050038;
        public static final int text_receiver_info = 0x70050039;
        public static final int text_receiver_mobile_not_empty = 0x7005003a;
        public static final int text_receiver_name_is_not_empty = 0x7005003b;
        public static final int text_remark = 0x7005003c;
        public static final int text_resure_apply_refund = 0x7005003d;
        public static final int text_resure_cancel_order = 0x7005003e;
        public static final int text_resure_del_address = 0x7005003f;
        public static final int text_resure_del_order = 0x70050040;
        public static final int text_resure_order = 0x70050041;
        public static final int text_return = 0x70050042;
        public static final int text_save = 0x70050043;
        public static final int text_scan_pay_money = 0x70050044;
        public static final int text_scan_tip = 0x70050045;
        public static final int text_select_area = 0x70050046;
        public static final int text_select_arrival_time = 0x70050047;
        public static final int text_select_province_city_area = 0x70050048;
        public static final int text_select_send_arrival_time = 0x70050049;
        public static final int text_server_failure = 0x7005004a;
        public static final int text_set_default_address_success = 0x7005004b;
        public static final int text_set_receive_money = 0x7005004c;
        public static final int text_set_receiver = 0x7005004d;
        public static final int text_submit = 0x7005004e;
        public static final int text_think_again = 0x7005004f;
        public static final int text_thinking_tip = 0x70050050;
        public static final int text_to_see = 0x70050051;
    }
    public static final class style {
        public static final int AppTheme = 0x70070000;
    }
    public static final class styleable {
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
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
        public static final int[] RecyclerView = {
            0x010100c4, 0x70010000, 0x70010001, 0x70010002,
            0x70010003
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

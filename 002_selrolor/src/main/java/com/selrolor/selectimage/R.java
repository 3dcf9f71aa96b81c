package com.selrolor.selectimage;

public final class R {
    public static final class anim {
        public static final int down_out = 1006960640;
        public static final int fade_in = 1006960641;
        public static final int fade_out = 1006960642;
        public static final int up_in = 1006960645;
    }
    public static final class color {
        public static final int bar_grey_90 = 1007288321;
        public static final int black = 1007288322;
        public static final int black_3 = 1007288323;
        public static final int content_grey = 1007288324;
        public static final int divider_color = 1007288325;
        public static final int gray = 1007288326;
        public static final int green = 1007288327;
        public static final int grey = 1007288328;
        public static final int image_overlay = 1007288329;
        public static final int image_overlay2 = 1007288330;
        public static final int white = 1007288335;
    }
    public static final class drawable {
        public static final int check_green = 1006764039;
        public static final int checkbox_checktor = 1006764040;
        public static final int checkbox_selector = 1006764041;
        public static final int image_placeholder = 1006764043;
        public static final int item_divider = 1006764044;
        public static final int radio_button = 1006764045;
    }
    public static final class id {
        public static final int bar_layout = 1007353879;
        public static final int camera = 1007353904;
        public static final int check = 1007353909;
        public static final int checkbox_select = 1007353885;
        public static final int circle = 1007353863;
        public static final int circle_square = 1007353864;
        public static final int cropImageView = 1007353878;
        public static final int first_image = 1007353905;
        public static final int fit_image = 1007353865;
        public static final int folder_layout = 1007353891;
        public static final int folder_list = 1007353890;
        public static final int folder_name = 1007353892;
        public static final int free = 1007353866;
        public static final int image_num = 1007353906;
        public static final int is_selected = 1007353907;
        public static final int not_show = 1007353872;
        public static final int picture = 1007353908;
        public static final int preview_image = 1007353903;
        public static final int preview_pager = 1007353886;
        public static final int preview_text = 1007353893;
        public static final int ratio_16_9 = 1007353867;
        public static final int ratio_3_4 = 1007353868;
        public static final int ratio_4_3 = 1007353869;
        public static final int ratio_9_16 = 1007353870;
        public static final int rl_crop_toolbar = 1007353875;
        public static final int rl_preview_layout = 1007353880;
        public static final int rl_selector_layout = 1007353887;
        public static final int select_bar_layout = 1007353884;
        public static final int show_always = 1007353873;
        public static final int show_on_touch = 1007353874;
        public static final int square = 1007353871;
        public static final int tv_corp_done_text = 1007353877;
        public static final int tv_crop_back = 1007353876;
        public static final int tv_preview_back = 1007353881;
        public static final int tv_preview_done_text = 1007353883;
        public static final int tv_preview_title = 1007353882;
        public static final int tv_selector_back = 1007353888;
        public static final int tv_slelect_done_text = 1007353889;
    }
    public static final class layout {
        public static final int activity_image_crop = 1006895104;
        public static final int activity_image_preview = 1006895105;
        public static final int activity_imageselector = 1006895106;
        public static final int fragment_image_preview = 1006895111;
        public static final int item_camera = 1006895112;
        public static final int item_folder = 1006895113;
        public static final int item_picture = 1006895114;
        public static final int window_folder = 1006895128;
    }
    public static final class mipmap {
        public static final int ic_arrow = 1006829571;
        public static final int ic_camera = 1006829575;
        public static final int ic_check = 1006829577;
        public static final int ic_checked = 1006829578;
        public static final int ic_placeholder = 1006829583;
        public static final int ic_radio_button = 1006829584;
    }
    public static final class string {
        public static final int all_image = 1007026179;
        public static final int choose = 1007026180;
        public static final int done = 1007026181;
        public static final int done_num = 1007026182;
        public static final int message_max_num = 1007026183;
        public static final int num_postfix = 1007026184;
        public static final int preview = 1007026185;
        public static final int preview_num = 1007026186;
        public static final int take_picture = 1007026187;
        public static final int text_back = 1007026188;
        public static final int text_cancel = 1007026189;
        public static final int use = 1007026194;
    }
    public static final class style {
        public static final int AppTheme = 2131296395;
        public static final int MyToolbar = 1007157248;
        public static final int ToolBarTitle = 1007157250;
        public static final int WindowStyle = 1007157251;
    }
}

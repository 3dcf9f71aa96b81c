package com.selrolor.tflower.lib.base;

public final class R {
    public static final class anim {
        public static final int down_out=0x3c050000;
        public static final int fade_in=0x3c050001;
        public static final int fade_out=0x3c050002;
        public static final int pophidden_anim=0x3c050003;
        public static final int popshow_anim=0x3c050004;
        public static final int up_in=0x3c050005;
    }
    public static final class attr {
        public static final int mode=0x3c010000;
        public static final int viewAbove=0x3c010001;
        public static final int viewBehind=0x3c010002;
        public static final int behindOffset=0x3c010003;
        public static final int behindWidth=0x3c010004;
        public static final int behindScrollScale=0x3c010005;
        public static final int touchModeAbove=0x3c010006;
        public static final int touchModeBehind=0x3c010007;
        public static final int shadowDrawable=0x3c010008;
        public static final int shadowWidth=0x3c010009;
        public static final int fadeEnabled=0x3c01000a;
        public static final int fadeDegree=0x3c01000b;
        public static final int selectorEnabled=0x3c01000c;
        public static final int selectorDrawable=0x3c01000d;
        public static final int scv_img_src=0x3c01000e;
        public static final int scv_crop_mode=0x3c01000f;
        public static final int scv_background_color=0x3c010010;
        public static final int scv_overlay_color=0x3c010011;
        public static final int scv_frame_color=0x3c010012;
        public static final int scv_handle_color=0x3c010013;
        public static final int scv_guide_color=0x3c010014;
        public static final int scv_guide_show_mode=0x3c010015;
        public static final int scv_handle_show_mode=0x3c010016;
        public static final int scv_handle_size=0x3c010017;
        public static final int scv_touch_padding=0x3c010018;
        public static final int scv_min_frame_size=0x3c010019;
        public static final int scv_frame_stroke_weight=0x3c01001a;
        public static final int scv_guide_stroke_weight=0x3c01001b;
        public static final int scv_crop_enabled=0x3c01001c;
        public static final int scv_initial_frame_scale=0x3c01001d;
        public static final int scv_animation_enabled=0x3c01001e;
        public static final int scv_animation_duration=0x3c01001f;
        public static final int scv_handle_shadow_enabled=0x3c010020;
    }
    public static final class color {
        public static final int alpha_white=0x3c0a0000;
        public static final int bar_grey_90=0x3c0a0001;
        public static final int black=0x3c0a0002;
        public static final int black_3=0x3c0a0003;
        public static final int content_grey=0x3c0a0004;
        public static final int divider_color=0x3c0a0005;
        public static final int gray=0x3c0a0006;
        public static final int green=0x3c0a0007;
        public static final int grey=0x3c0a0008;
        public static final int image_overlay=0x3c0a0009;
        public static final int image_overlay2=0x3c0a000a;
        public static final int line=0x3c0a000b;
        public static final int ll_clicked=0x3c0a000c;
        public static final int red=0x3c0a000d;
        public static final int theme=0x3c0a000e;
        public static final int white=0x3c0a000f;
    }
    public static final class dimen {
        public static final int avatarSize=0x3c070000;
        public static final int datagridview_default_font_size=0x3c070001;
        public static final int datagridview_item_padding=0x3c070002;
        public static final int def_height=0x3c070003;
        public static final int dp_066=0x3c070004;
        public static final int dp_10=0x3c070005;
        public static final int dp_14=0x3c070006;
        public static final int dp_22=0x3c070007;
        public static final int dp_36=0x3c070008;
        public static final int dp_4=0x3c070009;
        public static final int dp_40=0x3c07000a;
        public static final int dp_60=0x3c07000b;
        public static final int dp_72=0x3c07000c;
        public static final int smallSpace=0x3c07000d;
        public static final int sp_12=0x3c07000e;
        public static final int sp_14=0x3c07000f;
        public static final int sp_16=0x3c070010;
    }
    public static final class drawable {
        public static final int bg_black_alpha_corner=0x3c020000;
        public static final int bg_progcess_bar=0x3c020001;
        public static final int bg_red_corner=0x3c020002;
        public static final int bg_white_alpha_corner=0x3c020003;
        public static final int bg_white_circle=0x3c020004;
        public static final int btn_dialog_cancle_normal=0x3c020005;
        public static final int btn_dialog_ok_normal=0x3c020006;
        public static final int check_green=0x3c020007;
        public static final int checkbox_checktor=0x3c020008;
        public static final int checkbox_selector=0x3c020009;
        public static final int color_cursor=0x3c02000a;
        public static final int image_placeholder=0x3c02000b;
        public static final int item_divider=0x3c02000c;
        public static final int radio_button=0x3c02000d;
        public static final int sample_footer_loading=0x3c02000e;
        public static final int sample_footer_loading_progress=0x3c02000f;
        public static final int selector_butn_toggle=0x3c020010;
        public static final int selector_ll_click=0x3c020011;
        public static final int wheel_bg=0x3c020012;
        public static final int wheel_val=0x3c020013;
    }
    public static final class id {
        public static final int BaseQuickAdapter_databinding_support=0x3c0b0000;
        public static final int BaseQuickAdapter_dragging_support=0x3c0b0001;
        public static final int BaseQuickAdapter_swiping_support=0x3c0b0002;
        public static final int BaseQuickAdapter_viewholder_support=0x3c0b0003;
        public static final int bar_layout=0x3c0b0017;
        public static final int btn_dialog_cancle=0x3c0b0029;
        public static final int btn_dialog_ok=0x3c0b002a;
        public static final int camera=0x3c0b0030;
        public static final int cbox=0x3c0b0038;
        public static final int check=0x3c0b0035;
        public static final int checkbox_select=0x3c0b001d;
        public static final int circle=0x3c0b0007;
        public static final int circle_square=0x3c0b0008;
        public static final int cropImageView=0x3c0b0016;
        public static final int custom_datagridview=0x3c0b002e;
        public static final int edit_input=0x3c0b0044;
        public static final int fit_image=0x3c0b0009;
        public static final int first_image=0x3c0b0031;
        public static final int folder_layout=0x3c0b0023;
        public static final int folder_list=0x3c0b0022;
        public static final int folder_name=0x3c0b0024;
        public static final int free=0x3c0b000a;
        public static final int fullscreen=0x3c0b0005;
        public static final int hScrollView=0x3c0b002c;
        public static final int headerView=0x3c0b002d;
        public static final int id_left_menu_frame=0x3c0b0059;
        public static final int image_num=0x3c0b0032;
        public static final int is_selected=0x3c0b0033;
        public static final int iv_arrow=0x3c0b0052;
        public static final int iv_back=0x3c0b003c;
        public static final int iv_clear=0x3c0b0045;
        public static final int iv_ope=0x3c0b003f;
        public static final int line=0x3c0b0040;
        public static final int ll_alert_dialog=0x3c0b0026;
        public static final int ll_back=0x3c0b003b;
        public static final int ll_other_title_normal=0x3c0b003a;
        public static final int ll_right=0x3c0b0042;
        public static final int ll_select=0x3c0b0050;
        public static final int ll_title=0x3c0b0039;
        public static final int load_more_load_end_view=0x3c0b0058;
        public static final int load_more_load_fail_view=0x3c0b0056;
        public static final int load_more_loading_view=0x3c0b0053;
        public static final int loading_progress=0x3c0b0054;
        public static final int loading_text=0x3c0b0055;
        public static final int lv_slect=0x3c0b002b;
        public static final int margin=0x3c0b0006;
        public static final int not_show=0x3c0b0010;
        public static final int picture=0x3c0b0034;
        public static final int preview_image=0x3c0b002f;
        public static final int preview_pager=0x3c0b001e;
        public static final int preview_text=0x3c0b0025;
        public static final int ratio_16_9=0x3c0b000b;
        public static final int ratio_3_4=0x3c0b000c;
        public static final int ratio_4_3=0x3c0b000d;
        public static final int ratio_9_16=0x3c0b000e;
        public static final int rl_crop_toolbar=0x3c0b0013;
        public static final int rl_preview_layout=0x3c0b0018;
        public static final int rl_selector_layout=0x3c0b001f;
        public static final int select_bar_layout=0x3c0b001c;
        public static final int selected_view=0x3c0b0004;
        public static final int show_always=0x3c0b0011;
        public static final int show_on_touch=0x3c0b0012;
        public static final int slidingmenumain=0x3c0b005a;
        public static final int square=0x3c0b000f;
        public static final int tv_back=0x3c0b003d;
        public static final int tv_cancle=0x3c0b0046;
        public static final int tv_change_cotent=0x3c0b0041;
        public static final int tv_change_tip=0x3c0b004f;
        public static final int tv_corp_done_text=0x3c0b0015;
        public static final int tv_crop_back=0x3c0b0014;
        public static final int tv_dialog_msg=0x3c0b0028;
        public static final int tv_dialog_title=0x3c0b0027;
        public static final int tv_hint=0x3c0b0043;
        public static final int tv_loadingmsg=0x3c0b004e;
        public static final int tv_ope=0x3c0b003e;
        public static final int tv_preview_back=0x3c0b0019;
        public static final int tv_preview_done_text=0x3c0b001b;
        public static final int tv_preview_title=0x3c0b001a;
        public static final int tv_prompt=0x3c0b0057;
        public static final int tv_resure=0x3c0b0048;
        public static final int tv_save_tips=0x3c0b0036;
        public static final int tv_select=0x3c0b0051;
        public static final int tv_selector_back=0x3c0b0020;
        public static final int tv_set_city_tip=0x3c0b0047;
        public static final int tv_slelect_done_text=0x3c0b0021;
        public static final int tv_title=0x3c0b0037;
        public static final int wv_area=0x3c0b004b;
        public static final int wv_city=0x3c0b004a;
        public static final int wv_hour=0x3c0b004c;
        public static final int wv_minute=0x3c0b004d;
        public static final int wv_province=0x3c0b0049;
    }
    public static final class integer {
        public static final int datagridview_text_max_length=0x3c090000;
    }
    public static final class layout {
        public static final int activity_image_crop=0x3c040000;
        public static final int activity_image_preview=0x3c040001;
        public static final int activity_imageselector=0x3c040002;
        public static final int alert_dialog_layout=0x3c040003;
        public static final int alert_resure_dialog_layout=0x3c040004;
        public static final int alert_select_dialog_layout=0x3c040005;
        public static final int datagrid_view=0x3c040006;
        public static final int fragment_image_preview=0x3c040007;
        public static final int item_camera=0x3c040008;
        public static final int item_folder=0x3c040009;
        public static final int item_picture=0x3c04000a;
        public static final int layout_check_state_change=0x3c04000b;
        public static final int layout_common_title=0x3c04000c;
        public static final int layout_edittext_state_change=0x3c04000d;
        public static final int layout_horizontal_line=0x3c04000e;
        public static final int layout_horizontal_line_white=0x3c04000f;
        public static final int layout_pop_province_city=0x3c040010;
        public static final int layout_pop_servicetime=0x3c040011;
        public static final int layout_progress_dialog=0x3c040012;
        public static final int layout_text_state_change=0x3c040013;
        public static final int layout_view_load_more=0x3c040014;
        public static final int left_menu_frame=0x3c040015;
        public static final int quick_view_load_more=0x3c040016;
        public static final int slidingmenumain=0x3c040017;
        public static final int window_folder=0x3c040018;
    }
    public static final class mipmap {
        public static final int bg_01=0x3c030000;
        public static final int ic_add_pic=0x3c030001;
        public static final int ic_addimage=0x3c030002;
        public static final int ic_arrow=0x3c030003;
        public static final int ic_arrow_right=0x3c030004;
        public static final int ic_back_black=0x3c030005;
        public static final int ic_calendar=0x3c030006;
        public static final int ic_camera=0x3c030007;
        public static final int ic_cancel=0x3c030008;
        public static final int ic_check=0x3c030009;
        public static final int ic_checked=0x3c03000a;
        public static final int ic_comfrom=0x3c03000b;
        public static final int ic_customer=0x3c03000c;
        public static final int ic_dropdown_arrow=0x3c03000d;
        public static final int ic_map=0x3c03000e;
        public static final int ic_placeholder=0x3c03000f;
        public static final int ic_radio_button=0x3c030010;
        public static final int ic_search=0x3c030011;
        public static final int iv_clear=0x3c030012;
        public static final int toggle_btn_checked=0x3c030013;
        public static final int toggle_btn_unchecked=0x3c030014;
    }
    public static final class string {
        public static final int all_image=0x3c060003;
        public static final int choose=0x3c060004;
        public static final int done=0x3c060005;
        public static final int done_num=0x3c060006;
        public static final int load_end=0x3c060000;
        public static final int load_failed=0x3c060001;
        public static final int loading=0x3c060002;
        public static final int message_max_num=0x3c060007;
        public static final int num_postfix=0x3c060008;
        public static final int preview=0x3c060009;
        public static final int preview_num=0x3c06000a;
        public static final int take_picture=0x3c06000b;
        public static final int text_back=0x3c06000c;
        public static final int text_cancel=0x3c06000d;
        public static final int text_close=0x3c06000e;
        public static final int text_loadding=0x3c06000f;
        public static final int text_set_province_city_area=0x3c060010;
        public static final int text_warm_tip=0x3c060011;
        public static final int use=0x3c060012;
    }
    public static final class style {
        public static final int MyToolbar=0x3c080000;
        public static final int PopupWindowAnimation=0x3c080001;
        public static final int ToolBarTitle=0x3c080002;
        public static final int WindowStyle=0x3c080003;
        public static final int btn_ope=0x3c080004;
        public static final int dialog=0x3c080005;
        public static final int progress_dialog=0x3c080006;
        public static final int tv_1=0x3c080007;
        public static final int tv_1_white=0x3c080008;
        public static final int tv_2=0x3c080009;
        public static final int tv_2_white=0x3c08000a;
        public static final int tv_3=0x3c08000b;
        public static final int tv_3_white=0x3c08000c;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a SlidingMenu.
         * @see #SlidingMenu_behindOffset
         * @see #SlidingMenu_behindScrollScale
         * @see #SlidingMenu_behindWidth
         * @see #SlidingMenu_fadeDegree
         * @see #SlidingMenu_fadeEnabled
         * @see #SlidingMenu_mode
         * @see #SlidingMenu_selectorDrawable
         * @see #SlidingMenu_selectorEnabled
         * @see #SlidingMenu_shadowDrawable
         * @see #SlidingMenu_shadowWidth
         * @see #SlidingMenu_touchModeAbove
         * @see #SlidingMenu_touchModeBehind
         * @see #SlidingMenu_viewAbove
         * @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu={
                0x3c010000, 0x3c010001, 0x3c010002, 0x3c010003,
                0x3c010004, 0x3c010005, 0x3c010006, 0x3c010007,
                0x3c010008, 0x3c010009, 0x3c01000a, 0x3c01000b,
                0x3c01000c, 0x3c01000d
        };
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#behindOffset}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_behindOffset=3;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#behindScrollScale}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_behindScrollScale=5;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#behindWidth}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_behindWidth=4;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#fadeDegree}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_fadeDegree=11;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#fadeEnabled}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_fadeEnabled=10;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#mode}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_mode=0;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#selectorDrawable}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_selectorDrawable=13;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#selectorEnabled}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_selectorEnabled=12;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#shadowDrawable}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_shadowDrawable=8;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#shadowWidth}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_shadowWidth=9;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#touchModeAbove}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_touchModeAbove=6;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#touchModeBehind}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_touchModeBehind=7;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#viewAbove}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_viewAbove=1;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#viewBehind}
         * attribute's value can be found in the {@link #SlidingMenu} array.
         */
        public static final int SlidingMenu_viewBehind=2;
        public static final int[] scv_CropImageView={
                0x3c01000e, 0x3c01000f, 0x3c010010, 0x3c010011,
                0x3c010012, 0x3c010013, 0x3c010014, 0x3c010015,
                0x3c010016, 0x3c010017, 0x3c010018, 0x3c010019,
                0x3c01001a, 0x3c01001b, 0x3c01001c, 0x3c01001d,
                0x3c01001e, 0x3c01001f, 0x3c010020
        };
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_animation_duration}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_animation_duration=17;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_animation_enabled}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_animation_enabled=16;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_background_color}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_background_color=2;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_crop_enabled}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_crop_enabled=14;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_crop_mode}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_crop_mode=1;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_frame_color}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_frame_color=4;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_frame_stroke_weight}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_frame_stroke_weight=12;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_guide_color}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_guide_color=6;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_guide_show_mode}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_guide_show_mode=7;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_guide_stroke_weight}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_guide_stroke_weight=13;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_handle_color}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_handle_color=5;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_handle_shadow_enabled}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_handle_shadow_enabled=18;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_handle_show_mode}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_handle_show_mode=8;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_handle_size}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_handle_size=9;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_img_src}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_img_src=0;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_initial_frame_scale}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_initial_frame_scale=15;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_min_frame_size}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_min_frame_size=11;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_overlay_color}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_overlay_color=3;
        /**
         * <p>This symbol is the offset where the {@link com.selrolor.tflower.lib.base.R.attr#scv_touch_padding}
         * attribute's value can be found in the {@link #scv_CropImageView} array.
         */
        public static final int scv_CropImageView_scv_touch_padding=10;
    }
}

package com.selrolor.tflower.app.main;

public final class R {
	public static final class attr {
		public static final int layoutManager=0x77010000;
		public static final int reverseLayout=0x77010002;
		public static final int spanCount=0x77010001;
		public static final int stackFromEnd=0x77010003;
	}
	public static final class anim {
		public static final int alpha_in=0x77050000;
		public static final int alpha_out=0x77050001;
	}
	public static final class color {
		public static final int colorAccent=0x77080000;
		public static final int colorPrimary=0x77080001;
		public static final int colorPrimaryDark=0x77080002;
		public static final int tab_black_normal=0x77080003;
		public static final int tab_black_selected=0x77080004;
		public static final int transparent1=0x77080005;
		public static final int white_70=0x77080006;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin=0x77060000;
		public static final int activity_vertical_margin=0x77060001;
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x77060002;
		public static final int item_touch_helper_swipe_escape_max_velocity=0x77060003;
		public static final int item_touch_helper_swipe_escape_velocity=0x77060004;
		public static final int shadow_width=0x77060005;
		public static final int slidingmenu_offset=0x77060006;
	}
	public static final class drawable {
		public static final int bg_circle_stroke_gray_solid_white=0x77020000;
		public static final int bg_sloid_gray_circle=0x77020001;
		public static final int bg_sloid_white_two=0x77020002;
		public static final int bg_solid_red=0x77020003;
		public static final int bg_stroke_red_solid_white=0x77020004;
		public static final int btn_circle_white_gray=0x77020005;
		public static final int selector_bg_filter_time=0x77020006;
		public static final int shadow=0x77020007;
		public static final int tab_customer_normal=0x77020008;
		public static final int tab_customer_selected=0x77020009;
		public static final int tab_customer_selector=0x7702000a;
		public static final int tab_home_normal=0x7702000b;
		public static final int tab_home_selected=0x7702000c;
		public static final int tab_home_selector=0x7702000d;
		public static final int tab_mine_normal=0x7702000e;
		public static final int tab_mine_selected=0x7702000f;
		public static final int tab_mine_selector=0x77020010;
		public static final int tab_text_selector=0x77020011;
	}
	public static final class id {
		public static final int frameLayout=0x77090002;
		public static final int frame_content=0x77090001;
		public static final int item_touch_helper_previous_elevation=0x77090000;
		public static final int iv_tab_customer=0x77090007;
		public static final int iv_tab_home=0x77090004;
		public static final int iv_tab_mime=0x7709000a;
		public static final int tab_customer=0x77090006;
		public static final int tab_home=0x77090003;
		public static final int tab_mine=0x77090009;
		public static final int tv_tab_customer=0x77090008;
		public static final int tv_tab_home=0x77090005;
		public static final int tv_tab_mine=0x7709000b;
	}
	public static final class layout {
		public static final int activity_main=0x77040000;
	}
	public static final class mipmap {
		public static final int ic_exit=0x77030000;
		public static final int ic_head_image_default=0x77030001;
		public static final int iv_list_default=0x77030002;
	}
	public static final class style {
		public static final int AppTheme=0x77070000;
		public static final int line_style_gray=0x77070001;
	}
	public static final class styleable {
		public static final int[] RecyclerView={
			0x010100c4, 0x77010000, 0x77010001, 0x77010002,
			0x77010003
		};
		public static final int RecyclerView_android_orientation=0x00000000;
		public static final int RecyclerView_layoutManager=0x00000001;
		public static final int RecyclerView_reverseLayout=0x00000003;
		public static final int RecyclerView_spanCount=0x00000002;
		public static final int RecyclerView_stackFromEnd=0x00000004;
		public static final int[] SlidingMenu={
			0x7f0100ba, 0x7f0100bb, 0x7f0100bc, 0x7f0100bd,
			0x7f0100be, 0x7f0100bf, 0x7f0100c0, 0x7f0100c1,
			0x7f0100c2, 0x7f0100c3, 0x7f0100c4, 0x7f0100c5,
			0x7f0100c6, 0x7f0100c7
		};
		public static final int SlidingMenu_behindOffset=3;
		public static final int SlidingMenu_behindScrollScale=5;
		public static final int SlidingMenu_behindWidth=4;
		public static final int SlidingMenu_fadeDegree=11;
		public static final int SlidingMenu_fadeEnabled=10;
		public static final int SlidingMenu_mode=0;
		public static final int SlidingMenu_selectorDrawable=13;
		public static final int SlidingMenu_selectorEnabled=12;
		public static final int SlidingMenu_shadowDrawable=8;
		public static final int SlidingMenu_shadowWidth=9;
		public static final int SlidingMenu_touchModeAbove=6;
		public static final int SlidingMenu_touchModeBehind=7;
		public static final int SlidingMenu_viewAbove=1;
		public static final int SlidingMenu_viewBehind=2;
		public static final int[] scv_CropImageView={
			0x7f0100e3, 0x7f0100e4, 0x7f0100e5, 0x7f0100e6,
			0x7f0100e7, 0x7f0100e8, 0x7f0100e9, 0x7f0100ea,
			0x7f0100eb, 0x7f0100ec, 0x7f0100ed, 0x7f0100ee,
			0x7f0100ef, 0x7f0100f0, 0x7f0100f1, 0x7f0100f2,
			0x7f0100f3, 0x7f0100f4, 0x7f0100f5
		};
		public static final int scv_CropImageView_scv_animation_duration=17;
		public static final int scv_CropImageView_scv_animation_enabled=16;
		public static final int scv_CropImageView_scv_background_color=2;
		public static final int scv_CropImageView_scv_crop_enabled=14;
		public static final int scv_CropImageView_scv_crop_mode=1;
		public static final int scv_CropImageView_scv_frame_color=4;
		public static final int scv_CropImageView_scv_frame_stroke_weight=12;
		public static final int scv_CropImageView_scv_guide_color=6;
		public static final int scv_CropImageView_scv_guide_show_mode=7;
		public static final int scv_CropImageView_scv_guide_stroke_weight=13;
		public static final int scv_CropImageView_scv_handle_color=5;
		public static final int scv_CropImageView_scv_handle_shadow_enabled=18;
		public static final int scv_CropImageView_scv_handle_show_mode=8;
		public static final int scv_CropImageView_scv_handle_size=9;
		public static final int scv_CropImageView_scv_img_src=0;
		public static final int scv_CropImageView_scv_initial_frame_scale=15;
		public static final int scv_CropImageView_scv_min_frame_size=11;
		public static final int scv_CropImageView_scv_overlay_color=3;
		public static final int scv_CropImageView_scv_touch_padding=10;
	}
}

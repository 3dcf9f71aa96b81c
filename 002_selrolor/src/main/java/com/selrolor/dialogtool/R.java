package com.selrolor.dialogtool;

public final class R {
    public static final class color {
        public static final int black=0x3c0a0002;
        public static final int gray=0x3c0a0006;
        public static final int theme=0x3c0a000e;
        public static final int white=0x3c0a000f;
    }
    public static final class drawable {
        public static final int bg_white_circle=0x3c020004;
        public static final int btn_dialog_cancle_normal=0x3c020005;
        public static final int btn_dialog_ok_normal=0x3c020006;
    }
    public static final class id {
        public static final int ll_alert_dialog=0x3c0b0026;
        public static final int tv_dialog_title=0x3c0b0027;
        public static final int tv_dialog_msg=0x3c0b0028;
        public static final int btn_dialog_cancle=0x3c0b0029;
        public static final int btn_dialog_ok=0x3c0b002a;
        public static final int lv_slect=0x3c0b002b;
    }
    public static final class layout {
        public static final int alert_dialog_layout=0x3c040003;
        public static final int alert_resure_dialog_layout=0x3c040004;
        public static final int alert_select_dialog_layout=0x3c040005;
    }
    public static final class string {
        public static final int done=0x3c060005;
        public static final int text_cancel=0x3c06000d;
        public static final int text_close=0x3c06000e;
        public static final int text_warm_tip=0x3c060011;
    }
    public static final class style {
        public static final int tv_1=0x3c080007;
        public static final int tv_1_white=0x3c080008;
        public static final int tv_2=0x3c080009;
        public static final int tv_2_white=0x3c08000a;
        public static final int tv_3=0x3c08000b;
        public static final int tv_3_white=0x3c08000c;
    }
}

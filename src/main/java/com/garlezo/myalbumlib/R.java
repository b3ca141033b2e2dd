package com.garlezo.myalbumlib;

public final class R {
    public static final class anim {
        public static final int down_ma = 2131034133;
        public static final int up_ma = 2131034161;
    }

    public static final class color {
        public static final int black_ma = 2131623955;
        public static final int bule_overlay_ma = 2131623967;
        public static final int gray_back_ma = 2131624051;
        public static final int gray_stroke_ma = 2131624056;
        public static final int gray_text1_ma = 2131624058;
        public static final int gray_text2_ma = 2131624060;
        public static final int maincolor_ma = 2131624076;
        public static final int tran_frame_ma = 2131624158;
        public static final int tran_press_ma = 2131624160;
        public static final int trans_black_ma = 2131624162;
        public static final int transparent_ma = 2131624165;
        public static final int white_ma = 2131624182;
    }

    public static final class drawable {
        public static final int az1 = 2130837590;
        public static final int clear = 2130837632;
        public static final int clear_no = 2130837633;
        public static final int default_photo = 2130837634;
        public static final int ic_launcher = 2130837650;
        public static final int left_c = 2130837656;
        public static final int listp_tran_gray_ma = 2130837657;
        public static final int listp_tran_tran_ma = 2130837658;
        public static final int pic_choose_selector = 2130837684;
        public static final int right_c = 2130837689;
    }

    public static final class id {
        public static final int FrameLayout1 = 2131755199;
        public static final int surfaceView1 = 2131755200;
        public static final int takepic_bt = 2131755201;
        public static final int pic_ll = 2131755202;
        public static final int pic_ima = 2131755203;
        public static final int left_bt = 2131755204;
        public static final int right_bt = 2131755205;
        public static final int ok_bt = 2131755206;
        public static final int cannel_bt = 2131755207;
        public static final int gv_album = 2131755467;
        public static final int frame_tv_album = 2131755468;
        public static final int line_img_album = 2131755469;
        public static final int hsv_album = 2131755470;
        public static final int hsv_ll_album = 2131755471;
        public static final int path_tv_album = 2131755472;
        public static final int pic1_pics = 2131755501;
        public static final int pic2_pics = 2131755502;
        public static final int pic3_pics = 2131755503;
        public static final int img_ppathitem = 2131755635;
        public static final int name_tv_ppathitem = 2131755636;
        public static final int num_tv_ppathitem = 2131755637;
        public static final int plist = 2131755638;
        public static final int image_view = 2131755649;
        public static final int toggle_button = 2131755650;
    }

    public static final class layout {
        public static final int activity_camera = 2130968605;
        public static final int choose_imageview = 2130968657;
        public static final int fragment_album = 2130968676;
        public static final int fragment_pics_ma = 2130968687;
        public static final int photopath_lvitem = 2130968736;
        public static final int plist_view = 2130968737;
        public static final int select_imageview = 2130968745;
    }

    public static final class string {
        public static final int app_name = 2131296295;
        public static final int hello_world = 2131296308;
        public static final int title_activity_main = 2131296330;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427340;
        public static final int AniUpDown = 2131427502;
        public static final int AppTheme = 2131427508;
    }
}

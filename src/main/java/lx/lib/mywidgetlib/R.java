package lx.lib.mywidgetlib;

public final class R {
	public static final class anim {
		public static final int widlib_in = 2131034162;
		public static final int widlib_out = 2131034163;
	}
	public static final class attr {
		public static final int bkColor_sv = 2130772435;
		public static final int bkStrokeColor_sv = 2130772436;
		public static final int ce_bg = 2130772220;
		public static final int ce_cimg = 2130772221;
		public static final int ce_csrc = 2130772216;
		public static final int ce_enable = 2130772223;
		public static final int ce_hint = 2130772215;
		public static final int ce_inputtype = 2130772226;
		public static final int ce_maxlen = 2130772222;
		public static final int ce_mtheme = 2130772225;
		public static final int ce_tali = 2130772224;
		public static final int ce_tcolor = 2130772218;
		public static final int ce_text = 2130772214;
		public static final int ce_thcolor = 2130772219;
		public static final int ce_tsize = 2130772217;
		public static final int info1_sv = 2130772441;
		public static final int info2_sv = 2130772442;
		public static final int selectColor_sv = 2130772437;
		public static final int textColor_sv = 2130772440;
		public static final int textSelectColor_sv = 2130772439;
		public static final int textSize_sv = 2130772438;
	}
	public static final class styleable {
		public static final int[] ClearEdit = {
			2130772214, 2130772215, 2130772216, 2130772217,
			2130772218, 2130772219, 2130772220, 2130772221,
			2130772222, 2130772223, 2130772224, 2130772225,
			2130772226
		};
		public static final int ClearEdit_ce_bg = 6;
		public static final int ClearEdit_ce_cimg = 7;
		public static final int ClearEdit_ce_csrc = 2;
		public static final int ClearEdit_ce_enable = 9;
		public static final int ClearEdit_ce_hint = 1;
		public static final int ClearEdit_ce_inputtype = 12;
		public static final int ClearEdit_ce_maxlen = 8;
		public static final int ClearEdit_ce_mtheme = 11;
		public static final int ClearEdit_ce_tali = 10;
		public static final int ClearEdit_ce_tcolor = 4;
		public static final int ClearEdit_ce_text = 0;
		public static final int ClearEdit_ce_thcolor = 5;
		public static final int ClearEdit_ce_tsize = 3;
		public static final int[] SwicthView = {
			2130772435, 2130772436, 2130772437, 2130772438,
			2130772439, 2130772440, 2130772441, 2130772442
		};
		public static final int SwicthView_bkColor_sv = 0;
		public static final int SwicthView_bkStrokeColor_sv = 1;
		public static final int SwicthView_info1_sv = 6;
		public static final int SwicthView_info2_sv = 7;
		public static final int SwicthView_selectColor_sv = 2;
		public static final int SwicthView_textColor_sv = 5;
		public static final int SwicthView_textSelectColor_sv = 4;
		public static final int SwicthView_textSize_sv = 3;
	}
	public static final class color {
		public static final int mwg_tran_frame = 2131624094;
		public static final int mwg_tran_press = 2131624095;
		public static final int mwg_transparent = 2131624096;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 2131361816;
		public static final int activity_vertical_margin = 2131361879;
	}
	public static final class drawable {
		public static final int cedit_clear = 2130837629;
		public static final int cedit_clear_w = 2130837630;
		public static final int tran_bk = 2130837708;
	}
	public static final class id {
		public static final int background_fl_switchview = 2131755652;
		public static final int btbg_ll_alertdialog = 2131755612;
		public static final int black = 2131755097;
		public static final int cannel_btn_blue_alertdialog = 2131755615;
		public static final int email = 2131755099;
		public static final int info1_tv_switchview = 2131755654;
		public static final int info2_tv_switchview = 2131755655;
		public static final int line_img_blue_alertdialog = 2131755614;
		public static final int msg_tv_blue_alertdialog = 2131755611;
		public static final int mfalse = 2131755093;
		public static final int mleft = 2131755095;
		public static final int mright = 2131755096;
		public static final int mtrue = 2131755094;
		public static final int number = 2131755100;
		public static final int ok_btn_blue_alertdialog = 2131755613;
		public static final int password = 2131755101;
		public static final int phone = 2131755102;
		public static final int scrollView1 = 2131755610;
		public static final int selected_ll_switchview = 2131755653;
		public static final int title_tv_blue_alertdialog = 2131755608;
		public static final int titleline_blue_alertdialog = 2131755609;
		public static final int white = 2131755098;
	}
	public static final class layout {
		public static final int myalertdialog_view = 2130968720;
		public static final int switch_view = 2130968748;
	}
	public static final class style {
		public static final int AppBaseTheme = 2131427340;
		public static final int AppTheme = 2131427508;
	}
}

package lx.lib.update_lib;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 2130837650;
    }
    public static final class layout {
        public static final int downloadlayout = 2130968674;
    }
    public static final class string {
        public static final int app_name = 2131296295;
        public static final int action_settings = 2131296293;
        public static final int hello_world = 2131296308;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131427340;
        public static final int AppTheme = 2131427508;
    }
    public static final class id {
        public static final int imageView1 = 2131755462;
        public static final int size_tv = 2131755463;
        public static final int progressBar1 = 2131755464;
        public static final int textView1 = 2131755330;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361816;
        public static final int activity_vertical_margin = 2131361879;
    }
}

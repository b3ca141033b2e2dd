package com.velleto.elasticprogressbarcore;

public final class R {
    public static final class attr {
        public static final int back_line_color = 2130772283;
        public static final int front_line_color = 2130772284;
        public static final int bubble_color = 2130772285;
        public static final int text_color = 2130772286;
    }
    public static final class color {
        public static final int back_line = 2131623947;
        public static final int front_line = 2131624049;
        public static final int bubble_color = 2131623965;
        public static final int text_color = 2131624147;

    }
    public static final class string {
        public static final int done = 2131296304;
        public static final int failed = 2131296305;
    }

    public static final class styleable {
        public static final int[] ElasticProgressBar = { 2130772283, 2130772284, 2130772285, 2130772286 };
        public static final int ElasticProgressBar_back_line_color = 0;
        public static final int ElasticProgressBar_front_line_color = 1;
        public static final int ElasticProgressBar_bubble_color = 2;
        public static final int ElasticProgressBar_text_color = 3;
    }
}

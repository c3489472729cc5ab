package com.fenmero.framework.frame;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f060026;
        public static final int default_status_color = 0x7f060092;
        public static final int half_transparent_status_bar = 0x7f0600d5;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_input_clear = 0x7f08013b;

        private drawable() {}
    }

    public static final class id {
        public static final int container = 0x7f0a00f3;
        public static final int statusBarView = 0x7f0a0439;
        private id() {}
    }
    public static final class layout {
        public static final int layout_loading_dialog = 0x7f0d0108;
        public static final int loader_view = 0x7f0d011e;
        public static final int statusview = 0x7f0d017b;
        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f12002f;
        private string() {}
    }
}

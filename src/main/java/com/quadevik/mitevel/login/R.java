package com.quadevik.mitevel.login;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f060026;
        public static final int purple_200 = 0x7f060356;
        public static final int purple_500 = 0x7f060357;
        public static final int purple_700 = 0x7f060358;
        public static final int teal_200 = 0x7f060366;
        public static final int teal_700 = 0x7f060367;
        public static final int white = 0x7f06036c;

        private color() {}
    }

    public static final class id {
        public static final int app_name_tv = 0x7f0a0063;
        public static final int btn_submit = 0x7f0a0091;
        public static final int cl_gender_area = 0x7f0a00b2;
        public static final int cl_gender_female_area = 0x7f0a00b3;
        public static final int cl_gender_male_area = 0x7f0a00b4;
        public static final int et_invitation_code = 0x7f0a01a2;
        public static final int et_nickname = 0x7f0a01a3;
        public static final int facebook_login_btn = 0x7f0a01dd;
        public static final int fb_iv = 0x7f0a01e2;
        public static final int fragment_container_view = 0x7f0a0201;
        public static final int google_iv = 0x7f0a0215;
        public static final int google_login_btn = 0x7f0a0216;
        public static final int iv_back = 0x7f0a0253;
        public static final int iv_feedback = 0x7f0a0257;
        public static final int iv_female = 0x7f0a0258;
        public static final int iv_male = 0x7f0a0262;
        public static final int iv_profile_avatar = 0x7f0a0265;
        public static final int profile_base_title = 0x7f0a034f;
        public static final int slogan_tv = 0x7f0a0414;
        public static final int tv_female = 0x7f0a04cf;
        public static final int tv_male = 0x7f0a04d5;
        public static final int user_agreement_tv = 0x7f0a04ee;

        private id() {}
    }

    public static final class integer {
        public static final int locale_mirror_flip = 0x7f0b000e;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_login = 0x7f0d0026;
        public static final int fragment_main_login = 0x7f0d0075;
        public static final int fragment_profile_base = 0x7f0d0083;

        private layout() {}
    }
}

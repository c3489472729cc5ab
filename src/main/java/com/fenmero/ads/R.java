package com.fenmero.ads;

public final class R {
    private R() {}

    public static final class string {
        public static final int reward_network_error = 0x7f1201ff;
        public static final int reward_no_ads = 0x7f120200;

        private string() {}
    }
}

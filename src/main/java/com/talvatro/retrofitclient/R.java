package com.talvatro.retrofitclient;

public final class R {

    /**
     * 与APP配置相关
     */
    public static final class string {
        public static final int app_name = 2131296314;
    }
}

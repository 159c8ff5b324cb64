// Stand-in for the city picker's CityConfig (liji.library.dev:citypickerview), written from the app's calls: the app only uses the default one.
package com.lljjcoder.citywheel;

public class CityConfig {

    public static class Builder {

        public CityConfig build() {
            return new CityConfig();
        }
    }
}

// Stand-in for the city list's CityInfoBean (liji.library.dev:citypickerview), written from the app's calls.
package com.lljjcoder.style.citylist.bean;

import java.io.Serializable;

public class CityInfoBean implements Serializable {

    private final String name;

    public CityInfoBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

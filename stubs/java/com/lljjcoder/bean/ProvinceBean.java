// Stand-in for the city picker's ProvinceBean (liji.library.dev:citypickerview), written from the app's calls.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for the city picker's DistrictBean (liji.library.dev:citypickerview), written from the app's calls.
package com.lljjcoder.bean;

public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

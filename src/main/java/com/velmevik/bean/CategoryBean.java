/*
 * Mutable holder pairing a category name with a list of goods, filled field by field through
 * setters.
 */
package com.velmevik.bean;

import java.util.List;

/** One category of CategorizeFragment1 with its goods, copied from a Shangdian156Bean.Fenlei. */
public class CategoryBean {
    private String id;
    private String name;
    private String pid;
    private String type;
    /**
     * Same element type as ChuangyeBean's data, so such a list fits here directly.
     */
    private List<ShouyeBean.ShouyeInfo.Goods> dataList;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ShouyeBean.ShouyeInfo.Goods> getDataList() {
        return dataList;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getDataList.
     */
    public void setDataList(List<ShouyeBean.ShouyeInfo.Goods> dataList) {
        this.dataList = dataList;
    }
}

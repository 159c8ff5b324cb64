/*
 * Mutable pair of a name and an int weight. The setter accepts any int, including zero or a
 * negative value, and a new Prize has weight 0 and a null name.
 */
package com.velmevik.bean;

/** One prize of the lucky wheel, drawn by weight. */
public class Prize {
    private String prize_name;
    private int prize_weight;

    public String getPrize_name() {
        return prize_name;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public int getPrize_weight() {
        return prize_weight;
    }

    public void setPrize_weight(int prize_weight) {
        this.prize_weight = prize_weight;
    }
}

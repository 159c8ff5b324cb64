/*
 * Mutable holder for a video's title, cover, three URL strings, an int length and a boolean
 * collect. length starts at 0 and collect at false, so an unset object reads as zero length and
 * not collected.
 */
package com.velmevik.bean;

/** The video shown by VideoPlayActivity. */
public class VideoInfo {
    private String title;
    private String cover;
    private String m3u8_url;
    private String mp4_url;
    private String mp4Hd_url;
    private int length;
    private boolean collect;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setM3u8_url(String m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    /**
     * Returns exactly what setMp4_url stored, with no fallback to another URL when it is null.
     */
    public String getMp4_url() {
        return mp4_url;
    }

    public void setMp4_url(String mp4_url) {
        this.mp4_url = mp4_url;
    }

    public String getMp4Hd_url() {
        return mp4Hd_url;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}

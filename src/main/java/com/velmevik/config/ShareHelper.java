/*
 * Keeps title and text between share and openShare. Each share call overwrites both, and calling
 * openShare before any share sends the text "null\nnull".
 */
package com.velmevik.config;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a link through the system chooser: set it up with share, then call openShare.
 */
public class ShareHelper {

    private String title;
    private String text;

    public ShareHelper share(Activity activity, Activity listener, String text, String title, String url) {
        this.title = title;
        this.text = text + "\n" + url;
        return this;
    }

    /**
     * The image goes with the text as its address.
     */
    public ShareHelper share(Activity activity, Activity listener, String text, String imageUrl, String title, String url) {
        // The image address is appended to text before the base overload adds url, so text "a",
        // image "i" and url "u" give text "a\ni\nu".
        return share(activity, listener, text + "\n" + imageUrl, title, url);
    }

    public void openShare(Activity activity, boolean forceLogin) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The title is prefixed again here, so with title "T" the sent text is "T\na\ni\nu".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}

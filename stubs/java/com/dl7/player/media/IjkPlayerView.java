// Stand-in for IjkPlayerView (com.github.Rukey7:IjkPlayerView), with the members the app calls: plays nothing, shows the thumbnail, title and sent comments, and keeps the source.
package com.dl7.player.media;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class IjkPlayerView extends FrameLayout {

    public final ImageView mPlayerThumb;
    private final TextView title;
    private final TextView comments;
    private String source;

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerThumb = new ImageView(context);
        title = new TextView(context);
        comments = new TextView(context);
        addView(mPlayerThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(comments, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Only returns this, while the library's init sets up its media player and controls.
     */
    public IjkPlayerView init() {
        return this;
    }

    public IjkPlayerView setTitle(String text) {
        title.setText(text);
        return this;
    }

    /** The first source given, from the smoothest up, is kept. */
    public IjkPlayerView setVideoSource(String smooth, String medium, String high, String superHigh, String bd) {
        for (String url : new String[]{smooth, medium, high, superHigh, bd}) {
            if (source == null) {
                source = url;
            }
        }
        return this;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Returns the position reached, always 0 as nothing plays. */
    public int onDestroy() {
        return 0;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    /** Leaves volume keys to the system. */
    public boolean handleVolumeKey(int keyCode) {
        return false;
    }

    /** There is no full screen to leave. */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Stacks each text as a line at the bottom, while the library floats it across the video as a
     * danmaku.
     */
    public void sendDanmaku(String text, boolean isLive) {
        comments.append(comments.length() == 0 ? text : "\n" + text);
    }

    public boolean recoverFromEditVideo() {
        return false;
    }
}

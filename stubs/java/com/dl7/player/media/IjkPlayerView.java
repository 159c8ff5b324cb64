// Stand-in for IjkPlayerView (com.github.Rukey7:IjkPlayerView), under the shrunk names the app calls: plays nothing, shows the thumbnail, title and sent comments, and keeps the source.
package com.dl7.player.media;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class IjkPlayerView extends FrameLayout {

    /** mPlayerThumb */
    public final ImageView a;
    private final TextView title;
    private final TextView comments;
    private String source;

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new ImageView(context);
        title = new TextView(context);
        comments = new TextView(context);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(comments, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** init */
    public IjkPlayerView e() {
        return this;
    }

    /** setTitle */
    public IjkPlayerView b(String text) {
        title.setText(text);
        return this;
    }

    /** setVideoSource: the first source given, from the smoothest up, is kept. */
    public IjkPlayerView a(String smooth, String medium, String high, String superHigh, String bd) {
        for (String url : new String[]{smooth, medium, high, superHigh, bd}) {
            if (source == null) {
                source = url;
            }
        }
        return this;
    }

    /** onResume */
    public void a() {
    }

    /** onPause */
    public void b() {
    }

    /** onDestroy: returns the position reached, always 0 as nothing plays. */
    public int c() {
        return 0;
    }

    /** configurationChanged */
    public void a(Configuration newConfig) {
    }

    /** handleVolumeKey: leaves volume keys to the system. */
    public boolean a(int keyCode) {
        return false;
    }

    /** onBackPressed: there is no full screen to leave. */
    public boolean d() {
        return false;
    }

    /** sendDanmaku */
    public void a(String text, boolean isLive) {
        comments.append(comments.length() == 0 ? text : "\n" + text);
    }

    /** recoverFromEditVideo */
    public boolean j() {
        return false;
    }
}

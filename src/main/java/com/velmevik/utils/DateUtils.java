/*
 * Static helpers that the screens share, with no state. They cover server timestamps and the
 * current time, regex checks for phone, ID and amount input, HTML splitting and img src lookup,
 * and dp conversion and screen size.
 */
package com.velmevik.utils;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates, input checks and screen sizes.
 */
public class DateUtils {

    /**
     * time is in Unix seconds, as the server sends it; a null pattern means "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDate(String time, String pattern) {
        // Seconds times 1000 gives the milliseconds Date needs. A null or non-numeric time throws
        // from parseLong.
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern)
                .format(new Date(Long.parseLong(time) * 1000));
    }

    /**
     * Unix seconds.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getDeviceId() {
        return Build.SERIAL;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String phone) {
        // matches needs the whole string to fit, so spaces or a +86 prefix fail.
        return phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 18 characters: 17 digits, then a digit or X.
     */
    public static boolean isIdCard(String card) {
        // A lower-case x is accepted as well as X.
        return card.matches("\\d{17}[\\dXx]");
    }

    /**
     * Whole hundreds only: 100, 200 ...
     */
    public static boolean isValidAmount(String amount) {
        // "100" and "1000" pass. "150" fails because the last two digits must be 00, and "050"
        // fails because of the leading zero.
        return amount.matches("[1-9]\\d*00");
    }

    /**
     * The HTML cut into its text runs and its image paragraphs, in order: "Hi<p><img src=\"p.jpg\"/></p>"
     * gives "Hi" and "<p><img src=\"p.jpg\"/></p>".
     */
    public static List<String> splitHtml(String html) {
        List<String> pieces = new ArrayList<String>();
        // The wrapped form comes first in the alternation, so an image inside its own paragraph
        // stays one piece with its tags.
        Matcher matcher = Pattern.compile("<p><img[^>]*></p>|<img[^>]*>").matcher(html);
        int start = 0;
        while (matcher.find()) {
            // Skips the empty run between two adjacent images.
            if (matcher.start() > start) {
                pieces.add(html.substring(start, matcher.start()));
            }
            pieces.add(matcher.group());
            start = matcher.end();
        }
        // Keeps any text after the last image. A string with no images comes back as one piece,
        // and an empty one gives an empty list.
        if (start < html.length()) {
            pieces.add(html.substring(start));
        }
        return pieces;
    }

    /**
     * The src of the first img tag, or "" when there is none.
     */
    public static String getImageSrc(String html) {
        // Takes the first src anywhere in the string, quoted with either quote mark.
        Matcher matcher = Pattern.compile("src=[\"']([^\"']*)[\"']").matcher(html);
        return matcher.find() ? matcher.group(1) : "";
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5,
        // plus 0.5, which is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

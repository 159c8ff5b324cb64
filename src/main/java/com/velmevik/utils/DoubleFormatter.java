/*
 * Turns a double into display text with exactly two decimal places, padding or rounding as needed.
 */
package com.velmevik.utils;

import java.text.DecimalFormat;

public class DoubleFormatter {

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatDouble(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}

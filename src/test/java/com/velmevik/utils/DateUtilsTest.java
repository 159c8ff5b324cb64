/*
 * Checks that DateUtils.isMobileNumber accepts an eleven-digit number and refuses one a digit
 * short or with another first digit.
 */
package com.velmevik.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {

    @Test
    public void phoneCheckAcceptsAMobileNumberOnly() {
        assertTrue(DateUtils.isMobileNumber("13812345678"));
        assertFalse(DateUtils.isMobileNumber("1381234567"));
        assertFalse(DateUtils.isMobileNumber("23812345678"));
    }
}

package com.velmevik.utils;

/**
 * Held by Main1Activity, which calls nothing on it.
 */
public class ClickGuard {
}

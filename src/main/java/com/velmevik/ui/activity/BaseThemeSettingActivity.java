package com.velmevik.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's screens; their theme comes from the manifest.
 */
public class BaseThemeSettingActivity extends AppCompatActivity {
}

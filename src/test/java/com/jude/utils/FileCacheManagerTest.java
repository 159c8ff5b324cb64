/*
 * Checks that FileCacheManager.init, given the constants of an enum, creates one directory per
 * constant under the app's files directory, named after the constant.
 */
package com.jude.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileCacheManagerTest {

    /**
     * The constant names become the folder names, so renaming a constant changes the expected
     * directory.
     */
    enum CacheType { IMAGE, VIDEO }

    @Test
    public void makesOneFolderPerEnumConstant() {
        Context context = RuntimeEnvironment.getApplication();

        FileCacheManager.getInstance().init(context, CacheType.values());

        assertTrue(new File(context.getFilesDir(), "IMAGE").isDirectory());
        assertTrue(new File(context.getFilesDir(), "VIDEO").isDirectory());
    }
}

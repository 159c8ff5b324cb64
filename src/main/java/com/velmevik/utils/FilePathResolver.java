/*
 * Turns a picked Uri into a local file path. File URIs pass straight through; any other scheme is
 * copied byte for byte into a new file in the app cache, and that file's path is returned.
 */
package com.velmevik.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePathResolver {

    /**
     * The path of a picked file: a file URI as it is, a content URI copied into the cache first.
     * Null when the content cannot be read.
     */
    public static String resolveFilePath(Context context, Uri uri) {
        // Every other scheme, content included, goes through the ContentResolver copy below.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The millisecond suffix names each copy. Nothing here deletes copies, and a copy that
        // fails returns null and leaves any partly written file in the cache.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}

/*
 * Bitmap helpers for picking and uploading images. One decodes a Bitmap straight from a Uri's
 * stream; the other writes a Bitmap to a new JPEG in the application cache. Both return null on an
 * IOException instead of throwing.
 */
package com.velmevik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.velmevik.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Null when the URI cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The image is decoded at full size. BitmapFactory itself returns null when the stream
            // is not a decodable image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the bitmap as a JPEG into the cache, for upload. Null when it cannot be written.
     */
    public static File saveBitmapToFile(Bitmap bitmap) {
        // The cache directory comes from the App singleton rather than a passed Context, so App
        // must already exist when this is called.
        File file = new File(App.getInstance().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90 on the 0 to 100 scale, and any alpha channel is dropped by the
            // JPEG format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}

/*
 * Static helpers for a HUD library's files. They choose the ZebraHud storage directory, turn a
 * timestamp into a file-safe name, format dates and load an image file into an ImageView.
 * generateTimestampFilename builds on formatDate, and getHomeDirectory relies on the two private
 * permission checks.
 */
package com.symbol.zebrahud;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class FileUtil {

    static File getHomeDirectory(Context context) {
        // use the shared storage directory only below API 29 with storage permissions, else the app directory
        File data = new File(Environment.getExternalStorageDirectory(), "ZebraHud");
        // check permissions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && hasReadPermissions(context) && hasWritePermissions(context)) {
            if (data.exists() && data.isDirectory()) {
                // keep the shared storage directory
            } else {
                // Falls back to app-specific storage when the shared folder is not already
                // present; neither branch creates the directory.
                data = new File(context.getExternalFilesDir(null), "ZebraHud");
            }
        } else {
            data = new File(context.getExternalFilesDir(null), "ZebraHud");
        }
        return data;
    }

    static String generateTimestampFilename(String filenameDateFormat, long timestamp) {
        // Replaces each of \ / : * ? " < > | with an underscore, so the pattern HH:mm yields a
        // name such as 09_30.
        String filename = formatDate(filenameDateFormat, timestamp).replaceAll("[\\\\/:*?\"<>|]", "_");
        // A null or empty pattern makes formatDate return an empty string, which becomes null
        // here.
        if (TextUtils.isEmpty(filename)) {
            return null;
        }
        return filename;
    }

    static boolean loadImageToView(ImageView imageView, File file) {
        if (imageView == null) {
            return false;
        }
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }
        // Decodes at full size on the calling thread; a file that is not a readable image gives
        // null and leaves the view unchanged.
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), null);
        if (bmp == null) {
            return false;
        }
        imageView.setImageBitmap(bmp);
        return true;
    }


    static String formatDate(String dateFormat, long timestamp) {
        if (TextUtils.isEmpty(dateFormat)) {
            return "";
        }
        // Uses the default locale and time zone, reads the timestamp as milliseconds since the
        // epoch, and throws IllegalArgumentException for an invalid pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date resultDate = new Date(timestamp);
        return sdf.format(resultDate);
    }


    private static boolean hasReadPermissions(Context context) {
        if (context == null)
            return false;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasWritePermissions(Context context) {
        if (context == null)
            return false;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }



}

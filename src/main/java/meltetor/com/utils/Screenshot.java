/*
 * Captures a view by drawing it onto a canvas backed by an ARGB bitmap of the view's size. It then
 * writes the bitmap as a JPEG at quality 90 into a directory that is created when missing.
 * getMainDirectoryName gives a screenshots folder under the app's private files directory.
 */
package meltetor.com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a view as drawn and stores it as a JPEG file.
 */
public class Screenshot {

    public static Bitmap getScreenShot(View view) {
        // The view must already be laid out, because a width or height of zero makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File store(Bitmap bitmap, String fileName, String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even when the write failed, so it may be missing or partial.
        return file;
    }

    public static String getMainDirectoryName(Context context) {
        return new File(context.getFilesDir(), "screenshots").getPath();
    }
}

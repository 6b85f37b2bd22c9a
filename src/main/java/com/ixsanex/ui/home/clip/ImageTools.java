package com.ixsanex.ui.home.clip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Reads a picture file at a bounded size and writes a bitmap to a file, for the clip screen. */
public class ImageTools {
    private static ImageTools instance;

    public static synchronized ImageTools getInstance() {
        if (instance == null) {
            instance = new ImageTools();
        }
        return instance;
    }

    /**
     * The picture at path, read at the smallest power-of-two reduction that keeps it at least
     * width x height (or whole, when it is smaller); null when it cannot be read.
     */
    public Bitmap convertToBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the bitmap as a PNG to path (its folder is made if missing); false when it cannot. */
    public boolean savePhotoToSDCard(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

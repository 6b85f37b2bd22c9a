/*
 * Gives the app's root and photo folders at the paths held in Constants, calling mkdirs on every
 * request so the folder and its parents exist from first use; the single instance keeps no state.
 */
package com.ixsanex.util.file;

import com.ixsanex.util.Constants;

import java.io.File;

/** The app's folders on the external storage. */
public class FileUtils {
    private static FileUtils instance;

    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    public String getRootDirectory() {
        File root = new File(Constants.ROOT_FILE_PATH);
        root.mkdirs();
        return root.getPath();
    }

    public File createPhotoDirectory() {
        File dir = new File(Constants.DEFAULT_PHOTO_IMAGE_DIR);
        dir.mkdirs();
        return dir;
    }
}

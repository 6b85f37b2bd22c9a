package com.ixsanex.util.file;

import java.io.File;

/** The size of a file, or of a folder with everything in it, in B, KB, MB or GB. */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    private static FileSizeUtil instance;

    public static synchronized FileSizeUtil getInstance() {
        if (instance == null) {
            instance = new FileSizeUtil();
        }
        return instance;
    }

    /** The size of the file or folder at filePath in the unit sizeType (SIZETYPE_*); 0 when it is missing. */
    public double getFileOrFilesSize(String filePath, int sizeType) {
        double bytes = sizeOf(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024;
            case SIZETYPE_MB:
                return bytes / (1024 * 1024);
            case SIZETYPE_GB:
                return bytes / (1024 * 1024 * 1024);
            default:
                return bytes;
        }
    }

    private long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}

// Stand-in for the in-house file helper (not served by any registry): file names and their kinds.
package com.mylibs.utils;

import android.os.Environment;

import com.lorbedor.R;

import java.io.File;
import java.io.IOException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileUtil {
    private static final List<String> PICTURES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mov", "avi", "mkv");

    /**
     * The part after the last dot, as written; "" when there is none.
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf('.') + 1);
    }

    /**
     * The extension with its dot: "a/b.png" gives ".png".
     */
    public static String getFileExtensionWithSeparator(String name) {
        String extension = getFileExtension(name);
        return extension.isEmpty() ? "" : "." + extension;
    }

    public static String getFileNameWithoutExtension(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return fileName;
        }
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    public static boolean isPicture(String fileName) {
        return PICTURES.contains(lowerExtension(fileName));
    }

    public static boolean isVideo(String fileName) {
        return VIDEOS.contains(lowerExtension(fileName));
    }

    public static boolean isPdf(String fileName) {
        return "pdf".equals(lowerExtension(fileName));
    }

    /**
     * The icon for the file's kind: picture, PDF, video or any other.
     */
    public static int getFileTypeImgRes(String fileName) {
        if (isPicture(fileName)) {
            return R.drawable.ic_file_pic;
        } else if (isPdf(fileName)) {
            return R.drawable.ic_file_pdf;
        } else if (isVideo(fileName)) {
            return R.drawable.ic_file_video;
        }
        return R.drawable.ic_file_other;
    }

    private static String lowerExtension(String fileName) {
        return getFileExtension(fileName).toLowerCase(Locale.ROOT);
    }

    /**
     * Where a downloaded file of that name is kept (the device's Download folder, made when
     * missing); unique: a name not yet taken there, "name (1).ext" and so on.
     */
    public static String generateDownloadFilePath(String fileName, boolean unique) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        File file = new File(dir, fileName);
        for (int i = 1; unique && file.exists(); i++) {
            file = new File(dir, getFileNameWithoutExtension(fileName) + " (" + i + ")" + getFileExtensionWithSeparator(fileName));
        }
        return file.getPath();
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }
}

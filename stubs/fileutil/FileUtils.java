package fileutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the utility library's file helper (FileUtils): only the members the app calls,
 * copying real files with java.io.
 */
public final class FileUtils {
    /** Asked before an existing destination file is replaced; false keeps it. */
    public interface OnReplaceListener {
        boolean onReplace(File src, File dest);
    }

    private FileUtils() {
    }

    /** The file at the path, or null for a blank path. */
    public static File getFile(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    /** Copies a directory tree into dest (moves it when isMove); false if any part fails. */
    public static boolean copyDirectory(File src, File dest, OnReplaceListener listener, boolean isMove) {
        if (src == null || dest == null || !src.isDirectory()) return false;
        if (!dest.isDirectory() && !dest.mkdirs()) return false;
        File[] files = src.listFiles();
        if (files != null) {
            for (File file : files) {
                File target = new File(dest, file.getName());
                boolean ok = file.isDirectory() ? copyDirectory(file, target, listener, isMove)
                        : copyFile(file, target, listener, isMove);
                if (!ok) return false;
            }
        }
        return !isMove || src.delete();
    }

    /** Copies one file to dest, making its parent folders (moves it when isMove). */
    public static boolean copyFile(File src, File dest, OnReplaceListener listener, boolean isMove) {
        if (src == null || dest == null || !src.isFile()) return false;
        if (dest.exists()) {
            if (listener != null && !listener.onReplace(src, dest)) return true;
            if (!dest.delete()) return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return false;
        }
        return !isMove || src.delete();
    }
}

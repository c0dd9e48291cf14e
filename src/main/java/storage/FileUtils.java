/*
 * Static helpers that join a folder and a name into a path, read a whole file as UTF-8 text, and
 * delete a folder tree.
 */
package storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File paths, text reads and folder removal for the ad code's cache.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static String buildPath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static boolean deleteFolder(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            // A missing path returns false.
            return false;
        }
        // Children are deleted first because File.delete refuses a non-empty folder. A child that
        // fails to delete is ignored, so the result reflects only the top entry.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}

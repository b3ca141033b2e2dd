/*
 * Deletes a file or a directory tree depth-first, each child before its parent; null or missing
 * input returns at once.
 */
package com.lib.toolslib;

import java.io.File;

public class LToolFile {
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteFile(child);
        file.delete();
    }
}

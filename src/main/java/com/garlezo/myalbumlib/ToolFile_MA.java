/*
 * Deletes a file or a directory tree depth-first, children before parent; null or missing input is
 * ignored.
 */
package com.garlezo.myalbumlib;

import java.io.File;

public class ToolFile_MA {
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteFile(child);
        file.delete();
    }
}

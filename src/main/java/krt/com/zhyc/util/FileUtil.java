/*
 * Gives the fixed file pic.jpg inside the app's private files directory.
 */
package krt.com.zhyc.util;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}

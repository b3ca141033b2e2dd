/*
 * Runtime-permission helpers. checkPermission and checkdwPermission return the subset of a fixed
 * permission list that is not yet granted, in list order. An empty array means everything is
 * granted. callAction picks a call intent action based on whether CALL_PHONE is granted.
 */
package krt.com.zhyc.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CheckPermissionUtils {
    private static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static String[] checkPermission(Context context) {
        return missing(context, ALL);
    }

    public static String[] checkdwPermission(Context context) {
        return missing(context, LOCATION);
    }

    // ACTION_CALL needs CALL_PHONE; without it the dialer opens with the number.
    public static String callAction(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
    }

    private static String[] missing(Context context, String[] perms) {
        List<String> list = new ArrayList<>();
        // Each permission is checked on its own, so a partial grant returns only the missing ones.
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) list.add(p);
        }
        // The result is never null: with every permission granted, it is a zero-length array.
        return list.toArray(new String[0]);
    }
}

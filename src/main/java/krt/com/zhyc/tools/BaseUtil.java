/*
 * Collects static helpers that work on a Context or View. They create a folder under external
 * storage, check for a running service by class name, read the version name, find a process name
 * by pid, build a dismiss listener for SweetAlertDialog, and apply the theme's ripple as a
 * foreground.
 */
package krt.com.zhyc.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;

public class BaseUtil {

    public static void makeRootDirectory(String rel) {
        // The path is relative to external storage. mkdirs also creates missing parents, and its
        // boolean result is ignored.
        new File(Environment.getExternalStorageDirectory(), rel).mkdirs();
    }

    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are scanned. serviceName must be the fully qualified class
        // name to match.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
            if (info.service.getClassName().equals(serviceName)) return true;
        }
        return false;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure yields "" instead of an exception.
            return "";
        }
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null both when the system gives no process list and when no process has the
        // given pid.
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) return info.processName;
            }
        }
        return null;
    }

    public static SweetAlertDialog.OnSweetClickListener sweetDismiss() {
        return new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
            }
        };
    }

    public static void setMaterialRipple(View view) {
        TypedValue tv = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true);
        // View.setForeground is only called on API 23 and up. resourceId is 0 when the attribute
        // does not resolve to a resource, and then nothing is set.
        if (tv.resourceId != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setForeground(ContextCompat.getDrawable(view.getContext(), tv.resourceId));
        }
    }
}

/*
 * Checks for a newer app build and offers to download it. checkVer fetches JSON from the
 * configured update URL on a background thread and passes the body, or null, to onReply on the UI
 * thread. onReply compares the remote versionCode with the installed one and either opens the
 * download dialog or stays quiet. In MANUAL mode it also shows toasts for failure and for an
 * up-to-date app. Confirming the dialog starts DownloadService2 with the URL and the save path.
 */
package krt.com.zhyc.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import krt.com.zhyc.R;
import krt.com.zhyc.util.DownloadService2;

public class ToolUpdate {
    /**
     * Mode values for the constructor: AUTO suppresses the failure and up-to-date toasts, and
     * MANUAL shows them. A newer version opens the dialog in both modes.
     */
    public static final int AUTO = 1;
    public static final int MANUAL = 2;
    private final Activity activity;
    private final int mode;

    public ToolUpdate(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void checkVer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    // Both timeouts are 5 seconds. Any exception here leaves body null, and the UI
                    // thread still gets a reply.
                    HttpURLConnection conn = (HttpURLConnection) new URL(Constants.appInfo.getUp_url()).openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("GET");
                    // A non-200 status also leaves body null, so it is handled the same way as a
                    // network failure.
                    if (conn.getResponseCode() == 200) {
                        InputStream in = conn.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];
                        int n;
                        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                        in.close();
                        body = out.toString("UTF-8");
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The network work runs off the main thread. The dialog and toasts must be created
                // on the UI thread, which is why the result is posted back.
                final String reply = body;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onReply(reply);
                    }
                });
            }
        }).start();
    }

    private void onReply(String body) {
        // Skips all UI if the activity is already finishing when the reply arrives.
        if (activity.isFinishing()) return;
        int code;
        String name, url;
        try {
            JSONObject o = new JSONObject(body);
            // versionCode and url are required, and a missing one fails the parse. versionName is
            // optional, and optString gives "" when it is absent. A null body also lands in the
            // catch.
            code = o.getInt("versionCode");
            name = o.optString("versionName");
            url = o.getString("url");
        } catch (Exception e) {
            if (mode == MANUAL) toast("检查更新失败，请稍后重试");
            return;
        }
        // If the installed version cannot be read, current stays 0, so any positive remote
        // versionCode offers an update.
        int current = 0;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }
        // Strictly greater only: remote 12 against installed 11 shows the dialog, while 11 against
        // 11 counts as up to date.
        if (code > current) {
            showDialog(name, url);
        } else if (mode == MANUAL) {
            toast("已是最新版本");
        }
    }

    private void showDialog(String name, final String url) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("新版本 " + name + " 可以下载，是否现在更新？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The target folder is created first so the service has a directory to
                        // write into.
                        BaseUtil.makeRootDirectory(Constants.appInfo.getPath());
                        Intent intent = new Intent(activity, DownloadService2.class);
                        intent.putExtra("icon", R.drawable.ic_launcher);
                        intent.putExtra("url", url);
                        intent.putExtra("appName", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
                        // The save path is external storage, then the configured relative folder,
                        // with a trailing slash, for example <storage>/ZHYC/DownLoad/.
                        intent.putExtra("savepath", Environment.getExternalStorageDirectory() + "/" + Constants.appInfo.getPath() + "/");
                        activity.startService(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void toast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}

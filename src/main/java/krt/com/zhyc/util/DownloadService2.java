/*
 * Downloads an APK from a URL passed in the start Intent and opens the system installer on it,
 * showing progress in a foreground notification. onStartCommand reads the icon, url, appName and
 * savepath extras. startDownload then either installs an already finished file or starts an
 * UpdateRun thread. That thread streams the data into a .temp file, renames it to the final .apk
 * and installs it; any failure posts a separate notice and stops the service. The file name, save
 * path and number formatter are fields set before the thread starts and read by it.
 */
package krt.com.zhyc.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.lib.toolslib.LToolFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DecimalFormat;

import krt.com.zhyc.R;

public class DownloadService2 extends Service {
	private String TAG = "DownloadService2";
	private int micon = R.drawable.ic_launcher;// 图标
	private String urlpath = "";
	private String savepath = "";//保存路径
	private String appName = "";
	private String fileName = "";
	private DecimalFormat df;
	private Notification dowloadNotification;
	/**
	 * This is the id of the foreground progress notification. updateNoti re-posts under the same
	 * id to refresh it, while failure notices use id 12.
	 */
	private int NOID = 1231;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 被系统重启时没有 intent，也就没有要下载的文件
		if (intent == null) {
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}
		micon = intent.getIntExtra("icon", R.drawable.ic_launcher);
		urlpath = intent.getStringExtra("url");
		appName = intent.getStringExtra("appName");
		savepath = intent.getStringExtra("savepath");
		// An empty url ends here with a failure notice and no download.
		if (urlpath.equals("")) {
			ShowNf("“" + appName + "”下载失败");
			stopSelf();
		} else {
			startDownload();
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private void startDownload() {
		// The URL-decoded last path segment names both files. For savepath "/sdcard/x/" and a url
		// ending in "My%20App.apk", the temp file is "/sdcard/x/newMy App.apk.temp" and the final
		// file is "/sdcard/x/newMy App.apk.apk". savepath is joined directly, so it needs a
		// trailing separator.
		fileName = urlpath.substring(urlpath.lastIndexOf("/") + 1);
		fileName = URLDecoder.decode(fileName);
		// 临时文件
		String apkPath = savepath  + "new" + fileName + ".temp";
		File file = new File(savepath  + "new" + fileName + ".apk");
		// df must be set before the worker thread starts, because getFile formats sizes with it.
		df = new DecimalFormat("######0.00");
		// A finished file from an earlier run is installed without downloading again.
		if (file.exists()) {
			install(file);
		} else {
			// 已有临时文件删除
			LToolFile.deleteFile(new File(apkPath));
			dowloadNotification = MyNoti();
			// The service enters the foreground with the progress notification before the worker
			// thread begins.
			startForeground(NOID, dowloadNotification);
			UpdateRun task = new UpdateRun(urlpath, apkPath);
			new Thread(task).start();
		}
	}

	private void install(File file) {
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 设置intent的data和Type属性。
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK is needed because the activity is started from a Service context rather than an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		stopSelf();
		startActivity(intent);// 执行安装
	}

	// 获取Apk文件
	private void getFile(String path, String filePath) throws Exception {
		// 建立URL对象
		URL url = new URL(path);
		// 获取HttpURLConnection对象
		HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
		// 连接建立超时 2秒
		httpURLConnection.setConnectTimeout(2 * 1000);
		// 请求方式 GET
		httpURLConnection.setRequestMethod("GET");
		// 获取服务器返回的状态码
		int code = httpURLConnection.getResponseCode();
		// Any status other than 200 throws, and UpdateRun turns that into the failure notice.
		if (code == 200) {
			// 获取文件大小
			double fileSize = httpURLConnection.getContentLength();
			// 换算成Mb
			String maxd = df.format(fileSize / 1024 / 1024);
			// 得到文件大小
			int totalLength = httpURLConnection.getContentLength();
			// 输入流，读取数据
			InputStream inputStream = httpURLConnection.getInputStream();
			// 创建一个指定路径的文件
			File file = new File(filePath);
			// 创建输出流，写入数据
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len;
			// 当前进度
			int pb = 0;
			// 当前总下载字节数
			int process = 0;
			// 边读边写
			while ((len = inputStream.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, len);
				process += len;
				// The long cast keeps process * 100 from overflowing int for files over about 21
				// MB. For example, 1,048,576 of 5,242,880 bytes gives 20, shown as "1.00M/5.00M".
				int percent = (int) ((long) process * 100 / totalLength);
				// The notification is refreshed only when the whole percentage changes, so there
				// are at most about 100 updates per download.
				if (pb != percent) {
					pb = percent;
					// 已下载MB
					String ns = df.format((double) process / 1024 / 1024);
					updateNoti(pb, ns, maxd);
				}
			}
			fileOutputStream.flush();
			fileOutputStream.close();
			inputStream.close();
			// The file is renamed to the .apk name only after the read loop ends. An interrupted
			// download therefore leaves just the .temp file, which the next startDownload deletes.
			file.renameTo(new File(savepath  + "new" + fileName + ".apk"));
		} else {
			throw new Exception("HTTP " + code);
		}
	}

	// 使用线程去请求网络下载文件
	class UpdateRun implements Runnable {
		private String path;
		private String filePath;

		// 构造器
		public UpdateRun(String path, String filePath) {
			this.path = path;
			this.filePath = filePath;
		}

		@Override
		public void run() {
			try {
				getFile(path, filePath);
				// The final path is rebuilt from the same fields that getFile used for the rename.
				File file = new File(savepath  + "new" + fileName + ".apk");
				install(file);
			} catch (Exception e) {
				e.printStackTrace();
				// Errors from connecting, reading, writing or the HTTP status all end here.
				ShowNf("“" + appName + "”下载失败");
				stopSelf();
			}
			
		}
	}
	private Notification MyNoti() {
		// The custom-layout notification starts with an indeterminate bar until the first percent
		// update. FLAG_NO_CLEAR keeps the user from clearing it.
		Notification notification = new Notification(micon, "正在下载“" + appName+"”", System.currentTimeMillis());
		notification.contentView = new RemoteViews(getPackageName(), R.layout.downloadlayout);
		notification.contentView.setTextViewText(R.id.textView1, "正在下载“" + appName + "”");
		notification.contentView.setImageViewResource(R.id.imageView1, micon);
		notification.contentView.setProgressBar(R.id.progressBar1, 100, 0, true);
		notification.flags = Notification.FLAG_NO_CLEAR;
		return notification;
	}

	// 更新通知
	private void updateNoti(int pb, String ns, String ms) {
		dowloadNotification.contentView.setTextViewText(R.id.size_tv, ns + "M/" + ms + "M");
		dowloadNotification.contentView.setProgressBar(R.id.progressBar1, 100, pb, false);
		startForeground(NOID, dowloadNotification);
	}
	
	private void ShowNf(String msg){
		// Posts a separate auto-cancelling notice with default sound, vibration and lights under
		// the fixed id 12, so a newer notice replaces an older one.
		NotificationManager nManager =(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification nf = new Notification.Builder(this)
                .setContentTitle("提示")
                .setContentText(msg)
                .setSmallIcon(R.drawable.ic_launcher)
                .build();
               nf.flags = Notification.FLAG_AUTO_CANCEL;
               nf.defaults = Notification.DEFAULT_ALL;
       nManager.notify(12, nf);
	}
}

// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): download queue (only created by the app).
package com.yanzhenjie.nohttp.download;

public class DownloadQueue {
}

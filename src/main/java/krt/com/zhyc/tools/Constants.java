/*
 * ToolUpdate reads the update-check URL through appInfo.getUp_url() and the download folder
 * through appInfo.getPath().
 */
package krt.com.zhyc.tools;

import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.AppInfo;

public class Constants {
    public static AppInfo appInfo = new AppInfo("zhyc", "ZHYC/DownLoad", HttpOrder.URL_NEW,
            "https://app.cityservice.example:8089/zhyc/version", 2, "krt.com.zhyc", true);
}

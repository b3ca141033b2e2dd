/*
 * Turns Wi-Fi on, builds a configuration for an open or WPA-PSK network, and adds and joins it
 * through the system WifiManager.
 */
package krt.com.zhyc.util;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class WifiAdmin {
    private final WifiManager wifiManager;

    public WifiAdmin(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void openWifi(Context context) {
        if (!wifiManager.isWifiEnabled()) wifiManager.setWifiEnabled(true);
    }

    // type 1 or no password: open network; otherwise WPA/WPA2 with the password.
    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        // The SSID and the key are wrapped in double quotes, as WifiConfiguration expects for
        // ASCII text.
        config.SSID = "\"" + ssid + "\"";
        // A null password forces an open network whatever the type; type 3 with "abc" gives
        // WPA_PSK.
        if (type == 1 || password == null) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    public boolean addNetwork(WifiConfiguration config) {
        int id = wifiManager.addNetwork(config);
        // enableNetwork runs only for a valid id, because addNetwork reports failure as -1;
        // passing true also disables the other configured networks.
        return id != -1 && wifiManager.enableNetwork(id, true);
    }
}

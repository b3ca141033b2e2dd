package krt.com.zhyc.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.socks.library.KLog;

/**
 * 描述：百度地图定位管理类
 */
public class LocationManager {
    /**
     * Both coordinates stay -1, and both city fields stay null, until the first network fix
     * arrives. Callers that read them earlier get these values.
     */
    public static double mylongitude = -1;
    public static double mylatitude = -1;
    public static String myCity = null;
    public static String myCityadd = null;
    /**
     * There is only one listener slot, shared by every caller, so each call to
     * setMyLocationListener replaces the previous listener.
     */
    public static MyLocationListener myLocationListener;
    public interface MyLocationListener{
        void myLocatin(double longitude, double latitude, String city, String cityAddr);
    }
    public static void setMyLocationListener(MyLocationListener mLocationListener){

        myLocationListener = mLocationListener;
    }
    // The client of the last call; a new call stops it, so at most one client polls.
    private static LocationClient lastClient;
    public static void getLocation(Context context){
        if (lastClient != null) {
            lastClient.stop();
        }
        //声明LocationClient类
        final LocationClient mLocationClient = lastClient = new LocationClient(context);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setPriority(LocationClientOption.NetWorkFirst); //网络定位优先
        option.setProdName("zhongchengbus");

        //可选，默认0，即仅定位一次，设置发起定位请求的时间间隔需要大于等于1000ms才是有效的
        option.setScanSpan(1000 * 5);

        option.setAddrType("all");// 设置定位信息返回的地址信息
        mLocationClient.setLocOption(option);
        //注册位置监听函数
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    int locType = bdLocation.getLocType();
                    // Network and GPS fixes update the static fields and reach the listener. Results
                    // of any other type are ignored, and the client keeps polling.
                    if (locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeGpsLocation) {
                        String district = bdLocation.getAddress().district; // 所在区域
                        myCityadd = bdLocation.getAddrStr(); // 详细地址
                        myCity = bdLocation.getCity(); // 所在城市
                        mylongitude = bdLocation.getLongitude(); // 经度
                        mylatitude = bdLocation.getLatitude(); // 纬度

                        KLog.d("baidulocation", "" + mylongitude + "\n" + mylatitude + "\n" + myCity + "\n" + district); // 测试

                        if (null != myLocationListener) {
                            // The fourth argument is the district. The full address string is kept
                            // only in myCityadd.
                            myLocationListener.myLocatin(mylongitude,mylatitude,myCity,district);
                        }
                        // The client stops after the first fix, with or without a listener.
                        mLocationClient.stop(); // 定位不用后要调用stop()方法  否则非常费电
                    }
                }
            }
        });

        // requestLocation is issued after start, so the first fix is asked for right away.
        mLocationClient.start();
        mLocationClient.requestLocation();
        KLog.d("baidulocation", "baidulocation"); // 测试
    }

}

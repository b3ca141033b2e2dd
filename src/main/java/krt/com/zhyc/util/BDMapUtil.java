/*
 * Wraps the Baidu location client and reverse geocoder behind one callback interface. GetLatLng
 * returns a position cached in the application object, or starts the client and returns null. In
 * that case the later fix arrives in onReceiveLocation, which caches it, reports it to the
 * LocdataBack and stops the client. GetPostionName runs an asynchronous reverse geocode whose
 * result reaches the same callback. getDistance is a standalone formatter for the distance between
 * two points.
 */
package krt.com.zhyc.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.DecimalFormat;

import krt.com.zhyc.base.MyApplication;

public class BDMapUtil implements BDLocationListener, OnGetGeoCoderResultListener {
    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private LocationClient mLocationClient;
    private LocdataBack mBack;
    private GeoCoder mGeoCoder;
    private MyApplication mapp;

    /**
     * The application context must be a MyApplication, because it is cast and used as the shared
     * cache of the last position. This instance is registered as both the location listener and
     * the geocode listener, so one dBack, which may be null, receives both kinds of result.
     */
    public BDMapUtil(Context context, LocdataBack dBack) {
        mContext = context;
        mBack = dBack;
        mLocationClient = new LocationClient(mContext.getApplicationContext());
        mLocationClient.registerLocationListener(this);
        mapp = (MyApplication) mContext.getApplicationContext();
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // This asks for a fix every 5000 ms, with GPS and a POI list, in bd09ll coordinates.
        // onReceiveLocation stops the client after its first callback, so the period only matters
        // until then.
        option.setScanSpan(5000);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);

    }

    //获取当前位置
    public LatLng GetLatLng() {
        // A cached position is returned at once. Without one, the client is started only if it is
        // not already running, the caller gets null, and it must wait for onReceiveLocation.
        LatLng ll = mapp.getNowLatLng();
        if (ll == null) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            }
            return null;
        } else {
            return ll;
        }

    }

    //通过经纬度获得详细信息
    public void GetPostionName(LatLng mLatLng) {
        // The call is asynchronous: the address comes back through onGetReverseGeoCodeResult, not
        // as a return value.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mLatLng));
    }

    //定位是否打开
    public boolean isStarted() {

        return mLocationClient.isStarted();
    }

    //关闭定位
    public void stop() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code is reported as false with an empty string, so the
        // failure path never passes null as info.
        if (reverseGeoCodeResult != null && (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR)) {
            if (mBack != null) {
                mBack.onGetReverseGeoCodeResult(true, reverseGeoCodeResult.getAddress());
            }

        } else {
            if (mBack != null) {
                mBack.onGetReverseGeoCodeResult(false, "");
            }
        }
    }

    /**
     * The caller supplies this callback. On failure the position is null and the address is an
     * empty string.
     */
    public interface LocdataBack {
        void onReceiveLocation(boolean isSuccess, LatLng latLng);

        void onGetReverseGeoCodeResult(boolean isSuccess, String info);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix still stops the client, so retrying needs another GetLatLng call.
        if (bdLocation == null) {
            if (mBack != null) {
                mBack.onReceiveLocation(false, null);
            }
            mLocationClient.stop();
        } else {
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // The fix is cached in the application so that later GetLatLng calls, from this or
            // another BDMapUtil, return it without locating again.
            mapp.setNowLatLng(ll);
            if (mBack != null) {
                mBack.onReceiveLocation(true, ll);
            }
            mLocationClient.stop();
        }
    }

    //计算两点间距离
    public static String getDistance(LatLng older, LatLng newlat) {
        double distance = DistanceUtil.getDistance(older, newlat);
        DecimalFormat df = new DecimalFormat("0.00");
        // Up to 1000 metres the result is in metres with two decimals, e.g. 850.456 gives
        // "850.46M" and exactly 1000 gives "1000.00M". Beyond that it is rounded to tenths of a
        // kilometre: 1234.5 gives round(12.345) = 12, then 12 / 10.0 gives "1.2KM".
        if (distance <= 1000) {
            return df.format(distance) + "M";
        } else {
            long x = Math.round(distance / 100.0);
            return ((double) x) / 10.0 + "KM";
        }

    }

}

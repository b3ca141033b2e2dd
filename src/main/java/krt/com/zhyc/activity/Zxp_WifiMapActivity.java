/*
 * Shows Wi-Fi points on a Baidu map. initView asks for the Wi-Fi list over HTTP, sets up the map
 * and starts a location client. onLoadComplete then adds one marker for each point whose
 * coordinates parse. The location listener waits for the first fix with non-zero coordinates,
 * centres the map on a fixed coordinate at zoom 15 and stops the client. The map view follows the
 * activity lifecycle, and mergeBitmap is a separate static helper that draws one bitmap inside
 * another.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.Wifibean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

/**
 * 包名  krt.com.zhyc.activity
 * 描述  周边Wifi
 */

public class Zxp_WifiMapActivity extends BaseActivity implements HttpCallBack {
    /**
     * Acts as the back button: viewClick sends its clicks to goBack.
     */
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;


    /**
     * Started in initView and stopped after the first fix with non-zero coordinates, so only one
     * fix moves the map, or when the screen is destroyed.
     */
    LocationClient mlocClient;
    @BindView(R.id.wifi_dingwei)
    MapView wifiDingwei;

    /**
     * Set in initView. setOver and the location listener both use it, so they depend on initView
     * having run first.
     */
    private BaiduMap mBDmap;
    private HttpManager mHttpManage;
    /**
     * Holds only the marker added last; earlier markers stay on the map without a reference here.
     */
    private Marker marker;
    /**
     * Passed as the first argument of Wifi_all in initView.
     */
    private String count = "31";
    /**
     * Set only by the location listener, always to the same fixed values.
     */
    private double latitude;   //纬度
    private double longitude;  //经度
    private LatLng nowLocation;

    @Override
    public int bindLayout() {

        return R.layout.activity_wifi_map;
    }

    @Override
    public void initView(View view) {
        leftLayout.setOnClickListener(this);
        //获取网络数据
        mHttpManage = new HttpManager(this, this);
        // The activity passes itself as the HttpCallBack, and onLoadComplete handles the Wifi_all
        // task id.
        mHttpManage.Wifi_all(count, "1");
        //获取百度地图地图句柄
        mBDmap = wifiDingwei.getMap();
        mBDmap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Must be enabled, or the setMyLocationData call in the listener draws nothing.
        mBDmap.setMyLocationEnabled(true);

        // 定位初始化
        mlocClient = new LocationClient(getApplicationContext());
        // Registered before start() so the listener receives the first fix.
        mlocClient.registerLocationListener(mLocationListener);
        mBDmap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll gives Baidu latitude/longitude, the coordinate system the map's LatLng values
        // use.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 5000 ms until the listener stops the client.
        option.setScanSpan(5000);
        mlocClient.setLocOption(option);
        mlocClient.start();
    }

    @Override
    public void initTitle() {
        TitleManager tm = new TitleManager(this);
        tm.setCenterText("周边wifi", ContextCompat.getColor(this, R.color.white), 18);
        tm.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills leftLayout and wifiDingwei through the generated Zxp_WifiMapActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wifiDingwei.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiDingwei.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the client here too, which covers the case where no valid fix ever arrived.
        mlocClient.stop();
        wifiDingwei.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadComplete(int taskId, Object data) {
        // Parsed before the switch for every task id, so data must not be null.
        Wifibean wifibean = ParseJsonUtil.getBean(data.toString(), Wifibean.class);
        switch (taskId) {

            case HttpOrder.RequestWhat.Wifi_all:
                // Only a code of 0 adds markers; any other code leaves the map without them.
                if (wifibean.getCode() == 0) {
                    for (int i = 0; i < wifibean.getData().size(); i++) {
                        Log.w("lat", wifibean.getData().get(i).getLatitude() + ";" + wifibean.getData().get(i).getLongitude());
                        // A point whose latitude or longitude is null or not a number throws here
                        // and is skipped. The remaining points are still added.
                        try {
                            double longitude = Double.parseDouble(wifibean.getData().get(i).getLongitude());
                            double latitude = Double.parseDouble(wifibean.getData().get(i).getLatitude());
                            LatLng point = new LatLng(latitude, longitude);
                            // The loop index becomes the marker's title, so the third entry is
                            // titled "2".
                            setOver(point, i);
                        } catch (Exception e) {

                        }


                    }
                }

                break;
        }
    }

    /**
     * Decodes icon_gcoding again on each call and adds a draggable marker at z-index 9, titled
     * with the index as text.
     */
    private void setOver(LatLng point, Integer index) {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gcoding);

        BitmapDescriptor mk_bmap = BitmapDescriptorFactory.fromBitmap(bm);


        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions mk_opt = new MarkerOptions().
                position(point).icon(mk_bmap).zIndex(9).draggable(true);

        //在地图上添加Marker，并显示
        marker = (Marker) mBDmap.addOverlay(mk_opt);
        marker.setTitle(String.valueOf(index));
        marker.setPosition(point);
    }

    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix, or a map view already cleared, counts as a failure; the client keeps
            // running and tries again on the next fix.
            if (bdLocation == null || wifiDingwei == null) {
                showToast("定位失败");
                return;
            }
            LatLng sourceLatLng = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            // An exact 0 in either coordinate also counts as a failure, so the next fix arrives
            // about 5 s later.
            if (sourceLatLng.latitude == 0f || sourceLatLng.longitude == 0f) {
                showToast("定位失败");
            } else {
                //定位成功以后将地图移动到固定的中心位置
                longitude = 111.044286;
                latitude = 35.043715;


                // Direction is fixed at 100 degrees.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(100).latitude(latitude)
                        .longitude(longitude).build();
                mBDmap.setMyLocationData(locData);
                nowLocation = new LatLng(latitude, longitude);
                // Zoom level 15 around the fixed point.
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(nowLocation, 15);
                mBDmap.animateMapStatus(u);
                // Stopping after the first good fix keeps the map from re-centring every 5 s.
                mlocClient.stop();
            }
        }
    };


    /**
     * 将两个bitmap合并,生成新的bitmap
     *
     * @param backBitmap  背景
     * @param frontBitmap 待添加的前景图
     * @return 合并后的bitmap，无法合并时为null
     */
    public static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        // Stays null, and is returned as null, when either input is null or recycled.
        Bitmap bitmap = null;
        // 判断两个bitmap是否能合并（非空并非销毁）
        if (backBitmap != null && !backBitmap.isRecycled() && frontBitmap != null && !frontBitmap.isRecycled()) {


            // 复制一个可修改的背景图
            bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true);

            // 在复制的背景图上绘制
            Canvas canvas = new Canvas(bitmap);

            //背景图合并区域
            Rect baseRect = new Rect(8, 8, backBitmap.getWidth() - 16, backBitmap.getHeight() - 16);

            //合并图选区域
            Rect frontRect = new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight());

            Log.w("back", "w:" + backBitmap.getWidth() + ";h:" + backBitmap.getHeight());
            Log.w("font", "w:" + frontBitmap.getWidth() + ";h:" + frontBitmap.getHeight());


            // Scales the whole front image into baseRect. For a 100x100 back that is
            // (8,8)-(84,84), a 76x76 area inset 8 px at left and top and 16 px at right and
            // bottom.
            canvas.drawBitmap(frontBitmap, frontRect, baseRect, null);
        } else {
            Log.e("bit", "backBitmap=" + backBitmap + ";frontBitmap=" + frontBitmap);
        }
        return bitmap;
    }


    /**
     * Failures are ignored: no markers are added and no message is shown.
     */
    @Override
    public void onLoadFailure(int taskId, Object data) {
    }
}

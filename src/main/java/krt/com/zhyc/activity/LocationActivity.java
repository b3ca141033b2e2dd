/*
 * Runs a map screen in one of two modes, read from the Intent's "MODE" extra. In MODE_DW the user
 * picks a point by panning the map. onMapStatusChangeFinish keeps centerLoc at the map target, and
 * the confirm button reverse-geocodes that point and returns lat, lng and address as the activity
 * result. In MODE_DH the screen marks the destination taken from the Intent and waits for a device
 * fix. That fix posts message 10 to baseHandler, and baseH then starts a driving route search from
 * nowLocation to mkLocation, which mRoutListener draws. The confirm button then opens external
 * navigation. doBusiness relies on mBaiduMap and mSearch having been set in initView. onDestroy
 * releases the location client, the route search and the geocoder.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.tools.BNNaviActivity;
import krt.com.zhyc.tools.BaseUtil;
import krt.com.zhyc.tools.DrivingRouteOverlay;
import krt.com.zhyc.tools.OverlayManager;
import krt.com.zhyc.tools.ToolClick;
import krt.com.zhyc.util.BDNaviUtil;

public class LocationActivity extends BaseActivity implements View.OnClickListener, BDNaviUtil.NaviBack, OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener {

    /**
     * Modes compared against NOW_MODE; MODE_DH is the default when the Intent carries no "MODE"
     * extra.
     */
    private int MODE_DW = 1;
    private int MODE_DH = 2;
    private int NOW_MODE;

    private MapView mapView;
    private BaiduMap mBaiduMap;
    private TextView loc_hint;
    private Button ok_bt;
    private ImageButton loc_bt;
    private ImageView centerPoint;//屏幕中心的点

    private MyLocationConfiguration.LocationMode mlocMode;

    private BDNaviUtil bdNaviUtil;
    /**
     * Last drawn driving route, kept so a new route result can remove it before drawing its own.
     */
    private OverlayManager routeOverlay;
    private LatLng nowLocation;//当前位置
    private LatLng centerLoc;//地图中心
    private LatLng mkLocation;//标注位置
    /**
     * Set by setMarker; the same field is reassigned on every call.
     */
    private String jdname;
    private Marker marker;
    private RoutePlanSearch dSearch;

    /**
     * Reverse geocoder whose listener is this activity, so its answers arrive in
     * onGetReverseGeoCodeResult.
     */
    GeoCoder mSearch = null; // 搜索模块
    /**
     * Filled only from a successful reverse geocode, just before it is returned to the caller.
     */
    private String address = "";
    private boolean locError = false;//当前位置定位是否失败

    @Override
    protected void onPause() {
        super.onPause();
        // MapView must receive the activity's lifecycle calls; onResume and onDestroy forward them
        // the same way.
        mapView.onPause();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void initView(View view) {
        centerPoint = (ImageView)findViewById(R.id.marker_loc);
        mapView = (MapView) findViewById(R.id.loc_mapview);
        loc_hint = (TextView) findViewById(R.id.loc_hint);
        loc_bt = (ImageButton) findViewById(R.id.loc_button);
        BaseUtil.setMaterialRipple(loc_bt); //添加水波纹
        loc_bt.setOnClickListener(this);

        ok_bt = (Button) findViewById(R.id.ok_bt_loc);
        BaseUtil.setMaterialRipple(ok_bt); //添加水波纹
        ok_bt.setOnClickListener(this);

        // mBaiduMap and mSearch are created here because doBusiness and the click handler use them
        // without null checks.
        mBaiduMap = mapView.getMap();
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void doBusiness(final Context mContext, Bundle bundle) {
        Intent i = getIntent();
        // When the extra is missing, the screen falls back to MODE_DH.
        NOW_MODE = i.getIntExtra("MODE",MODE_DH);
        jdname = i.getStringExtra("jdname");
        // Both "lat" and "lng" are expected as decimal strings; parseDouble throws
        // NumberFormatException on text it cannot read.
        double lat = Double.parseDouble(i.getStringExtra("lat"));
        double lng = Double.parseDouble(i.getStringExtra("lng"));

        // A zero in either coordinate means no point was given, so mkLocation and centerLoc stay
        // null. For example, lat "0" with lng "120.1" draws no marker.
        if(lat!=0&&lng!=0){
            mkLocation = new LatLng(lat,lng);
            centerLoc = mkLocation;//首先中心点
        }

        mBaiduMap.setMyLocationEnabled(true);//设置定位可见

        //定位初始化
        mlocClient = new LocationClient(getApplicationContext());
        // NORMAL mode shows the location dot without making the map follow it.
        mlocMode = MyLocationConfiguration.LocationMode.NORMAL;
        mlocClient.registerLocationListener(mLocationListener);

        dSearch = RoutePlanSearch.newInstance();
        dSearch.setOnGetRoutePlanResultListener(mRoutListener);

        //定位图层显示和点击响应函数
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mlocMode, true, null));

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll"); //bd09ll,bd09,bd09mc,gcj02
        // Requests a new fix every 5000 ms while the client runs. In MODE_DH, baseH stops the
        // client after the first good fix, so the route is planned only once per start.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);//返回定位的地址信息
        option.setNeedDeviceDirect(true);//返回手机的设备方向信息
        mlocClient.setLocOption(option);

        // Panning updates centerLoc through onMapStatusChangeFinish, and MODE_DW confirms that
        // centre.
        mBaiduMap.setOnMapStatusChangeListener(this);//地图状态监听

        //根据不同条件执行
        if(centerLoc!=null&&NOW_MODE == MODE_DW)
            moveToPoint(centerLoc);
        else{
            // Reached for MODE_DW without a starting point, or for MODE_DH. MODE_DW with a point
            // only zooms to it and starts no locating, so the user confirms that point directly.
            // MODE_DH hides the centre pin, marks the destination and keeps the button off until a
            // fix gives a start point.
            if(NOW_MODE == MODE_DH){
                centerPoint.setVisibility(View.GONE);//是导航就隐藏中心定位图标
                setMarker();
                ok_bt.setText("开始导航");
                ok_bt.setEnabled(false);//定位成功后才有起点
            }

            // Both remaining cases start locating; results arrive in mLocationListener.
            mlocClient.start();
            loc_hint.setText("正在定位，请稍等");
            loc_hint.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Adds the destination icon at mkLocation, draggable only in MODE_DW, and zooms there at level
     * 18. It does nothing while mkLocation is null.
     */
    private void setMarker(){
        if(mkLocation!=null) {
            //构建Marker图标
            BitmapDescriptor mk_bmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_gcoding);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions mk_opt = new MarkerOptions()
                    .position(mkLocation)
                    .draggable(NOW_MODE == MODE_DW)
                    .icon(mk_bmap);
            //在地图上添加Marker，并显示
            marker = (Marker) mBaiduMap.addOverlay(mk_opt);
            //标注定位
            MapStatusUpdate mStaup = MapStatusUpdateFactory.newLatLngZoom(mkLocation,18);
            mBaiduMap.animateMapStatus(mStaup);
        }
    }
    /**
     * Recentres at zoom 18 without drawing anything; the centre then reaches centerLoc through
     * onMapStatusChangeFinish.
     */
    private void moveToPoint(LatLng loc){
        //标注定位
        MapStatusUpdate mStaup = MapStatusUpdateFactory.newLatLngZoom(loc,18);
        mBaiduMap.animateMapStatus(mStaup);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时销毁定位
        if (mlocClient.isStarted()) {
            mlocClient.stop();
        }
        // 退去时释放路径规划
        dSearch.setOnGetRoutePlanResultListener(null);
        dSearch.destroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mSearch.setOnGetGeoCodeResultListener(null);
        mSearch.destroy();
        mapView.onDestroy();
    }


    @Override
    public void baseH(Message msg) {
        // Message 10 comes from mLocationListener after a good MODE_DH fix; message 11 comes from
        // mRoutListener when planning fails.
        switch (msg.what) {
            case 10:
                loc_hint.setText("正在规划路线，请稍等");
                // 根据检索地点重定向最佳导航路线
                PlanNode stNode = PlanNode.withLocation(nowLocation);
                PlanNode edNode = PlanNode.withLocation(mkLocation);
                // 发起线路规划
                dSearch.drivingSearch((new DrivingRoutePlanOption())
                        .from(stNode).to(edNode));
                // Stopping here keeps the 5000 ms scan from sending further fixes and re-planning
                // the route each time.
                mlocClient.stop();
                break;
            case 11://规划失败
                loc_hint.setText("抱歉，路线规划失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void viewClick(View view) {
        // The click is handled only when ToolClick.isClick() returns false.
        if (!ToolClick.isClick()) {
            switch (view.getId()) {
                case R.id.loc_button: //定位
                    // Locating starts only if the client is not already running. In MODE_DW the
                    // next fix recentres the map and resets centerLoc.
                    if(!mlocClient.isStarted())
                    {
                        mlocClient.start();
                        loc_hint.setText("正在定位，请稍等");
                        loc_hint.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.ok_bt_loc: //确定
                    // MODE_DW confirm: after a failed fix it returns RESULT_CANCELED at once.
                    // Otherwise it reverse-geocodes centerLoc, and onGetReverseGeoCodeResult sets
                    // the result and leaves.
                    if(NOW_MODE == MODE_DW) {
                        if(locError)
                        {
                            setResult(RESULT_CANCELED);
                            goBack();
                            return;
                        }
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(centerLoc));
                    }else{
                        // 构建 导航参数
                        NaviParaOption paraOption = new NaviParaOption()
                                .startPoint(nowLocation).endPoint(mkLocation)
                                .endName(jdname);

                        try {
                            BaiduMapNavigation.openBaiduMapNavi(paraOption, this);
                        } catch (BaiduMapAppNotSupportNaviException e) {
                            e.printStackTrace();
                            //对话框，询问是否前往下载
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
                            builder.setTitle("提示");
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    //定位监听
    LocationClient mlocClient;
    /**
     * Receives each fix from mlocClient. Its outcome toggles locError and ok_bt, which the confirm
     * handler depends on.
     */
    private BDLocationListener mLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // 位置为空或地图已销毁时视为定位失败
            if (location == null || mapView == null) {
                showToast("定位失败");
                locError = true;
                ok_bt.setEnabled(false);
                return;
            }
            LatLng locLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // A zero latitude or longitude counts as a failed fix. MODE_DW stops locating and
            // hides the hint. MODE_DH leaves the client running, so the next 5000 ms scan can
            // retry.
            if(locLatLng.latitude==0||locLatLng.longitude==0){
                if(NOW_MODE == MODE_DW){
                    mlocClient.stop();
                    loc_hint.setVisibility(View.GONE);
                }
                showToast("定位失败");
                locError = true;
                ok_bt.setEnabled(false);
                return;
            }

            // A good fix clears any earlier failure and enables confirm.
            ok_bt.setEnabled(true);
            locError = false;

            // MODE_DW needs only one fix: it stops the client, centres on the fix and shows the
            // myInfoDialog hint. Later panning overwrites centerLoc.
            if(NOW_MODE == MODE_DW){
                mlocClient.stop();
                loc_hint.setVisibility(View.GONE);
                centerLoc = locLatLng;
                moveToPoint(centerLoc);
                setMarker();
                myInfoDialog.setTitleText("移动地图即可改变标注位置");
                myInfoDialog.show();
                return;
            }

            // The accuracy radius and position come from the fix, but the direction is fixed at
            // 100 rather than read from the device.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            nowLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // Route planning is handed to baseH through message 10 instead of running here.
            baseHandler.sendEmptyMessage(10);

        }
    };

    //路线规划监听
    private OnGetRoutePlanResultListener mRoutListener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult arg0) {

        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult arg0) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult arg0) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // A null result or any error code posts message 11, which shows the failure hint.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                baseHandler.sendEmptyMessage(11);
                return;
            }
            // 检索起终点有歧义时
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                baseHandler.sendEmptyMessage(11);
            }
            // 路线规划成功
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Success hides the hint and replaces any earlier route overlay, so only one route
                // is drawn at a time.
                loc_hint.setVisibility(View.GONE);

                if (routeOverlay != null) {//移除覆盖物（上次样式）
                    routeOverlay.removeFromMap();
                }
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                routeOverlay = overlay;

                // Only the first route line of the result is drawn, and the map zooms to fit it.
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();

            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult arg0) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult arg0) {

        }
    };

    /**
     * BDNaviUtil.NaviBack callback: it retargets the given Intent to BNNaviActivity and opens it.
     */
    @Override
    public void gotoNaviView(Intent i) {
        i.setClass(getContext(), BNNaviActivity.class);
        gotoActivity(i);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure the activity leaves without calling setResult, so the caller gets
        // RESULT_CANCELED.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未找到结果!");
            goBack();
        }else{
            Intent intent = new Intent();
            address = result.getAddress();
            // Coordinates return as strings, the same form doBusiness parses. For example, 30.5
            // becomes "30.5".
            intent.putExtra("lat",centerLoc.latitude+"");
            intent.putExtra("lng",centerLoc.longitude+"");
            intent.putExtra("address",address);
            setResult(RESULT_OK,intent);
            goBack();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Each finished pan or zoom logs the new map target and stores it as centerLoc.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        tLog.Logw(mapStatus.target.latitude+";"+mapStatus.target.longitude);
        centerLoc = mapStatus.target;
    }
}

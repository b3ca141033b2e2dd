/*
 * Shows charging stations as image markers on a map around the user's location, and a detail panel
 * for a tapped station. initView wires the clicks and calls initMap, which starts a location
 * client. The first good fix centres the map and requests the station list. onLoadComplete stores
 * the list in clist, clears the map and loads one icon per station; each marker's title is its
 * index in clist. The marker click reads that index back to fill the panel and set endLocation,
 * which the navigation button uses with nowLocation. overlayRound ties each pending icon load to
 * the list that started it.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiAddrInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.P10011Bean;
import krt.com.zhyc.bean.P10014Bean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.tools.BNNaviActivity;
import krt.com.zhyc.tools.OverlayManager;
import krt.com.zhyc.util.BDMapUtil;
import krt.com.zhyc.util.BDNaviUtil;
import krt.com.zhyc.util.GlideUtil;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

/**
 * Results of the HttpManager calls come back through onLoadComplete and onLoadFailure, keyed by a
 * request code; BNNaviActivity is started from gotoNaviView.
 */
public class CdzActivity extends BaseActivity implements BDNaviUtil.NaviBack, HttpCallBack {
    //地图
    @BindView(R.id.bdmap)
    MapView mapView;
    LocationClient mlocClient;
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mlocMode;
    private PoiSearch mPoiSearch;//搜索
    private HttpManager mHttpManager;
    @BindView(R.id.loc_hint)
    TextView locHint;
    @BindView(R.id.searchbtn)
    ImageButton searchbtn;
    @BindView(R.id.searchinfo)
    EditText searchinfo;
    @BindView(R.id.marker_loc)
    ImageView markerLoc;
    @BindView(R.id.tv_dt)
    TextView tvDt;
    /**
     * True after the latest fix failed (null location, no map view, or a zero coordinate), and
     * false after a good one.
     */
    private boolean locError = false;
    /**
     * Lets only one good fix centre the map and request stations; the loc_button case sets it back
     * to true to do that once more.
     */
    private boolean firstLoc = true;
    private List<PoiInfo> poiInfos = new ArrayList<>();
    private List<PoiAddrInfo> poiAddrInfos = new ArrayList<>();
    @BindView(R.id.dtlayout)
    LinearLayout dtlayout;
    @BindView(R.id.cdzlayout)
    LinearLayout cdzlayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_zl)
    TextView tvZl;
    @BindView(R.id.tv_jl)
    TextView tvJl;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.img_dh)
    ImageView imgDh;

    private RoutePlanSearch dSearch;
    private OverlayManager routeOverlay;
    /**
     * endLocation is the tapped station converted by gdMapzBdMap; it is the navigation target.
     */
    private LatLng endLocation, mkLocation;
    private BDNaviUtil bdNaviUtil;
    /**
     * Set only on a fix taken while firstLoc is true, so it stays null until the first good fix.
     */
    private LatLng nowLocation;
    /**
     * longitude and latitude are overwritten by every good fix, not only the first.
     */
    private double longitude;
    private double latitude;
    @BindView(R.id.img_dt)
    ImageView imgDt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ly)
    TextView tvLy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Last marker added by setOver; clearOverlay sets it to null.
     */
    private Marker marker;
    @BindView(R.id.mlayout)
    LinearLayout mlayout;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    private LatLng centerLoc;
    /**
     * Most recent merged icon; each new icon replaces it, and onDestroy recycles only the one held
     * at that point.
     */
    private Bitmap mBitmap;
    private List<Marker> markers = new ArrayList<>();
    // Counts clearOverlay calls, so an icon that loads after its list was replaced adds no marker.
    private int overlayRound;

    @Override
    public int bindLayout() {
        return R.layout.activity_cdz;
    }

    @Override
    public void initView(View view) {
        initTitle();
        // The activity is both context and callback, so replies arrive in onLoadComplete.
        mHttpManager = new HttpManager(this, this);
        searchbtn.setOnClickListener(this);
        leftLayout.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        imgDh.setOnClickListener(this);
        tvDt.setOnClickListener(this);
        mlayout.setOnClickListener(this);
        // initMap uses mapView and locHint, so these bound views must exist before it runs.
        initMap();
    }

    @Override
    public void initTitle() {
        TitleManager   titleManager = new TitleManager(this);
        titleManager.setCenterText("充电桩", ContextCompat.getColor(this, R.color.white), 18);
        titleManager.hideDivider();
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    /**
     * 地图定位
     */
    private void initMap() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        mlocClient = new LocationClient(getApplicationContext());//定位SDK的核心类
        mBaiduMap.setMyLocationEnabled(true);
        mlocClient.registerLocationListener(mLocationListener);  //注册监听函数
        dSearch = RoutePlanSearch.newInstance();//驾车路线规划实例
        mPoiSearch = PoiSearch.newInstance();

        mlocMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mlocMode, true, null));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll fixes are in the map's own system, so the fix is drawn and compared without a
        // conversion.
        option.setCoorType("bd09ll");
        // Asks for a fix every 5000 ms, so the listener keeps firing; firstLoc keeps the centring
        // and station request to one fix.
        option.setScanSpan(5000);
        mlocClient.setLocOption(option);

        //给地图添加方法
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);//地图状态改变
        mBaiduMap.setOnMarkerClickListener(markerClick);//marker点击事件
        // Started only after the listener and the options are set, so the first fix is delivered
        // with them in place.
        mlocClient.start();
        locHint.setText("正在定位，请稍等");
        locHint.setVisibility(View.VISIBLE);
    }


    /**
     * 定位监听
     */
    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Hidden on every callback, including the failed ones below.
            locHint.setVisibility(View.GONE);
            if (bdLocation == null || mapView == null) {
                showToast("定位失败");
                locError = true;
                return;
            }

            LatLng ll = new LatLng(bdLocation.getLatitude(),
                    bdLocation.getLongitude());
            // A coordinate of exactly 0 counts as a failed fix, like a null location.
            if (ll.latitude == 0 || ll.longitude == 0) {
                showToast("定位失败");
                locError = true;
                return;
            }
            locError = false;
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            // Accuracy is the fix radius; the direction is fixed at 100 rather than read from the
            // fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100).latitude(latitude)
                    .longitude(longitude).build();
            mBaiduMap.setMyLocationData(locData);
            if (firstLoc) {
                firstLoc = false;
                nowLocation = new LatLng(latitude, longitude);
                Log.d("nowLocation:", nowLocation.toString());
                //定位点移动到中心
                mHttpManager.DjGetCdzList(longitude, latitude, "0", "0");
                // Zoom level 14 centred on the fix.
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(nowLocation, 14f);
                mBaiduMap.animateMapStatus(u);
                mHttpManager.DjGetCdzList(longitude, latitude, "0", "0");
            }

        }
    };

    /**
     * marker的点击事件
     **/
    private BaiduMap.OnMarkerClickListener markerClick = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            dtlayout.setVisibility(View.GONE);
            cdzlayout.setVisibility(View.VISIBLE);
            String title = marker.getTitle();
            String address = clist.get(Integer.valueOf(title)).getStationName();
            String state = clist.get(Integer.valueOf(title)).getStationStatusCn();
            String zlnum = clist.get(Integer.valueOf(title)).getDcCount();
            String jlnum = clist.get(Integer.valueOf(title)).getAcCount();
            double lng = clist.get(Integer.valueOf(title)).getStationLng();
            double lat = clist.get(Integer.valueOf(title)).getStationLat();
            String factory = clist.get(Integer.valueOf(title)).getFactory();
            String stationId = clist.get(Integer.valueOf(title)).getStationId();
            // Converted the same way as the marker positions, so distance and navigation match the
            // drawn point.
            endLocation = gdMapzBdMap(new LatLng(lat, lng));
            Log.d("nowLocation:", nowLocation + "---endLocation:" + endLocation.toString());
            // Before the first good fix there is no start point: no distance and no navigation.
            String distance = nowLocation == null ? "" : BDMapUtil.getDistance(nowLocation, endLocation);
            // Navigation needs a start point, so the button stays off until nowLocation exists.
            imgDh.setEnabled(nowLocation != null);
            tvAddress.setText(address);
            // The tags carry stationId and factory to the tv_address click, which passes them to
            // CdzListActivity.
            tvAddress.setTag(stationId);
            tvDistance.setText(distance);
            tvDistance.setTag(factory);
            tvState.setText(state);
            tvZl.setText(zlnum);
            tvJl.setText(jlnum);
            // Fees are compared after formatting to two decimals. Min 1.2 and max 1.5 give
            // "1.20-1.50元/度", and 1.199 and 1.204 both give "1.20", so a single price is shown.
            DecimalFormat df = new DecimalFormat("0.00");
            String maxfree = df.format(clist.get(Integer.valueOf(title)).getMaxfee());
            String minfree = df.format(clist.get(Integer.valueOf(title)).getMinfee());
            if (maxfree.equals(minfree)){
                tvFree.setText(maxfree+"元/度");
            }else {
                tvFree.setText(minfree+"-"+maxfree+"元/度");
            }
            // Returning true marks the tap as handled by this listener.
            return true;
        }
    };


    /**
     * 地图状态的改变
     **/
    private BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

        }
    };

    @Override
    public void onLoadComplete(int what, Object obj) {
        // what is the request code HttpManager passed back; the body is parsed as JSON, and code
        // "0" means success.
        switch (what) {
            case HttpOrder.RequestWhat.CDZ_TABLE:
                P10011Bean p10011Bean = ParseJsonUtil.getBean(obj.toString(), P10011Bean.class);
                if (p10011Bean.getCode().equals("0")) {
                    p10011Bean.getData().size();
                    // clist is replaced before the markers are rebuilt, so each new marker index
                    // points into the new list.
                    clist = p10011Bean.getData();
                    // Clearing bumps overlayRound, so icons still loading for the previous list
                    // add nothing.
                    clearOverlay(null);
                    for (int i = 0; i < p10011Bean.getData().size(); i++) {
                        String url = p10011Bean.getData().get(i).getImage();

                        double lng = p10011Bean.getData().get(i).getStationLng();
                        double lat = p10011Bean.getData().get(i).getStationLat();
                        LatLng point = new LatLng(lat, lng);
                        // The loop index becomes the marker title that onMarkerClick reads back.
                        setOver(url, gdMapzBdMap(point), i);
                    }
                } else {
                    showToast("获取充电桩位置失败");
                }
                break;
            case HttpOrder.RequestWhat.CDZ_SEARCH://搜索
                P10011Bean p10011searchBean = ParseJsonUtil.getBean(obj.toString(), P10011Bean.class);
                if (p10011searchBean.getCode().equals("0")) {
                    // The old list object is emptied, then clist is pointed at the search results.
                    clist.clear();
                    clist = p10011searchBean.getData();
                    clearOverlay(null);
                    for (int i = 0; i < p10011searchBean.getData().size(); i++) {
                        String url = p10011searchBean.getData().get(i).getImage();
                        double lng = p10011searchBean.getData().get(i).getStationLng();
                        double lat = p10011searchBean.getData().get(i).getStationLat();
                        LatLng point = new LatLng(lat, lng);
                        setOver(url, gdMapzBdMap(point), i);
                    }
                } else {
                    showToast(p10011searchBean.getMsg());
                }
                break;
            case HttpOrder.RequestWhat.CDZNEWS_TABLE:
                P10014Bean p10014bean = ParseJsonUtil.getBean(obj.toString(), P10014Bean.class);
                if (p10014bean.getCode().equals("0")) {
                    // Only the first news item is shown; an empty list leaves the views as they
                    // were.
                    if (p10014bean.getData().size() > 0) {
                        tvTitle.setText(p10014bean.getData().get(0).getTitle());
                        tvLy.setText("来源" + p10014bean.getData().get(0).getSource());
                        tvTime.setText(p10014bean.getData().get(0).getPublishTime());
                        String url = p10014bean.getData().get(0).getPhoto();
                        GlideUtil.loadWithMemory(CdzActivity.this, url, R.mipmap.pt02_11, imgDt);
                    }
                } else {
                    showToast(p10014bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object obj) {
        // Every request code gets the same toast on failure.
        showToast("数据加载失败");
    }


    /**
     * Station list that marker titles index into; each successful list or search reply replaces
     * it.
     */
    private List<P10011Bean.DataBean> clist = new ArrayList<>();
    private List<P10011Bean.DataBean> clist1 = new ArrayList<>();

    /**
     * 设置 自定义覆盖物
     *
     * @param imgurl
     * @param bdLatlng
     * @param cposition 标题
     */

    private void setOver(String imgurl, final LatLng bdLatlng, final Integer cposition) {

        // The marker is added asynchronously when the image loads. If a load fails, that station
        // gets no marker, but its index stays taken. A load that ends after clearOverlay is dropped.
        final int round = overlayRound;
        // The load is asynchronous, so markers appear in completion order, not list order; the
        // index in the title still pairs each with its station.
        Glide.with(this).load(imgurl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A round that differs from the one captured at the call means
                        // clearOverlay ran meanwhile, so the icon is dropped.
                        if (round != overlayRound) return;
                        // The background pin is decoded again for each marker, and the station
                        // image is drawn inside it.
                        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.norpoint);
                        mBitmap = mergeBitmap(bm, resource);
                        BitmapDescriptor mk_bmap = BitmapDescriptorFactory.fromBitmap(mBitmap);
                        //各种自定义的东西。
                        MarkerOptions mk_opt = new MarkerOptions().position(bdLatlng).icon(mk_bmap).zIndex(9).draggable(true);
                        mk_opt.animateType(MarkerOptions.MarkerAnimateType.none);
                        // addOverlay returns an Overlay; with MarkerOptions it is a Marker, which
                        // takes the index title.
                        marker = (Marker) (mBaiduMap.addOverlay(mk_opt));
                        marker.setTitle(String.valueOf(cposition));
                        marker.setPosition(bdLatlng);
                    }
                });
    }

    /**
     * Removes every overlay on the map, the location dot layer aside, and drops the marker
     * reference and the icon loads still pending.
     */
    public void clearOverlay(View view) {
        mBaiduMap.clear();
        marker = null;
        overlayRound++;
    }

    @Override
    public void viewClick(View view) {
        // One Intent serves the cases that start an activity; the others leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.searchbtn://搜索
                hideInput();
                // An empty box sends no request; otherwise the reply arrives as CDZ_SEARCH and
                // replaces the station list.
                if (!TextUtils.isEmpty(searchinfo.getText())) {
                    String address = searchinfo.getText().toString();
                    mHttpManager.DjGetCdzSearch(address);
                }
                break;
            case R.id.loc_button:
                // The next good fix after this re-centres the map and requests the stations again.
                firstLoc = true;
                locHint.setText("正在定位，请稍等");
                locHint.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_dt://动态
                intent.setClass(this, Dj_NewWebActivity.class);
                intent.putExtra("url", "http://m.chinanev.net/index.php/Home/News/index?sid=0&keyword=");
                startActivity(intent);
                break;
            case R.id.tv_address://站点详情
                intent.setClass(this, CdzListActivity.class);
                intent.putExtra("id", tvAddress.getTag().toString());
                intent.putExtra("factory", tvDistance.getTag().toString());
                startActivity(intent);
                break;
            case R.id.img_dh://跳转地图导航
                Log.d("nowLocation:", nowLocation + "---endLocation:" + endLocation.toString());
                // Route from the first good fix to the tapped station, named by the station name
                // in tvAddress.
                NaviParaOption paraOption = new NaviParaOption()
                        .startPoint(nowLocation)
                        .endPoint(endLocation)
                        .endName(tvAddress.getText().toString());
                try {
                    BaiduMapNavigation.openBaiduMapNavi(paraOption, this);
                } catch (BaiduMapAppNotSupportNaviException e) {
                    e.printStackTrace();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                }
                break;

            case R.id.left_layout:
                goBack();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search instances, the location client and the map view with the activity.
        mPoiSearch.destroy();
        if (mlocClient.isStarted()) {
            mlocClient.stop();
        }

        // The route listener is removed before the search is destroyed.
        dSearch.setOnGetRoutePlanResultListener(null);
        dSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        if (mapView != null) {
            mapView.onDestroy();
        }
        mlocClient.stop();
        // Frees the last merged icon; earlier icons are not tracked here.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onResume()
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mapView.onPause();
    }

    @Override
    public void gotoNaviView(Intent i) {
        // NaviBack callback: the given intent is pointed at BNNaviActivity and started through
        // gotoActivity.
        i.setClass(getContext(), BNNaviActivity.class);
        gotoActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * 合成图片
     *
     * @return
     **/
    public static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap) {
        // Returns null when either bitmap is null or recycled; otherwise a new bitmap, leaving
        // both inputs unchanged.
        Bitmap bitmap = null;
        if (backBitmap != null && !backBitmap.isRecycled()
                && frontBitmap != null && !frontBitmap.isRecycled()) {
            // A mutable ARGB_8888 copy is needed for a Canvas to draw on it.
            bitmap = backBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            // The target box runs from (8,8) to (width-16,width-16), using the width for both
            // edges: an 80-pixel-wide pin gives a 56x56 box at (8,8).
            Rect baseRect = new Rect(8, 8, backBitmap.getWidth() - 16, backBitmap.getWidth() - 16);//原图的大小
            Rect frontRect = new Rect(0, 0, frontBitmap.getWidth(), frontBitmap.getHeight());//加上去的原图
            Log.w("back", "w:" + backBitmap.getWidth() + ";h:" + backBitmap.getHeight());
            Log.w("font", "w:" + frontBitmap.getWidth() + ";h:" + frontBitmap.getHeight());

            // The whole front image is scaled into that box, whatever its own size or aspect.
            canvas.drawBitmap(frontBitmap, frontRect, baseRect, null);
        } else {
            Log.e("bit", "backBitmap=" + backBitmap + ";frontBitmap=" + frontBitmap);
        }
        return bitmap;
    }

    /**
     * 将经纬度从高德地图转换为百度地图坐标系
     */
    private LatLng gdMapzBdMap(LatLng sourceLatLng) {

        //将获取的coordinate坐标系的坐标转为百度坐标系的坐标
        CoordinateConverter converter = new CoordinateConverter();
        // Converts from the COMMON coordinate type into the system the map draws in; markers and
        // endLocation both pass through here.
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }
}

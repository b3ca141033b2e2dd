/*
 * Shows Wi-Fi hotspot entries fetched from the server, either the full list or a list filtered by
 * an area picked in a spinner, and offers to join an entry from the full list. onCreate asks for
 * the full list, and pull-down, load-more and spinner picks send further requests through
 * HttpManager. Replies come back to onLoadComplete or onLoadFailure, keyed by request type. Three
 * fields carry state from request to reply: lianjie is the mode on screen, load says whether a
 * reply replaces or appends to datalist, and page is the last page taken in. A receiver registered
 * in initView and removed in onDestroy toasts the SSID once Wi-Fi connects.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.Zxp_Bd_WifiAdpater;
import krt.com.zhyc.adapter.Zxp_Wifi_Adpater;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.bean.Wifibean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.CustomerSpinner;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.WifiAdmin;

public class Zxp_WifiActivity extends BaseActivity implements HttpCallBack,BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.spinner)
    CustomerSpinner spinner;
    @BindView(R.id.zxp_wifi_recycler)
    RecyclerView zxpWifiRecycler;
    @BindView(R.id.zxp_wifi_swipe)
    TwinklingRefreshLayout zxpWifiSwipe;
    @BindView(R.id.zxp_wifi_dingwei)
    ImageView wifiDingwei;
    HttpManager mHttpManager;
    private List<Wifibean.DataBean> datalist;
    /**
     * page starts at 1; xs is the page size sent with area queries; load is 0 when the next Wifi
     * reply replaces datalist and 1 when it appends.
     */
    private int page = 1, xs = 10, load;
    private String count = "31";
    private Zxp_Wifi_Adpater wifi_adpater;
    private Zxp_Bd_WifiAdpater bd_wifiAdpater;
    private Wifibean wifibean;
    private ScanResult scanResult;
    private ArrayList<String> list = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    @BindView(R.id.zxp_wifi_fanhui)
    ImageView zxpWifiFanhui;
    private WifiAdmin mWifiAdmin;
    public List<ScanResult> mWifiList;
    public int state;
    private String ssid;
    private int lianjie;//0全部wifi列表（可点击连接），1按区域查询
    /**
     * Runs on each network state broadcast, but toasts only when the Wi-Fi network reports
     * connected, naming the SSID the WifiManager returns.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo.isConnected()) {
                //wifi连接上与否
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                String name = info.getSSID();
                Toast.makeText(context, name + "连接成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_wifi_list;
    }

    @Override
    public void initView(View view) {
        zxpWifiFanhui.setOnClickListener(this);
        wifiDingwei.setOnClickListener(this);
        mWifiAdmin = new WifiAdmin(this);
        mHttpManager = new HttpManager(this, this);
        mWifiList = new ArrayList<>();
        datalist = new ArrayList<Wifibean.DataBean>();
        wifi_adpater = new Zxp_Wifi_Adpater(datalist);
        bd_wifiAdpater = new Zxp_Bd_WifiAdpater(mWifiList);
        zxpWifiRecycler.setAdapter(wifi_adpater);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745d5c);
        zxpWifiSwipe.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        zxpWifiSwipe.setBottomView(loadingView);
        zxpWifiSwipe.setOnRefreshListener(new RefreshListenerAdapter() {
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                String xz = spinner.getSelectedItem().toString();
                // A pull-down always restarts at page 1 with load 0, so an area reply replaces the
                // list instead of appending to it.
                page = 1;

                // The text must match the spinner's first entry exactly, including its full-width
                // space, as added in doBusiness.
                if (xz.equals("区　域")) {
                    mHttpManager.Wifi_all(count, "" + page);
                    lianjie = 0;
                } else {
                    mHttpManager.wifi(xz, "" + xs, "" + page);
                    lianjie = 1;
                }

                load = 0;
            }

            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                String xz = spinner.getSelectedItem().toString();
                if (xz.equals("区　域")) {
                    // The full list does not page, so load-more is switched off until a district is
                    // picked. load is still set to 1 below.
                    zxpWifiSwipe.setEnableLoadmore(false);
                    refreshLayout.finishLoadmore();
                    lianjie = 0;
                } else {
                    // Asks for the page after the current one. The page field itself advances
                    // when that page arrives.
                    mHttpManager.wifi(xz, "" + xs, "" + (page + 1));
                    lianjie = 1;
                }
                load = 1;
            }
        });
        bd_wifiAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Registered once here and removed in onDestroy, so the receiver lives as long as the
        // activity.
        IntentFilter filter=new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(mReceiver, filter);

        wifi_adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only full-list mode offers to connect; in area mode a tap does nothing. ssid and
                // state are saved in fields so the confirm button can read them later.
                if (lianjie == 0) {
                    ssid = datalist.get(position).getSsid();
                    state = datalist.get(position).getState();
                    AlertDialog alert = new AlertDialog.Builder(Zxp_WifiActivity.this).setTitle(datalist.get(position).getPlace())
                            .setMessage("是否连接？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    // Reads the ssid field as it is when confirm is pressed, with
                                    // a null second argument and 3 as the third. state is set to 1
                                    // at once, without waiting for a result.
                                    mWifiAdmin.addNetwork(mWifiAdmin.CreateWifiInfo(ssid, null, 3));
                                    state = 1;
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .create();
                    alert.show();
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row view is restyled white at size 14, so the closed spinner shows
                // the choice in that style.
                TextView textView = (TextView) view;
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                textView.setTextSize(14);
                String xz = spinner.getSelectedItem().toString();
                // The first entry means no area: the full list is loaded again, as a pull-down does.
                if (xz.equals("区　域")) {
                    zxpWifiSwipe.startRefresh();
                    return;
                }
                // Another entry queries by its name from the first page and switches to area mode.
                page = 1;
                mHttpManager.wifi(xz, "" + xs, "" + page);
                lianjie = 1;
                load = 0;
                // Load-more is turned back on because choosing the first entry and then pulling up
                // switches it off.
                zxpWifiSwipe.setEnableLoadmore(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
       // Turns Wi-Fi on, then fills the spinner. The first entry is the marker the other handlers
       // compare against to pick the full list.
       mWifiAdmin.openWifi(this);
        list.add("区　域");
        list.add("运城市");
        list.add("盐湖区");
        list.add("永济市");
        list.add("芮城县");
        spinner.setList(list);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        spinner.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Empties the spinner's backing list on back. The key is not consumed, since the super
            // result is returned.
            list.clear();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.zxp_wifi_fanhui:
                // The back icon leaves the screen and the locate icon opens the map activity.
                // Other ids fall through and do nothing.
                goBack();
                break;
            case R.id.zxp_wifi_dingwei:
                Intent map = new Intent(this, Zxp_WifiMapActivity.class);
                startActivity(map);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mHttpManager is assigned only in initView, which must have run before this line or the
        // call throws a NullPointerException. lianjie 0 marks full-list mode for the first reply.
        mHttpManager.Wifi_all(count, "" + page);
        lianjie = 0;
    }

    @Override
    public void onLoadComplete(int what, Object o) {
        // The same reply text is parsed twice: as a Wifibean for the status and rows, and as a
        // ScanResult whose SSID only the Wifi_all branch uses.
        wifibean = ParseJsonUtil.getBean(o.toString(), Wifibean.class);
        scanResult = ParseJsonUtil.getBean(o.toString(), ScanResult.class);

        switch (what) {
            case HttpOrder.RequestWhat.Wifi:
                // The refresh and load-more indicators are stopped on every reply, even when code
                // is nonzero.
                zxpWifiSwipe.finishRefreshing();
                zxpWifiSwipe.finishLoadmore();
                // Code 0 is success. Any other code leaves the list untouched and shows nothing.
                if (wifibean.getCode() == 0) {
                    if (load == 0) {
                        datalist.clear();
                        datalist.addAll(wifibean.getData());
                        wifi_adpater.notifyDataSetChanged();
                    }
                    if (load == 1) {
                        // Example: after a refresh, page is 1 and load-more asks for page 2. If
                        // that reply succeeds, page becomes 2 and its rows are appended. A failed
                        // or nonzero reply leaves page at 1, so the next load-more asks for 2
                        // again.
                        page++;
                        datalist.addAll(wifibean.getData());
                        wifi_adpater.notifyDataSetChanged();
                    }
                }
                break;
            case HttpOrder.RequestWhat.Wifi_all:
                zxpWifiSwipe.finishRefreshing();
                if (wifibean.getCode() == 0) {
                    // Ignores load and page. The list is cleared and at most one entry is kept:
                    // the first whose ssid equals the SSID from this reply. For example, with
                    // three entries where the second and third match, only the second stays.
                    datalist.clear();
                    wifi_adpater.notifyDataSetChanged();
                    ssid = scanResult.SSID;
                    for (int i = 0; i < wifibean.getData().size(); i++) {
                        Wifibean.DataBean dataBean = wifibean.getData().get(i);
                        if (dataBean.getSsid().equals(ssid)) {
                            datalist.add(dataBean);
                            break;
                        }
                    }
                    wifi_adpater.notifyDataSetChanged();
                    // No match, or an empty data list, ends with this toast.
                    if (datalist.size() == 0) {
                        Toast.makeText(getApplicationContext(), "附近无可用免费wifi", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unlike the area branch, a nonzero code here shows the server's message.
                    Toast.makeText(getApplicationContext(), wifibean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // On failure the entries are left as they were. Only the indicators are stopped.
        switch (what) {
            case HttpOrder.RequestWhat.Wifi:
                zxpWifiSwipe.finishRefreshing();
                zxpWifiSwipe.finishLoadmore();
                break;
            case HttpOrder.RequestWhat.Wifi_all:
                zxpWifiSwipe.finishRefreshing();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView.
        unregisterReceiver(mReceiver);
    }
}

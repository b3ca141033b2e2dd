/*
 * Starts Baidu turn-by-turn navigation from the current position to a given destination. The
 * constructor creates the ZHYC folder under external storage and initialises the navigation
 * engine, and a BDMapUtil reports the start position back to this class. startNavi stores the
 * destination and launches at once when a position is cached; otherwise the launch waits for
 * onReceiveLocation. Route results become messages for UIHandler, which dismisses the progress
 * dialog and shows a retry toast on failure. On success the navigator Intent is handed to the
 * NaviBack.
 */
package krt.com.zhyc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.view.MyProgressDialog;

public class BDNaviUtil implements BDMapUtil.LocdataBack {
    private String TAG = getClass().getSimpleName();
    private Context mContext;

    private LatLng sLatLng;//开始位置
    private LatLng eLatLng;//终点位置
    private String eName;//终点位名称
    private BNRoutePlanNode sNode;
    private BNRoutePlanNode eNode;
    private NaviBack nBack;
    // 将SD卡根目录作为应用的存储路径
    private String mSDCardPath;
    private String APP_FOLDER_NAME;
    private BDMapUtil bdMapUtil;
    private MyProgressDialog pDialog;

    /**
     * The context must be an Activity, since it is cast both for engine init and for the route
     * launch. If external storage is not mounted, initDirs returns false and the engine is not
     * initialised here.
     */
    public BDNaviUtil(Context context, NaviBack nBack) {
        mContext = context;
        this.nBack = nBack;
        mSDCardPath = getSdcardDir();
        APP_FOLDER_NAME = "ZHYC";
        bdMapUtil = new BDMapUtil(mContext, this);
        pDialog = new MyProgressDialog(mContext);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage("正在启动导航");
        if (initDirs()) {
            initNavi();
        }

    }

    private void showToast(String info) {
        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
    }

    public void startNavi(LatLng latLng, String eName) {
        eLatLng = latLng;
        this.eName = eName;
        // Null means no position is cached; BDMapUtil has then started locating, and
        // onReceiveLocation will call doNavi later.
        sLatLng = bdMapUtil.GetLatLng();
        if (sLatLng != null) {
            doNavi();
        }
        // The dialog is shown in both branches and cannot be cancelled by the user. It closes only
        // on UIHandler message 1 or 2, so every outcome must post one of them.
        pDialog.show();
    }

    @Override
    public void onReceiveLocation(boolean isSuccess, LatLng latLng) {
        if (isSuccess) {
            // A fix of exactly (0, 0) is treated the same as a failed location.
            if (latLng.latitude == 0 && latLng.longitude == 0) {
                UIHandler.sendEmptyMessage(1);
            } else {
                sLatLng = latLng;
                doNavi();
            }
        } else {
            UIHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(boolean isSuccess, String info) {
    }

    public interface NaviBack {
        void gotoNaviView(Intent intent);
    }

    private void doNavi() {
        // BNRoutePlanNode takes longitude before latitude, the reverse of LatLng. The start node
        // gets an empty name and the end node gets the destination name.
        sNode = new BNRoutePlanNode(sLatLng.longitude, sLatLng.latitude, null, "", BNRoutePlanNode.CoordinateType.BD09LL);
        eNode = new BNRoutePlanNode(eLatLng.longitude, eLatLng.latitude, null, eName, BNRoutePlanNode.CoordinateType.BD09LL);
        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);
        // The start node is passed to the listener so it can be placed in the navigator Intent.
        BaiduNaviManager.getInstance().launchNavigator((Activity) mContext, list, 1, true, new DemoRoutePlanListener(sNode));
    }


    /**
     * Receives the route planning result. Success bundles the start node under "routePlanNode" for
     * the navigator screen; failure reuses the location failure message.
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
            intent.putExtras(bundle);
            // The dialog dismissal is posted through the handler before the NaviBack opens the
            // navigator view.
            UIHandler.sendEmptyMessage(2);
            nBack.gotoNaviView(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            UIHandler.sendEmptyMessage(1);
        }
    }

    public LatLng geteLatLng() {
        return eLatLng;
    }

    public void seteLatLng(LatLng eLatLng) {
        this.eLatLng = eLatLng;
    }


    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    private boolean initDirs() {
        // Returns true when external storage is mounted and creating the ZHYC folder did not
        // throw. The path is read again here, so init uses the current storage state.
        boolean ret = false;
        mSDCardPath = getSdcardDir();
        if (mSDCardPath != null) {
            File f = new File(mSDCardPath, APP_FOLDER_NAME);
            if (!f.exists()) {
                try {
                    f.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            ret = true;
        }
        return ret;
    }

    private void initNavi() {
        // The engine receives the storage root and folder name checked by initDirs. The listener
        // only logs the auth and init outcomes, so no other code here waits on them.
        BaiduNaviManager.getInstance().init((Activity) mContext, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                if (0 == status) {
                    Log.w(TAG, "key校验成功!");
                } else {
                    Log.w(TAG, "key校验失败!");
                }
            }

            @Override
            public void initStart() {
                Log.w(TAG, "百度导航引擎初始化开始");
            }

            @Override
            public void initSuccess() {
                Log.w(TAG, "百度导航引擎初始化成功");
            }

            @Override
            public void initFailed() {
                Log.w(TAG, "百度导航引擎初始化失败");
            }
        }, null);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs BDNaviUtil. Message 1 means failure and adds a toast; message 2 means success and
     * only dismisses the dialog.
     */
    private Handler UIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    pDialog.dismiss();
                    showToast("定位失败，请重试");
                }
                break;
                case 2: {
                    pDialog.dismiss();
                }
                break;
            }
        }
    };
}

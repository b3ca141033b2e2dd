/*
 * Shows the current user's real-name verification record and lets the user withdraw it. initView
 * creates the HTTP manager and the image grid adapter, and doBusiness requests the record with the
 * stored token. onLoadComplete receives both the record and the withdrawal result and tells them
 * apart by request code. The record fills the text fields and replaces the grid's two images;
 * NineGridAdapter reads the same list object, so clear, add and notifyDataSetChanged refresh the
 * grid. Withdrawal goes through a confirmation dialog, and the screen closes when the server
 * returns code 0.
 */
package krt.com.zhyc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.base.MyGridView;
import krt.com.zhyc.bean.BaseBean;
import krt.com.zhyc.bean.ReallyNameBean;
import krt.com.zhyc.bean.UserInfoBean;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

public class Zxp_ReallyName_StateActivity extends BaseActivity implements HttpCallBack {
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.reall_name_state)
    TextView reallNameState;
    @BindView(R.id.reall_num_state)
    TextView reallNumState;
    @BindView(R.id.reall_date_state_befor)
    TextView reallDateStateBefor;
    @BindView(R.id.reall_date_state_after)
    TextView reallDateStateAfter;
    @BindView(R.id.reall_sex_state)
    TextView reallSexState;
    @BindView(R.id.reall_mz_state)
    TextView reallMzState;
    @BindView(R.id.reall_born_state_date)
    TextView reallBornStateDate;
    @BindView(R.id.reall_adress_state)
    TextView reallAdressState;
    @BindView(R.id.reall_qfjg_state)
    TextView reallQfjgState;
    @BindView(R.id.audit_tv)
    TextView auditTv;
    @BindView(R.id.reall_state_confirm)
    Button reallStateConfirm;
    @BindView(R.id.state_images)
    MyGridView stateImages;
    @BindView(R.id.reall_state_quxiao)
    Button reallStateQuxiao;

    /**
     * Image URLs shown in the grid. The adapter keeps this exact reference, so the list must be
     * changed in place and never reassigned, or the grid stops seeing updates.
     */
    private ArrayList<String> sourceImageList;
    private HttpManager mHttpManager;
    UserInfoBean userInfo = new UserInfoBean();

    @Override
    public int bindLayout() {
        return R.layout.activity_really_state;
    }

    @Override
    public void initView(View view) {
        // The manager is given this activity, which implements HttpCallBack; the requests below
        // report back through onLoadComplete and onLoadFailure.
        mHttpManager = new HttpManager(this,this);
        // The activity is the click listener for these three views, and viewClick switches on
        // their ids.
        leftLayout.setOnClickListener(this);
        reallStateConfirm.setOnClickListener(this);
        reallStateQuxiao.setOnClickListener(this);


        // The grid starts empty and gets its items only when a successful ReallyNameState response
        // arrives.
        sourceImageList = new ArrayList<>();
        adapter = new NineGridAdapter(sourceImageList);
        stateImages.setAdapter(adapter);

    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("实名认证", ContextCompat.getColor(this, R.color.white), 18);
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        // Relies on mHttpManager already being set by initView; the response comes back in
        // onLoadComplete under HttpOrder.RequestWhat.ReallyNameState.
        mHttpManager.ReallyName_State(spc.getToken());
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
            // Confirm sends nothing; it only shows a toast saying the information is under review.
            case R.id.reall_state_confirm:
                Toast.makeText(getApplicationContext(), "实名信息正在审核，请耐心等待...", Toast.LENGTH_SHORT).show();
                break;
            // Withdrawal needs confirmation: only the positive button sends Update_ReallyState
            // with "-1", and its result is handled under UpdateReallState; the negative button
            // just cancels the dialog.
            case R.id.reall_state_quxiao:
                AlertDialog alert = new AlertDialog.Builder(getContext()).setTitle("消息提示").setMessage("  是否取消认证？").
                        setPositiveButton("确定",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //确定操作
                                mHttpManager.Update_ReallyState(spc.getToken(),"-1");
                            }
                        })
                        .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .create(); //创建对话框
                alert.show(); //显示对话框
                break;

        }
    }

    @Override
    public void onLoadComplete(int what, Object o) {
        userInfo = ParseJsonUtil.getBean(o.toString(), UserInfoBean.class);
        switch (what) {
            // Code 0 shows a success toast and finishes the activity; any other code shows the
            // server's message and keeps the screen open.
            case HttpOrder.RequestWhat.UpdateReallState:
                BaseBean baseBean = ParseJsonUtil.getBean(o.toString(), BaseBean.class);
                if (baseBean.getCode() == 0) {
                    Toast.makeText(getApplicationContext(), "取消认证成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(),baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;
            case HttpOrder.RequestWhat.ReallyNameState:
                ReallyNameBean reallyNameBean = ParseJsonUtil.getBean(o.toString(), ReallyNameBean.class);
                if(reallyNameBean.getCode() == 0){

                    // Status "0" shows auditTv. Status "1" shows the cancel button and hides
                    // auditTv. Any other status leaves both as the layout set them.
                    if (reallyNameBean.getData().getStatus().equals("0")) {
                        auditTv.setVisibility(View.VISIBLE);
                    }
                    if(reallyNameBean.getData().getStatus().equals("1")){
                        reallStateQuxiao.setVisibility(View.VISIBLE);
                        auditTv.setVisibility(View.GONE);
                    }

                    reallNameState.setText(reallyNameBean.getData().getName());
                    reallNumState.setText(reallyNameBean.getData().getIdCard());
                    // The sex flag maps true to 男 and false to 女.
                    if (reallyNameBean.getData().isSex()) {
                        reallSexState.setText("男");
                    } else {
                        reallSexState.setText("女");
                    }
                    reallAdressState.setText(reallyNameBean.getData().getAddress());

                    // Clearing first makes a repeated response replace the images rather than
                    // append to them, so the list holds exactly two entries: front photo at
                    // position 0, back photo at position 1.
                    sourceImageList.clear();
                    sourceImageList.add(reallyNameBean.getData().getPhotoFront());
                    sourceImageList.add(reallyNameBean.getData().getPhotoBack());
                    adapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(getApplicationContext(),reallyNameBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onLoadFailure(int what, Object o) {

    }

    /**
     * Created in initView, before any response can call notifyDataSetChanged on it.
     */
    private NineGridAdapter adapter;

    /**
     * Grid adapter with one item per URL string, in list order; a click on an item opens a
     * full-screen browser over the whole list.
     */
    private class NineGridAdapter extends BaseAdapter {

        private ArrayList<String> data;

        public NineGridAdapter(ArrayList<String> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A view is inflated only when no recycled view is passed in; the holder is stored in
            // the view's tag so reuse skips the findViewById lookup.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_look_image, null);
                holder.imageView = (ImageView) view.findViewById(R.id.imageView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The image is loaded on every call, recycled views included, so a reused cell shows
            // this position's URL instead of its previous one.
            Picasso.with(getContext()).load(data.get(position)).into(holder.imageView);
            //每一张图片的点击监听
            final ViewHolder finalHolder = holder;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The browser gets the full list and the clicked position, so it opens on that
                    // image and can move to the other.
                    MNImageBrowser.showImageBrowser(getContext(), finalHolder.imageView, position, data);
                }
            });
            return view;
        }

        public final class ViewHolder {
            ImageView imageView;

        }
    }
}

/*
 * Shows the details of one case. initView reads the int extra "CaseId" and requests that case
 * through HttpManager. onLoadComplete parses the reply into Msg_Xq, fills the text views, decides
 * which of the two processing sections show, and splits JPEG attachments into two image lists by
 * attachment type. Each list is shared by reference with its own NineGridAdapter, so refilling a
 * list and notifying the adapter redraws its grid. Tapping a cell opens the image browser over
 * that list.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import krt.com.zhyc.R;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.base.MyGridView;
import krt.com.zhyc.bean.Msg_Xq;
import krt.com.zhyc.http.HttpCallBack;
import krt.com.zhyc.http.HttpManager;
import krt.com.zhyc.http.HttpOrder;
import krt.com.zhyc.util.ParseJsonUtil;
import krt.com.zhyc.util.TitleManager;

public class Zxp_MyCaseActivity extends BaseActivity implements HttpCallBack {
    /**
     * Holds the last parsed detail reply; it is replaced each time a Msg_Xq response arrives.
     */
    Msg_Xq msg_xq;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.center_layout)
    FrameLayout centerLayout;
    @BindView(R.id.case_bh)
    TextView caseBh;
    @BindView(R.id.cae_sb_time)
    TextView caeSbTime;
    @BindView(R.id.case_adress)
    TextView caseAdress;
    @BindView(R.id.case_msu)
    TextView caseMsu;
    @BindView(R.id.case_state)
    TextView caseState;
    @BindView(R.id.case_huanjie)
    TextView caseHuanjie;
    @BindView(R.id.chuli_befor)
    LinearLayout chuliBefor;
    @BindView(R.id.chuli_after)
    LinearLayout chuliAfter;
    HttpManager mHttpManager;
    /**
     * Backs adapter1 and gvImages with the real paths of JPEG attachments whose attach type is 3
     * or less. It is created once in doBusiness and then cleared and refilled in place, so the
     * adapter keeps seeing the same list.
     */
    private ArrayList<String> sourceImageList;
    /**
     * Backs adapter2 and gvImages02 with the real paths of JPEG attachments whose attach type is
     * above 3. It is refilled in place like sourceImageList.
     */
    private ArrayList<String> sourceImageList02;
    /**
     * Set in doBusiness; the adapter uses it to inflate cells, load images with Picasso and open
     * the image browser.
     */
    private Context context;
    private NineGridAdapter adapter1;
    private NineGridAdapter adapter2;
    @BindView(R.id.gv_images)
    MyGridView gvImages;
    @BindView(R.id.gv_images02)
    MyGridView gvImages02;

    @Override
    public int bindLayout() {
        return R.layout.activity_mycase;
    }

    @Override
    public void initView(View view) {
        leftLayout.setOnClickListener(this);
        // Requires non-null extras; getInt returns 0 when "CaseId" is absent.
        int CaseId = getIntent().getExtras().getInt("CaseId");
        // Uses mHttpManager, which only initTitle creates, so initTitle must have run before
        // initView.
        mHttpManager.Msg_Xq(CaseId);
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        // This activity is passed in and implements HttpCallBack; the detail reply is handled in
        // onLoadComplete and failures in onLoadFailure.
        mHttpManager = new HttpManager(this, this);
        titleManager.hideDivider();
        titleManager.setCenterText("我的案件", ContextCompat.getColor(this, R.color.white), 18);
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        context=this;
        sourceImageList = new ArrayList<>();
        sourceImageList02 = new ArrayList<>();
        // Each adapter keeps a reference to its list rather than a copy; later clear and add calls
        // on these lists change what the grids show.
        adapter1 = new NineGridAdapter(sourceImageList);
        adapter2 = new NineGridAdapter(sourceImageList02);
        gvImages.setAdapter(adapter1);
        gvImages02.setAdapter(adapter2);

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
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after super.onCreate; the views are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadComplete(int what, final Object o) {
        switch (what) {
            // response to the case detail request
            case HttpOrder.RequestWhat.Msg_Xq:
                msg_xq = ParseJsonUtil.getBean(o.toString(), Msg_Xq.class);
                // Code 0 takes the display branch; any other code only shows the reply's message
                // in a toast.
                if (msg_xq.getCode() == 0) {
                    caseBh.setText(msg_xq.getData().getCaseCode());
                    caeSbTime.setText(msg_xq.getData().getReportedTime());
                    caseAdress.setText(msg_xq.getData().getAddressDesc());
                    // Long descriptions are cut to their first 15 characters plus "...". A
                    // 20-character description is shown as 18 characters.
                    if (msg_xq.getData().getCaseDesc().length() > 15) {
                        caseMsu.setText(msg_xq.getData().getCaseDesc().substring(0, 15) + "...");
                    } else {
                        caseMsu.setText(msg_xq.getData().getCaseDesc());
                    }
                    caseState.setText(msg_xq.getData().getCaseStatus());
                    caseHuanjie.setText(msg_xq.getData().getTaskName());
                    // If the status equals this literal, only the before-processing section shows;
                    // any other status shows both sections.
                    if (msg_xq.getData().getCaseStatus().equals("办理中")) {
                        chuliBefor.setVisibility(View.VISIBLE);
                        chuliAfter.setVisibility(View.GONE);
                    } else {
                        chuliBefor.setVisibility(View.VISIBLE);
                        chuliAfter.setVisibility(View.VISIBLE);
                    }
                    // An empty attachment list hides both sections, overriding the status-based
                    // choice above.
                    if (msg_xq.getData().getAttachmentList().size() == 0) {
                        chuliBefor.setVisibility(View.GONE);
                        chuliAfter.setVisibility(View.GONE);
                    }
                    sourceImageList.clear();
                    for (int i = 0; i < msg_xq.getData().getAttachmentList().size(); i++) {
                        // Only "image/jpeg" files are kept. For example, type 2 JPEG goes to this
                        // list, type 5 JPEG goes to the second list, and a PNG of any type goes to
                        // neither.
                        if ((msg_xq.getData().getAttachmentList().get(i).getAttachType()<=3)&&(msg_xq.getData().getAttachmentList().get(i).getFileType().equals("image/jpeg"))) {
                            sourceImageList.add(msg_xq.getData().getAttachmentList().get(i).getRealPath());
                            adapter1.notifyDataSetChanged();
                        }

                    }
                    sourceImageList02.clear();
                    for (int i = 0; i < msg_xq.getData().getAttachmentList().size(); i++) {
                        if ((msg_xq.getData().getAttachmentList().get(i).getAttachType()>3)&&(msg_xq.getData().getAttachmentList().get(i).getFileType().equals("image/jpeg"))) {
                            sourceImageList02.add(msg_xq.getData().getAttachmentList().get(i).getRealPath());
                            adapter2.notifyDataSetChanged();
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), msg_xq.getMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onLoadFailure(int what, Object o) {
        // Every failure shows the same toast, whatever the request code.
        showToast("数据加载失败");
    }

    /**
     * Grid adapter over a list of image paths. It reads the list it was given on each call, so it
     * reflects the list's current contents.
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
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled cells reuse their ViewHolder from the tag, so the layout is only inflated
            // for new cells.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_look_image, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reloads the image for the current position on every bind, replacing whatever a
            // recycled cell showed before.
            Picasso.with(context).load(data.get(position)).into(holder.imageView);
            // The listener is set again on every bind, so a recycled cell captures its current
            // position and not the one it was first made for.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole list and the tapped index, so the browser opens on the
                    // tapped image and can page through the rest.
                    MNImageBrowser.showImageBrowser(context, holder.imageView, position, data);
                }
            });
            return convertView;
        }

        public final class ViewHolder {
            ImageView imageView;
        }
    }
}

/*
 * Records a voice take of up to 60 seconds into one fixed MP3 path and shows a seven-bar level
 * meter while recording; the user can then play the take back or discard it. The record button's
 * tag holds the state: "1" is idle and "2" is recording. Starting posts updateVolume every SPACE
 * ms, which samples the level and sends it through mHandler to changeVolume, and posts Stoprun
 * after MAX_TIME, which goes through uiHandler to stopRecorder. Stopping prepares a fresh
 * MediaPlayer on the file and hides the record button until the retry button deletes the take.
 */
package krt.com.zhyc.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.czt.mp3recorder.MP3Recorder;
import com.lib.toolslib.LToolFile;
import com.garlezo.myalbumlib.ToolFile_MA;
import com.shizhefei.fragment.LazyFragment;

import java.io.File;
import java.io.IOException;

import krt.com.zhyc.R;
import krt.com.zhyc.tools.BaseUtil;

public class Recorder_fragment extends LazyFragment implements View.OnClickListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.voice_img1)
    ImageView voiceImg1;
    @BindView(R.id.voice_img2)
    ImageView voiceImg2;
    @BindView(R.id.voice_img3)
    ImageView voiceImg3;
    @BindView(R.id.voice_img4)
    ImageView voiceImg4;
    @BindView(R.id.voice_img5)
    ImageView voiceImg5;
    @BindView(R.id.voice_img6)
    ImageView voiceImg6;
    @BindView(R.id.voice_img7)
    ImageView voiceImg7;
    @BindView(R.id.listen_bt)
    Button listenBt;
    @BindView(R.id.again_bt)
    Button againBt;
    @BindView(R.id.recorder_bt)
    Button recorderBt;
    private Context mContext;

    private Unbinder unbinder;
    private ImageView[] volumeImgs;
    /**
     * Cap on one take in milliseconds; 60000 ms gives 60 s before Stoprun forces a stop.
     */
    private int MAX_TIME = 60000;
    private Drawable stopDraw, playDraw;
    private MP3Recorder mp3Recorder;
    private long startTime;
    /**
     * Static, so every instance shares it; it is set true when a take is stopped and false on
     * start or retry.
     */
    public static boolean saveVoice = false;//是否录音保存
    private MediaPlayer player = new MediaPlayer();
    /**
     * Set once the first tap on the listen button has loaded the file.
     */
    private boolean hasLoadVoice = false;//试听是否加载


    /**
     * msg.what carries the number of lit bars, 0 to 7; updateVolume and Stoprun are also posted
     * here, so clearing this handler cancels both the meter and the timed stop.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            changeVolume(msg.what);
        }
    };

    private Runnable updateVolume = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    private int BASE = 1;
    /**
     * Meter sampling period in milliseconds.
     */
    private int SPACE = 100;// 间隔取样时间

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_recorder, null, false);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // Index i holds voiceImg(i+1), so bar i is lit when i is below the count passed to
        // changeVolume.
        volumeImgs = new ImageView[7];
        volumeImgs[0] = voiceImg1;
        volumeImgs[1] = voiceImg2;
        volumeImgs[2] = voiceImg3;
        volumeImgs[3] = voiceImg4;
        volumeImgs[4] = voiceImg5;
        volumeImgs[5] = voiceImg6;
        volumeImgs[6] = voiceImg7;
        changeVolume(0);
        stopDraw = getResources().getDrawable(R.mipmap.ic_stop);
        // setCompoundDrawables draws with the drawable's own bounds, so bounds must be set before
        // the drawable goes on the button.
        stopDraw.setBounds(0, 0, stopDraw.getMinimumWidth(), stopDraw.getMinimumHeight());
        playDraw = getResources().getDrawable(R.mipmap.ic_play_arrow);
        playDraw.setBounds(0, 0, stopDraw.getMinimumWidth(), stopDraw.getMinimumHeight());

        // Every take overwrites this one file.
        filePath = Environment.getExternalStorageDirectory() + "/ZHYC/Recorder/zhhcrec.mp3";
        BaseUtil.makeRootDirectory("ZHYC/Recorder");

        recorderBt.setOnClickListener(this);
        recorderBt.setTag("1");
        listenBt.setOnClickListener(this);
        againBt.setOnClickListener(this);
    }

    /**
     * Lights the first volNum bars and dims the rest; volNum 3 lights indices 0 to 2, 0 dims all,
     * and 7 or more lights all.
     */
    private void changeVolume(int volNum) {
        for (int i = 0; i < volumeImgs.length; i++) {
            if (i < volNum) {
                volumeImgs[i].setBackgroundResource(R.color.voice_on);
            } else {
                volumeImgs[i].setBackgroundResource(R.color.voice_off);
            }
        }
    }

    /**
     * Scales the level to 0..7 with integer math, multiplying first: volume 3000 of max 12000
     * gives 21000/12000 = 1 bar. Reposts itself until stopRecorder clears mHandler; mp3Recorder
     * stays non-null after a stop.
     */
    private void updateMicStatus() {

        if (mp3Recorder != null) {
            int vonum = (7 * mp3Recorder.getVolume() / mp3Recorder.getMaxVolume());
            mHandler.sendEmptyMessage(vonum);
            mHandler.postDelayed(updateVolume, SPACE);
        }

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The meter, the timed stop, the recorder and the player go with the view.
        mHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        if (mp3Recorder != null) mp3Recorder.stop();
        player.release();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.listen_bt://试听
                listenRecorder();
                break;
            case R.id.again_bt://重试
                // A "停止" label means playback is running, so it is toggled off before the file is
                // deleted.
                if (listenBt.getText().equals("停止"))//如果正在试听，停止试听
                    listenRecorder();
                ToolFile_MA.deleteFile(new File(filePath));
                // Drops the player's data source, which points at the deleted file.
                player.reset();
                // Shows the record button again after stopRecorder hid it.
                recorderBt.setVisibility(View.VISIBLE);
                saveVoice = false;
                break;
            case R.id.recorder_bt://录音
                if (v.getTag().toString().equals("1")) {//开始录音
                    startRecorder();
                } else {//结束录音
                    stopRecorder();
                }
                break;
        }
    }

    /**
     * Posted on mHandler, so a manual stop cancels it; it stops through uiHandler message 0.
     */
    private Runnable Stoprun = new Runnable() {
        @Override
        public void run() {
            uiHandler.sendEmptyMessage(0);
        }
    };

    private Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    stopRecorder();
                    break;
            }
        }
    };

    /**
     * Deletes the old file before recording. If start throws, it returns before the button flips,
     * so the UI stays idle.
     */
    private void startRecorder() {
        saveVoice = false;
        File mp3file = new File(filePath);
        LToolFile.deleteFile(mp3file);
        mp3Recorder = new MP3Recorder(mp3file);
        try {
            mp3Recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "录音失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Used only for the duration logged in stopRecorder.
        startTime = System.currentTimeMillis();
        recorderBt.setText("录音结束");
        recorderBt.setCompoundDrawables(stopDraw, null, null, null);
        recorderBt.setTag("2");
        mHandler.postDelayed(updateVolume, SPACE);
        mHandler.postDelayed(Stoprun, MAX_TIME);
    }

    /**
     * Clears mHandler first so no meter update or timed stop runs after the recorder stops. Then
     * it resets the button, prepares playback and hides the button, so another take needs a retry
     * first.
     */
    private void stopRecorder() {
        saveVoice = true;
        mHandler.removeCallbacksAndMessages(null);
        mp3Recorder.stop();
        Log.w("time", "" + (System.currentTimeMillis() - startTime));
        recorderBt.setText("开始录音");
        recorderBt.setCompoundDrawables(playDraw, null, null, null);
        recorderBt.setTag("1");
        changeVolume(0);
        loadVoice(filePath);
        recorderBt.setVisibility(View.GONE);

    }

    /**
     * A prepared player can't take a new data source without a reset, so the old player is
     * released and replaced. Errors are only printed, which leaves the new player unprepared.
     */
    private void loadVoice(String fileName) {
        if (listenBt.getText().equals("停止"))//如果正在试听，停止试听
            listenRecorder();
        try {
            player.release();
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setDataSource(fileName);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startVoice() {
        player.start();
    }

    /**
     * Rewinds after pausing so the next start plays from the beginning.
     */
    private void stopVoice() {
        player.pause();
        player.seekTo(0);
    }


    /**
     * Toggles playback on isPlaying and keeps the label in step; state errors from the player are
     * printed.
     */
    private void listenRecorder() {
        if (!filePath.equals(""))
            try {
                if (player.isPlaying()) {
                    stopVoice();
                    listenBt.setText("试听");
                } else {
                    if (!hasLoadVoice) {
                        loadVoice(filePath);
                        hasLoadVoice = true;
                    }
                    startVoice();
                    listenBt.setText("停止");

                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }


    }

    /**
     * Registered in loadVoice; resets the label so the next tap starts playback from the end
     * point.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        listenBt.setText("试听");
    }

    public String filePath;

}

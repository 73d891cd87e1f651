/*
 * Plays a video bundled as a raw resource in a VideoView with standard media controls. It requests
 * reward points when the screen closes after more than 30 has passed since it opened. onCreate
 * reads the intent extras, records the start time and user id, then sets up the video. The
 * activity itself is the prepared and completion listener, and playback starts once the player
 * reports it is prepared.
 */
package com.project.bhpolice.ui.teachvideo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.TimeUtil;
import com.project.bhpolice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TeachVideoPlayerActivity extends BaseActivity implements
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.teachvideo_player_vv)
    VideoView mTeachVideoPalyerVv;

    private String name = "";
    private String videoUrl = "";
    private int mVideoId = 1;

    private String startTime = "";
    private String endTime = "";
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teachvideo_player_activity);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);

        name = getIntent().getStringExtra("videoName");
        // getIntExtra falls back to 1 when no videoId extra is present; getStringExtra gives null
        // for a missing name.
        mVideoId = getIntent().getIntExtra("videoId", 1);

        startTime = TimeUtil.getStrDate(TeachVideoPlayerActivity.class);
        mUserId = SharedPreUtils.getInstance().getString("userId", "");

        initView();
    }

    private void initView() {
        prepareSplashVideo();
    }


    private void prepareSplashVideo() {

        String resourceName = String.format(
                "android.resource://%s/%s",
                getPackageName(),
                R.raw.viedeodemo1);
        Uri video = Uri.parse(resourceName);
        mTeachVideoPalyerVv.setVideoURI(video);

        MediaController controller = new MediaController(this);
        mTeachVideoPalyerVv.setMediaController(controller);

        // Playback is not started here; it begins in onPrepared once the player has loaded the
        // resource.
        mTeachVideoPalyerVv.setOnPreparedListener(this);
        mTeachVideoPalyerVv.setOnCompletionListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        endTime = TimeUtil.getStrDate(TeachVideoPlayerActivity.class);
        // TimeUtil measures the span between the two timestamps; above 30 the point request is
        // posted with the stored user id and type 5, and only a successful reply shows a toast.
        if (TimeUtil.getTimeExpend(TeachVideoPlayerActivity.class, startTime, endTime) > 30) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", mUserId);
            params.put("type", 5);

            OkHttpUtil okHttpUtil = new OkHttpUtil(this);
            okHttpUtil.post(APPUrl.URL + "integral/insertIntegral", params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) throws JSONException {
                    ToastUtils.showSuccessToasty(TeachVideoPlayerActivity.this, "阅读超过30秒获得了积分奖励");
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Scales the video to fit the view, plays it once without looping, and starts as soon as
        // it is ready, so no tap is needed.
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        mp.setLooping(false);
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}

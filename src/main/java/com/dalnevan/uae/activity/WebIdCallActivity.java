/*
 * Runs a full-screen video call screen and, from the moment it is created, polls the server for
 * the video verification status until there is a final answer or a timeout. Each StatusPollTask
 * sends one status request; a pending result schedules a fresh task one second later, and any
 * other outcome sets the activity result and finishes. Callers read the outcome from the result:
 * RESULT_CANCELED on timeout or expiry, otherwise RESULT_OK with a VideoVerificationResult under
 * extraCallStatusKey. onDestroy releases both SurfaceViewRenderer views.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.VideoVerificationResult;
import com.dalnevan.uae.model.WebIdCallInfo;
import com.dalnevan.uae.model.enums.VerificationStatus;

import okhttp3.ResponseBody;

import org.webrtc.SurfaceViewRenderer;

import retrofit2.Call;
import retrofit2.Response;

public class WebIdCallActivity extends VirginBaseActivity {

    /**
     * Intent extra keys shared with callers: the call info arrives under the first, and the status
     * result goes back under the second.
     */
    public static String extraCallInfoKey = "EXTRA_WEB_ID_CALL_INFO";
    public static String extraCallStatusKey = "EXTRA_WEB_ID_CALL_STATUS";

    @BindView(R.id.view_local_video) protected SurfaceViewRenderer localVideoView;
    @BindView(R.id.view_remote_video) protected SurfaceViewRenderer remoteVideoView;
    @BindView(R.id.layout_remote_video_container) protected View remoteVideoViewContainer;
    @BindView(R.id.btn_enable_flash) protected ImageButton enableFlashButton;
    @BindView(R.id.btn_disable_flash) protected ImageButton disableFlashButton;
    @BindView(R.id.btn_close) protected ImageButton closeButton;

    @BindView(R.id.layout_wait_msg) protected View waitMessageLayout;
    @BindView(R.id.layout_getting_status) protected View gettingStatusLayout;
    @BindView(R.id.label_waiting_title) protected TextView waitingTitleLabel;
    @BindView(R.id.label_waiting_subtitle) protected TextView waitingSubtitleLabel;

    protected int retryCount = 0;
    protected WebIdCallInfo callInfo;
    protected boolean flashEnabled = false;
    /**
     * Set once in onCreate, so the 15-second give-up window is measured from screen creation, not
     * from the first response.
     */
    protected long startTimeMillis;
    /**
     * Becomes true on the first successful response of any kind.
     */
    protected boolean statusReceived = false;
    protected boolean cameraSwitched = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webid_call;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();

        // Null if the starting intent carries no extra under this key.
        callInfo = getIntent().getParcelableExtra(extraCallInfoKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is added to the window, so all window
        // setup happens ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Immersive sticky mode hides the navigation and status bars and lets a swipe show them
        // only briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        super.onCreate(savedInstanceState);

        startTimeMillis = System.currentTimeMillis();
        // Polling starts at once and does not depend on the video views; each task chains the next
        // one through its handler.
        new StatusPollTask().execute();

        refreshVideoViews();

    }

    /**
     * With both back and close doing nothing, the screen only leaves through finish() in the
     * status callback.
     */
    @Override
    public void onBackPressed() {
        // Back press is ignored
    }

    @OnClick
    protected void onCloseClick() {
        // Close is ignored
    }

    @OnClick
    protected void onEnableFlashClick() {
    }

    @OnClick
    protected void onDisableFlashClick() {
    }

    @OnClick
    protected void onToggleCameraClick() {
        switchCamera();
    }

    private void switchCamera() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks both renderers to be measured and laid out again.
     */
    private void refreshVideoViews() {
        remoteVideoView.requestLayout();
        localVideoView.requestLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks skip a renderer whose field has already been cleared.
        if (localVideoView != null) {
            localVideoView.release();
            localVideoView = null;
        }
        if (remoteVideoView != null) {
            remoteVideoView.release();
            remoteVideoView = null;
        }
    }

    /**
     * Each task sends one request; repeated polling comes from new instances posted by the
     * callback, because an AsyncTask can be executed only once.
     */
    class StatusPollTask extends AsyncTask<Void, Void, Void> {

        /**
         * Created along with the task, on the thread that constructs it; onCreate and the posted
         * runnable both run on the main thread, so delayed polls go to the main looper.
         */
        Handler handler = new Handler();

        @Override
        protected Void doInBackground(Void... voids) {
            // The background thread only enqueues the call; Retrofit performs the request on its
            // own executor and reports through callback, so doInBackground returns at once.
            ApiClient2.createServiceH(WebIdCallActivity.this).getVideoVerificationStatus().enqueue(callback);
            return null;
        }

        private VirginCallback<VideoVerificationResult> callback = new VirginCallback<VideoVerificationResult>() {
            @Override
            public void onSuccess(Call<VideoVerificationResult> call, VideoVerificationResult result, Response response) {
                // Set on any successful response, even one with a null result, which is asked
                // again like a pending status.
                statusReceived = true;

                if (result == null || result.getStatus() == VerificationStatus.NOT_INITIATED
                        || result.getStatus() == VerificationStatus.UNKNOWN) {
                    // give up once the status has stayed pending for more than 15 seconds
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example: a pending answer 14000 ms after start schedules another poll, and
                    // one at 16000 ms exceeds 15000 and cancels. At exactly 15000 ms it still
                    // polls again, because the test is strictly greater than.
                    if((currentTimeMillis - startTimeMillis) > 15000) {
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        // asks again in a second while the agent has not ended the call
                        handler.postDelayed(() -> new StatusPollTask().execute(), 1000);
                    }
                } else if (result.getStatus() == VerificationStatus.EXPIRED) {
                    // Expiry ends the screen as cancelled, the same as a timeout, with no status
                    // attached.
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    // Every other status is final and is returned whole under extraCallStatusKey.
                    Intent intent = new Intent();
                    intent.putExtra(extraCallStatusKey, result);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Call<VideoVerificationResult> call, ResponseBody errorBody, @NonNull VirginError virginError) {
                // A failed request still returns RESULT_OK but carries a TECHNICAL_FAILURE status,
                // so the caller can tell it apart from a timeout or expiry, which come back
                // cancelled.
                Intent intent = new Intent();
                intent.putExtra(extraCallStatusKey, new VideoVerificationResult(VerificationStatus.TECHNICAL_FAILURE));
                setResult(RESULT_OK, intent);
                finish();
            }

        };

        @Override
        protected void onPostExecute(Void aVoid) {

        }
    }
}

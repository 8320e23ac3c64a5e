package com.dalnevan.uae.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.sendbird.android.j0_2;
import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.ActivityRedirectBinding;
import com.dalnevan.uae.fragment.CameraPermissionDeniedDialogFragment;
import com.dalnevan.uae.fragment.MicrophonePermissionDeniedDialogFragment;
import com.dalnevan.uae.util.PreferenceStore;

import java.util.List;

import lf.f_2;

/**
 * Screen shown before chat. It shows the intro and the call-permission prompt and loads the
 * channel list. It then routes to the latest channel, a new chat with the screenshot, or the
 * inbox.
 */
public class ChatRedirectActivity extends BaseActivity {
    // View Binding
    private ActivityRedirectBinding binding;

    public static String EXTRA_FORCE_START_CHAT = "extra_force_start_chat";
    //Variables required during onCreate
    private boolean forceStartChat;
    private boolean noChannelsFound;
    private boolean introVisible;
    private boolean hasCameraPermission;
    private boolean hasMicPermission;
    private String channelUrl;
    private String channelTitle;
    private String agentName;
    private Uri screenshotUri;

    /**
     * Result handler for the channel list load. It navigates by itself only when the intro is
     * hidden and both permissions are granted. Otherwise it just records the results for the
     * buttons to use. A null list closes the screen.
     */
    f_2.t_2 channelListHandler = new f_2.t_2() {
        @Override
        public void a(List<f_2> channels, boolean hasNext, j0_2 e) {
            if (channels == null) {
                // Loading failed.
                finish();
            } else {
                // Grab first channel among channels fetched.
                // Check if channels were not returned, when user has no channels or no chat
                if (channels.isEmpty()) {
                    // Read later by proceedToChat and continueIfPermitted, which may run from
                    // button taps after this callback.
                    noChannelsFound = true;
                    if (!introVisible && hasCameraPermission && hasMicPermission) {
                        //Navigate to channel creation
                        if (forceStartChat) {
                            openChatWithScreenshot();
                        } else {
                            //navigate to inbox
                            openInbox();
                        }
                    }
                } else {
                    f_2 firstChannel = channels.get(0);
                    noChannelsFound = false;
                    // The first channel must yield a non-empty value for channelUrl. Otherwise the
                    // screen closes without opening anything.
                    if (firstChannel.n() == null || TextUtils.isEmpty(firstChannel.n().m())) {
                        // Exit the screen if we couldn't find a channel.
                        finish();
                    } else {
                        // Capture the channel url, channel title and agent name from the first channel.
                        channelUrl = firstChannel.n().m();
                        // Title and agent name are optional. They stay null when empty and are
                        // passed on as they are.
                        if (!TextUtils.isEmpty(firstChannel.n().k())) {
                            channelTitle = firstChannel.n().k();
                        }
                        if (firstChannel.l() != null && !TextUtils.isEmpty(firstChannel.l().a())) {
                            agentName = firstChannel.l().a();
                        }
                        if (!introVisible && hasCameraPermission && hasMicPermission) {
                            openChannel();
                        }
                    }
                }
            }
        }
    };

    /**
     * Start a new chat.
     */
    private void openChatWithScreenshot() {
        Intent chatIntent = new Intent(this, ChatActivity.class);
        // Unlike openChannel, no channel URL is passed on this path.
        chatIntent.putExtra("EXTRA_SCREEN_SHOT", screenshotUri);
        startActivity(chatIntent);
        finish(); // Finish the ChatRedirectActivity, after channel is available to pass to ChatActivity.
    }

    /**
     * Opens channel into chat screen.
     */
    private void openChannel() {
        if (channelUrl == null) {
            // Channel list has not returned yet; stay on this screen.
            return;
        }
        // finish() only schedules teardown, so the intent below is still built and started.
        finish(); // Finish the ChatRedirectActivity, after channel is available to pass to ChatActivity.
        Intent chatIntent = new Intent(this, ChatActivity.class);
        chatIntent.putExtra("EXTRA_CHANNEL_URL", channelUrl);
        chatIntent.putExtra("EXTRA_TITLE", channelTitle);
        chatIntent.putExtra("EXTRA_AGENT_NAME", agentName);
        chatIntent.putExtra("EXTRA_SCREEN_SHOT", screenshotUri);
        startActivity(chatIntent);
    }

    /**
     * Opens ticket list into inbox screen.
     */
    private void openInbox() {
        finish(); // Finish the ChatRedirectActivity before opening the inbox.
        Intent chatIntent = new Intent(this, ChatInboxActivity.class);
        startActivity(chatIntent);
    }

    /**
     * Shows the permission denied popups on permission result.
     */
    void showPermissionDeniedDialogs() {
        // Microphone is checked first, so at most one dialog shows. The camera dialog shows only
        // when the microphone is granted.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_DENIED) {
            MicrophonePermissionDeniedDialogFragment.newInstance()
                    .show(getSupportFragmentManager(), MicrophonePermissionDeniedDialogFragment.TAG);
        } else if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_DENIED) {
            CameraPermissionDeniedDialogFragment.newInstance()
                    .show(getSupportFragmentManager(), CameraPermissionDeniedDialogFragment.TAG);
        }
    }

    /**
     * Proceeds to open either open ticket list (inbox) OR chat screen.
     */
    protected void proceedToChat() {
        // Ignores permission state; used by "Not now". With no channels it always goes to the
        // inbox, even when forceStartChat is set. The automatic path in channelListHandler opens a
        // new chat in that case.
        if (noChannelsFound) {
            // If no channels found, navigate to inbox screen.
            openInbox();
        } else {
            if (forceStartChat) {
                //Navigate to channel creation
                openChatWithScreenshot();
            } else {
                //Navigate to latest channel.
                openChannel();
            }
        }
    }

    //region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedirectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColorRes(R.color.VIRGIN_RED); // Set status bar color.
        setSupportActionBar(binding.toolbar);// Set ActionBar to Toolbar.
        if (getSupportActionBar() != null) {
            // Checking ActionBar availability.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Check need to show back button
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        introVisible = PreferenceStore.getAppPreferences().getBoolean("pref_chat_intro_visible", true);
        binding.getRoot().findViewById(R.id.layout_chat_welcome_intro).setVisibility(introVisible ? View.VISIBLE : View.GONE);
        binding.toolbar.setVisibility(introVisible ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(introVisible ? View.GONE : View.VISIBLE);
        //Setup button listeners
        binding.getRoot().findViewById(R.id.btn_lets_chat).setOnClickListener(this::onLetsChatClick);

        binding.getRoot().findViewById(R.id.allowAccessButton).setOnClickListener(this::onAllowAccessClick); // allowAccessButton
        binding.getRoot().findViewById(R.id.notNowButton).setOnClickListener(this::onNotNowClick); // notNowButton

        hasCameraPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED;
        hasMicPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED;
        // The permission prompt shows straight away only when the intro is hidden. Otherwise
        // continueIfPermitted reveals it after "let's chat".
        if (!hasCameraPermission || !hasMicPermission) {
            if (!introVisible) {
                binding.getRoot().findViewById(R.id.callPermissionLayout).setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                binding.getRoot().findViewById(R.id.callPermissionLayout).setVisibility(View.GONE);
            }
        }
        //Capture screenshot.
        if (getIntent().hasExtra("extra_screen_shot")) {
            screenshotUri = getIntent().getParcelableExtra("extra_screen_shot");
        }
        PreferenceStore.getAppPreferences().edit().putBoolean("pref_chat_intro_visible", false).apply();
        // Load the channel list.
        f_2.t(0, channelListHandler);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Defaults to false when the extra is absent.
        forceStartChat = getIntent().getBooleanExtra(EXTRA_FORCE_START_CHAT, false);
    }

    //endregion

    /**
     * Proceed to chat when user has permissions.
     */
    protected void continueIfPermitted() {
        if (hasCameraPermission && hasMicPermission) {
            if (noChannelsFound) {
                // If no channels found, navigate to inbox screen.
                openInbox();
            } else {
                if (forceStartChat) {
                    //Navigate to channel creation
                    openChatWithScreenshot();
                } else {
                    //Navigate to latest channel.
                    openChannel();
                }
            }
        } else {
            // Swaps the intro for the permission prompt, where the user picks allow access or not
            // now.
            binding.getRoot().findViewById(R.id.layout_chat_welcome_intro).setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.callPermissionLayout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Continues to chat without the call permissions.
     */
    protected void continueWithoutPermissions() {
        proceedToChat();
    }

    private void onLetsChatClick(View button) {
        continueIfPermitted();
    }

    private void onAllowAccessClick(View button) {
        PermissionUtil.requestPermissions(this);
    }

    private void onNotNowClick(View view) {
        proceedToChat();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_redirect;
    }
}

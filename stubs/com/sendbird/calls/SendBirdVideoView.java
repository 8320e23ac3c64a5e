// Stand-in for Sendbird Calls' SendBirdVideoView (a WebRTC renderer): a plain view, as no video is rendered here.
package com.sendbird.calls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.webrtc.RendererCommon;

public class SendBirdVideoView extends FrameLayout {
  public SendBirdVideoView(Context context) {
    super(context);
  }

  public SendBirdVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScalingType(RendererCommon.ScalingType scalingType) {}

  public void setZOrderMediaOverlay(boolean overlay) {}

  public void setEnableHardwareScaler(boolean enabled) {}
}

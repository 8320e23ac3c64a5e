/*
 * Makes every frame capture fail: each executeCapture call reports an
 * UnsupportedOperationException to telemetry under the experimental SurfaceControl method, then
 * returns a failed Result. getCapabilities reports no annotation, no resizing, no formats and no
 * occlusion pass.
 */
package com.uxcam.screenshot.capture

import android.graphics.Bitmap
import android.util.Size

internal class SurfaceControlCapturePipelineExperimental(
    private val telemetry: FrameCaptureTelemetry,
) : FrameCapturePipeline {

  override suspend fun executeCapture(
      request: FrameCaptureRequest,
      bitmap: Bitmap,
  ): Result<CapturedFrame> {
    telemetry.recordCaptureFailure(
        CaptureMethod.SURFACE_CONTROL_EXPERIMENTAL,
        UnsupportedOperationException("SurfaceControl path disabled by default"),
    )
    return Result.failure(UnsupportedOperationException("SurfaceControl path disabled by default"))
  }

  override fun getCapabilities(): PipelineCapabilities {
    // A 0x0 maxResolution and an empty format list fit a pipeline that never produces a bitmap.
    return PipelineCapabilities(
        canAnnotate = false,
        canResize = false,
        maxResolution = Size(0, 0),
        supportedFormats = emptyList(),
        requiresOcclusionPass = false,
    )
  }
}

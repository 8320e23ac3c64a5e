package app.detection

import com.microblink.metadata.detection.FailedDetectionCallback
import com.microblink.metadata.detection.points.PointsDetectionCallback

/**
 * A simple interface combining the point and failure detection callbacks.
 */
interface ScanCallback : PointsDetectionCallback, FailedDetectionCallback

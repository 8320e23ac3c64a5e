package podium

import image.TfImage
import kotlinx.coroutines.CoroutineScope

/**
 * Sends [bitmap] to the inspector's event channel.
 */
internal class SubmitImageFlow(
    private val inspector: PodiumRulesInspector,
    private val bitmap: TfImage,
) {
    /**
     * Suspends until eventChannel accepts the image, so a full channel holds up the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        inspector.eventChannel.send(bitmap)
    }
}

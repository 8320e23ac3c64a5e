/*
 * Builds an OcclusionProcessor whose registries, viewport state, rules and text engine come from
 * the ScreenshotModule singleton. Telemetry and config are supplied by the caller.
 */
package com.uxcam.screenshot.capture

import com.uxcam.screenshot.di.ScreenshotModule

/**
 * Factory for creating OcclusionProcessor instances with proper dependency injection.
 */
class OcclusionProcessorFactory {

    companion object {

        /**
         * Create an OcclusionProcessor with all dependencies from ScreenshotModule.
         */
        fun create(telemetry: FrameCaptureTelemetry, config: OcclusionConfig = OcclusionConfig()): OcclusionProcessor {
            // Dependencies are read from the module at the time of each call.
            val module = ScreenshotModule.getInstance()

            return OcclusionProcessor(
                viewRegistry = module.sensitiveViewRegistry,
                composeRegistry = module.composeOcclusionRepository,
                viewportManager = module.screenshotStateHolder,
                rulesEvaluator = module.occlusionRulesRepository,
                textOcclusionEngine = module.textOcclusionEngine,
                telemetry = telemetry,
                config = config
            )
        }
    }
}

package com.uxcam.screenshot.capture

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Memory-efficient bitmap pool with intelligent eviction strategy
 *
 * **Key Features:**
 * - Dynamic memory limits based on screen resolution
 * - Thread-safe bitmap acquisition and release
 * - Intelligent eviction strategy (LRU-style with size consideration)
 * - Memory pressure response
 * - Telemetry integration for performance monitoring
 *
 * @param maxBytes Maximum memory budget in bytes
 * @param telemetry Telemetry instance for recording performance metrics
 * @param maxFrameCount Maximum number of frames to keep in pool
 */
internal class BitmapPool(
    private val maxBytes: Long,
    private val telemetry: FrameCaptureTelemetry,
    private val maxFrameCount: Int
) : ComponentCallbacks2 {

    /**
     * Access order means every get or put moves the entry to the end, so entries.first() is the
     * least recently used bitmap and is evicted first.
     */
    private val pool = LinkedHashMap<String, Bitmap>(0, 0.75f, true) // Access-order LRU
    private val lock = ReentrantLock()
    /**
     * Sum of allocationByteCount for pooled bitmaps. Every path that removes or recycles a pooled
     * bitmap subtracts its size here.
     */
    private var currentBytes = 0L
    private var hits = 0
    private var misses = 0

    // Current memory pressure level (updated via onTrimMemory)
    private var isUnderMemoryPressure = false
    
    // Last known screen dimensions for dynamic limit calculation
    private var lastKnownScreenDimensions: Pair<Int, Int>? = null

    /**
     * Acquires a bitmap from pool or creates a new one if none available
     *
     * Thread-safe. Attempts to reuse existing bitmap of same dimensions and config
     * to avoid costly allocations. Falls back to pool clearing and retry on OOM.
     *
     * **Implementation Details:**
     * - Checks pool first for matching bitmap (saves allocation cost)
     * - On hit: reuses bitmap, erases contents, updates stats
     * - On miss: creates new bitmap via Bitmap.createBitmap()
     * - Handles OutOfMemoryError by clearing pool and retrying
     * - If under memory pressure, trims the pool before acquiring
     *
     * @param width Requested bitmap width in pixels
     * @param height Requested bitmap height in pixels
     * @param config Bit format (default ARGB_8888 for max quality)
     * @return Bitmap ready for use (may be reused and pre-erased)
     * @throws OutOfMemoryError if creation fails even after clearing pool
     */
    fun acquire(width: Int, height: Int, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
        lock.withLock {
            // Update dynamic limits when screen dimensions change significantly
            updateScreenDimensions(width, height)
            
            // Set by onLowMemory and by low, critical and harsher trim levels. It stays set until
            // onTrimMemory reports a milder level, so each acquire in between trims the pool to
            // one bitmap.
            if (isUnderMemoryPressure) {
                // Proactively trim pool to free up memory
                trimPoolForMemoryPressure()
            }

            val key = createKey(width, height, config)

            // Removed rather than read: a reused bitmap belongs to the caller until release(), and
            // the lookup never leaves it in the pool.
            pool.remove(key)?.let { bitmap ->
                if (!bitmap.isRecycled &&
                    bitmap.width == width &&
                    bitmap.height == height &&
                    bitmap.config == config
                ) {
                    hits++
                    val bytes = bitmap.allocationByteCount.toLong()
                    // The bitmap has left the pool, so its bytes no longer count against the
                    // budget.
                    currentBytes -= bytes

                    // Record pool statistics
                    telemetry.recordResourcePoolStats(hits, misses, pool.size)

                    // Reused pixels still hold the previous frame; clearing them keeps it out of
                    // the new capture.
                    bitmap.eraseColor(android.graphics.Color.TRANSPARENT)
                    return bitmap
                }
                // If not valid for reuse, clean it up
                if (!bitmap.isRecycled) {
                    // A recycled or mismatched bitmap under this key is dropped, not handed out or
                    // put back.
                    val bytes = bitmap.allocationByteCount.toLong()
                    currentBytes -= bytes
                    bitmap.recycle()
                }
            }

            misses++

            // Record pool miss
            telemetry.recordResourcePoolStats(hits, misses, pool.size)

            // Order under OOM: evict the largest half and retry, then empty the pool and request a
            // collection before the final attempt.
            return try {
                Bitmap.createBitmap(width, height, config)
            } catch (e: OutOfMemoryError) {
                // OOM defense - free memory and retry
                evictLargestBitmaps() // Evict largest half of the pool first

                try {
                    Bitmap.createBitmap(width, height, config)
                } catch (e: OutOfMemoryError) {
                    // Last resort: clear entire pool and create at reduced size
                    clearPoolInternal()
                    System.gc()

                    // Try again with slightly smaller size as last resort
                    val fallbackWidth = max(width / 2, 100)
                    val fallbackHeight = max(height / 2, 100)
                    // The last attempt halves each side with a floor of 100 px, e.g. 1080x2400
                    // becomes 540x1200, so callers may get a smaller bitmap than requested. A
                    // third OOM propagates to the caller.
                    Bitmap.createBitmap(fallbackWidth, fallbackHeight, config)
                }
            }
        }
    }

    /**
     * Returns a bitmap to the pool for future reuse
     *
     * Thread-safe. Recycles bitmap if it does not fit into the pool.
     * Only pools bitmaps that fit within budget and count limit.
     *
     * **Eviction Strategy:**
     * 1. Checks if bitmap is already recycled (skip if yes)
     * 2. Evicts frame count excess first (exceeding maxFrameCount)
     * 3. Evicts to make room for byte budget
     * 4. Add only if fits both frame count and byte budget
     * 5. Otherwise recycle bitmap immediately
     *
     * **Important:** Caller must NOT use bitmap after calling release()
     *
     * @param bitmap Bitmap to return to pool (will be recycled if rejected)
     */
    fun release(bitmap: Bitmap) {
        lock.withLock {
            // Releasing an already recycled bitmap does nothing; it is never pooled.
            if (bitmap.isRecycled) {
                return // Already recycled
            }

            val key = createKey(bitmap.width, bitmap.height, bitmap.config)
            val bytes = bitmap.allocationByteCount.toLong()
            // Computed once, before eviction, from the last dimensions recorded by acquire().
            val effectiveMaxBytes = calculateEffectiveMaxBytes()

            // The map keeps one bitmap per key, so an entry already pooled under this key is
            // dropped first and its bytes leave the budget.
            pool.remove(key)?.let { existing ->
                if (!existing.isRecycled) {
                    currentBytes -= existing.allocationByteCount.toLong()
                    if (existing !== bitmap) existing.recycle()
                }
            }

            // Evict oldest bitmaps while the frame count limit is reached
            while (pool.size >= maxFrameCount && pool.isNotEmpty()) {
                // Frees slots oldest first until one is open, so adding the new bitmap stays
                // within maxFrameCount.
                val eldest = pool.entries.first()
                pool.remove(eldest.key)?.let { evictedBitmap ->
                    if (!evictedBitmap.isRecycled) {
                        currentBytes -= evictedBitmap.allocationByteCount.toLong()
                        evictedBitmap.recycle()
                    }
                }
            }

            // Evict if we need to make room for new bitmap
            while (currentBytes + bytes > effectiveMaxBytes && pool.isNotEmpty()) {
                // Then evicts least recently used bitmaps until the new one fits the byte budget
                // or the pool is empty.
                val eldest = pool.entries.first()
                pool.remove(eldest.key)?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        currentBytes -= bitmap.allocationByteCount.toLong()
                        bitmap.recycle()
                    }
                }
            }

            // Try to add to pool if within limits (both byte budget and frame count)
            if (currentBytes + bytes <= effectiveMaxBytes && pool.size < maxFrameCount) {
                // Reached only when both limits hold. A bitmap larger than the whole budget, or a
                // maxFrameCount of zero, goes to the else branch and is recycled.
                pool[key] = bitmap
                currentBytes += bytes
            } else {
                // Don't fit anymore or too many frames, recycle it
                bitmap.recycle()
            }
            telemetry.recordResourcePoolStats(hits, misses, pool.size)
        }
    }

    /**
     * Clears all cached bitmaps and resets memory tracking
     *
     * Called during lifecycle cleanup and on OOM recovery.
     * Automatically releases memory held by the pool.
     */
    private fun clearPoolInternal() {
        // Takes no lock itself; callers must already hold it.
        pool.values.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        pool.clear()
        currentBytes = 0L
    }

    /**
     * Public method to clear the pool
     */
    internal fun clearPool() {
        lock.withLock {
            clearPoolInternal()
        }
    }

    /**
     * Creates cache key from bitmap dimensions and config
     *
     * Format: "{width}:{height}:{config}"
     * Used for map lookup in the pool.
     *
     * @param width Bitmap width
     * @param height Bitmap height
     * @param config Bitmap format
     * @return Cache key string
     */
    private fun createKey(width: Int, height: Int, config: Bitmap.Config): String {
        // Example: 1080, 2400 and ARGB_8888 give "1080:2400:ARGB_8888". The map keeps one bitmap
        // per key.
        return "$width:$height:$config"
    }

    /**
     * Emergency eviction of half the pool to recover from OOM
     *
     * Strategy:
     * 1. Sort bitmaps by allocation size (largest first)
     * 2. Evict largest half to free most memory with fewest recycles
     *
     * Called when allocation fails and pool needs space.
     * Only evicts if pool size > 1 (not the last bitmap).
     */
    private fun evictLargestBitmaps() {
        // Takes the floor of half the entries, so a pool of one loses nothing and a pool of five
        // loses its two largest. Runs under the caller's lock.
        val bitmapsToEvict = pool.entries
            .sortedByDescending { it.value.allocationByteCount }
            .take(pool.size / 2)

        bitmapsToEvict.forEach { entry ->
            pool.remove(entry.key)?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    currentBytes -= bitmap.allocationByteCount.toLong()
                    bitmap.recycle()
                }
            }
        }
    }

    /**
     * Aggressively trims the pool when under memory pressure
     *
     * Reduces pool to minimal size while preserving some bitmaps for performance.
     * Called when low memory condition is detected during acquire() operations.
     */
    private fun trimPoolForMemoryPressure() {
        trimPoolToSize(1) // Keep only 1 bitmap during pressure
    }

    /**
     * Trims pool to specified number of bitmaps
     *
     * Used for memory pressure response and cleanup operations.
     *
     * @param targetSize Target number of bitmaps to keep in pool
     */
    private fun trimPoolToSize(targetSize: Int) {
        // Evicts least recently used entries first, so the most recently used ones survive.
        while (pool.size > targetSize && pool.isNotEmpty()) {
            pool.entries.first().let { entry ->
                pool.remove(entry.key)?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        currentBytes -= bitmap.allocationByteCount.toLong()
                        bitmap.recycle()
                    }
                }
            }
        }
    }
    
    /**
     * Calculates effective memory limit based on screen dimensions
     * 
     * Uses the initial maxBytes as a fallback, but calculates dynamic limits based on:
     * - Screen dimensions (if updateScreenDimensions() has been called)
     * - Expected bitmap sizes (assuming ARGB_8888 config)
     */
    private fun calculateEffectiveMaxBytes(): Long {
        // Use lastKnownScreenDimensions if available (set by updateScreenDimensions)
        val screenDims = lastKnownScreenDimensions ?: return maxBytes
        
        val (screenWidth, screenHeight) = screenDims
        
        // Calculate based on current screen dimensions
        val bytesPerPixel = 4 // ARGB_8888
        // Example: 1080x2400 at 4 bytes per pixel is 10,368,000 bytes; with maxFrameCount 3 the
        // limit is 31,104,000, capped by maxBytes. Before any dimensions are known, maxBytes alone
        // applies.
        val singleFullScreenBitmap = (screenWidth * screenHeight * bytesPerPixel).toLong()
        
        // Allow pool of maxFrameCount full-resolution screenshots
        val dynamicLimit = singleFullScreenBitmap * maxFrameCount
        
        // Respect the configured upper bound
        return min(dynamicLimit, maxBytes)
    }
    
    /**
     * Updates screen dimensions when they change (e.g., orientation change)
     * 
     * When dimensions change dramatically, existing bitmaps become unusable
     * and must be cleared to prevent distorted screenshots.
     */
    private fun updateScreenDimensions(width: Int, height: Int) {
        // Driven by acquire() sizes. Example: from 1080x2400, a 1000x2300 request changes width by
        // about 7% and height by about 4%, so nothing is cleared; a 2400x1080 request clears every
        // bitmap of other dimensions.
        val current = lastKnownScreenDimensions
        
        // Only update and clear if dimensions changed significantly (more than 10%)
        if (current != null) {
            val (oldWidth, oldHeight) = current
            val widthChange = abs(width - oldWidth).toFloat() / oldWidth
            val heightChange = abs(height - oldHeight).toFloat() / oldHeight
            
            // If dimensions changed < 10%, probably just measurement noise
            if (widthChange < 0.1f && heightChange < 0.1f) {
                return // Don't update or clear
            }
        }
        
        // Update dimensions (only reached if first time or significant change)
        lastKnownScreenDimensions = width to height
        
        // Clear bitmaps that no longer match current screen dimensions
        pool.values.forEach { bitmap ->
            if (!bitmap.isRecycled && (bitmap.width != width || bitmap.height != height)) {
                // Recycled during iteration but removed afterwards, because removing inside
                // forEach would throw ConcurrentModificationException.
                currentBytes -= bitmap.allocationByteCount.toLong()
                bitmap.recycle()
            }
        }
        
        // Remove recycled bitmaps from pool
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // removeIf needs API 24; older devices use the iterator's own remove, which is allowed
            // during iteration.
            pool.entries.removeIf { it.value.isRecycled }
        } else {
            val iterator = pool.entries.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().value.isRecycled) iterator.remove()
            }
        }
    }
    
    /**
     * Gets pool statistics for monitoring
     */
    val stats: PoolStats
        get() = lock.withLock {
            val total = hits + misses
            // The rate is 0 before any acquire, avoiding division by zero; e.g. 3 hits and 1 miss
            // give 0.75.
            val hitRate = if (total > 0) hits.toFloat() / total else 0f
            PoolStats(
                poolSize = pool.size,
                usedBytes = currentBytes,
                maxBytes = calculateEffectiveMaxBytes(),
                hits = hits,
                misses = misses,
                hitRate = hitRate
            )
        }

    // ComponentCallbacks2 implementation for memory pressure monitoring
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Not used
    }

    /**
     * Unlike onTrimMemory, this always empties the pool and leaves the pressure flag set.
     */
    override fun onLowMemory() {
        lock.withLock {
            isUnderMemoryPressure = true
            // Both values are whole megabytes despite the parameter names; e.g. 31,457,280 bytes
            // reports 30.
            telemetry.recordMemoryUsage(
                usedMemoryBytes = currentBytes / (1024 * 1024), // Convert to MB
                availableMemoryBytes = maxBytes / (1024 * 1024)
            )

            // Clear entire pool under extreme memory pressure
            clearPoolInternal()
        }
    }

    override fun onTrimMemory(level: Int) {
        lock.withLock {
            // The moderate running level trims but keeps the flag clear. Lower levels set it so
            // later acquires keep trimming. Unlisted levels clear the flag without trimming.
            isUnderMemoryPressure = when (level) {
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> {
                    trimPoolToSize(1) // Keep only 1 bitmap
                    false // Not under pressure yet
                }
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> {
                    trimPoolForMemoryPressure() // Keep only 1 bitmap
                    true // Under memory pressure
                }
                ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                    clearPoolInternal() // Clear everything when UI hidden
                    true
                }
                ComponentCallbacks2.TRIM_MEMORY_COMPLETE,
                ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
                ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                    clearPoolInternal() // Clear entire pool
                    true // Under memory pressure
                }
                else -> false
            }

            telemetry.recordMemoryUsage(
                usedMemoryBytes = currentBytes / (1024 * 1024), // Convert to MB
                availableMemoryBytes = maxBytes / (1024 * 1024)
            )
        }
    }
}

/*
 * Shows a circular thumbnail of the newest image in the MediaStore external images collection, or
 * a placeholder drawable. getLastCameraImagePath queries the DATA column sorted by DATE_ADDED
 * ascending and returns the path in the last row, or null when the cursor is null or empty.
 * loadLastCameraThumbnail decodes that file, crops it to a square of thumbnail_size and corrects
 * its orientation using the file path. It then sets the result as a circular drawable; when there
 * is no path or the file cannot be decoded, the placeholder is used instead.
 */
package com.usabilla.sdk.ubform.screenshot.camera.view

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.AttributeSet
import android.widget.ImageView.ScaleType
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import image.ExifHelper
import resources.R

class UbGalleryThumbnailView : AppCompatImageView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        // FIT_XY stretches the drawable to the view's bounds.
        scaleType = ScaleType.FIT_XY
    }

    private fun getLastCameraImagePath(): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // No selection is given, so every image in the collection is returned.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} ASC"
        )
        // The use block closes the cursor even when the function returns from inside it.
        cursor?.use {
            if (it.count != 0) {
                val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                // Rows are sorted by date added, so this takes the last row, the newest image.
                it.moveToLast()
                return it.getString(columnIndex)
            }
        }
        return null
    }

    /**
     * Gets the last image from the Media Store and sets it as the thumbnail
     */
    fun loadLastCameraThumbnail() {
        val mediaPath: String? = getLastCameraImagePath()

        if (mediaPath != null) {
            val size = context.resources.getDimensionPixelSize(R.dimen.thumbnail_size)
            // The file is decoded at full size; decodeFile returns null if the file cannot be
            // decoded, and that leads to the placeholder.
            val bitmap = BitmapFactory.decodeFile(mediaPath)
            if (bitmap != null) {
                // This centre-crops and scales the image to a size x size square.
                val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, size, size)
                // correct Orientation of the taken image
                val correctedBitmap = ExifHelper.correctOrientation(thumbImage, mediaPath)
                val drawable = RoundedBitmapDrawableFactory.create(context.resources, correctedBitmap)
                drawable.isCircular = true
                setImageDrawable(drawable)
                // The full-size decoded bitmap is recycled only after the drawable has been set.
                bitmap.recycle()
                return
            }
        }
        setImageResource(R.drawable.placeholder)
    }
}

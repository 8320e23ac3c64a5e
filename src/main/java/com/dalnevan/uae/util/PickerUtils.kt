package com.dalnevan.uae.util

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher

/** Opens the system picker for a photo from the gallery; the result comes back through [launcher]. */
object PickerUtils {
    fun launchGalleryPicker(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"))
    }
}

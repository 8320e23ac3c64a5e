package com.calnevia.live.analysis.entity

import android.os.Parcelable
import com.calnevia.live.core.model.PureLiveAbstractMedia
import kotlinx.parcelize.Parcelize

/**
 * Information about a source media: the media itself, its id, type, tags and original name.
 */
@Parcelize
data class SourceMedia(
    val ozMedia: PureLiveAbstractMedia? = null,
    val mediaId: String? = null,
    val mediaType: String? = null,
    val tags: List<String>? = null,
    val originalName: String? = null,
) : Parcelable

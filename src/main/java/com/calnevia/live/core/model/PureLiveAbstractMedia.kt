/*
 * Models three kinds of captured media as one sealed Parcelable hierarchy: a single photo, a video
 * with optional best-shot and preferred-media paths, and a shot set kept as one archive file. The
 * base class switches on the concrete subtype to build the id prefix, pick primaryPath and choose
 * the file that getFile returns. isHashValid digests that same file with SHA-256 and compares the
 * result with the optional hash. Each subclass writes its fields to a Parcel in a fixed order, and
 * its nested Creator reads them back in exactly that order, so any field change must update the
 * writer and the creator together.
 */
package com.calnevia.live.core.model

import android.os.Parcel
import android.os.Parcelable
import app.android.fileDigestWithAlgorithm
import app.settings.MediaTag
import java.io.File
import kotlin.math.absoluteValue
import kotlin.random.Random

/**
 * Abstract model for all available Media types.
 */
sealed class PureLiveAbstractMedia : Parcelable {
  /** Tag for the document. */
  open val tag: MediaTag? = null
  /** Additional tags assigned to the document. */
  open val additionalTags: List<String>? = emptyList()
  /** Digest of the document, if any. */
  open val hash: String? = null
  /** Any additional meta data that may be attached to the document. */
  open var metaData: Map<String, String> = emptyMap()

  /** Unique id for the document. */
  val id: String by lazy {
    "${when (this) {
      is PureLiveDocumentPhoto -> "photo_"
      is PureLiveVideo -> "video_"
      is PureLiveShotSet -> "shotset_"
    }}${Random.nextInt().absoluteValue}"
  }

  /**
   * Most "important" file to base logical operations on.
   * @return The "main" file, null if there is not defined "single" one (yet).
   */
  val primaryPath: String? get() = when (this) {
    is PureLiveDocumentPhoto -> photoPath
    is PureLiveVideo -> bestShotPath
    is PureLiveShotSet -> null
  }

  /**
   * The "main" file to upload.
   * @return Preferred and/or main file.
   */
  fun getFile(): File = when (this) {
    is PureLiveDocumentPhoto -> File(photoPath)
    is PureLiveVideo -> File(preferredMediaPath ?: videoPath)
    is PureLiveShotSet -> File(archivePath)
  }

  /** Returns true if this type of document comprises (at least) one video. */
  fun isVideo() = this is PureLiveVideo

  /**
   * Evaluates if a digest is available and if it matches the digest of the related file.
   * @return True if no digest is attached or it matches the related file's digest, else false.
   */
  fun isHashValid(): Boolean {
    // A null hash returns true without touching the file; otherwise the file digested depends on
    // the subtype, e.g. a video with preferredMediaPath set is checked against that file rather
    // than videoPath.
    return hash == null || getFile().fileDigestWithAlgorithm("SHA-256") == hash
  }

  /**
   * Does not override hash, so it keeps the inherited null, and isHashValid is always true for a
   * photo; its parcel carries no hash slot.
   */
  data class PureLiveDocumentPhoto(
    override val tag: MediaTag,
    val photoPath: String,
    override val additionalTags: List<String>,
    override var metaData: Map<String, String>,
  ) : PureLiveAbstractMedia() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The tag is stored by enum name and restored with MediaTag.valueOf, so renaming a MediaTag
      // constant makes older parcels fail to read.
      out.writeString(tag.name)
      out.writeString(photoPath)
      out.writeStringList(additionalTags)
      // The count goes first so the reader knows how many pairs follow; e.g. {a=1, b=2} is written
      // as 2, "a", "1", "b", "2".
      out.writeInt(metaData.size)
      metaData.forEach { (key, value) ->
        out.writeString(key)
        out.writeString(value)
      }
    }

    /**
     * Lets callers omit additionalTags, which then defaults to an empty list; toBestShotPhoto
     * builds its photo through this constructor.
     */
    constructor(
      tag: MediaTag,
      photoPath: String,
      metaData: Map<String, String> = emptyMap())
      : this(tag, photoPath, emptyList(), metaData)

    companion object {
      class PhotoCreator : Parcelable.Creator<PureLiveDocumentPhoto> {
        override fun createFromParcel(parcel: Parcel): PureLiveDocumentPhoto {
          // The arguments are read in the same order writeToParcel writes them: tag name,
          // photoPath, tag list, then the count-prefixed map.
          return PureLiveDocumentPhoto(
            MediaTag.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            (0..<parcel.readInt()).associate { _ ->
              parcel.readString() to parcel.readString()
            } as Map<String, String>
          )
        }
        override fun newArray(size: Int) = arrayOfNulls<PureLiveDocumentPhoto>(size)
      }
      // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
      // machinery looks for the creator.
      @JvmField val CREATOR: Parcelable.Creator<PureLiveDocumentPhoto> = PhotoCreator()
    }
  }

  /**
   * Has no single primary file, so primaryPath is null, while getFile and isHashValid use
   * archivePath.
   */
  data class PureLiveShotSet(
    override val tag: MediaTag,
    val archivePath: String,
    override val additionalTags: List<String> = emptyList(),
    override val hash: String?,
    override var metaData: Map<String, String> = emptyMap(),
  ) : PureLiveAbstractMedia() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(tag.name)
      out.writeString(archivePath)
      out.writeStringList(additionalTags)
      // The hash is written even when null, so the reader's readString at this position returns
      // null and the later reads stay aligned.
      out.writeString(hash)
      out.writeInt(metaData.size)
      metaData.forEach { (key, value) ->
        out.writeString(key)
        out.writeString(value)
      }
    }

    /**
     * Builds a shot set without a hash, so isHashValid returns true for it.
     */
    constructor(
      tag: MediaTag,
      archivePath: String,
      additionalTags: List<String>,
      metaData: Map<String, String>
    ) : this(tag, archivePath, additionalTags, null, metaData)
    companion object {
      class ShotSetCreator : Parcelable.Creator<PureLiveShotSet> {
        override fun createFromParcel(parcel: Parcel): PureLiveShotSet {
          return PureLiveShotSet(
            MediaTag.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            (0..<parcel.readInt()).associate { _ ->
              parcel.readString() to parcel.readString()
            } as Map<String, String>
          )
        }
        override fun newArray(size: Int) = arrayOfNulls<PureLiveShotSet>(size)
      }
      @JvmField val CREATOR: Parcelable.Creator<PureLiveShotSet> = ShotSetCreator()
    }
  }

  data class PureLiveVideo(
    override val tag: MediaTag,
    val videoPath: String,
    val bestShotPath: String? = null,
    val preferredMediaPath: String? = null,
    override val additionalTags: List<String> = emptyList(),
    override val hash: String? = null,
    override var metaData: Map<String, String> = emptyMap(),
  ) : PureLiveAbstractMedia() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(tag.name)
      out.writeString(videoPath)
      // Both nullable paths always take a slot, so they are read back as the third and fourth
      // values in the same order.
      out.writeString(bestShotPath)
      out.writeString(preferredMediaPath)
      out.writeStringList(additionalTags)
      out.writeString(hash)
      out.writeInt(metaData.size)
      metaData.forEach { (key, value) ->
        out.writeString(key)
        out.writeString(value)
      }
    }

    /**
     * Returns a photo with this video's tag and best-shot path, plus empty additional tags and
     * metadata, or null when there is no best shot.
     */
    fun toBestShotPhoto(): PureLiveDocumentPhoto? {
      return bestShotPath?.let { PureLiveDocumentPhoto(tag, it) }
    }

    /**
     * Leaves tags, hash and metadata empty or null.
     */
    constructor(
      tag: MediaTag,
      videoPath: String,
      bestShotPath: String?,
      preferredMediaPath: String?
    ) : this(tag, videoPath, bestShotPath, preferredMediaPath, emptyList(), null, emptyMap())

    /**
     * Leaves both extra paths and the hash null.
     */
    constructor(
      tag: MediaTag,
      videoPath: String,
      additionalTags: List<String>,
      metaData: Map<String, String> = emptyMap()
    ) : this(tag, videoPath, null, null, additionalTags, null, metaData)

    companion object {
      class VideoCreator : Parcelable.Creator<PureLiveVideo> {
        override fun createFromParcel(parcel: Parcel): PureLiveVideo {
          return PureLiveVideo(
            MediaTag.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.readString(),
            (0..<parcel.readInt()).associate { _ ->
              parcel.readString() to parcel.readString()
            } as Map<String, String>
          )
        }
        override fun newArray(size: Int) = arrayOfNulls<PureLiveVideo>(size)
      }
      @JvmField val CREATOR: Parcelable.Creator<PureLiveVideo> = VideoCreator()
    }
  }
}

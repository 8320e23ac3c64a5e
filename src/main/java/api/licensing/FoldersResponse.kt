/*
 * Models a folder record read through Gson: creation and update times, metadata, a folder id, a
 * group of resolution fields, an archive flag and a list of Media.
 */
package api.licensing

import analysis.api.Media
import analysis.api.MetaData
import com.google.gson.annotations.SerializedName

/**
 * Only timeCreated and media are non-null; Gson does not enforce this, so an absent media key
 * leaves the list null and an absent time_created reads as 0.0.
 */
data class FoldersResponse(
    @field:SerializedName("time_created") var timeCreated: Double,
    @field:SerializedName("time_updated") var timeUpdated: Double?,
    @field:SerializedName("meta_data") var metaData: MetaData?,
    @field:SerializedName("folder_id") var folderId: String?,
    @field:SerializedName("resolution_time") var resolutionTime: String?,
    @field:SerializedName("resolution_status") var resolutionStatus: String?,
    @field:SerializedName("resolution_endpoint") var resolutionEndpoint: String?,
    @field:SerializedName("resolution_state_hash") var resolutionStateHash: String?,
    @field:SerializedName("resolution_comment") var resolutionComment: String?,
    @field:SerializedName("resolution_suggest") var resolutionSuggest: String?,
    @field:SerializedName("is_archive") var isArchive: Boolean?,
    @field:SerializedName("media") var media: List<Media>
)

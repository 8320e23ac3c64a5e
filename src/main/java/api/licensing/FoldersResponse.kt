package api.licensing

import analysis.api.Media
import analysis.api.MetaData
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only timeCreated and media are non-null; no media must arrive as an empty list, not null.
 */
data class FoldersResponse(
    @field:c_2("time_created") var timeCreated: Double,
    @field:c_2("time_updated") var timeUpdated: Double?,
    @field:c_2("meta_data") var metaData: MetaData?,
    @field:c_2("folder_id") var folderId: String?,
    @field:c_2("resolution_time") var resolutionTime: String?,
    @field:c_2("resolution_status") var resolutionStatus: String?,
    @field:c_2("resolution_endpoint") var resolutionEndpoint: String?,
    @field:c_2("resolution_state_hash") var resolutionStateHash: String?,
    @field:c_2("resolution_comment") var resolutionComment: String?,
    @field:c_2("resolution_suggest") var resolutionSuggest: String?,
    @field:c_2("is_archive") var isArchive: Boolean?,
    @field:c_2("media") var media: List<Media>
)

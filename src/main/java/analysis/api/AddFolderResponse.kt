package analysis.api

import com.google.gson.annotations.SerializedName as SerializedName2

/**
 * Holds the folder_id key; folderId is a var and may be reassigned.
 */
data class AddFolderResponse(
        @SerializedName2("folder_id")
        var folderId: String
)

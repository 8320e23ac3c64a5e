/*
 * Gson fills folderId from the folder_id key of a JSON response.
 */
package analysis.api

import com.google.gson.annotations.SerializedName

data class AddFolderResponse(
        @SerializedName("folder_id")
        var folderId: String
)

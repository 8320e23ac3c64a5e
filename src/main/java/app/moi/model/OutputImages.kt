/*
 * Holds four image strings for the back, front, portrait and signature, with names that match for
 * both kotlinx.serialization and Gson.
 */
package app.moi.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Serializable
data class OutputImages(
	@SerializedName("back")
	val back: String,
	@SerializedName("front")
	val front: String,
	@SerializedName("portrait")
	val portrait:String,
	@SerializedName("signature")
	val signature: String
)

package app.moi.model

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * All four images are plain Strings with no defaults, so each is required.
 */
@Serializable
data class OutputImages(
	@c_2("back")
	val back: String,
	@c_2("front")
	val front: String,
	@c_2("portrait")
	val portrait:String,
	@c_2("signature")
	val signature: String
)

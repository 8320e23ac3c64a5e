package presentation;

import com.google.gson.annotations.SerializedName;

/** How a sign-up step's screen is shown: on its own, inside the step bar, or as a modal. */
public enum PresentationMode {
    @SerializedName("fullscreen")
    FULLSCREEN,
    @SerializedName("flowbar")
    FLOWBAR,
    @SerializedName("modal")
    MODAL
}

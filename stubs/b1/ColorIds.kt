// Stand-in for the document-reader SDK's colour ids (absent from the tree): the frame colours, taken from the
// platform's colours.
package b1

object ColorIds {
    const val GREEN = android.R.color.holo_green_light
    const val RED = android.R.color.holo_red_light
    const val YELLOW = android.R.color.holo_orange_light
    const val frameDefault = android.R.color.white
    const val frameError = android.R.color.holo_red_light
    const val frameSuccess = android.R.color.holo_green_light
}

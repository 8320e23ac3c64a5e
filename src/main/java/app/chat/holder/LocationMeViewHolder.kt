/*
 * Shows a location message sent by the current user as a small map centered on the shared point,
 * along with its time and, optionally, a read-receipt icon. The map view is created once per
 * holder and fetched asynchronously. bind stores the point and onMapReady stores the map, and both
 * call updateMap, so the marker appears whichever of the two happens last.
 */
package app.chat.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.sendbird.android.channel.GroupChannel
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemMessageLocationMeBinding
import com.dalnevan.uae.util.DateUtils

internal class LocationMeViewHolder(
    private val context: Context,
    private val binding: ListItemMessageLocationMeBinding
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

    /**
     * Stays null until onMapReady runs, which is why updateMap checks it first.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds the latest point from bind, so onMapReady can still draw it if the map arrives after
     * bind.
     */
    private var location: LatLng? = null

    init {
        // Passing null means no saved state is restored into the map view.
        binding.map.onCreate(null)
        binding.map.getMapAsync(this)
    }

    /**
     * This does nothing until onMapReady has stored the map. With no location set, only the map
     * type, the style and a hidden map toolbar are applied.
     */
    private fun updateMap() {
        val googleMap = googleMap ?: return
        val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_skin)
        // Center the camera on the shared location and mark it
        location?.let {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(it, 11f)
            )
            // Cleared before the marker is added, so a recycled holder shows only this row's
            // marker.
            googleMap.clear()
            googleMap.addMarker(MarkerOptions().position(it))
        }
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        googleMap.setMapStyle(style)
        googleMap.uiSettings.setMapToolbarEnabled(false)
    }

    @Suppress("USELESS_CAST")
    fun bind(
        channel: GroupChannel?,
        message: com.sendbird.android.message.BaseMessage,
        useReadReceipt: Boolean
    ) {
        binding?.apply {
            labelTime.text = DateUtils.formatTime(message.k() )
            // The message text holds "longitude,latitude"
            val split = message.t().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Needs at least two comma-separated numbers: "10.5,20.25" becomes LatLng(20.25,
            // 10.5). Fewer parts throw IndexOutOfBoundsException, and non-numeric parts throw
            // NumberFormatException.
            location = LatLng(split[1].toDouble(), split[0].toDouble())
            updateMap()

            if (useReadReceipt) {
                // Counts the entries returned by Y, treating a null channel or result as 0. A
                // count of 0 picks the unread icon and any other count picks the read icon. When
                // useReadReceipt is false, the icon keeps whatever image it had before.
                val readMemberCount = channel?.Y(message, false)?.size ?: 0
                if (readMemberCount == 0) {
                    imgReadRecipe.setImageResource(R.drawable.ic_chat_unread)
                } else {
                    imgReadRecipe.setImageResource(R.drawable.ic_chat_read)
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Initializes the Maps SDK with the holder's context before the map is stored and drawn.
        MapsInitializer.initialize(
            context
        )
        this.googleMap = googleMap
        updateMap()
    }
}

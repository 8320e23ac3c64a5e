/*
 * Shows a location message from another participant as a map with a marker, its time and a sender
 * avatar. Agents get a fixed drawable, and other senders get an image loaded with Picasso. init
 * requests the map asynchronously, and both bind and onMapReady call updateMap, so the point is
 * drawn once both the map and the location exist.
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
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ListItemMessageLocationOtherBinding
import com.dalnevan.uae.util.DateUtils

internal class LocationOtherViewHolder(
    private val context: Context,
    private val binding: ListItemMessageLocationOtherBinding
) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {

    private var googleMap: GoogleMap? = null
    private var location: LatLng? = null

    init {
        binding.map.onCreate(null)
        binding.map.getMapAsync(this)
    }

    private fun updateMap() {
        val googleMap = googleMap ?: return
        val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_skin)
        // Clears the map on every update, even with no location, so markers left from a recycled
        // row are removed.
        googleMap.clear()
        // Center the camera on the shared location and mark it
        location?.let {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(it, 11f)
            )
            googleMap.addMarker(MarkerOptions().position(it))
        }
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        googleMap.setMapStyle(style)
        googleMap.uiSettings.setMapToolbarEnabled(false)
    }

    @Suppress("USELESS_CAST")
    fun bind(message: com.sendbird.android.message.BaseMessage, isAgent: Boolean) {
        binding.apply {
            labelTime.text = DateUtils.formatTime(message.k() )
            if (isAgent) {
                // Agents always get the fixed driver drawable, whatever the message's sender data
                // holds.
                imgAgentProfile.setImageResource(R.drawable.ic_driver)
            } else {
                // Loads only when u() and l() give a non-empty value. Otherwise the image view is
                // left unchanged and shows whatever a previous row set.
                if (!message.u()?.l().isNullOrEmpty()) {
                    val user = message.u()
                    Picasso.get()
                        .load(user?.l() )
                        .placeholder(R.drawable.ic_place_holder_custome_shape)
                        .into(imgAgentProfile)
                }
            }
            // The message text holds "longitude,latitude"
            val split = message.t().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Uses the same parsing as the sender's holder: "10.5,20.25" gives LatLng(20.25,
            // 10.5), and fewer than two parts throw.
            location = LatLng(split[1].toDouble(), split[0].toDouble())
            updateMap()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(
            context
        )
        this.googleMap = googleMap
        updateMap()
    }
}

/*
 * Shows a list of image strings in a RecyclerView, with one photo loaded by Picasso in each row.
 * Each row shows its progress view until that load succeeds or fails. setImages swaps the whole
 * list and redraws every row.
 */
package app.dratevo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.dalnevan.uae.databinding.ViewDevicePhotoBinding
import app.extensions.setGone
import app.extensions.setVisible

class DevicePhotoAdapter(private var images: List<String>) :
    RecyclerView.Adapter<DevicePhotoAdapter.DevicePhotoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicePhotoViewHolder {
        return DevicePhotoViewHolder(
            ViewDevicePhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DevicePhotoViewHolder, position: Int) {
        holder.loadImage(images[position])
    }

    override fun getItemCount() = images.size

    /**
     * Replaces the list and rebinds all rows; notifyDataSetChanged is used because no per-item
     * difference is computed.
     */
    fun setImages(images: List<String>) {
        this.images = images
        notifyDataSetChanged()
    }

    class DevicePhotoViewHolder(val binding: ViewDevicePhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun loadImage(image: String) {
            // Progress is shown first because a recycled holder may still have it hidden from its
            // previous image.
            binding.progress.setVisible()
            Picasso.get().load(image).into(binding.imgPhone, object : Callback {
                override fun onSuccess() {
                    binding.progress.setGone()
                }

                override fun onError(e: Exception) {
                    binding.progress.setGone()
                }
            })
        }
    }
}

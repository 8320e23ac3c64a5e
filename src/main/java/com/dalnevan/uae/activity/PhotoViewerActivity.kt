package com.dalnevan.uae.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso

/** Shows the chat photo whose address comes in "extra_photo_url", fitted to the screen. */
class PhotoViewerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        setContentView(image)
        intent.getStringExtra("extra_photo_url")?.let { Picasso.get().load(it).into(image) }
    }
}

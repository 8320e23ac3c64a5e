/*
 * Loads remote images into ImageViews with Picasso and builds a fading copy of a bitmap. Each
 * loader returns early on an empty URL, rewrites a leading "http:" to "https:" when the URL
 * contains no "https", and then chains the Picasso options its variant needs;
 * loadImageWithCallback also hides a progress bar once loading ends.
 */
package com.dalnevan.uae.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class ImageUtils {

    // hide default constructor
    private ImageUtils() {

    }

    /**
     * Applies fade mask over an image (from white at the top till full transparency at the bottom)
     *
     * @param image the bitmap original image
     *
     * @return @Bitmap <code>Bitmap</code> result of operation
     */
    public static Bitmap applyFadeMask(Bitmap image) {
        final int width = image.getWidth();
        final int height = image.getHeight();

        // create an off-screen bitmap and the off-screen canvas
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw the image
        canvas.drawBitmap(image, 0, 0, null);
        // draw mask using an anonymous Paint
        Paint paint = new Paint();
        // The gradient runs vertically from opaque white at y 0 to transparent white at y height,
        // and CLAMP keeps the end colours outside that span.
        paint.setShader(new LinearGradient(0, 0, 0, height, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        // SRC_IN keeps the paint's white colour and multiplies its alpha by the image's alpha, so
        // an opaque pixel at mid-height comes out white at about half opacity and the image's own
        // colours are replaced.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, width, height, paint);

        // A new bitmap of the same size is returned; the input bitmap is only drawn from.
        return bitmap;
    }

    public static void loadSecureImage(String imageUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // upgrade plain http links to https
        if (!imageUrl.contains("https")) {
            imageUrl = imageUrl.replaceFirst("^http:", "https:");
        }
        // fit() resizes the image to the ImageView's measured size, so the load waits until the
        // view has been laid out.
        Picasso.get().load(imageUrl).fit().into(imageView);
    }

    public static void loadSecureImageCropped(String imageUrl, ImageView imageView) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (!imageUrl.contains("https")) {
            imageUrl = imageUrl.replaceFirst("^http:", "https:");
        }
        // centerCrop together with fit scales the image to fill the view and crops whatever
        // overflows.
        Picasso.get().load(imageUrl).centerCrop().fit().into(imageView);
    }

    public static void loadImageWithProgress(Context context, String imageUrl, ImageView imageView, final ProgressBar progressBar) {
        loadImageWithCallback(context, imageUrl, imageView, progressBar, null);
    }

    /**
     * The progress bar must not be null, as both callbacks hide it on success and on error alike;
     * with an empty URL the method returns before any load starts, so the bar stays visible.
     */
    public static void loadImageWithCallback(Context context, String imageUrl, ImageView imageView, final ProgressBar progressBar, Transformation transformation) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (!imageUrl.contains("https")) {
            imageUrl = imageUrl.replaceFirst("^http:", "https:");
        }
        if (transformation == null) {
            Picasso.get()
                    .load(imageUrl)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        } else {
            // The transformation runs on the loaded bitmap before it is shown.
            Picasso.get()
                    .load(imageUrl)
                    .transform(transformation)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

}

/*
 * A Picasso transformation that cuts the largest centred square from a photo and paints it through
 * a circular mask onto a new transparent bitmap.
 */
package transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** Crops a loaded profile photo to a centred circle (the user's map marker). */
public class ProfileImageTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square: a 300x200 photo gives size 200, a left offset of 50 and a
        // top offset of 0.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap can hand back the source itself when the square covers all of it, so the
        // source is recycled only when a new bitmap was made.
        if (squared != source) source.recycle();
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A circle of radius size/2 centred in the square leaves the corners transparent.
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        squared.recycle();
        return output;
    }

    @Override
    public String key() {
        return "profile_circle";
    }
}

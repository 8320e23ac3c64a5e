/*
 * Text view that draws one straight stroke diagonally across its text, with colour and width read
 * once from XML attributes into a Paint reused on every draw.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalnevan.uae.R;

public class DiagonalStrikethroughTextView extends AppCompatTextView {
    private int strokeColor;
    private float strokeWidth;
    private Paint strokePaint;

    public DiagonalStrikethroughTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiagonalStrikethroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs, defStyleAttr);
    }

    private void initPaint(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiagonalStrikethroughTextView, defStyleAttr, 0);

        // Index 0 is the colour, defaulting to 0, which is fully transparent in ARGB; index 1 is
        // the width, defaulting to 1 pixel.
        strokeColor = typedArray.getColor(0, 0);
        strokeWidth = typedArray.getDimension(1, 1.0f);

        typedArray.recycle();

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing after super puts the stroke on top of the text.
        super.onDraw(canvas);
        // E.g. height 40 and baseline 30 give (int)(10 * 0.85) = 8, so the line runs from (0, 32)
        // up to (width, 8).
        int yOffset = (int) ((this.getHeight() - this.getBaseline()) * 0.85);
        int xOffset = 0;
        canvas.drawLine(xOffset, this.getHeight() - yOffset, this.getWidth(), yOffset, strokePaint);
    }
}

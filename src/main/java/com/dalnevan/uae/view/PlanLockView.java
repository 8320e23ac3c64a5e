/*
 * Draws a filled four-sided shape whose edges are cubic curves bowed in toward the centre, in a
 * color taken from resources. The path is rebuilt on every draw from the current size.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalnevan.uae.R;

public final class PlanLockView extends View {

	Paint paint;

	Path path;

	public PlanLockView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlanLockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint(){
		this.paint = new Paint();
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setColor(ContextCompat.getColor(getContext(),R.color.VIRGIN_PURPLE));
		this.paint.setStrokeWidth(3);
		// This replaces the earlier STROKE style, so drawPath fills the shape.
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		this.path = new Path();
		this.path.setFillType(Path.FillType.EVEN_ODD);

		// Subtracting one puts the far corners on the last pixel; a 100x50 view gives corners
		// (0,0), (99,0), (99,49) and (0,49).
		float width = getWidth() - 1f;
		float height = getHeight() - 1f;

		this.path.moveTo( 0, 0);
		// The controls sit at 20% and 80% of each axis. With width 99 and height 49 the top edge
		// uses controls (19.8, 9.8) and (79.2, 9.8), so its midpoint dips to y = 7.35.
		this.path.cubicTo( 0 + width * 0.2f, 0 + height * 0.2f,   width * 0.8f, 0 + height * 0.2f,   width, 0);
		this.path.cubicTo( width * 0.8f, 0 + height * 0.2f,	width * 0.8f, height * 0.8f,	width, height);
		this.path.cubicTo( width * 0.8f, height * 0.8f,	width * 0.2f, height * 0.8f,	0, height);
		this.path.cubicTo( width * 0.2f, height * 0.8f,	width * 0.2f, 0 + height * 0.2f,0, 0);

		canvas.drawPath(this.path, this.paint);
	}
}

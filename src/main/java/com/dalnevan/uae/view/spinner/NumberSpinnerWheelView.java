package com.dalnevan.uae.view.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import antistatic.spinnerwheel.AbstractWheelView;
import antistatic.spinnerwheel.WheelScroller;
import antistatic.spinnerwheel.WheelVerticalScroller;

import com.dalnevan.uae.R;

/**
 * Vertical number wheel that fades, shrinks and pulls rows toward the centre as they scroll away
 * from it, and draws a selection band and two dividers around the centred row.
 */
public class NumberSpinnerWheelView extends AbstractWheelView {

    private final String instanceTag;

    /**
     * Starts at -1 so the pre-increment in the constructor numbers the first instance #0.
     */
    static private int instanceCounter= -1;

    protected Drawable selectionBackground;

    protected int selectionPadding;
    
    protected  int selectionDividerHeight;

    protected float translationFactor;
	
	/**
	 * Zero means not yet known. Once a child height is stored, it is reused for the life of the
	 * view, even if the children are later re-measured.
	 */
	private int cachedItemDimension=0;

    public NumberSpinnerWheelView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, R.attr.abstractWheelViewStyle);
    }

    public NumberSpinnerWheelView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        instanceTag= NumberSpinnerWheelView.class.getName() + " #" + ++instanceCounter;
    }


	/**
	 * Creates a vertical LinearLayout for mItemsLayout only when none exists yet, so repeated calls keep the
	 * same one.
	 */
	@Override
	protected void createItemsLayout(){
        if (mItemsLayout==null)
        {
            mItemsLayout= new LinearLayout(getContext());
            ((LinearLayout)mItemsLayout).setOrientation(LinearLayout.VERTICAL);
        }
   
    }

	@Override
	protected WheelScroller createScroller(WheelScroller.ScrollingListener listener){
		return new WheelVerticalScroller(getContext(), listener);
	}

	/**
	 * The wheel scrolls vertically, so only the Y coordinate of a touch matters.
	 */
	@Override
	protected float getMotionEventPosition(MotionEvent event){
		return event.getY();
	}

	@Override
	protected int getItemDimension(){
		if (cachedItemDimension !=0){
			return cachedItemDimension;
		}
		// Before any child is measured, this falls back to an even share of the height. That value
		// is not cached, so a child height of 0 keeps this path in use.
		if (mItemsLayout==null || mItemsLayout.getChildAt(0)==null)
		{
			// mVisibleItems must be non-zero here. This is integer division, so a 300 px view with mVisibleItems = 5 gives
			// 60.
			return getBaseDimension() / mVisibleItems;
		}

		cachedItemDimension=mItemsLayout.getChildAt(0).getMeasuredHeight();
		return cachedItemDimension;
	}

	@Override
	protected int getBaseDimension(){
		return getHeight();
	}

	/**
	 * Measures mItemsLayout unconstrained to get its natural width and resolves the final width against the
	 * spec. It then measures mItemsLayout again at exactly that width less mItemsPadding on each side.
	 */
	private int measureWidth(final int maxWidth, final int widthMode)
    {
        mItemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        int width;
        final int widthSize= maxWidth;
        mItemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        width= mItemsLayout.getMeasuredWidth();

        if (widthMode == MeasureSpec.EXACTLY)
        {
            width= maxWidth;
        }
        else
        {
            // Adds mItemsPadding on both sides. This matches the 2 * mItemsPadding taken off again before the exact
            // re-measure.
            width+= 2 * mItemsPadding;

            width= Math.max(width, getSuggestedMinimumWidth());

            // AT_MOST caps the padded width at the parent's limit. For example, natural 180 + 2 *
            // 10 = 200 is clipped to 150.
            if (widthMode == MeasureSpec.AT_MOST && maxWidth < width)
            {
                width= maxWidth;
            }
        }

        // Children are measured at the same content width that doItemsLayout() lays them out with.
        mItemsLayout.measure(MeasureSpec.makeMeasureSpec(width - 2 * mItemsPadding, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return width;
    }

	@Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        int width= 0;
        int height;

        final int widthMode= MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode= MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize= MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize= MeasureSpec.getSize(heightMeasureSpec);
	   rebuildItems();

        // Width is measured first because it measures the children, which lets getItemDimension
        // below read and cache the first child's height.
        width= measureWidth(widthSize, widthMode);

        if (heightMode == MeasureSpec.EXACTLY)
        {
            height= heightSize;
        }
        else
        {
            // mItemOffsetPercent / 100 truncates, so any mItemOffsetPercent below 100 subtracts nothing. With item 60, mVisibleItems = 5 and mItemOffsetPercent =
            // 150, the height is 60 * (5 - 1) = 240.
            height= getItemDimension() * (mVisibleItems - mItemOffsetPercent / 100);

            height= Math.max(height, getSuggestedMinimumHeight());

            if (heightMode == MeasureSpec.AT_MOST)
            {
                height= Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);
    }
	


	/**
	 * Intentionally a no-op; this view ignores the coefficient.
	 */
	@Override
	public void setSelectorPaintCoeff(final float coeff)
	{
		
	}

	@Override
	protected void recreateAssets(){
		
	}

	/**
	 * A null drawable removes the band, because drawItems skips drawing when it is null.
	 */
	public void setSelectionBackground(final Drawable drawable)
	{
        selectionBackground= drawable;
        invalidate();
    }

	/**
	 * Each call wraps the colour in a new ColorDrawable.
	 */
	public void setSelectionBackgroundColor(@ColorInt final int color)
    {
        setSelectionBackground(new ColorDrawable(color));
    }

	public void setSelectionDividerColor(@ColorInt final int color)
	{
		setSelectionDivider(new ColorDrawable(color));
	}

    @Override
    protected void measureLayout()
    {
        mItemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mItemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth() - 2 * mItemsPadding, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * mItemsLayout is laid out from the origin. The mItemsPadding offset is applied later by translating the canvas in drawItems.
     */
    @Override
    protected void doItemsLayout()
    {
        mItemsLayout.layout(0, 0, getMeasuredWidth() - 2 * mItemsPadding, getMeasuredHeight());
    }

    /**
     * Uses a clock tick on Android R and later and a key tap before that. FLAG_IGNORE_VIEW_SETTING
     * plays the feedback even when the view's haptic setting is off.
     */
    @Override
    protected void t()
    {
	    if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.R) {
		    performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
	    }else{
		    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
	    }
    }

    @Override
    protected void drawItems(final Canvas canvas)
    {
        canvas.save();
        final int measuredW= getMeasuredWidth();
        final int measuredH= getMeasuredHeight();
        final int itemDim= getItemDimension();
        // This is the scroll distance plus half the spare height, which centres the current row.
        // With mCurrentItemIdx - mFirstItemIdx = 3, item 60 and height 300, it gives 180 + (60 - 300) / 2 = 60.
        final int scrollingOffset= (mCurrentItemIdx - mFirstItemIdx) * itemDim + (itemDim - getHeight()) / 2;

	    mSpinBitmap.eraseColor(Color.TRANSPARENT);
        final Canvas windowCanvas= new Canvas(mSpinBitmap);

        if (selectionBackground != null)
        {
            // Centres a band of itemDim + selectionPadding. With height 300, item 60 and padding
            // 20, the band runs from 110 to 190.
            final int top= (getHeight() - itemDim - selectionPadding) / 2;
            selectionBackground.setBounds(0, top, measuredW, top + itemDim + selectionPadding);
            selectionBackground.draw(windowCanvas);
        }

    	// Shift the items to the current scroll position
        windowCanvas.translate(mItemsPadding, -scrollingOffset + mScrollingOffset);

        float doth= translationFactor;
        int list_middle= ((getHeight() - itemDim)/2);
        // This is the content-space y of the centred slot. diff below measures each child's
        // distance from it.
        int list_offset= scrollingOffset + list_middle;
        // Distance at which a row reaches the full 70 degrees. With mVisibleItems = 5 and item 60, that is 180
        // px.
        final int half= (mVisibleItems + 1) * itemDim / 2;
        // Fade, shrink and pull items together the farther they are from the center
		for (int index= 0, cc= mItemsLayout.getChildCount(); index < cc; ++index)
        {
			float rotationAngle = 0;
            View childView= mItemsLayout.getChildAt(index);
            int diff = (childView.getTop() + this.mScrollingOffset) - list_offset;
            // The angle grows linearly with distance and is clamped to the range 0 to 70 degrees.
            rotationAngle= Math.abs(diff) * 70.0f / half;
            if (rotationAngle > 70) {
                rotationAngle = 70;
            }else if (rotationAngle < 0){
                rotationAngle = 0;
            }
	        float angleSin= (float) Math.sin(Math.toRadians(rotationAngle));
	        // Equals 1 at the centre and about 0.06 at 70 degrees. Alpha is floored at 0.2, while
	        // scale is not.
	        float spinner_alpha_scale= 1 - angleSin;

	        ViewCompat.setAlpha(childView, Math.max(spinner_alpha_scale, 0.2f));
	        ViewCompat.setScaleX(childView, spinner_alpha_scale);
	        ViewCompat.setScaleY(childView, spinner_alpha_scale);
	        // Pulls rows toward the centre. With diff 120 over a half of 180, the angle is about
	        // 46.7 degrees, sin about 0.73, so the row moves about 70 px at factor 0.8.
	        ViewCompat.setTranslationY(childView, -diff*angleSin*doth);
        }

        mItemsLayout.draw(windowCanvas);

        mSeparatorsBitmap.eraseColor(Color.TRANSPARENT);
        final Canvas alphaCanvas= new Canvas(mSeparatorsBitmap);

        if (mSelectionDivider != null)
        {
            // Two dividers, one itemDim apart, straddle the top and bottom edges of the centred
            // row.
            final int topDividerTop= (getHeight() - itemDim - selectionDividerHeight) / 2;
            final int topDividerBottom= topDividerTop + selectionDividerHeight;
            mSelectionDivider.setBounds(0, topDividerTop, measuredW, topDividerBottom);
            mSelectionDivider.draw(alphaCanvas);
            mSelectionDivider.setBounds(0, topDividerTop+itemDim, measuredW, topDividerBottom+itemDim);
            mSelectionDivider.draw(alphaCanvas);
        }

        alphaCanvas.drawRect(0, 0, measuredW, measuredH, mSeparatorsPaint);
        canvas.drawBitmap(mSpinBitmap, 0, 0, null);
        canvas.drawBitmap(mSeparatorsBitmap, 0, 0, null);
        canvas.restore();
    }

	@Override
    protected void initAttributes(final AttributeSet attrs, final int defStyle)
	{
        super.initAttributes(attrs, defStyle);

        // set selection divider height
        final TypedArray divider= getContext().obtainStyledAttributes(attrs, com.dalnevan.uae.ResourceStyleables.attrIds271, defStyle, 0x0);
        // Divider height defaults to 2 px when the attribute is absent.
        selectionDividerHeight= divider.getDimensionPixelSize(0, 2);
        divider.recycle();

        // set spinner styles
        final TypedArray mView= getContext().obtainStyledAttributes(attrs, com.dalnevan.uae.ResourceStyleables.attrIds166, defStyle, 0x0);
        // -1 means not set. Opaque white is also -1, so it cannot be chosen as a colour here.
        final int dividerColor = mView.getColor(3, -1);
        if (dividerColor != -1) {
            setSelectionDividerColor(dividerColor);
        }

        selectionPadding= mView.getDimensionPixelSize(2, 0);
        final int backgroundColor = mView.getColor(1, -1);
        if (backgroundColor == -1) {
            // Without a colour, the drawable attribute is used and may be null.
            selectionBackground= mView.getDrawable(0);
        } else {
            setSelectionBackgroundColor(backgroundColor);
        }
        // Defaults to 0.8 when the attribute is absent.
        translationFactor=mView.getFloat(4,0.8f);
        mView.recycle();

        setHapticFeedbackEnabled(true);
    }

}

/*
 * Loading indicator that holds a rotating image and a label in a LinearLayout, styled from XML
 * attributes and started as soon as it is constructed. The running flag guards showProgress and
 * both hide methods, so a repeated call in the same state does nothing and the listener hears only
 * real transitions. Hiding stops the rotation, sets this view GONE and can make a registered main
 * view VISIBLE again. setVisible maps a loading flag onto show or hide.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.ViewVirginProgrssBinding;

public class VirginProgress extends LinearLayout {

    /**
     * True right after construction, because applyStyle ends by calling showProgress.
     */
    protected boolean running;
    /**
     * Rotation length in milliseconds, applied before each start and overriding whatever the
     * animation resource sets.
     */
    protected int duration = 1000;
    protected float textSize;
    protected String message = null;
    protected int textColor;
    protected Animation rotationAnimation;
    protected boolean darkStyle;
    private ViewVirginProgrssBinding binding;

    private ProgressListener listener;
    private View mainView;

    private void initView(Context context, AttributeSet attrs) {
        binding = ViewVirginProgrssBinding.inflate(LayoutInflater.from(context),this,true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VirginProgress);
        boolean hasTextColor;
        try {
            message = a.getString(2);
            // The default is 17sp converted to pixels, and the label is later sized in pixels, so
            // an XML dimension and the default end up in the same unit.
            textSize = a.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
            textColor = a.getColor(3, binding.progressLabel.getCurrentTextColor());
            // Checked separately because the colour default is only the label's current colour,
            // and applyStyle overwrites it with white or dark gray. Only an explicit attribute is
            // applied again afterwards.
            hasTextColor = a.hasValue(3);
            darkStyle = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
        // Styling must come before the explicit colour below, so that an XML colour wins over the
        // style's white or dark gray.
        applyStyle();
        if (hasTextColor) {
            binding.progressLabel.setTextColor(textColor);
        }
    }

    private void applyStyle() {

        rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_rotation);

        if (darkStyle) {
            binding.progressImage.setImageResource(R.drawable.ic_virgin_progress_dark);
            binding.progressLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.WHITE));
        }else{
            binding.progressImage.setImageResource(R.drawable.ic_virgin_progress);
            binding.progressLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.DARK_GRAY));
        }

        // A null or empty message keeps the label text from the layout.
        if(message != null && !message.isEmpty()){
            binding.progressLabel.setText(message);
        }

        binding.progressLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        //show progress
        showProgress();
    }

    public VirginProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setMainView(View main) {
        mainView = main;
    }

    public void setVirginProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void hideProgress() {
        if (!running) {
            return;
        }
        binding.progressImage.clearAnimation();
        setVisibility(View.GONE);
        running = false;
        //show main view
        if (mainView != null) {
            mainView.setVisibility(View.VISIBLE);
        }
        //callback
        if (listener != null) {
            listener.onProgressEnd();
        }
    }

    /**
     * Same as hideProgress, except that mainView becomes VISIBLE only when visibility is true.
     * With false, mainView keeps whatever visibility it had.
     */
    public void hideProgressWithMain(boolean visibility) {
        if (!running)
            return;
        binding.progressImage.clearAnimation();
        setVisibility(View.GONE);
        running = false;
        //show main view
        if (mainView != null && visibility) {
            mainView.setVisibility(View.VISIBLE);
        }
        //callback
        if (listener != null) listener.onProgressEnd();
    }

    public void showProgress() {
        if (running)
            return;
        rotationAnimation.setDuration(duration);
        //Start Animation
        setVisibility(View.VISIBLE);
        binding.progressImage.startAnimation(rotationAnimation);
        running = true;
        // During construction no listener is set yet, so the initial start is never reported.
        if (listener != null) {
            listener.onProgressStart();
        }
    }

    /**
     * The Boolean is unboxed, so passing null throws a NullPointerException.
     */
    public void setVisible(Boolean isLoading) {
        if (isLoading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    public interface ProgressListener {
        void onProgressStart();

        void onProgressEnd();
    }
}

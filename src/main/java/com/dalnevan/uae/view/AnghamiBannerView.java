/*
 * Inflates a banner for Anghami and binds its views with ButterKnife. It shows or hides itself
 * once, at construction, from the business config's Anghami flag. Clicks on the banner image or
 * the info button go through the generated binding to onRootViewClick, which passes them to the
 * listener the host sets. setEnable swaps the banner drawable, and setInfoButtonVisible shows or
 * hides the info icon.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.BusinessConfigManager;

public class AnghamiBannerView extends FrameLayout {

    @BindView(R.id.view_root)
    protected View rootView;
    @BindView(R.id.img_anghami)
    protected ImageView anghamiBannerImage;
    @BindView(R.id.btn_info)
    protected ImageView infoButton;
    /**
     * Stays null until setOnAnghamiClickListener is called, and clicks are ignored while it is
     * null.
     */
    private AnghamiClickListener clickListener;

    //region Init
    public AnghamiBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is inflated into this view, and binding follows it, because ButterKnife looks
        // the ids up among the inflated children.
        inflate(getContext(), R.layout.view_banner_anghami, this);
        ButterKnife.bind(this);
        // Visibility is decided once here; later config changes do not update a banner that
        // already exists.
        if (BusinessConfigManager.getInstance().getConfig().isAnghamiEnabled())
            setVisibility(VISIBLE);
        else
            setVisibility(GONE);
    }
    //endregion

    //region Public methods
    public void setInfoButtonVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden icon takes up no space in the layout.
        infoButton.setVisibility(visible ? VISIBLE : GONE);
    }
    //endregion

    //region UI callbacks and state
    @OnClick
    void onRootViewClick() {
        // The null check lets clicks that come before a listener is set pass without an error.
        if (clickListener != null) {
            clickListener.onAnghamiClick();
        }
    }

    public void setEnable(boolean isEnable) {
        // Only the drawable changes; clicks still reach the listener whether or not the banner is
        // enabled.
        anghamiBannerImage.setImageResource(
                isEnable ? R.drawable.ic_anghami_banner_enable :
                        R.drawable.ic_anghami_banner_disable);
    }
    //endregion

    //region Listeners
    public void setOnAnghamiClickListener(AnghamiClickListener listener) {
        // Only one listener is held; setting a new one replaces the previous one, and passing null
        // turns click handling off.
        clickListener = listener;
    }

    //region Listener interface
    public interface AnghamiClickListener {
        void onAnghamiClick();
    }
    //endregion

    //endregion
}

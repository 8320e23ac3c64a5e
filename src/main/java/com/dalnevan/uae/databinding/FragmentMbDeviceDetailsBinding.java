/*
 * Gives typed, final access to the views of the device details layout so callers avoid repeated ID
 * lookups. Both inflate overloads build the view tree and pass its top view to bind, which can
 * also be called on its own for a tree inflated elsewhere. bind looks up each required child by ID
 * in a fixed order, and only when every one is found does it hand them all to the private
 * constructor. The top LinearLayout is stored twice: as the private root returned by getRoot and
 * as the public container field. A missing view ends binding with a NullPointerException naming
 * its ID, so no instance holds a null view.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * A view binding class for the layout R.layout.fragment_mb_device_details.
 */
public final class FragmentMbDeviceDetailsBinding implements ViewBinding {
    /**
     * Same object as container, because bind casts the one rootView for both, so getRoot and
     * container can be used interchangeably.
     */
    @NonNull
    private final LinearLayout root;
    /**
     * The view with R.id.batteryCapacityLabel ID.
     */
    @NonNull
    public final TextView batteryCapacityLabel;
    /**
     * The view with R.id.batteryLifeLabel ID.
     */
    @NonNull
    public final TextView batteryLifeLabel;
    /**
     * The root view of the layout.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * The view with R.id.deviceBatteryImage ID.
     */
    @NonNull
    public final ImageView deviceBatteryImage;
    /**
     * The view with R.id.deviceBrandNameLabel ID.
     */
    @NonNull
    public final TextView deviceBrandNameLabel;
    /**
     * The view with R.id.deviceCoverageLabel ID.
     */
    @NonNull
    public final TextView deviceCoverageLabel;
    /**
     * The view with R.id.deviceDetailsButton ID.
     */
    @NonNull
    public final VirginButton deviceDetailsButton;
    /**
     * The view with R.id.deviceDetailsLayout ID.
     */
    @NonNull
    public final FrameLayout deviceDetailsLayout;
    /**
     * The view with R.id.deviceImage ID.
     */
    @NonNull
    public final ImageView deviceImage;
    /**
     * The view with R.id.devicePaymentScheduleText ID.
     */
    @NonNull
    public final TextView devicePaymentScheduleText;
    /**
     * The view with R.id.devicePriceLabel ID.
     */
    @NonNull
    public final TextView devicePriceLabel;
    /**
     * The view with R.id.deviceSignalImage ID.
     */
    @NonNull
    public final ImageView deviceSignalImage;
    /**
     * The view with R.id.deviceSpeedLabel ID.
     */
    @NonNull
    public final TextView deviceSpeedLabel;
    /**
     * The view with R.id.deviceTitleLabel ID.
     */
    @NonNull
    public final TextView deviceTitleLabel;
    /**
     * The view with R.id.noDeviceLayout ID.
     */
    @NonNull
    public final LinearLayout noDeviceLayout;
    /**
     * The view with R.id.outOfStockLayout ID.
     */
    @NonNull
    public final FrameLayout outOfStockLayout;

    /**
     * Private so every instance comes from bind after all checks pass. Many neighbouring
     * parameters share a type, so a swapped argument in bind would still compile but wire the
     * wrong view to a field; keep this order matched to the call there.
     */
    private FragmentMbDeviceDetailsBinding(@NonNull LinearLayout root,
            @NonNull TextView batteryCapacityLabel, @NonNull TextView batteryLifeLabel,
            @NonNull LinearLayout container, @NonNull ImageView deviceBatteryImage,
            @NonNull TextView deviceBrandNameLabel, @NonNull TextView deviceCoverageLabel,
            @NonNull VirginButton deviceDetailsButton, @NonNull FrameLayout deviceDetailsLayout,
            @NonNull ImageView deviceImage, @NonNull TextView devicePaymentScheduleText,
            @NonNull TextView devicePriceLabel, @NonNull ImageView deviceSignalImage,
            @NonNull TextView deviceSpeedLabel, @NonNull TextView deviceTitleLabel,
            @NonNull LinearLayout noDeviceLayout, @NonNull FrameLayout outOfStockLayout) {
        this.root = root;
        this.batteryCapacityLabel = batteryCapacityLabel;
        this.batteryLifeLabel = batteryLifeLabel;
        this.container = container;
        this.deviceBatteryImage = deviceBatteryImage;
        this.deviceBrandNameLabel = deviceBrandNameLabel;
        this.deviceCoverageLabel = deviceCoverageLabel;
        this.deviceDetailsButton = deviceDetailsButton;
        this.deviceDetailsLayout = deviceDetailsLayout;
        this.deviceImage = deviceImage;
        this.devicePaymentScheduleText = devicePaymentScheduleText;
        this.devicePriceLabel = devicePriceLabel;
        this.deviceSignalImage = deviceSignalImage;
        this.deviceSpeedLabel = deviceSpeedLabel;
        this.deviceTitleLabel = deviceTitleLabel;
        this.noDeviceLayout = noDeviceLayout;
        this.outOfStockLayout = outOfStockLayout;
    }

    /**
     * Returns the view that was passed to bind, which is the top of the inflated layout whether or
     * not it was attached to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching, so the top view's layout parameters are not
     * generated from any container.
     */
    @NonNull
    public static FragmentMbDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation. The view is added afterwards, and
     * only when attachToParent is true, in which case parent must not be null.
     */
    @NonNull
    public static FragmentMbDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that LayoutInflater returns the layout's own top view instead
        // of parent, which is what bind needs as rootView.
        View root = inflater.inflate(R.layout.fragment_mb_device_details, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the LinearLayout. For
            // example, with a FrameLayout parent and attachToParent true, the LinearLayout becomes
            // that FrameLayout's last child and is still the view bind receives.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a LinearLayout at the top that holds all fifteen looked-up IDs. Views are matched by
     * ID only, so this works for any inflated tree that provides them.
     */
    @NonNull
    public static FragmentMbDeviceDetailsBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the ID that failed; the
        // error path after the block relies on this.
        int id;
        // Labeled block used as a forward jump: a null lookup breaks out to the error path, and
        // the only normal exit is the return at the end of the block.
        missingId: {
            id = R.id.batteryCapacityLabel;
            // The view type is inferred from the variable, so a view found under this ID but of
            // another class fails with a ClassCastException rather than the missing-view error.
            TextView batteryCapacityLabel = ViewBindings.findChildViewById(rootView, id);
            if (batteryCapacityLabel == null) {
                break missingId;
            }

            id = R.id.batteryLifeLabel;
            TextView batteryLifeLabel = ViewBindings.findChildViewById(rootView, id);
            if (batteryLifeLabel == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a top view of another class fails here with a
            // ClassCastException and id is left unchanged.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.deviceBatteryImage;
            ImageView deviceBatteryImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceBatteryImage == null) {
                break missingId;
            }

            id = R.id.deviceBrandNameLabel;
            TextView deviceBrandNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceBrandNameLabel == null) {
                // Example: if both battery labels and the battery image are found but this ID is
                // absent, the block is left with id equal to R.id.deviceBrandNameLabel, and none
                // of the later IDs are checked.
                break missingId;
            }

            id = R.id.deviceCoverageLabel;
            TextView deviceCoverageLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceCoverageLabel == null) {
                break missingId;
            }

            id = R.id.deviceDetailsButton;
            VirginButton deviceDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailsButton == null) {
                break missingId;
            }

            id = R.id.deviceDetailsLayout;
            FrameLayout deviceDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailsLayout == null) {
                break missingId;
            }

            id = R.id.deviceImage;
            ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceImage == null) {
                break missingId;
            }

            id = R.id.devicePaymentScheduleText;
            TextView devicePaymentScheduleText = ViewBindings.findChildViewById(rootView, id);
            if (devicePaymentScheduleText == null) {
                break missingId;
            }

            id = R.id.devicePriceLabel;
            TextView devicePriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (devicePriceLabel == null) {
                break missingId;
            }

            id = R.id.deviceSignalImage;
            ImageView deviceSignalImage = ViewBindings.findChildViewById(rootView, id);
            if (deviceSignalImage == null) {
                break missingId;
            }

            id = R.id.deviceSpeedLabel;
            TextView deviceSpeedLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceSpeedLabel == null) {
                break missingId;
            }

            id = R.id.deviceTitleLabel;
            TextView deviceTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (deviceTitleLabel == null) {
                break missingId;
            }

            id = R.id.noDeviceLayout;
            // Required like every other view here, so a layout that leaves out this ID makes bind
            // throw; a view that is not always shown still has to stay in the layout.
            LinearLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDeviceLayout == null) {
                break missingId;
            }

            id = R.id.outOfStockLayout;
            FrameLayout outOfStockLayout = ViewBindings.findChildViewById(rootView, id);
            if (outOfStockLayout == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups returned views. rootView is cast again here
            // for the root parameter, giving the same object as container.
            return new FragmentMbDeviceDetailsBinding((LinearLayout) rootView,
                    batteryCapacityLabel, batteryLifeLabel, container, deviceBatteryImage,
                    deviceBrandNameLabel, deviceCoverageLabel, deviceDetailsButton,
                    deviceDetailsLayout, deviceImage, devicePaymentScheduleText, devicePriceLabel,
                    deviceSignalImage, deviceSpeedLabel, deviceTitleLabel, noDeviceLayout,
                    outOfStockLayout);
        }
        // This turns the numeric ID into its full name, such as
        // com.dalnevan.uae:id/deviceImage. A NullPointerException is thrown instead of
        // returning, so callers never receive a binding that holds a null view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

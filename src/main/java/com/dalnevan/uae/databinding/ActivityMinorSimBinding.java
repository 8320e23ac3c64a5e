/*
 * Binds the activity_minor_sim layout: a LinearLayout root with sixteen child views, including
 * buttons, a checkbox, two containers, images, labels and a toolbar. Both inflate overloads build
 * the tree and call bind. bind resolves the sixteen ids one after another and throws on the first
 * missing one, naming it, so a returned binding always has every field filled. The binding holds
 * final references only and does nothing else with the views.
 */
package com.dalnevan.uae.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginButton;

/**
 * Built only through bind, since the constructor is private. The mix of field types (VirginButton
 * next to plain Button, CheckBox, CardView and bare View) follows the types bind casts each lookup
 * to.
 */
public final class ActivityMinorSimBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VirginButton btnConfirm;

    /**
     * Typed as the framework Button, unlike btnConfirm, so its lookup accepts any Button subclass
     * with this id.
     */
    @NonNull
    public final Button btnMoreInfo;

    @NonNull
    public final CheckBox cbAgreeToTerms;

    @NonNull
    public final ConstraintLayout containerInfo;

    @NonNull
    public final CardView containerNumber;

    /**
     * icDotPart1 and icDotPart2 are typed as plain View, so only View members are available on
     * them without a further cast.
     */
    @NonNull
    public final View icDotPart1;

    @NonNull
    public final View icDotPart2;

    @NonNull
    public final ImageView icMember;

    @NonNull
    public final ImageView icMinor;

    @NonNull
    public final ImageView icTransferArrow;

    @NonNull
    public final TextView lblConvertedToMinor;

    @NonNull
    public final TextView lblInfoPart1;

    @NonNull
    public final TextView lblInfoPart2;

    /**
     * Held as the Toolbar view itself, not wrapped in a nested binding.
     */
    @NonNull
    public final Toolbar toolbarActionbar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    /**
     * Assigns the seventeen references in parameter order without checks; bind is what ensures
     * none is null.
     */
    private ActivityMinorSimBinding(@NonNull LinearLayout rootView,
            @NonNull VirginButton btnConfirm, @NonNull Button btnMoreInfo,
            @NonNull CheckBox cbAgreeToTerms, @NonNull ConstraintLayout containerInfo,
            @NonNull CardView containerNumber, @NonNull View icDotPart1, @NonNull View icDotPart2,
            @NonNull ImageView icMember, @NonNull ImageView icMinor,
            @NonNull ImageView icTransferArrow, @NonNull TextView lblConvertedToMinor,
            @NonNull TextView lblInfoPart1, @NonNull TextView lblInfoPart2,
            @NonNull Toolbar toolbarActionbar, @NonNull TextView tvName,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnMoreInfo = btnMoreInfo;
        this.cbAgreeToTerms = cbAgreeToTerms;
        this.containerInfo = containerInfo;
        this.containerNumber = containerNumber;
        this.icDotPart1 = icDotPart1;
        this.icDotPart2 = icDotPart2;
        this.icMember = icMember;
        this.icMinor = icMinor;
        this.icTransferArrow = icTransferArrow;
        this.lblConvertedToMinor = lblConvertedToMinor;
        this.lblInfoPart1 = lblInfoPart1;
        this.lblInfoPart2 = lblInfoPart2;
        this.toolbarActionbar = toolbarActionbar;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMinorSimBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false skips the addView branch, and the root's layout_ attributes are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMinorSimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root that bind expects.
        // Attaching happens below only on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_minor_sim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMinorSimBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // Each break exits this labelled block with id set to the lookup that failed, so the
        // return is reached only when all sixteen are found. Example: if the first five views
        // exist but ic_dot_part_1 does not, id equals R.ViewIds.ic_dot_part_1 at the error below,
        // and the ten lookups after it never run.
        missingId: {
            id = R.ViewIds.btn_confirm;
            // Each lookup casts its result to the declared type. A view with the right id but an
            // incompatible class throws ClassCastException at that assignment instead of reaching
            // the missing-view message.
            VirginButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.ViewIds.btn_more_info;
            Button btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreInfo == null) {
                break missingId;
            }

            id = R.ViewIds.cb_agree_to_terms;
            CheckBox cbAgreeToTerms = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreeToTerms == null) {
                break missingId;
            }

            id = R.ViewIds.container_info;
            ConstraintLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
            if (containerInfo == null) {
                break missingId;
            }

            id = R.ViewIds.container_number;
            CardView containerNumber = ViewBindings.findChildViewById(rootView, id);
            if (containerNumber == null) {
                break missingId;
            }

            id = R.ViewIds.ic_dot_part_1;
            // Because the target type is View, any view with this id is accepted; only its absence
            // can fail this step.
            View icDotPart1 = ViewBindings.findChildViewById(rootView, id);
            if (icDotPart1 == null) {
                break missingId;
            }

            id = R.ViewIds.ic_dot_part_2;
            View icDotPart2 = ViewBindings.findChildViewById(rootView, id);
            if (icDotPart2 == null) {
                break missingId;
            }

            id = R.ViewIds.ic_member;
            ImageView icMember = ViewBindings.findChildViewById(rootView, id);
            if (icMember == null) {
                break missingId;
            }

            id = R.ViewIds.ic_minor;
            ImageView icMinor = ViewBindings.findChildViewById(rootView, id);
            if (icMinor == null) {
                break missingId;
            }

            id = R.ViewIds.ic_transfer_arrow;
            ImageView icTransferArrow = ViewBindings.findChildViewById(rootView, id);
            if (icTransferArrow == null) {
                break missingId;
            }

            id = R.ViewIds.lbl_converted_to_minor;
            TextView lblConvertedToMinor = ViewBindings.findChildViewById(rootView, id);
            if (lblConvertedToMinor == null) {
                break missingId;
            }

            id = R.ViewIds.lbl_info_part_1;
            TextView lblInfoPart1 = ViewBindings.findChildViewById(rootView, id);
            if (lblInfoPart1 == null) {
                break missingId;
            }

            id = R.ViewIds.lbl_info_part_2;
            TextView lblInfoPart2 = ViewBindings.findChildViewById(rootView, id);
            if (lblInfoPart2 == null) {
                break missingId;
            }

            id = R.ViewIds.toolbar_actionbar;
            Toolbar toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActionbar == null) {
                break missingId;
            }

            id = R.ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a LinearLayout; any other class
            // throws ClassCastException after all sixteen lookups have succeeded.
            return new ActivityMinorSimBinding((LinearLayout) rootView, btnConfirm, btnMoreInfo,
                    cbAgreeToTerms, containerInfo, containerNumber, icDotPart1, icDotPart2,
                    icMember, icMinor, icTransferArrow, lblConvertedToMinor, lblInfoPart1,
                    lblInfoPart2, toolbarActionbar, tvName, tvNumber);
        }
        // getResourceName turns the failed id into its package:type/entry name, so the
        // NullPointerException message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

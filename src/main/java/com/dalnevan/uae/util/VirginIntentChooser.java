/*
 * Bottom-sheet dialog that lists share targets in a grid and sends the user's referral promo code
 * to whichever target is picked. ButterKnife binds the recycler view in onCreateView.
 * onViewCreated fills it with an adapter that reports clicks back to this fragment, and
 * onDestroyView unbinds the view. A click dismisses the sheet. One particular package goes to
 * IntentHelper's image share; any other gets a text share intent limited to that package.
 */
package com.dalnevan.uae.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.VirginIntentChooserAdapter;

/**
 * A fragment that shows a list of items as a modal bottom sheet.
 */
public class VirginIntentChooser extends BottomSheetDialogFragment
        implements VirginIntentChooserAdapter.ChooserItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView, so it is
     * usable only between those two calls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Unbinder butterKnifeUnBinder;

    private Bitmap bitmap;
    private String url;

    /**
     * No-argument constructor lets the framework recreate the fragment; bitmap and url then stay
     * null.
     */
    public VirginIntentChooser() {

    }

    @SuppressLint("ValidFragment")
    public VirginIntentChooser(Bitmap bitmap, String url) {
        this.bitmap = bitmap;
        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_virgin_intent_chooser_dialog, container, false);
        butterKnifeUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running when onCreateView never bound anything.
        if (butterKnifeUnBinder != null) {
            butterKnifeUnBinder.unbind();
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setHasFixedSize(true);
        // Four spans in vertical orientation, so targets fill rows of four.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        final VirginIntentChooserAdapter virginIntentChooserAdapter =
                new VirginIntentChooserAdapter(getActivity());
        // Clicks come back to this fragment through onVirginChooserItemClick.
        virginIntentChooserAdapter.setListener(this);
        mRecyclerView.setAdapter(virginIntentChooserAdapter);
    }

    @Override public void onVirginChooserItemClick(ResolveInfo resolveInfo) {
        // The sheet is closed before the share is launched.
        dismiss();
        // Matched on the package name of the chosen activity.
        if (resolveInfo.activityInfo.packageName.equals("com.facebook.katana")) {
            IntentHelper.getInstance().shareImage(getActivity());

        } else {
            // The share text is the promo-code message filled with the referrer code from the
            // current user's profile.
            final Intent shareIntent = IntentHelper.createShareIntent(getString(
                    R.string.message_share_promo_code,
                    SessionManager.getUserProfile().getReferrerCode()));
            // Restricting the intent to the picked package sends it only to that app.
            shareIntent.setPackage(resolveInfo.activityInfo.packageName);
            getActivity().startActivity(shareIntent);
        }
    }

}

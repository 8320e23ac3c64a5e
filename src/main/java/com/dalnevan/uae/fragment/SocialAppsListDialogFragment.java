/*
 * Shows a bottom-anchored dialog listing the SocialApp items passed to newInstance. The list
 * travels through the fragment arguments as a parcelable ArrayList and is read back in onCreate.
 * onViewCreated then hands it to a SocialAppAdapter for the ListView. On each resume the window
 * leaves 32 dp at each side, room above for the status bar, the action bar and a 24 dp gap, and is
 * lifted 24 dp off the bottom edge.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.SocialAppAdapter;
import com.dalnevan.uae.model.SocialApp;
import com.dalnevan.uae.util.DimensionUtils;

import java.util.ArrayList;

public class SocialAppsListDialogFragment extends BasicDialogFragment {

    private static final String ARG_SOCIAL_APPS = "arg_social_apps";

    public static final String TAG = SocialAppsListDialogFragment.class.getName();

    public static SocialAppsListDialogFragment newInstance(ArrayList<SocialApp> socialApps) {
        SocialAppsListDialogFragment fragment = new SocialAppsListDialogFragment();

        Bundle args = new Bundle();
        // Keeping the list in the arguments lets it come back with the fragment when the system
        // recreates it.
        args.putParcelableArrayList(ARG_SOCIAL_APPS, socialApps);
        fragment.setArguments(args);

        return fragment;
    }

    protected ArrayList<SocialApp> socialApps;

    @BindView(R.id.list) protected ListView istView;

    private SocialAppAdapter adapter;

    @Override
    protected int getContentResource() {
        return R.layout.fragment_dialog_social_apps_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads back the list stored by newInstance before any view exists, so onViewCreated can
        // hand it to the adapter.
        socialApps = getArguments().getParcelableArrayList(ARG_SOCIAL_APPS);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new SocialAppAdapter(getActivity(), socialApps);

        istView.setAdapter(adapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);

        // With CENTER_HORIZONTAL | BOTTOM gravity, the wlp.y set in onResume is measured up from
        // the bottom edge.
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception during sizing is swallowed, leaving the dialog at its default size.
        try {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int screenWidth = displaymetrics.widthPixels;
            int screenHeight = displaymetrics.heightPixels;

            TypedValue tv = new TypedValue();
            // Resolves the theme's actionBarSize attribute to a dimension resource so its pixel
            // height can be subtracted.
            getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);

            int dialogWidth = (screenWidth) - ((int) DimensionUtils.dpToPx(32, getActivity())) * 2;
            // For example, with screenHeight 1920, dpToPx(24) = 72, a 72 px status bar and a 168
            // px action bar, the height is 1920 − 72 − 72 − 168 = 1608 px.
            int dialogHeight = (screenHeight) - ((int) DimensionUtils.dpToPx(24, getActivity())) - DimensionUtils.getStatusBarHeight(getActivity()) - actionBarHeight;

            getDialog().getWindow().setLayout(dialogWidth, dialogHeight);


            WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
            // This matches the 24 dp taken from the height, so the dialog's top edge sits just
            // below the status bar plus action bar height.
            wlp.y = (int) DimensionUtils.dpToPx(24, getActivity());

            getDialog().getWindow().setAttributes(wlp);
        } catch (Exception e){
            // Sizing the dialog is best-effort
        }
    }

    @OnClick
    protected void onCloseClicked() {
        dismiss();
    }
}

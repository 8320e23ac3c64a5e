/*
 * Runs a two-panel screen inside the hosting activity: a download-profile panel that switches to a
 * congratulation panel when its download button is clicked. The continue button then closes the
 * whole activity. The view fields and both click handlers are wired up by the companion binding
 * class, not by this class.
 */
package com.dalnevan.uae.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;

public class DownloadEsimProfileFragment extends ShiftableFragment {

    @BindView(R.id.container_esim_congratulation)
    protected View congratulationContainer;

    @BindView(R.id.container_download_profile)
    protected View downloadProfileContainer;

    public static Fragment newInstance() {
        DownloadEsimProfileFragment fragment = new DownloadEsimProfileFragment();
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_download_esim_profile;
    }

    @OnClick
    protected void onContinueButtonClick() {
        // Finishing the host activity closes the whole screen, not only this fragment.
        getActivity().finish();
    }

    @OnClick
    protected void onDownloadProfileClick() {
        showCongratulationView();
    }

    private void hideCongratulationView() {
        congratulationContainer.setVisibility(View.GONE);
        downloadProfileContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The two containers are always set together, so exactly one panel is shown after this call.
     */
    private void showCongratulationView() {
        congratulationContainer.setVisibility(View.VISIBLE);
        downloadProfileContainer.setVisibility(View.GONE);
    }
}

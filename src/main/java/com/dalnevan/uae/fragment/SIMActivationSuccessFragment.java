/*
 * Shows the success screen after a SIM is activated and passes the user on to the next step. On
 * first launch it fetches numbers: in the default environment, for the account number held in the
 * flow session; otherwise, the user's own numbers list. The success callback stores them and calls
 * setupViews, which finds the activated number and adds a child fragment suited to its SIM type.
 * onProceed goes to startNextScreen directly in the default environment, and otherwise only after
 * saving freshly fetched flow info. A back press always goes straight there.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.PromotionXActivity;
import com.dalnevan.uae.activity.VirginBaseActivity;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.databinding.FragmentSimActivationSuccessBinding;
import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.SIMDetailsResponse;
import com.dalnevan.uae.model.enums.SimType;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.EsimUtils;
import com.dalnevan.uae.util.FlowManager;
import com.dalnevan.uae.util.AnalyticsTracker;

import okhttp3.ResponseBody;

import invitation.InvitationListener;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.functions.Function3;

public class SIMActivationSuccessFragment extends BaseBindingFragment<FragmentSimActivationSuccessBinding> implements InvitationListener {

    /**
     * Set by newInstance; when true, an eSIM always gets the instructions screen, even on a device
     * that supports eSIM.
     */
    private static final String ARG_FORCE_QR_CODE_FRAGMENT = "ARG_FORCE_QR_CODE_FRAGMENT";

    private NumberDetails numberDetails;

    public static SIMActivationSuccessFragment newInstance(boolean forceToQrCodeFragment) {
        SIMActivationSuccessFragment fragment = new SIMActivationSuccessFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FORCE_QR_CODE_FRAGMENT, forceToQrCodeFragment);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called only from the number callbacks' success paths, after the store is updated. Reads the
     * number chosen earlier in the flow from the session params, then swaps it for the stored
     * entry that equals it, so later reads use the stored copy.
     */
    private void setupViews() {
        numberDetails = (NumberDetails) VirginApp.getFlowSession().getParams().get("EXTRA_NUMBER_DETAILS");

        for (NumberDetails numberDetails : NumberStore.getClientNumbers()) {
            if (this.numberDetails.equals(numberDetails)) {
                this.numberDetails = numberDetails;
                break;
            }
        }
        boolean shouldForceToQrCodeFragment = getArguments().getBoolean(ARG_FORCE_QR_CODE_FRAGMENT, false);
        // The eSIM case with the force flag gives instructions; an eSIM on a supported device
        // gives confirmation; any other eSIM gives instructions. Any other SIM type gets the
        // physical SIM confirmation, created with a null argument.
        BaseBindingFragment fragment = numberDetails.getSimType() == SimType.EMBEDDED
                ? shouldForceToQrCodeFragment ? ESIMActivationInstructionsFragment.newInstance(numberDetails) :
                (EsimUtils.isEsimSupported(requireActivity())
                        ? ESIMActivationConfirmationFragment.newInstance(numberDetails)
                        : ESIMActivationInstructionsFragment.newInstance(numberDetails))
                :
                SIMActivationConfirmationFragment.newInstance(null);

        getChildFragmentManager().beginTransaction().add(R.ViewIds.container_fragment, fragment).commit();

        // The assisted flag picks which of two activation events is sent to the tracker.
        if (FlowManager.isAssisted()) {
            AnalyticsTracker.trackAdjustEvent("Retail_Huawei_Activation_STS");
        } else {
            AnalyticsTracker.trackAdjustEvent("HD_Huawei_Activation_STS");
        }
    }

    /**
     * In the default environment, the flow session is resumed from this activity. Otherwise
     * makeRestartActivityTask clears the current task and starts the home screen as its root, with
     * an extra flag asking for an activation check, and this activity is finished as well.
     */
    private void startNextScreen() {
        if (FlowManager.isDefaultEnvironment()) {
            VirginApp.getFlowSession().start(getActivity());
        } else {
            Intent originalIntent = new Intent(getActivity(), UDSHomeActivity.class);
            Intent intent = Intent.makeRestartActivityTask(originalIntent.getComponent());
            intent.putExtra("EXTRA_REQUIRE_ACTIVATION_CHECK", true);
            startActivity(intent);
            requireActivity().finish();
        }
    }


    /**
     * Fetches the flow status in the background; getFlowInfoCallback saves it and moves on.
     */
    private void getFlowInfo() {
        getFlowInfoCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        Call<FlowInfo> call = ApiClient2.createServiceAa(getActivity()).getFlowStatus();
        call.enqueue(getFlowInfoCallback);

    }


    protected void getMyNumbers() {
        getMyNumbersCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        Call<MyNumbers> call = ApiClient2.createServiceV(getActivity()).getMyNumbers();
        call.enqueue(getMyNumbersCallback);
    }

    protected void getMyChildNumbers() {
        getMyChildNumbersCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        // The account number stays null when there is no flow session or it has no params, and is
        // then sent as null.
        String accountNumber = null;
        if (VirginApp.getFlowSession() != null && VirginApp.getFlowSession().getParams() != null) {
            accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");
        }

        Call<MyNumbers> call = ApiClient2.createServiceV(getActivity()).getNumbersForAccount(accountNumber,accountNumber);
        call.enqueue(getMyChildNumbersCallback);
    }


    private final VirginCallback<MyNumbers> getMyNumbersCallback = new VirginCallback<MyNumbers>() {

        @Override
        public void onSuccess(Call<MyNumbers> call, MyNumbers response, Response rawResponse) {
            // Numbers are saved before setupViews so its lookup sees the fresh list. Errors show
            // a dialog, and no child screen is added.
            if (response != null && response.getNumbers() != null) {
                NumberStore.saveClientNumbers(response.getNumbers());
                setupViews();
            }
        }

        @Override
        public void onError(Call<MyNumbers> call, ResponseBody response, @NonNull VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }
    };
    private final VirginCallback<MyNumbers> getMyChildNumbersCallback = new VirginCallback<MyNumbers>() {

        @Override
        public void onSuccess(Call<MyNumbers> call, MyNumbers response, Response rawResponse) {
            // Unlike the own-numbers path, only the first returned number is added to the store;
            // for example, a list of three adds just element 0. An empty but non-null list still
            // calls setupViews, whose lookup then relies on numbers stored earlier.
            if (response != null && response.getNumbers() != null) {
                if(response.getNumbers()!=null && !response.getNumbers().isEmpty()){
                    NumberStore.addNumber((NumberDetails) response.getNumbers().get(0));
                }
                setupViews();
            }
        }

        @Override
        public void onError(Call<MyNumbers> call, ResponseBody response, @NonNull VirginError error) {
            DialogFactory.errorDialogFor(getActivity(), error);
        }
    };


    private final VirginCallback<FlowInfo> getFlowInfoCallback = new VirginCallback<FlowInfo>() {

        @Override
        public void onSuccess(Call<FlowInfo> call, FlowInfo response, Response rawResponse) {

            // A response without status flags is dropped silently: nothing is saved and the screen
            // does not move on.
            if (response == null || response.getFlowStatusFlags() == null) {
                return;
            }

            // Saving happens before navigation, because startNextScreen can finish this activity.
            FlowManager.saveFlowInfo(response);
            startNextScreen();

        }

        @Override
        public void onError(Call<FlowInfo> call, ResponseBody response, @NonNull VirginError error) {

            DialogFactory.errorDialogFor(getActivity(), error);

        }
    };

    private final VirginCallback<SIMDetailsResponse> getSIMsDetailsCallback = new VirginCallback<SIMDetailsResponse>() {

        @Override
        public void onSuccess(Call<SIMDetailsResponse> call, SIMDetailsResponse response, Response rawResponse) {
            // look up the SIM that belongs to the current number
            SIMDetails matchingDetails = null;
            for (SIMDetails details : response.getSIMDetailsList()) {
                if (details.getMobileNumber().equals(numberDetails.getMobileNumber())) {
                    matchingDetails = details;
                    break;
                }
            }
            if (matchingDetails != null && Boolean.TRUE.equals(matchingDetails.getFlowStatusFlags().get("is_sim_activated"))) {
                startNextScreen();
            }
        }

        @Override
        public void onError(Call<SIMDetailsResponse> call, ResponseBody response, @NonNull VirginError error) {

        }
    };

    @Nullable
    @Override
    protected String getAnalyticsScreenName() {
        return "16.1.3_SIM_activated_unique";
    }

    @NonNull
    @Override
    protected Function3<LayoutInflater, ViewGroup, Boolean, FragmentSimActivationSuccessBinding> getBindingInflater() {
        return FragmentSimActivationSuccessBinding::inflate;
    }

    /**
     * Back always continues to the next screen and returns true, so the press is not handled
     * further.
     */
    @Override
    public boolean onBackPressed() {
        startNextScreen();
        return true;
    }

    /**
     * Called through InvitationListener when the user proceeds; outside the default environment,
     * flow info is fetched first and its callback does the navigating.
     */
    @Override
    public void onProceed() {

        if (FlowManager.isDefaultEnvironment()) {
            startNextScreen();
        } else {
            getFlowInfo();
        }
    }

    /**
     * Opens the promotion screen on top without finishing this one.
     */
    @Override
    public void onSendInvitation() {

        Intent intent = new Intent(getActivity(), PromotionXActivity.class);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tracking pixel request; the loaded result is ignored
        String url = "https://sp.analytics.yahoo.com/spp.pl?a=10000&.yp=10038125";
        Picasso.get().load(url).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });

        // Runs on every onCreate call, including recreation.
        VirginApp.getInstance().loadAccountInfo();
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();


        // The default environment reads numbers for the account held in the flow session; other
        // environments fetch the full own-numbers list.
        if (FlowManager.isDefaultEnvironment()) {
            getMyChildNumbers();
        } else {
            getMyNumbers();
        }

        // Logs a success event with a value of one through the app's events logger.
        Bundle params = new Bundle();
        params.putInt("fb_success", 1);
        VirginApp.getInstance().getFacebookEventsLogger().logEvent("fb_success", params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is a VirginBaseActivity. When an action bar exists, the up and home
        // affordances and both titles are cleared, so the bar shows no back navigation.
        if (((VirginBaseActivity) requireActivity()).getSupportActionBar() != null) {
            ((VirginBaseActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((VirginBaseActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
            ((VirginBaseActivity) requireActivity()).getSupportActionBar().setTitle(null);
            requireActivity().setTitle(null);
        }
    }

}

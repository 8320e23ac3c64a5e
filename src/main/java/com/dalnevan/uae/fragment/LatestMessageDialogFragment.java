/*
 * Shows the latest inbox message in a centred dialog, with the message passed in as a Parcelable
 * argument. onFirstLaunch reads the message and dismisses the dialog when it is absent. Otherwise
 * setupViews fills in the image, title and description and reports the message as SEEN to the
 * service. More details closes the dialog and opens InboxDetailsActivity with the same message.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.InboxDetailsActivity;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.InboxMessage;
import com.dalnevan.uae.model.enums.MessageAction;
import com.dalnevan.uae.util.ImageUtils;
import com.dalnevan.uae.util.ViewUtils2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LatestMessageDialogFragment extends BasicDialogFragment {
    private static final String ARGS_MESSAGE = "args_message";

    @BindView(R.id.img_message)
    protected ImageView messageImage;
    @BindView(R.id.label_title)
    protected TextView titleLabel;
    @BindView(R.id.label_desc)
    protected TextView descLabel;
    @BindView(R.id.root_view)
    protected View rootView;

    protected InboxMessage latestMessage;

    /**
     * Both results are ignored, so the status update never affects the dialog.
     */
    VirginCallback<Void> updateStatusCallback = new VirginCallback<Void>() {

        @Override
        public void onError(Call<Void> call, ResponseBody response, @NonNull VirginError error) {}

        @Override
        public void onSuccess(Call<Void> call, Void data, Response response) {}
    };

    public static LatestMessageDialogFragment newInstance(InboxMessage message) {
        final LatestMessageDialogFragment popupFragment = new LatestMessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_MESSAGE, message);
        popupFragment.setArguments(bundle);
        return popupFragment;
    }

    private void setupViews(){
        // The image view is made visible only for a non-empty image, yet loadSecureImage is still
        // called with an empty or null value.
        if (!TextUtils.isEmpty(latestMessage.getImage())) {
            messageImage.setVisibility(View.VISIBLE);
        }
        ImageUtils.loadSecureImage(latestMessage.getImage(),messageImage);

        titleLabel.setText(latestMessage.getTitle());
        ViewUtils2.setText(latestMessage.getDescription(),descLabel);
        // The root view is shown only after every field is filled.
        rootView.setVisibility(View.VISIBLE);
        // Runs once per setupViews call, which happens only from onFirstLaunch.
        updateMessageStatus(MessageAction.SEEN);
    }
    private void startInboxDetails(){
        Intent intent = new Intent(getActivity(),InboxDetailsActivity.class);
        intent.putExtra("extra_item",latestMessage);
        startActivity(intent);
    }
    private void updateMessageStatus(MessageAction action) {
        // Sends the message id, the action's value and the fixed string "Rewards".
        ApiClient.createServiceS(getActivity()).updateMessageStatus(
                latestMessage.getMessageId(),action.getValue(),
                "Rewards").enqueue(updateStatusCallback);

    }
    @Override
    protected int getContentResource() {
        return R.layout.fragment_promotion_popup;
    }

    @OnClick
    public void onCloseButtonClick() {
        dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Centres the dialog window vertically and horizontally.
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        latestMessage = getArguments().getParcelable(ARGS_MESSAGE);
        // A missing message dismisses the dialog before any view is touched, so setupViews never
        // sees null.
        if (latestMessage == null){
            dismiss();
            return;
        }
        setupViews();
    }

    @OnClick
    public void onMoreDetailsClick() {
        // The dialog is dismissed first, then the details activity opens with the message under
        // "extra_item".
        dismiss();
        startInboxDetails();
    }
}

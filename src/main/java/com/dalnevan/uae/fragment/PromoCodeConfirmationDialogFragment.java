/*
 * Presents a bottom sheet confirming an applied promotion, built from a promotion response and an
 * optional product passed in through fragment arguments. onCreate reads both back, onCreateView
 * inflates the view binding, and onViewCreated chooses the description text and wires the continue
 * button, which dismisses the sheet. Double-data rewards use fixed strings chosen by the product's
 * commitment length; any other reward uses the response's own description.
 */
package com.dalnevan.uae.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.FragmentDialogPromoCodeConfirmationBinding;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.model.PromotionResponse;
import com.dalnevan.uae.model.enums.PromotionType;

public class PromoCodeConfirmationDialogFragment extends BaseBottomSheetDialogFragmentV2 {

    public static final String TAG = PromoCodeConfirmationDialogFragment.class.getName();

    private static final String ARG_PROMOTION_RESPONSE = "ARG_PROMOTION_RESPONSE";
    public static final String ARG_PRODUCT = "ARG_PRODUCT";

    protected PromotionResponse promotionResponse;
    protected Product product;

    private AcknowledgeListener acknowledgeListener;

    private FragmentDialogPromoCodeConfirmationBinding binding;

    /**
     * Both values travel as parcelables in the arguments so they are restored when the fragment is
     * recreated; product may be null.
     */
    public static PromoCodeConfirmationDialogFragment newInstance(PromotionResponse promotionResponse, @Nullable Product product) {
        PromoCodeConfirmationDialogFragment fragment = new PromoCodeConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROMOTION_RESPONSE, promotionResponse);
        args.putParcelable(ARG_PRODUCT, product);
        fragment.setArguments(args);
        return fragment;
    }

    protected void onContinueClick() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only non-null when the fragment was built by newInstance, so creating it
        // that way is required.
        promotionResponse = getArguments().getParcelable(ARG_PROMOTION_RESPONSE);
        product = getArguments().getParcelable(ARG_PRODUCT);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        //@formatter:off
        binding = FragmentDialogPromoCodeConfirmationBinding.inflate(LayoutInflater.from(requireContext()),
                                                                    null,
                                                                    false);
        //@formatter:on
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a response, the rest of the setup is skipped.
        if (promotionResponse == null) {
            return;
        }
        if (promotionResponse.getRewardDetails().getType() == PromotionType.DOUBLE_DATA) {
            // A commitment above one month, such as 6 or 12, picks the longer-term text; a
            // commitment of 1 or 0, or a null product, falls back to the one-month text.
            if (product != null && product.getCommitmentDuration() > 1) {
                binding.promotionDescriptionLabel.setText(R.string.Generic_Promo_DoubleData_612M_Label_Description);
            } else {
                binding.promotionDescriptionLabel.setText(R.string.Generic_Promo_DoubleData_1M_Label_Description);
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // A string resource id above zero takes precedence over the HTML description; with
            // neither, the label is left as the layout set it.
            if (promotionResponse.getPromotionDescriptionResId() > 0) {
                binding.promotionDescriptionLabel.setText(promotionResponse.getPromotionDescriptionResId());
            } else if (!TextUtils.isEmpty(promotionResponse.getPromotionDescription())) {
                binding.promotionDescriptionLabel.setText(Html.fromHtml(promotionResponse.getPromotionDescription(), Html.FROM_HTML_MODE_LEGACY));
            }
        } else {
            if (promotionResponse.getPromotionDescriptionResId() > 0) {
                binding.promotionDescriptionLabel.setText(promotionResponse.getPromotionDescriptionResId());
            } else if (!TextUtils.isEmpty(promotionResponse.getPromotionDescription())) {
                binding.promotionDescriptionLabel.setText(Html.fromHtml(promotionResponse.getPromotionDescription()));
            }
        }
        // onContinueClick is protected so a subclass can change what continue does; here it only
        // dismisses.
        binding.continueButton.setOnClickListener(v -> onContinueClick());
    }

    public void setAcknowledgeListener(AcknowledgeListener acknowledgeListener) {
    }

    public interface AcknowledgeListener {
    }
}

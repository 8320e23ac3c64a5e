/*
 * Shows a bottom sheet telling the user the promo code has already been used, with a continue
 * button as its only action, which dismisses the sheet. The view is inflated through view binding
 * in onCreateView, and the button is wired once the view exists.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevan.uae.databinding.FragmentDialogPromoCodeUsedErrorBinding;

public class PromoCodeUsedErrorDialogFragment extends BaseBottomSheetDialogFragmentV2 {

    public static final String TAG = PromoCodeUsedErrorDialogFragment.class.getName();

    private FragmentDialogPromoCodeUsedErrorBinding binding;

    public static PromoCodeUsedErrorDialogFragment newInstance() {
        return new PromoCodeUsedErrorDialogFragment();
    }

    protected void onContinueClick() {
        dismiss();
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        //@formatter:off
        binding = FragmentDialogPromoCodeUsedErrorBinding.inflate(LayoutInflater.from(requireContext()),
                                                                        null,
                                                                        false);
        //@formatter:on
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding field is set in onCreateView, which runs before this, so the button lookup
        // does not see a null binding.
        binding.continueButton.setOnClickListener(v -> onContinueClick());
    }
}

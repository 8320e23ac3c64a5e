/*
 * Inflates the commitment products layout and wires its OK button to close the dialog; it holds no
 * state and takes no arguments.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;


import com.dalnevan.uae.R;

/** Explains the commitment products (plan price with a commitment); OK closes it. */
public class CommitmentProductsInfoDialogFragment extends DialogFragment {
    /**
     * The fully qualified class name, for use as the fragment manager tag when the dialog is
     * shown.
     */
    public static final String TAG = CommitmentProductsInfoDialogFragment.class.getName();

    public static CommitmentProductsInfoDialogFragment newInstance() {
        return new CommitmentProductsInfoDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_commitment_products_info, container, false);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> onOKClick());
        return view;
    }

    /**
     * Package-private, so only the click listener and code in this package call it.
     */
    void onOKClick() {
        dismiss();
    }
}

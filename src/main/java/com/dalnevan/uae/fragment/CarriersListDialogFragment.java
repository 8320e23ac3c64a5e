/*
 * Shows a fixed-size, centred dialog that lists the carrier names passed in at creation.
 * newInstance stores the names in arguments and onCreate reads them back. onViewCreated sets the
 * toolbar title and hands the list to a CarrierAdapter on the list view. The close button only
 * dismisses the dialog.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.CarrierAdapter;

import java.util.ArrayList;

public class CarriersListDialogFragment extends BasicDialogFragment {

  public static final String TAG = "com.dalnevan.uae.fragment.CarriersListDialogFragment";
  private static final String ARG_CARRIERS = "ARG_CARRIERS";

  @BindView(R.id.list)
  protected ListView carriersListView;
  @BindView(R.id.toolbar_actionbar)
  protected Toolbar toolbar;
  protected ArrayList<String> carriers;
  private CarrierAdapter adapter;

  public static CarriersListDialogFragment newInstance(ArrayList<String> carriers) {
    CarriersListDialogFragment fragment = new CarriersListDialogFragment();
    Bundle bundle = new Bundle();
    // Stored as a string array list in the bundle so the names survive recreation of the fragment.
    bundle.putStringArrayList(ARG_CARRIERS, carriers);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_dialog_carriers_list;
  }

  @Override
  protected int getTitleResId() {
    return super.getTitleResId();
  }

  @OnClick
  protected void onCloseClick() {
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() is read without a check, so the fragment must come from newInstance.
    carriers = getArguments().getStringArrayList(ARG_CARRIERS);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Width and height come from dimension resources in pixels and are applied to the dialog
    // window before it is returned; getWindow() is dereferenced directly.
    int width = getResources().getDimensionPixelSize(R.dimen.cl_dialog_width);
    int height = getResources().getDimensionPixelSize(R.dimen.cl_dialog_height);
    dialog.getWindow().setLayout(width, height);
    dialog.getWindow().setGravity(Gravity.CENTER);
    return dialog;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbar.setTitle(R.string.title_preferred_carriers_list);
    // The adapter is built after the views are bound and uses the list from the arguments as it
    // is.
    adapter = new CarrierAdapter(getActivity(), carriers);
    carriersListView.setAdapter(adapter);
  }

}

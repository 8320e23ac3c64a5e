package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.DeliveryConfirmedFragment;
import com.dalnevan.uae.model.enums.ActivationRequestType;

/**
 * Hosts DeliveryConfirmedFragment, passing on the operation type from the starting intent.
 */
public class DeliveryConfirmedActivity extends BaseActivity {

	protected ActivationRequestType operationType;

	@BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();

		// This is null when the extra is absent. The value is forwarded unchanged to the fragment.
		operationType = (ActivationRequestType) getIntent().getSerializableExtra("EXTRA_OPERATION_TYPE");
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_delivery_confirmed;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		// The fragment receives operationType exactly as read in readIntentExtras.
		getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, DeliveryConfirmedFragment.newInstance(operationType)).commit();
	}
}

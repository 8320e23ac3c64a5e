/*
 * Shows the screen that follows a confirmed delivery by hosting DeliveryConfirmedFragment under a
 * toolbar without title or up arrow. readIntentExtras turns the incoming SimChangeReason into an
 * ActivationRequestType before onCreate creates the fragment, which receives that type.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.DeliveryConfirmedFragment;
import com.dalnevan.uae.model.enums.ActivationRequestType;
import com.dalnevan.uae.model.enums.SimChangeReason;

public class DeliveryConfirmedActivity extends BaseActivity {

	/**
	 * Remains null when no request type matches, and that null is passed on to the fragment.
	 */
	protected ActivationRequestType operationType;

	@BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();

		// Its callers send the delivery's SimChangeReason; the fragment gets the request type of the same id (null
		// when the extra is absent or no type has its id).
		Object reason = getIntent().getSerializableExtra("EXTRA_OPERATION_TYPE");
		// Every type is checked without breaking, so if two types shared a value the later one in
		// declaration order would win.
		for (ActivationRequestType type : ActivationRequestType.values()) {
			if (reason instanceof SimChangeReason && ((SimChangeReason) reason).getValue() == type.getValue()) operationType = type;
		}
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

		// On recreation the fragment manager restores the existing fragment, so adding only on a
		// fresh start avoids a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container_fragment, DeliveryConfirmedFragment.newInstance(operationType)).commit();
		}
	}
}

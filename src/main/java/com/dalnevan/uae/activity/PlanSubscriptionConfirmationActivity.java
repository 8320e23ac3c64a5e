/*
 * Shows a list of commitment products priced for the plans chosen earlier, with a bar summarizing
 * those plans and their rewards, and returns the product the user picks. Plans, products and
 * per-product plan data arrive as intent extras in readIntentExtras, and onCreate then builds the
 * list and the bar. Each adapter selection stores the product and recomputes the bar, which swaps
 * the incoming plans for that product's versions and logs an analytics event. Continue can save a
 * per-user dismissal, then finishes with RESULT_OK.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.CommitmentProductsPricesRecyclerAdapter;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.PackPrice;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.model.ProductAvailablePlans;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.util.PrefsHelper2;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.FeatureFlags2;
import com.dalnevan.uae.view.ViewPlanBar;

import java.util.ArrayList;
import java.util.List;

public class PlanSubscriptionConfirmationActivity extends BaseActivity
		implements CommitmentProductsPricesRecyclerAdapter.ProductSelectionListener {

	@BindView(R.id.toolbar_actionbar)
	protected Toolbar toolbar;
	@BindView(R.id.view_plan_bar)
	protected ViewPlanBar planBarView;
	@BindView(R.id.list)
	protected RecyclerView list;

	@BindView(R.id.btn_continue)
	protected Button continueButton;
	@BindView(R.id.check_do_not_show_again)
	protected CheckBox doNotShowAgainCheckbox;


	/**
	 * Plans chosen before this screen, read from the intent; their ids form the key that picks a
	 * pack price.
	 */
	protected PlanDetails internationalPlan;
	protected PlanDetails localPlan;

	protected PlanDetails selectedPlan;
	/**
	 * Null until the adapter reports a selection; while null, the bar uses the incoming plans
	 * unchanged and no event is logged.
	 */
	protected Product selectedProduct;

	protected ArrayList<Product> products;
	protected ArrayList<ProductAvailablePlans> availablePlans;

	protected LinearLayoutManager layoutManager;
	protected CommitmentProductsPricesRecyclerAdapter adapter;
	protected boolean hasDoNotShowAgain;
	protected boolean triggeredFromFlow;

	/**
	 * Builds one row per available-plans entry whose product code matches a product in products;
	 * entries without a match are skipped. The pack price is the first one equal to a PackPrice
	 * made from the current plan ids, or null if none matches, and the reward flag comes from
	 * findRewards for that product.
	 */
	private ArrayList<ProductPriceItem> buildProductItems() {
		ArrayList<ProductPriceItem> result = new ArrayList<>();
		for (ProductAvailablePlans item: availablePlans) {
			// Find matching pack price
			PackagePrice packPrice = null;

			if (item.getPackPrices() != null && item.getPackPrices().size() > 0) {
				for (PackPrice pp : item.getPackPrices()) {
					// collectPlanIds is rebuilt for every comparison, so it reflects the plan
					// fields as they are at that moment.
					if (pp != null && pp.equals(new PackPrice(collectPlanIds()))) {
						packPrice = pp.getPackagePrice();
						break;
					}
				}
			}

			// Find matching product
			Product product = null;

			for (Product p : products) {
				if (p.getProductCode() == item.getProductCode()) {
					product = p;
					break;
				}
			}

			if (product != null) {
				result.add(new ProductPriceItem(
						product,
						packPrice,
						findRewards(product).getAnghamiReward() != null
				));
			}
		}

		return result;
	}

	/**
	 * Returns the rewards of the first pack price that matches the current plan ids, passing the
	 * entry's own rewards to getRewards. A null product skips the code filter, so the first match
	 * across all entries is used; with no match an empty collection is returned rather than null.
	 */
	private RewardsCollection findRewards(Product product) {

		for (ProductAvailablePlans item: availablePlans) {
			if (product != null && item.getProductCode() != product.getProductCode()) {
				continue;
			}

			if (item.getPackPrices() == null)
				continue;

			for (PackPrice pp : item.getPackPrices()) {
				if (pp != null && pp.equals(new PackPrice(collectPlanIds()))) {
					return pp.getRewards(item.getRewards());
				}
			}
		}

		return new RewardsCollection();
	}

	/**
	 * Maps a plan onto the copy held by the selected product's entry, matched by id. With no
	 * selected product or no plan, the input is returned as is; otherwise the result is the last
	 * plan with that id, or null when the product has none, and the bar then gets null.
	 */
	private PlanDetails findMatchingPlan(PlanDetails selectedPlan) {
		if (selectedProduct == null || selectedPlan == null)
			return selectedPlan;

		PlanDetails result = null;

		for (ProductAvailablePlans item: availablePlans) {
			if (item.getProductCode() != selectedProduct.getProductCode())
				continue;

			for (PlanDetails planDetails: item.getPlans()) {
				if (planDetails.getId() == selectedPlan.getId()) {
					result = planDetails;
				}
			}
		}

		return result;
	}

	/**
	 * Collects ids in the order selected, local, international, skipping null plans and negative
	 * ids. Example: selected 5, local -1 and international 9 give [5, 9].
	 */
	private List<Integer> collectPlanIds() {
		List<Integer> planIds = new ArrayList<>();

		if (selectedPlan != null && selectedPlan.getId() >= 0)
			planIds.add(selectedPlan.getId());

		if (localPlan != null && localPlan.getId() >= 0) {
			planIds.add(localPlan.getId());
		}

		if (internationalPlan != null && internationalPlan.getId() >= 0) {
			planIds.add(internationalPlan.getId());
		}

		return planIds;
	}

	private RewardsCollection getSelectedRewards() {
		return findRewards(selectedProduct);
	}

	/**
	 * Uses availablePlans, products and the bound list, so it has to run after the views are bound
	 * and the extras are read.
	 */
	private void setupList() {
		updatePlanBar();

		layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		list.setLayoutManager(layoutManager);
		list.setHasFixedSize(true);

		adapter = new CommitmentProductsPricesRecyclerAdapter(this);
		adapter.setItems(buildProductItems());
		list.setAdapter(adapter);

		// The checkbox shows only when the caller enabled it and this user has not already
		// dismissed the screen; the preference key is the setting name plus the user id, the same
		// key onContinueClicked writes.
		doNotShowAgainCheckbox.setVisibility(
				hasDoNotShowAgain && !PrefsHelper2.getBoolean(
						this,
						getString(R.string.settings_user_dismissed_commitment_products_confirmation_screen) + SessionManager.getUserProfile().getUserId(),
						false
				) ? View.VISIBLE : View.GONE
		);
	}

	/**
	 * Recomputes the bar from scratch: resetValues clears it, then each of the three plans is
	 * mapped to the selected product's version. Rewards are copied into a fresh collection before
	 * binding.
	 */
	private void updatePlanBar() {
		planBarView.resetValues();

		RewardsCollection selectedRewards = new RewardsCollection();
		PlanDetails selectedPlan = findMatchingPlan(this.selectedPlan);
		PlanDetails localPlan = findMatchingPlan(this.localPlan);
		PlanDetails intlPlan = findMatchingPlan(this.internationalPlan);
		selectedRewards.addAll(getSelectedRewards());

		planBarView.bindPlanDetails(selectedPlan, localPlan, intlPlan, selectedRewards);

		if (selectedProduct != null) {
			// Null plans become empty fields. For example, duration 12, selected plan "A", no
			// local plan and international plan "B" give "12|A||B".
			String itemName = String.format("%s|%s|%s|%s",
					selectedProduct.getCommitmentDuration(),
					selectedPlan != null ? selectedPlan.getValueFormatted() : "",
					localPlan != null ? localPlan.getValueFormatted() : "",
					intlPlan != null ? intlPlan.getValueFormatted() : "");

			AnalyticsTracker.logEvent2(
					"signup_plan_upsell",
					new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()),
					new AnalyticsParam("item_category", selectedProduct.getProductCategory().getValue()),
					new AnalyticsParam("item_id", selectedProduct.getProductCode()),
					new AnalyticsParam("item_name", itemName),
					new AnalyticsParam("plan_duration", selectedProduct.getCommitmentDuration())
			);
		}
	}

	/**
	 * Called by the adapter when a row is picked; only the bar is refreshed, and the list is not
	 * rebuilt.
	 */
	@Override
	public void onProductSelected(Product product) {
		selectedProduct = product;

		updatePlanBar();
	}

	@Nullable
	@Override
	protected String getAnalyticsScreenName() {
		// The new-SIM flag is checked before the signup type, so its name is used when both apply.
		if (triggeredFromFlow) {
			if (FeatureFlags2.isNewSimFlow())
				return "12.8.5.a_Annual_offer_new_SIM";
			else if (AnalyticsTracker.isStSignup())
				return "ST_12.8.5_Annual_plan";
			else
				return "OL_12.8.5_Annual_plan";
		} else
			return "12.8.5_Annual_plan";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_plan_subscription_confirmation;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setTitle(getTitle());
		}

		setupList();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@OnClick
	protected void onContinueClicked() {
		// The dismissal is saved only if the caller offered the checkbox and it is ticked; an
		// unticked box does not clear an earlier dismissal.
		if (hasDoNotShowAgain && doNotShowAgainCheckbox.isChecked()) {
			PrefsHelper2.putBoolean(
					this,
					getString(R.string.settings_user_dismissed_commitment_products_confirmation_screen) + SessionManager.getUserProfile().getUserId(),
					true
			);
		}

		// Chosen product code
		if (selectedProduct != null) {
			// Both branches report RESULT_OK; the caller tells them apart by whether
			// SELECTED_PRODUCT_CODE is present.
			Intent output = new Intent();
			output.putExtra("SELECTED_PRODUCT_CODE", selectedProduct.getProductCode());
			setResult(RESULT_OK, output);
			finish();
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();

		// With no intent, every field keeps its default, so the lists stay null.
		if (getIntent() == null)
			return;

		selectedPlan = getIntent().getParcelableExtra("SELECTED_PLAN_DATA");
		localPlan = getIntent().getParcelableExtra("SELECTED_PLAN_LOCAL");
		internationalPlan = getIntent().getParcelableExtra("SELECTED_PLAN_INTERNATIONAL");
		availablePlans = getIntent().getParcelableArrayListExtra("PRODUCTS_AVAILABLE_PLANS");
		products = getIntent().getParcelableArrayListExtra("PRODUCTS");
		hasDoNotShowAgain = getIntent().getBooleanExtra("HAS_DO_NOT_SHOW_AGAIN", false);
		triggeredFromFlow = getIntent().getBooleanExtra("EXTRA_TRIGGERED_FROM_FLOW", false);
	}

	public String getScreenCategory() {
		return "add-money-virgin-mobile-wallet";
	}

	public boolean shouldShowWalletBalance() {
		return true;
	}

	/**
	 * One row of the adapter: a product, its pack price for the current plan ids (null when none
	 * matched), and whether its rewards carry the specific reward checked in buildProductItems.
	 */
	public class ProductPriceItem {
		protected Product product;
		protected PackagePrice packagePrice;
		protected boolean anghamiRewardAvailable;

		public ProductPriceItem(Product product, PackagePrice packagePrice, boolean anghamiRewardAvailable) {
			this.product = product;
			this.packagePrice = packagePrice;
			this.anghamiRewardAvailable = anghamiRewardAvailable;
		}

		public PackagePrice getPackagePrice() {
			return packagePrice;
		}

		public Product getProduct() {
			return product;
		}

		public boolean isAnghamiRewardAvailable() {
			return anghamiRewardAvailable;
		}
	}
}

/*
 * Shows the confirmation after a roaming pass purchase: the charge amount, plus an activation date
 * when one was given, over a background tinted with the plan type's color. onPreCreate reads the
 * country, plan type, amount and optional date from the Intent extras, which populateViews and
 * getScreenName then use. Closing, whether by button or by back press, opens the roaming route in
 * the home tab and finishes this activity.
 */
package com.dalnevan.uae.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.domain.models.navigation.NavigationRoute;
import com.dalnevan.uae.model.Country;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.ImageUtils;

import app.navigation2.Navigator2;

import app.payment2.HapticFeedbackHelper;

public class RoamingPurchaseConfirmationActivity extends BaseActivity {
    @BindView(R.id.titleLabel)
    protected TextView titleLabel;
    @BindView(R.id.bodyLabel)
    protected TextView bodyLabel;
    @BindView(R.id.subtitleLabel)
    protected TextView subtitleLabel;
    @BindView(R.id.img_bg)
    protected ImageView backgroundImage;

    /**
     * Must be non-null for populateViews, which reads its color resource.
     */
    protected PlanType planType;
    protected String chargeAmount;
    protected Country country;
    /**
     * Optional; null or empty selects the body text without a date.
     */
    protected String futureActivationDate;

    protected void populateViews() {
        ImageViewCompat.setImageTintList(this.backgroundImage, ColorStateList.valueOf(ContextCompat.getColor(this, planType.getColorResId())));
        backgroundImage.setImageBitmap(ImageUtils.applyFadeMask(((BitmapDrawable) backgroundImage.getDrawable()).getBitmap()));

        // With a date the string gets two arguments, amount then date; without one it gets only
        // the amount.
        if (futureActivationDate!=null && !futureActivationDate.isEmpty()){
            bodyLabel.setText(getString(R.string.s19_5_Roaming_PurchaseConfirmation_Label_PassDelayedActivation, chargeAmount,futureActivationDate));
        } else {
            bodyLabel.setText(getString(R.string.s19_5_Roaming_PurchaseConfirmation_Label_Amount, chargeAmount));
        }
    }

    @Nullable
    @Override
    protected String getScreenName() {
        // Any plan type other than DATA_ROAMING is reported as the voice screen.
        if (planType == PlanType.DATA_ROAMING) {
            return "19.2_Roaming_data_purchased";
        } else {
            return "19.2_Roaming_voice_purchased";
        }
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();

        country = getIntent().getParcelableExtra("EXTRA_COUNTRY");
        planType = (PlanType) getIntent().getSerializableExtra("EXTRA_PLAN_TYPE");
        // getExtras() is used without a null check, so the launching Intent must carry extras.
        chargeAmount = getIntent().getExtras().getString("EXTRA_CHARGE_AMOUNT");
        futureActivationDate = getIntent().getExtras().getString("EXTRA_FUTURE_ACTIVATION_DATE");
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the close button rather than returning to the previous screen.
        onCloseClicked();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_roaming_purchase_confirmation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        populateViews();
        styleToolbar(getToolbar());

        HapticFeedbackHelper hapticFeedbackHelper = new HapticFeedbackHelper();
        // Runs on every onCreate, including a re-creation of the activity.
        hapticFeedbackHelper.hapticError(backgroundImage);
    }

    @OnClick
    protected void onCloseClicked() {
        // Routes to the roaming tab of home, then finishes so this screen is not left behind it.
        Navigator2.INSTANCE.openHomeTab(this, NavigationRoute.RoamingNavigationRoute.INSTANCE, true, null);
        finish();
    }

}

/*
 * Holds the business configuration sent by the server: Gson fills the fields from JSON by the keys
 * in their SerializedName annotations, and Android's Parcel machinery copies an instance between
 * components through writeToParcel and the protected Parcel constructor. Those two methods form
 * one ordered stream, so each value written must be read back at the same position with the
 * matching type. A new parcelled field therefore needs a write and a read at the same place in
 * both. Most getters return the stored field as is, including mutable lists and maps, so callers
 * share that state with the instance. A few accessors derive a value instead: getLowValuePlansIds
 * substitutes an empty list, isIdScanEnabled adds a device check, and getSignupDevicesTabsMap
 * merges the tab maps.
 */
package com.dalnevan.uae.domain.models.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.IdUpdateMethods;
import com.dalnevan.uae.model.LoyaltyPoints;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.enums.MaintenanceState;
import com.dalnevan.uae.model.enums.NumberVanity;
import com.dalnevan.uae.model.enums.PromotionTheme;
import com.dalnevan.uae.util.AppInfoProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class BusinessConfig implements Parcelable {
    /**
     * The platform looks up this public static field by the name CREATOR when unparcelling, so
     * renaming it or making it non-static breaks every read of this type.
     */
    public static final Creator<com.dalnevan.uae.domain.models.config.BusinessConfig> CREATOR = new Creator<com.dalnevan.uae.domain.models.config.BusinessConfig>() {
        @Override
        public com.dalnevan.uae.domain.models.config.BusinessConfig createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which replays the fields in the exact
            // order writeToParcel wrote them.
            return new com.dalnevan.uae.domain.models.config.BusinessConfig(in);
        }

        @Override
        public com.dalnevan.uae.domain.models.config.BusinessConfig[] newArray(int size) {
            // Returns an array of nulls of the requested size; the platform fills the slots
            // itself.
            return new com.dalnevan.uae.domain.models.config.BusinessConfig[size];
        }
    };
    /**
     * Lower auto-recharge bound, 20 unless the JSON sets it. The double field
     * minAutoRechargeAmount comes from a different JSON key, has no initializer and is a separate
     * value.
     */
    @SerializedName("min_recharge_amount")
    private int autoRechargeMin = 20;
    /**
     * Upper auto-recharge bound, 5000 unless the JSON sets it. Like the lower bound, it is the
     * second int in the parcel stream.
     */
    @SerializedName("max_recharge_amount")
    private int autoRechargeMax = 5000;
    /**
     * Plain string that may be null when the key is absent; it is written with writeString, which
     * carries null through unchanged.
     */
    @SerializedName("mnc_code")
    private String mncPrefixCode;
    // Voucher
    @SerializedName("voucher_length")
    private int voucherCodeLength = 12;

    /**
     * A Price object, null when the key is absent. writeParcelable and readParcelable carry null
     * through as null, so callers must still check it after a parcel round trip.
     */
    @SerializedName(value = "min_anghami_plan_price")
    private Price minAnghamiPlanPrice;

    @SerializedName(value = "enable_anghami")
    private boolean anghamiEnabled;

    public String getMncPrefixCode() {
        return mncPrefixCode;
    }

    public int getVoucherCodeLength() {
        return voucherCodeLength;
    }

    /**
     * Reads a field declared much further down. Field declaration order matters neither to Gson
     * nor to the Parcel stream; only the sequence in writeToParcel and the Parcel constructor
     * does.
     */
    public float getDefaultDataBooster() {
        return defaultDataBooster;
    }

    public float getDefaultLocalBooster() {
        return defaultLocalBooster;
    }

    public float getDefaultIntlBooster() {
        return defaultIntlBooster;
    }

    /**
     * Written with writeIntArray and read with createIntArray, so a null array stays null and an
     * empty array stays empty after parcelling.
     */
    @SerializedName("default_selected_plan")
    private int[] defaultPlanIds;

    public int[] getDefaultPlanIds() {
        return defaultPlanIds;
    }

    @SerializedName("enable_vv_nfc_android")
    private boolean videoVerificationAndNFCEnabled;


    /**
     * Protected, unlike most fields. In the parcel stream it sits after
     * showUnlimitedInternationalBoosters, far from where it is declared here.
     */
    @SerializedName("list_of_sustainability_donations")
    protected ArrayList<Integer> ecoDonationValues;

    /**
     * Parcelable value read back with the IdUpdateMethods class loader; it is the fourth entry in
     * the stream.
     */
    @SerializedName("id_update_methods")
    private IdUpdateMethods idUpdateMethods;

    public IdUpdateMethods getIdUpdateMethods() {
        return idUpdateMethods;
    }

    public ArrayList<Integer> getEcoDonationValues() {
        return ecoDonationValues;
    }

    @SerializedName("id_verification_expiry_hours")
    private int verificationExpiryHours;

    /**
     * Gson parses the JSON numbers into Double because the element type is declared. After a
     * parcel round trip a null list comes back as an empty list, because the reader always creates
     * a fresh ArrayList before calling readList.
     */
    @SerializedName("list_of_autorecharges")
    private ArrayList<Double> autoRechargeValues;

    public boolean isVideoVerificationAndNFCEnabled() {
        return videoVerificationAndNFCEnabled;
    }

    /**
     * A long, so it is written with writeLong and read with readLong; switching either side to an
     * int would shift every later read by four bytes.
     */
    @SerializedName("max_spend_limit")
    private long maxSpendLimit;

    public boolean isVoucherEnabled() {
        return voucherEnabled;
    }

    @SerializedName("show_voucher")
    private boolean voucherEnabled;

    @SerializedName("sms_per_minute_rating")
    private int smsPerMinuteRatio;

    /**
     * Float defaults with no initializer, so both are 0.0 when the JSON omits them.
     */
    @SerializedName("default_autorecharge_value")
    private float autoRechargeDefaultValue;

    @SerializedName("default_autorecharge_trigger")
    private float autoRechargeDefaultThreshold;

    /**
     * Stored as floats; this class applies no rounding or range check to either threshold.
     */
    @SerializedName("roaming_pass_data_threshold")
    private float roamingPassDataThreshold;

    @SerializedName("roaming_pass_mins_threshold")
    private float roamingPassMinsThreshold;

    @SerializedName("enable_promo_code_feature")
    private boolean promoCodeFeatureEnabled;

    /**
     * Promo code length bounds default to 1 and 50 when the keys are missing; both travel through
     * the parcel as ints, next to each other.
     */
    @SerializedName("min_promo_code_length")
    private int promoCodeMinLength = 1;

    @SerializedName("max_promo_code_length")
    private int promoCodeMaxLength = 50;

    @SerializedName("enable_delivery_time_check")
    private boolean deliveryTimeCheckEnabled;

    @SerializedName("enable_biometrics")
    private boolean biometricsEnabled;

    /** The server's time when the config was sent, in epoch milliseconds. */
    @SerializedName("current_time")
    private long currentTime;

    @SerializedName("pause_plan_fee")
    private int pausePlanFee;

    /**
     * Minimum age, 15 unless the JSON sets it. The getter returns it unchanged, and no comparison
     * with a birth date happens in this class.
     */
    @SerializedName("min_customer_age")
    private int minimumCustomerAge = 15;

    /**
     * Minimum age for recurring payments, 21 unless the JSON sets it.
     */
    @SerializedName("min_recurring_payment_age")
    private int minimumRecurringPaymentAge = 21;

    /**
     * Mapped from enable_recurring_payment_age_check. isNonRecurringPaymentCheck returns this flag
     * without negation, so true here means the JSON flag was true.
     */
    @SerializedName("enable_recurring_payment_age_check")
    private boolean nonRecurringPaymentCheck;

    /**
     * An int, so a fractional rate cannot be represented; a JSON value of 5 is stored and returned
     * as 5.
     */
    @SerializedName("vat_percentage")
    private int vatPercentage;

    /**
     * Long duration from the JSON, parcelled with writeLong; no unit conversion happens here.
     */
    @SerializedName("resend_sms_duration")
    private long resendSMSDuration;

    @SerializedName("enable_change_email")
    private boolean changeEmailEnabled;

    @SerializedName("share_promo_base_url")
    private String sharePromoBaseUrl;

    @SerializedName("is_major")
    private boolean majorAppReleaseAvailable;
    @SerializedName("app_download_url_android")
    private String appDownloadUrl;

    @SerializedName("app_download_url_huawei")
    private String appDownloadUrlHuawei;

    // booster defaults
    @SerializedName("default_data_booster")
    private float defaultDataBooster;

    @SerializedName("default_lcl_mins_booster")
    private float defaultLocalBooster;

    @SerializedName("default_intl_mins_booster")
    private float defaultIntlBooster;

    /**
     * Version values are kept as raw strings; this class does no parsing or comparison of them.
     */
    @SerializedName("min_app_version_android")
    private String minAppVersion;

    @SerializedName("app_version_android")
    private String versionApp;

    @SerializedName("app_version_huawei")
    private String versionAppHuawei;

    @SerializedName("min_app_version_huawei")
    private String minAppVersionHuawei;

    @SerializedName("show_inbox")
    protected boolean showInbox;

    @SerializedName("show_netflix_signup_android")
    protected boolean netflixEnabledInSignUp;

    @SerializedName("show_netflix_homepage_android")
    protected boolean netflixEnabledInHome;

    @SerializedName("show_plans_offer_android")
    protected boolean planOfferEnabled;

    @SerializedName("enable_esim_android")
    private boolean esimEnabled;

    public boolean isEsimEnabled() {
        return esimEnabled;
    }

    /**
     * An int, unlike the Price type used by the other minimum plan price field.
     */
    @SerializedName("min_netflix_plan_price")
    private int minNetflixPlanPrice;

    @SerializedName("enable_id_scan")
    private boolean idScanEnabled;

    @SerializedName("enable_store_locator")
    private boolean storeLocatorEnabled;

    @SerializedName("show_delivery_reward")
    protected boolean showDeliveryReward;

    /**
     * Enum value that the parcel carries as its ordinal, with -1 standing for null. Writer and
     * reader must therefore share the same PromotionTheme constant order.
     */
    @SerializedName("app_loading_theme")
    protected PromotionTheme appLoadingTheme;

    /**
     * Parcelled the same way as appLoadingTheme: ordinal, or -1 for null, restored through
     * MaintenanceState.values().
     */
    @SerializedName("maintenance_mode")
    private MaintenanceState maintenanceMode;

    @SerializedName("value")
    private String value;

    @SerializedName("payment_history_others_first")
    private boolean othersFirst;

    @SerializedName("hide_id_update_title")
    private boolean idUpdateTitleHidden;

    @SerializedName("family_offer_free500mins")
    protected boolean familyOfferOf500MinutesEnabled;

    /**
     * Two list types matter for parcelling: the reader passes the Float class loader for this list
     * and the Integer class loader for creditSharingValues.
     */
    @SerializedName("data_sharing_values")
    protected ArrayList<Float> dataSharingValues;
    @SerializedName("credit_sharing_values")
    protected ArrayList<Integer> creditSharingValues;

    @SerializedName("show_checkout_marketing_notifications_checkbox")
    protected boolean showMarketingCheckbox;

    @SerializedName("enable_data_sharing")
    protected boolean dataSharingEnabled;

    @SerializedName("enable_wallet_payment_history")
    private boolean walletPaymentHistoryEnabled;

    public boolean isWalletPaymentHistoryEnabled() {
        return walletPaymentHistoryEnabled;
    }

    /**
     * Parcelled with writeTypedList and restored with createTypedArrayList using
     * LoyaltyPoints.CREATOR. Unlike the lists read through readList, a null value survives the
     * round trip as null.
     */
    @SerializedName("loyalty")
    protected ArrayList<LoyaltyPoints> loyaltyPoints;

    /**
     * Returns the stored ArrayList itself, typed as List, so changes made by a caller show up in
     * this config.
     */
    public List<LoyaltyPoints> getLoyaltyPoints() {
        return loyaltyPoints;
    }

    @SerializedName("enable_loyalty")
    protected boolean isLoyaltyEnable;

    public boolean isLoyaltyEnable() {
        return isLoyaltyEnable;
    }

    @SerializedName("show_loyalty_homescreen")
    protected boolean isLoyaltyEnableInHomeScreen;

    /**
     * Delivery window bounds are kept as text exactly as sent; this class does no time parsing on
     * them.
     */
    @SerializedName("delivery_start_time")
    protected String deliveryStart;
    @SerializedName("delivery_end_time")
    protected String deliveryEnd;

    /**
     * Kept as an unparsed string, like its closing counterpart.
     */
    @SerializedName("vv_start_time")
    protected String videoVerificationStartingHour;

    public String getVideoVerificationStartingHour() {
        return videoVerificationStartingHour;
    }

    @SerializedName("vv_end_time")
    protected String videoVerificationClosingHour;

    @SerializedName("enable_vv_wifi_check")
    protected boolean videoVerificationWIFICheckEnabled;

    public boolean isVideoVerificationWIFICheckEnabled() {
        return videoVerificationWIFICheckEnabled;
    }

    @SerializedName("show_sms_spam_settings")
    private boolean smsSpamSettingsEnable;

    public boolean isSmsSpamSettingsEnable() {
        return smsSpamSettingsEnable;
    }

    public String getVideoVerificationClosingHour() {
        return videoVerificationClosingHour;
    }

    /**
     * Parcelled as getTime() milliseconds, with -1 standing for a null date; the reader rebuilds a
     * new Date from that number.
     */
    @SerializedName("expired_eid_cutoff_date")
    protected Date expiredCutoffEIDDate;

    @SerializedName("list_of_recharges_payg")
    protected ArrayList<Integer> payAsYouGoRechargeValues;

    @SerializedName("intl_pay_as_you_go_rates")
    private Price payAsYouGoInternationalRate;

    public Price getMinAnghamiPlanPrice() {
        return minAnghamiPlanPrice;
    }

    public boolean isAnghamiEnabled() {
        return anghamiEnabled;
    }

    @SerializedName("show_deliver_later")
    private boolean deliverLaterOptionEnabled;

    @SerializedName("show_mgm_sidebar")
    private boolean mgmEnabled;

    /**
     * A list of integer lists. writeList writes each inner list as a nested list value, and the
     * reader restores them as ArrayList instances holding Integer values.
     */
    @SerializedName("low_value_plans")
    private List<List<Integer>> lowValuePlansIds;

    @SerializedName("show_research_lab")
    private boolean researchLabEnabled;

    @SerializedName("show_marketing_card")
    private boolean isShowMarketingCard;

    @SerializedName("show_sustainability_payment")
    private boolean isShowPaymentSustainability;

    @SerializedName("resend_otp_block_duration")
    private int resendOTPWaitDuration;

    @SerializedName("enable_mobile_broadband_signup")
    private boolean mobileBroadbandSignupEnabled;


    @SerializedName("show_redeem_reward_sidebar")
    private boolean showRedeemRewardFeature;


    @SerializedName("show_instalments_available_label")
    private boolean showInstallmentsAvailable;

    @SerializedName("enable_broadband_limited_offer")
    private boolean broadbandLimitedOfferEnabled;

    @SerializedName("broadband_plan_original_price")
    private double broadbandOriginalPrice;

    @SerializedName("broadband_plan_price_incl_vat")
    private double broadbandOriginalPriceIncludingVAT;

    @SerializedName("show_unlimited_international_booster")
    private boolean showUnlimitedInternationalBoosters;

    @SerializedName("show_dncr")
    private boolean showDNCRSetting;

    @SerializedName("show_delivery_chat")
    private boolean showDeliveryChat;

    @SerializedName("show_cancel_plan_update")
    private boolean showCancelPlanUpdateOption;

    @SerializedName("enable_geolocation_check")
    private boolean isGeolocationCheckEnabled;

    @SerializedName("enable_eid_inapp_update")
    private boolean inAppIDUpdateEnabled;

    @SerializedName("show_limit_sim_overlay")
    private boolean showSimLimitOverlay;

    @SerializedName("enable_eid_sim_capping_check")
    private boolean isEidSimCappingCheckEnabled;

    /**
     * Int interval taken from the JSON and parcelled with writeInt; this class does not interpret
     * its unit.
     */
    @SerializedName("force_update_check_interval")
    private int forceUpdateCheckInterval;

    public boolean isEidSimCappingCheckEnabled() {
        return isEidSimCappingCheckEnabled;
    }

    public boolean isInAppIDUpdateEnabled() {
        return inAppIDUpdateEnabled;
    }

    public boolean isGeolocationCheckEnabled() {
        return isGeolocationCheckEnabled;
    }

    public boolean isShowDeliveryChat() {
        return showDeliveryChat;
    }

    public boolean isShowDNCRSetting() {
        return showDNCRSetting;
    }

    public boolean isShowUnlimitedInternationalBoosters() {
        return showUnlimitedInternationalBoosters;
    }

    public boolean isBroadbandLimitedOfferEnabled() {
        return broadbandLimitedOfferEnabled;
    }

    public boolean isMobileBroadbandSignupEnabled() {
        return mobileBroadbandSignupEnabled;
    }

    public int getResendOTPWaitDuration() {
        return resendOTPWaitDuration;
    }

    public boolean isResearchLabEnabled() {
        return researchLabEnabled;
    }


    /**
     * Never returns null. When the field is unset, each call returns a new empty ArrayList, so
     * items a caller adds to that result are not stored in this config.
     */
    public List<List<Integer>> getLowValuePlansIds() {
        return lowValuePlansIds == null ? new ArrayList<>() : lowValuePlansIds;
    }

    public boolean isMgmEnabled() {
        return mgmEnabled;
    }

    public ArrayList<Integer> getPayAsYouGoRechargeValues() {
        return payAsYouGoRechargeValues;
    }

    public Date getExpiredCutoffEIDDate() {
        return expiredCutoffEIDDate;
    }

    public boolean isStoreLocatorEnabled() {
        return storeLocatorEnabled;
    }

    public int getPausePlanFee() {
        return pausePlanFee;
    }

    /**
     * Reads a field declared further down; that field is nonetheless the third value written to
     * the parcel.
     */
    public Price getPayAsYouGoLocalRate() {
        return payAsYouGoLocalRate;
    }

    public Price getPayAsYouGoInternationalRate() {
        return payAsYouGoInternationalRate;
    }

    public int getMinimumCustomerAge() {
        return minimumCustomerAge;
    }

    public int getMinimumRecurringPaymentAge() {
        return minimumRecurringPaymentAge;
    }

    /**
     * Declared late, yet written third in the parcel, right after the two recharge bounds, and
     * read third by the Parcel constructor.
     */
    @SerializedName("local_pay_as_you_go_rates")
    private Price payAsYouGoLocalRate;

    public ArrayList<Float> getDataSharingValues() {
        return dataSharingValues;
    }

    public ArrayList<Integer> getCreditSharingValues() {
        return creditSharingValues;
    }

    public boolean isShowMarketingCheckbox() {
        return showMarketingCheckbox;
    }

    /**
     * Writes the fields in one fixed order that the Parcel constructor replays. Moving, adding or
     * removing a line here without the same change there makes every later read land on the wrong
     * value. Booleans go out through writeByte as 1 or 0 and are read back as true for any
     * non-zero value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(autoRechargeMin);
        dest.writeInt(autoRechargeMax);
        // Parcelable fields are written with their class name first, so readParcelable can
        // recreate them; a null field is recorded as null.
        dest.writeParcelable(payAsYouGoLocalRate, flags);
        dest.writeParcelable(idUpdateMethods, flags);
        // writeList writes a length and then each element with a type tag; a null list writes a
        // length of -1.
        dest.writeList(autoRechargeValues);
        dest.writeList(autoRechargeTrigger);
        dest.writeLong(maxSpendLimit);
        dest.writeString(mncPrefixCode);
        dest.writeInt(smsPerMinuteRatio);
        dest.writeInt(voucherCodeLength);
        // One byte per flag, 1 for true and 0 for false; the reader compares the byte with zero.
        dest.writeByte((byte) (voucherEnabled ? 1 : 0));

        dest.writeInt(verificationExpiryHours);
        dest.writeByte((byte) (videoVerificationAndNFCEnabled ? 1 : 0));
        // A null array writes a length of -1, which createIntArray turns back into null.
        dest.writeIntArray(defaultPlanIds);

        dest.writeByte((byte) (storeLocatorEnabled ? 1 : 0));
        dest.writeFloat(autoRechargeDefaultValue);
        dest.writeFloat(autoRechargeDefaultThreshold);
        dest.writeFloat(roamingPassDataThreshold);
        dest.writeFloat(roamingPassMinsThreshold);
        dest.writeByte((byte) (promoCodeFeatureEnabled ? 1 : 0));
        dest.writeInt(promoCodeMinLength);
        dest.writeInt(promoCodeMaxLength);
        dest.writeByte((byte) (deliveryTimeCheckEnabled ? 1 : 0));
        dest.writeInt(pausePlanFee);
        dest.writeInt(minimumCustomerAge);
        dest.writeInt(minimumRecurringPaymentAge);
        dest.writeByte((byte) (nonRecurringPaymentCheck ? 1 : 0));
        dest.writeInt(vatPercentage);
        dest.writeLong(resendSMSDuration);
        dest.writeByte((byte) (changeEmailEnabled ? 1 : 0));
        dest.writeString(sharePromoBaseUrl);
        dest.writeByte((byte) (majorAppReleaseAvailable ? 1 : 0));
        dest.writeString(appDownloadUrl);
        dest.writeString(appDownloadUrlHuawei);
        dest.writeFloat(defaultDataBooster);
        dest.writeFloat(defaultLocalBooster);
        dest.writeFloat(defaultIntlBooster);
        dest.writeString(minAppVersion);
        dest.writeString(versionApp);
        dest.writeString(versionAppHuawei);
        dest.writeString(minAppVersionHuawei);
        dest.writeByte((byte) (showInbox ? 1 : 0));
        dest.writeByte((byte) (netflixEnabledInSignUp ? 1 : 0));
        dest.writeByte((byte) (netflixEnabledInHome ? 1 : 0));
        dest.writeByte((byte) (planOfferEnabled ? 1 : 0));
        dest.writeByte((byte) (esimEnabled ? 1 : 0));
        dest.writeInt(minNetflixPlanPrice);
        dest.writeByte((byte) (idScanEnabled ? 1 : 0));
        dest.writeByte((byte) (showDeliveryReward ? 1 : 0));
        // -1 marks a null enum; otherwise the ordinal goes out. For example, the third
        // PromotionTheme constant is written as 2 and read back as values()[2].
        dest.writeInt(appLoadingTheme == null ? -1 : appLoadingTheme.ordinal());
        dest.writeInt(maintenanceMode == null ? -1 : maintenanceMode.ordinal());
        dest.writeByte((byte) (familyOfferOf500MinutesEnabled ? 1 : 0));
        dest.writeList(dataSharingValues);
        dest.writeList(creditSharingValues);
        dest.writeByte((byte) (showMarketingCheckbox ? 1 : 0));
        dest.writeByte((byte) (dataSharingEnabled ? 1 : 0));
        dest.writeByte((byte) (walletPaymentHistoryEnabled ? 1 : 0));
        dest.writeTypedList(loyaltyPoints);
        dest.writeByte((byte) (isLoyaltyEnable ? 1 : 0));
        dest.writeByte((byte) (isLoyaltyEnableInHomeScreen ? 1 : 0));
        dest.writeString(deliveryStart);
        dest.writeString(deliveryEnd);
        dest.writeString(videoVerificationStartingHour);
        dest.writeString(videoVerificationClosingHour);
        dest.writeByte((byte) (videoVerificationWIFICheckEnabled ? 1 : 0));
        dest.writeByte((byte) (smsSpamSettingsEnable ? 1 : 0));
        // The date becomes epoch milliseconds; -1 marks null, and the reader applies the same
        // rule.
        dest.writeLong(expiredCutoffEIDDate != null ? expiredCutoffEIDDate.getTime() : -1);
        dest.writeList(payAsYouGoRechargeValues);
        dest.writeParcelable(payAsYouGoInternationalRate, flags);
        dest.writeParcelable(minAnghamiPlanPrice, flags);
        dest.writeByte((byte) (anghamiEnabled ? 1 : 0));
        dest.writeByte((byte)(deliverLaterOptionEnabled? 1 : 0));
        dest.writeByte((byte) (mgmEnabled ? 1 : 0));
        // Nested lists go through writeValue element by element; the reader restores them with the
        // ArrayList class loader.
        dest.writeList(lowValuePlansIds);
        dest.writeByte((byte) (researchLabEnabled ? 1 : 0));
        dest.writeByte((byte) (isShowMarketingCard ? 1 : 0));
        dest.writeByte((byte) (isShowPaymentSustainability ? 1 : 0));
        dest.writeInt(resendOTPWaitDuration);
        dest.writeByte((byte) (mobileBroadbandSignupEnabled ? 1 : 0));

        dest.writeByte((byte) (showRedeemRewardFeature ? 1 : 0));
        dest.writeByte((byte) (showInstallmentsAvailable ? 1 : 0));
        dest.writeByte((byte) (broadbandLimitedOfferEnabled ? 1 : 0));
        dest.writeDouble(broadbandOriginalPrice);
        dest.writeDouble(broadbandOriginalPriceIncludingVAT);

        dest.writeByte((byte) (showUnlimitedInternationalBoosters ? 1 : 0));
        // Written here, after showUnlimitedInternationalBoosters, because the reader takes it at
        // the same point, not where the field is declared.
        dest.writeList(ecoDonationValues);
        dest.writeByte((byte) (showDNCRSetting ? 1 : 0));
        dest.writeByte((byte) (showDeliveryChat ? 1 : 0));
        dest.writeByte((byte) (showCancelPlanUpdateOption ? 1 : 0));
        dest.writeByte((byte) (isGeolocationCheckEnabled ? 1 : 0));
        dest.writeByte((byte) (inAppIDUpdateEnabled ? 1 : 0));
        dest.writeByte((byte) (showSimLimitOverlay ? 1 : 0));
        dest.writeByte((byte) (isEidSimCappingCheckEnabled ? 1 : 0));
        dest.writeInt(forceUpdateCheckInterval);

        // Start of the block for the groups and later features; the reader reads these values in
        // exactly this sequence after forceUpdateCheckInterval.
        dest.writeList(groupsDataSharingValues);
        dest.writeList(groupsDataSharingPresetValues);
        dest.writeInt(groupsDataSharingPresetsTriggerValue);
        dest.writeList(promotedMobileBroadbandBundlePlansIds);
        // The enum elements are written through writeValue as Serializable values.
        dest.writeList(vipVanities);
        dest.writeByte((byte) (enableV2V ? 1 : 0));
        dest.writeByte((byte) (enableGroups ? 1 : 0));
        dest.writeByte((byte) (enableIphonePreorderValidation ? 1 : 0));
        dest.writeByte((byte) (enable2fa ? 1 : 0));
        dest.writeByte((byte) (enableDevicesAddOn ? 1 : 0));
        dest.writeInt(belmeTraDocShareWaitingDuration);
        dest.writeByte((byte) (enable_belmetra_esim ? 1 : 0));
        dest.writeByte((byte) (enable_belmetra ? 1 : 0));
        dest.writeInt(planDuration);
        dest.writeByte((byte) (enableConvertMinor ? 1 : 0));
        dest.writeByte((byte) (enableParentalControlsNonMinor ? 1 : 0));
        dest.writeByte((byte) (enableEsimInstallAndroid ? 1 : 0));
        dest.writeByte((byte) (enableZaam ? 1 : 0));
        dest.writeByte((byte) (enableMinorsPlan ? 1 : 0));
        dest.writeByte((byte) (enableMNP ? 1 : 0));
        dest.writeByte((byte) (enableMoiPassport ? 1 : 0));
        dest.writeInt(chatReopenDuration);
        dest.writeByte((byte) (showTouristPlansCta ? 1 : 0));
        dest.writeByte((byte) (showPlansDevicesCard ? 1 : 0));
        dest.writeDouble(minAutoRechargeAmount);
        dest.writeDouble(maxAutoRechargeAmount);
        dest.writeDouble(minAutoRechargeThreshold);
        dest.writeDouble(maxAutoRechargeThreshold);
        dest.writeByte((byte) (showReplaceEsimInstallLater ? 1 : 0));
        dest.writeByte((byte) (showDevicesNewBadge ? 1 : 0));
        dest.writeByte((byte) (show6mUnlPlanIphonePromo ? 1 : 0));
        dest.writeByte((byte) (enableWelteZa ? 1 : 0));
        dest.writeByte((byte) (enableDiplomatSignup ? 1 : 0));
        // writeMap writes the entry count and then the entries in the LinkedHashMap's iteration
        // order; a null map writes -1.
        dest.writeMap(numberSearchVIPVanities);
        dest.writeString(promoCodeToBeAutoApplied);
        dest.writeByte((byte) (showDevicesHomescreen ? 1 : 0));
        dest.writeList(supportedPartnerCodeFlows);
        dest.writeByte((byte) (enableMbb15Month ? 1 : 0));
        dest.writeByte((byte) (showDeliveryScreenInfoCard ? 1 : 0));

        // The tab list is written by hand as a count followed by one map per tab, with -1 for a
        // null list, so the reader can tell null apart from an empty list. For example, two tabs
        // write 2 and then two maps, while null writes only -1.
        dest.writeInt(signupDevicesTabs != null ? signupDevicesTabs.size(): -1);
        if(signupDevicesTabs != null){
            for (LinkedHashMap<String, String> tab : signupDevicesTabs) {
                dest.writeMap(tab);
            }
        }
        // These last four values come after the tab block, and the reader takes them in the same
        // order at its end.
        dest.writeByte((byte) (biometricsEnabled ? 1 : 0));
        dest.writeLong(currentTime);
        dest.writeByte((byte) (paymentFeatureEnabled ? 1 : 0));
        dest.writeByte((byte) (entertainerEnabled ? 1 : 0));

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson uses this public no-arg constructor, so the field initializers (20, 5000, 12, 1, 50,
     * 15, 21) apply first and stay in place for any key the JSON leaves out.
     */
    public BusinessConfig() {
    }

    /**
     * Field initializers run before this body, but each parcelled field is then overwritten with
     * the value read at its position. The reads must mirror writeToParcel one for one.
     */
    protected BusinessConfig(Parcel in) {
        autoRechargeMin = in.readInt();
        autoRechargeMax = in.readInt();
        payAsYouGoLocalRate = in.readParcelable(Price.class.getClassLoader());
        idUpdateMethods = in.readParcelable(IdUpdateMethods.class.getClassLoader());
        // A fresh list is created before each readList because readList only appends to the list
        // it is given. A list written as null therefore comes back empty, not null.
        autoRechargeValues = new ArrayList<>();
        in.readList(autoRechargeValues, Double.class.getClassLoader());
        autoRechargeTrigger = new ArrayList<>();
        in.readList(autoRechargeTrigger, Double.class.getClassLoader());
        maxSpendLimit = in.readLong();
        mncPrefixCode = in.readString();
        smsPerMinuteRatio = in.readInt();
        voucherCodeLength = in.readInt();
        voucherEnabled = in.readByte() != 0;
        verificationExpiryHours = in.readInt();
        videoVerificationAndNFCEnabled = in.readByte() != 0;
        // createIntArray returns null when the writer recorded -1 for a null array.
        defaultPlanIds = in.createIntArray();
        storeLocatorEnabled = in.readByte() != 0;
        autoRechargeDefaultValue = in.readFloat();
        autoRechargeDefaultThreshold = in.readFloat();
        roamingPassDataThreshold = in.readFloat();
        roamingPassMinsThreshold = in.readFloat();
        promoCodeFeatureEnabled = in.readByte() != 0;
        promoCodeMinLength = in.readInt();
        promoCodeMaxLength = in.readInt();
        deliveryTimeCheckEnabled = in.readByte() != 0;
        pausePlanFee = in.readInt();
        minimumCustomerAge = in.readInt();
        minimumRecurringPaymentAge = in.readInt();
        nonRecurringPaymentCheck = in.readByte() != 0;
        vatPercentage = in.readInt();
        resendSMSDuration = in.readLong();
        changeEmailEnabled = in.readByte() != 0;
        sharePromoBaseUrl = in.readString();
        majorAppReleaseAvailable = in.readByte() != 0;
        appDownloadUrl = in.readString();
        appDownloadUrlHuawei = in.readString();
        defaultDataBooster = in.readFloat();
        defaultLocalBooster = in.readFloat();
        defaultIntlBooster = in.readFloat();
        minAppVersion = in.readString();
        versionApp = in.readString();
        versionAppHuawei = in.readString();
        minAppVersionHuawei = in.readString();
        showInbox = in.readByte() != 0;
        netflixEnabledInSignUp = in.readByte() != 0;
        netflixEnabledInHome = in.readByte() != 0;
        planOfferEnabled = in.readByte() != 0;
        esimEnabled = in.readByte() != 0;
        minNetflixPlanPrice = in.readInt();
        idScanEnabled = in.readByte() != 0;
        showDeliveryReward = in.readByte() != 0;
        // Reads the ordinal written by writeToParcel; -1 means the theme was null.
        int appLoadingThemeIndex = in.readInt();
        // Indexes values() with the parcelled ordinal. For example, 0 restores the first
        // PromotionTheme constant.
        appLoadingTheme = appLoadingThemeIndex == -1 ? null : PromotionTheme.values()[appLoadingThemeIndex];
        int maintenanceIndex = in.readInt();
        maintenanceMode = maintenanceIndex == -1 ? null : MaintenanceState.values()[maintenanceIndex];
        familyOfferOf500MinutesEnabled = in.readByte() != 0;
        dataSharingValues = new ArrayList<>();
        in.readList(dataSharingValues, Float.class.getClassLoader());
        creditSharingValues = new ArrayList<>();
        in.readList(creditSharingValues, Integer.class.getClassLoader());
        showMarketingCheckbox = in.readByte() != 0;
        dataSharingEnabled = in.readByte() != 0;
        walletPaymentHistoryEnabled = in.readByte() != 0;
        // Returns null when the writer recorded a null list, unlike the readList calls around it.
        loyaltyPoints = in.createTypedArrayList(LoyaltyPoints.CREATOR);
        isLoyaltyEnable = in.readByte() != 0;
        isLoyaltyEnableInHomeScreen = in.readByte() != 0;
        deliveryStart = in.readString();
        deliveryEnd = in.readString();
        videoVerificationStartingHour = in.readString();
        videoVerificationClosingHour = in.readString();
        videoVerificationWIFICheckEnabled = in.readByte() != 0;
        smsSpamSettingsEnable = in.readByte() != 0;
        // -1 restores a null date; any other value becomes a new Date at that millisecond.
        long tmpDate = in.readLong();
        expiredCutoffEIDDate = tmpDate != -1 ? new Date(tmpDate) : null;
        payAsYouGoRechargeValues = new ArrayList<>();
        in.readList(payAsYouGoRechargeValues, Integer.class.getClassLoader());
        payAsYouGoInternationalRate = in.readParcelable(Price.class.getClassLoader());
        minAnghamiPlanPrice = in.readParcelable(Price.class.getClassLoader());
        anghamiEnabled = in.readByte() != 0;
        deliverLaterOptionEnabled = in.readByte() != 0;
        mgmEnabled = in.readByte() != 0;
        lowValuePlansIds = new ArrayList<>();
        // The ArrayList class loader is used because each element is itself a list of integers.
        in.readList(lowValuePlansIds,ArrayList.class.getClassLoader());
        researchLabEnabled = in.readByte() != 0;
        isShowMarketingCard = in.readByte() != 0;
        isShowPaymentSustainability = in.readByte() != 0;
        resendOTPWaitDuration = in.readInt();
        mobileBroadbandSignupEnabled = in.readByte() != 0;
        showRedeemRewardFeature = in.readByte() != 0;
        showInstallmentsAvailable = in.readByte() != 0;
        broadbandLimitedOfferEnabled = in.readByte() != 0;
        broadbandOriginalPrice = in.readDouble();
        broadbandOriginalPriceIncludingVAT = in.readDouble();
        showUnlimitedInternationalBoosters = in.readByte() != 0;
        ecoDonationValues = new ArrayList<>();
        in.readList(ecoDonationValues, Integer.class.getClassLoader());
        showDNCRSetting = in.readByte() != 0;
        showDeliveryChat = in.readByte() != 0;
        showCancelPlanUpdateOption = in.readByte() != 0;
        isGeolocationCheckEnabled = in.readByte() != 0;
        inAppIDUpdateEnabled = in.readByte() != 0;
        showSimLimitOverlay = in.readByte() != 0;
        isEidSimCappingCheckEnabled = in.readByte() != 0;
        forceUpdateCheckInterval = in.readInt();
        groupsDataSharingValues = new ArrayList<>();
        // The Long class loader matches the List<Long> declaration of groupsDataSharingValues.
        in.readList(groupsDataSharingValues, Long.class.getClassLoader());
        groupsDataSharingPresetValues = new ArrayList<>();
        in.readList(groupsDataSharingPresetValues, Integer.class.getClassLoader());
        groupsDataSharingPresetsTriggerValue = in.readInt();
        promotedMobileBroadbandBundlePlansIds = new ArrayList<>();
        in.readList(promotedMobileBroadbandBundlePlansIds,Integer.class.getClassLoader());
        vipVanities = new ArrayList<>();
        // The enum constants come back from their Serializable form through the NumberVanity class
        // loader.
        in.readList(vipVanities,NumberVanity.class.getClassLoader());
        enableV2V = in.readByte() != 0;
        enableGroups = in.readByte() != 0;
        enableIphonePreorderValidation = in.readByte() != 0;
        enable2fa = in.readByte() != 0;
        enableDevicesAddOn = in.readByte() != 0;
        belmeTraDocShareWaitingDuration = in.readInt();
        enable_belmetra_esim = in.readByte() != 0;
        enable_belmetra = in.readByte() != 0;
        planDuration = in.readInt();
        enableConvertMinor = in.readByte() != 0;
        enableParentalControlsNonMinor = in.readByte() != 0;
        enableEsimInstallAndroid = in.readByte() != 0;
        enableZaam = in.readByte() != 0;
        enableMinorsPlan = in.readByte() != 0;
        enableMNP = in.readByte() != 0;
        enableMoiPassport = in.readByte() != 0;
        chatReopenDuration = in.readInt();
        showTouristPlansCta = in.readByte() != 0;
        showPlansDevicesCard = in.readByte() != 0;
        minAutoRechargeAmount = in.readDouble();
        maxAutoRechargeAmount = in.readDouble();
        minAutoRechargeThreshold = in.readDouble();
        maxAutoRechargeThreshold = in.readDouble();
        showReplaceEsimInstallLater = in.readByte() != 0;
        showDevicesNewBadge = in.readByte() != 0;
        show6mUnlPlanIphonePromo = in.readByte() != 0;
        enableWelteZa = in.readByte() != 0;
        enableDiplomatSignup = in.readByte() != 0;
        // Parcel always returns a plain HashMap, so copy it into a LinkedHashMap
        HashMap<String, NumberVanity> vanities = in.readHashMap(NumberVanity.class.getClassLoader());
        // A null map, written as -1, makes readHashMap return null, so the field stays null
        // instead of becoming an empty map.
        numberSearchVIPVanities = vanities != null ? new LinkedHashMap<>(vanities) : null;
        promoCodeToBeAutoApplied = in.readString();
        showDevicesHomescreen = in.readByte() != 0;
        supportedPartnerCodeFlows = new ArrayList<>();
        in.readList(supportedPartnerCodeFlows, String.class.getClassLoader());
        enableMbb15Month = in.readByte() != 0;
        showDeliveryScreenInfoCard = in.readByte() != 0;

        // A count of -1 leaves signupDevicesTabs null and 0 gives an empty list. Otherwise exactly
        // that many maps follow, each read into a new LinkedHashMap that keeps the entry order
        // from the stream.
        int size  = in.readInt();
        if(size != -1){
            signupDevicesTabs = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                LinkedHashMap<String, String> tab = new LinkedHashMap<>();
                in.readMap(tab, String.class.getClassLoader());
                signupDevicesTabs.add(tab);
            }
        }
        // The final four reads match the last four writes, and the stream ends here.
        biometricsEnabled = in.readByte() != 0;
        currentTime = in.readLong();
        paymentFeatureEnabled = in.readByte() != 0;
        entertainerEnabled = in.readByte() != 0;
    }

    public String getSharePromoBaseUrl() {
        return sharePromoBaseUrl;
    }

    public boolean isChangeEmailEnabled() {
        return changeEmailEnabled;
    }

    public boolean isNonRecurringPaymentCheck() {
        return nonRecurringPaymentCheck;
    }

    public boolean isDeliveryTimeCheckEnabled() {
        return deliveryTimeCheckEnabled;
    }

    public boolean isBiometricsEnabled() {
        return biometricsEnabled;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public float getRoamingPassDataThreshold() {
        return roamingPassDataThreshold;
    }

    public float getRoamingPassMinsThreshold() {
        return roamingPassMinsThreshold;
    }

    public float getAutoRechargeDefaultThreshold() {
        return autoRechargeDefaultThreshold;
    }

    public float getAutoRechargeDefaultValue() {
        return autoRechargeDefaultValue;
    }

    public int getAutoRechargeMin() {
        return autoRechargeMin;
    }

    public int getAutoRechargeMax() {
        return autoRechargeMax;
    }

    public long getMaxSpendLimit() {
        return maxSpendLimit;
    }

    public boolean isShowDeliveryReward() {
        return showDeliveryReward;
    }

    public boolean isPromoCodeFeatureEnabled() {
        return promoCodeFeatureEnabled;
    }

    public int getPromoCodeMinLength() {
        return promoCodeMinLength;
    }

    public int getPromoCodeMaxLength() {
        return promoCodeMaxLength;
    }

    public int getVatPercentage() {
        return vatPercentage;
    }

    public boolean isPlanOfferEnabled() {
        return planOfferEnabled;
    }

    /**
     * Returns the stored list itself; after a parcel round trip it is never null, because the
     * reader always creates one.
     */
    public ArrayList<Double> getAutoRechargeValues() {
        return autoRechargeValues;
    }

    public ArrayList<Double> getAutoRechargeTrigger() {
        return autoRechargeTrigger;
    }

    /**
     * Declared here, but sixth in the parcel stream, right after autoRechargeValues.
     */
    @SerializedName("auto_recharge_trigger")
    private ArrayList<Double> autoRechargeTrigger;

    public int getMinNetflixPlanPrice() {
        return minNetflixPlanPrice;
    }

    public boolean isNetflixEnabledInSignUp() {
        return netflixEnabledInSignUp;
    }

    /**
     * The server flag only counts when AppInfoProvider does not block the device (rooted or instrumented).
     * The device check runs first on every call. The Parcel carries the raw flag, not this
     * combined result.
     */
    public boolean isIdScanEnabled() {
        return !AppInfoProvider.isLaunchBlocked() && idScanEnabled;
    }

    public boolean isMajorAppReleaseAvailable() {
        return majorAppReleaseAvailable;
    }

    public String getAppDownloadUrlHuawei() {
        return appDownloadUrlHuawei;
    }

    public String getVersionAppHuawei() {
        return versionAppHuawei;
    }

    public String getMinimumAppVersion() {
        return minAppVersion;
    }

    /** Not parcelled: a config read back from a parcel never forces an update on its own. */
    @SerializedName("force_update")
    private boolean forceUpdate;

    public boolean isForceUpdateEnabled() {
        return forceUpdate;
    }

    public String getMinAppVersionHuawei() {
        return minAppVersionHuawei;
    }

    /**
     * Alias that delegates to the longer-named getter and returns the same string.
     */
    public String getVersionHuawei() {
        return getVersionAppHuawei();
    }

    /**
     * Alias that delegates to the other minimum version getter for the same platform field.
     */
    public String getHuaweiMinAppVersion() {
        return getMinAppVersionHuawei();
    }

    public PromotionTheme getAppLoadingTheme() {
        return appLoadingTheme;
    }

    public String getValue() {
        return value;
    }

    public boolean isOthersFirst() {
        return othersFirst;
    }

    public boolean isIdUpdateTitleHidden() {
        return idUpdateTitleHidden;
    }

    public MaintenanceState getMaintenanceMode() {
        return maintenanceMode;
    }

    public boolean isFamilyOfferOf500MinutesEnabled() {
        return familyOfferOf500MinutesEnabled;
    }

    public boolean isDataSharingEnabled() {
        return dataSharingEnabled;
    }

    public double getBroadbandOriginalPriceIncludingVAT() {
        return broadbandOriginalPriceIncludingVAT;
    }

    public String getDeliveryStart() {
        return deliveryStart;
    }

    public String getDeliveryEnd() {
        return deliveryEnd;
    }

    public double getBroadbandOriginalPrice() {
        return broadbandOriginalPrice;
    }

    @SerializedName("enable_groups")
    private boolean enableGroups;

    public boolean isEnableGroups() {
        return enableGroups;
    }

    @SerializedName("enable_iphone_preorder_validation")
    private boolean enableIphonePreorderValidation;

    /**
     * The JSON key show_delivery_warning differs from the field name. The field is parcelled just
     * before the signup tabs block.
     */
    @SerializedName("show_delivery_warning")
    private boolean showDeliveryScreenInfoCard;

    /**
     * Gson parses the JSON numbers into Long because the element type is declared, and the reader
     * restores them with the Long class loader.
     */
    @SerializedName("groups_data_sharing_values")
    private List<Long> groupsDataSharingValues;

    @SerializedName("groups_data_sharing_preset_values")
    private List<Integer> groupsDataSharingPresetValues;

    @SerializedName("groups_sharing_presets_trigger")
    private int groupsDataSharingPresetsTriggerValue;

    @SerializedName("promoted_mbb_bundle_plans_ids")
    private List<Integer> promotedMobileBroadbandBundlePlansIds;

    /**
     * Parcelled with writeList and read with the NumberVanity class loader.
     */
    @SerializedName("vip_vanities")
    private List<NumberVanity> vipVanities;

    public List<Integer> getPromotedMobileBroadbandBundlePlansIds() {
        return promotedMobileBroadbandBundlePlansIds;
    }

    public List<Long> getGroupsDataSharingValues() {
        return groupsDataSharingValues;
    }

    public List<Integer> getGroupsDataSharingPresetValues() {
        return groupsDataSharingPresetValues;
    }

    public int getGroupsDataSharingPresetsTriggerValue() {
        return groupsDataSharingPresetsTriggerValue;
    }

    @SerializedName("enable_groups_v2v")
    private boolean enableV2V;

    public boolean isEnableV2V() {
        return enableV2V;
    }

    public boolean isEnableIphonePreorderValidation() {
        return enableIphonePreorderValidation;
    }

    @SerializedName("enable_2fa")
    private boolean enable2fa;

    public boolean isEnable2fa() {
        return enable2fa;
    }

    @SerializedName("enable_devices_addon")
    private boolean enableDevicesAddOn;

    public boolean isEnableDevicesAddOn() {
        return enableDevicesAddOn;
    }

    @SerializedName("belmetra_waiting_duration")
    private int belmeTraDocShareWaitingDuration;

    public int getBelmeTraDocShareWaitingDuration() {
        return belmeTraDocShareWaitingDuration;
    }

    @SerializedName("enable_belmetra_esim")
    private boolean enable_belmetra_esim;

    public boolean isEnableBelmetraEsim() {
        return enable_belmetra_esim;
    }

    /** Whether sign-in with UAE PASS is offered. */
    @SerializedName("enable_belmetra")
    private boolean enable_belmetra;

    public boolean isBelmeTraEnabled() {
        return enable_belmetra;
    }

    /** Months of the plan the Anghami offer popup describes. */
    @SerializedName("plan_duration")
    private int planDuration;

    public int getPlanDuration() {
        return planDuration;
    }

    @SerializedName("enable_convert_minor")
    private boolean enableConvertMinor;

    public boolean isEnableConvertMinor() {
        return enableConvertMinor;
    }

    @SerializedName("enable_parental_controls_non_minor")
    private boolean enableParentalControlsNonMinor;

    public boolean isEnableParentalControlsNonMinor() {
        return enableParentalControlsNonMinor;
    }

    @SerializedName("enable_esim_install_android")
    private boolean enableEsimInstallAndroid;

    public boolean isEnableEsimInstallAndroid() {
        return enableEsimInstallAndroid;
    }

    @SerializedName("enable_zaam")
    private boolean enableZaam;

    public boolean isEnableZaam() {
        return enableZaam;
    }

    @SerializedName("enable_minors_plan")
    private boolean enableMinorsPlan;

    public boolean isEnableMinorsPlan() {
        return enableMinorsPlan;
    }

    @SerializedName("enable_mnp")
    private boolean enableMNP;

    public boolean isEnableMNP() {
        return enableMNP;
    }

    @SerializedName("enable_moi_passport")
    private boolean enableMoiPassport;

    public boolean isEnableMoiPassport() {
        return enableMoiPassport;
    }

    public boolean isShowDeliveryScreenInfoCard() {
        return showDeliveryScreenInfoCard;
    }

    @SerializedName("chat_reopen_duration")
    private int chatReopenDuration;

    public int getChatReopenDuration() {
        return chatReopenDuration;
    }

    @SerializedName("show_tourist_plans_cta")
    private boolean showTouristPlansCta;

    public boolean isShowTouristPlansCta() {
        return showTouristPlansCta;
    }

    @SerializedName("show_plans_devices_card")
    private boolean showPlansDevicesCard;

    public boolean isShowPlansDevicesCard() {
        return showPlansDevicesCard;
    }

    /**
     * Double bounds with no initializer, so they are 0.0 when the JSON omits them. They are
     * separate from the int autoRechargeMin and autoRechargeMax, and this class does not keep the
     * two sets in step.
     */
    @SerializedName("min_auto_recharge_amount")
    private double minAutoRechargeAmount;

    @SerializedName("max_auto_recharge_amount")
    private double maxAutoRechargeAmount;

    @SerializedName("min_auto_recharge_threshold")
    private double minAutoRechargeThreshold;

    @SerializedName("max_auto_recharge_threshold")
    private double maxAutoRechargeThreshold;

    public double getMinAutoRechargeAmount() {
        return minAutoRechargeAmount;
    }

    public double getMaxAutoRechargeAmount() {
        return maxAutoRechargeAmount;
    }

    public double getMinAutoRechargeThreshold() {
        return minAutoRechargeThreshold;
    }

    public double getMaxAutoRechargeThreshold() {
        return maxAutoRechargeThreshold;
    }

    @SerializedName("show_replace_esim_install_later")
    private boolean showReplaceEsimInstallLater;

    public boolean isShowReplaceEsimInstallLater() {
        return showReplaceEsimInstallLater;
    }

    @SerializedName("show_devices_new_badge")
    private boolean showDevicesNewBadge;

    public boolean isShowDevicesNewBadge() {
        return showDevicesNewBadge;
    }

    @SerializedName("enable_6m_unl_plan_iphone_promo")
    private boolean show6mUnlPlanIphonePromo;

    public boolean isShow6mUnlPlanIphonePromo() {
        return show6mUnlPlanIphonePromo;
    }

    /**
     * The field name differs from its JSON key enable_one_country_roaming; the getter returns the
     * raw flag.
     */
    @SerializedName("enable_one_country_roaming")
    private boolean enableWelteZa;

    public boolean isEnableWelteZa() {
        return enableWelteZa;
    }

    @SerializedName("enable_diplomat_signup")
    private boolean enableDiplomatSignup;

    public boolean isEnableDiplomatSignup() {
        return enableDiplomatSignup;
    }

    /**
     * Declared as LinkedHashMap, so Gson keeps the JSON object's key order. The getter exposes
     * this same map typed as Map, so edits by callers change it.
     */
    @SerializedName("number_search_vip_vanities")
    private LinkedHashMap<String, NumberVanity> numberSearchVIPVanities;

    public Map<String, NumberVanity> getNumberSearchVIPVanities() {
        return numberSearchVIPVanities;
    }

    @SerializedName("auto_apply_promocode_value")
    private String promoCodeToBeAutoApplied;

    public String getPromoCodeToBeAutoApplied() {
        return promoCodeToBeAutoApplied;
    }

    @SerializedName("show_devices_homescreen")
    private boolean showDevicesHomescreen;

    public boolean isShowDevicesHomescreen() {
        return showDevicesHomescreen;
    }

    /**
     * Plain string list restored with the String class loader; after a parcel round trip it is an
     * empty list rather than null.
     */
    @SerializedName("partner_code_flows")
    private ArrayList<String> supportedPartnerCodeFlows;

    public ArrayList<String> getSupportedPartnerCodeFlows() {
        return supportedPartnerCodeFlows;
    }

    @SerializedName("enable_mbb_15month")
    private boolean enableMbb15Month;

    public boolean isEnableMbb15Month() {
        return enableMbb15Month;
    }

    /**
     * Each element holds one JSON object in key order; getSignupDevicesTabsMap flattens all of
     * them into one map.
     */
    @SerializedName("signup_devices_tabs")
    private List<LinkedHashMap<String, String>> signupDevicesTabs;

    /**
     * Returns null when no tabs were sent. Otherwise it builds a new map with putAll over the tabs
     * in list order, and an empty tab list gives an empty map. A key repeated in a later tab
     * replaces the earlier value but keeps its first position: tabs [{a=1, b=2}, {b=3, c=4}] give
     * {a=1, b=3, c=4}.
     */
    public LinkedHashMap<String, String> getSignupDevicesTabsMap(){

        if(signupDevicesTabs == null){
            return null;
        }

        // A fresh map on each call, so editing the result does not change the stored tabs.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        for (LinkedHashMap<String, String> tab : signupDevicesTabs) {
            map.putAll(tab);
        }

        return map;
    }

    @SerializedName("enable_payment_feature")
    private boolean paymentFeatureEnabled;

    public boolean isPaymentFeatureEnabled() {
        return paymentFeatureEnabled;
    }

    public boolean isShowInbox() {
        return showInbox;
    }

    public boolean isLoyaltyEnableInHomeScreen() {
        return isLoyaltyEnableInHomeScreen;
    }

    public boolean shouldShowRedeemRewardFeature() {
        return showRedeemRewardFeature;
    }

    /**
     * Last value in the parcel stream, written and read after paymentFeatureEnabled.
     */
    @SerializedName("enable_entertainer")
    private boolean entertainerEnabled;

    public boolean isEntertainerEnabled() {
        return entertainerEnabled;
    }
}

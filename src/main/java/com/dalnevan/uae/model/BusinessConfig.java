/*
 * Holds the app's remote business settings: Gson fills each field from the JSON key named in its
 * SerializedName annotation, and the rest of the app reads them through getters, most of which
 * return the stored value or reference unchanged. Fields with initializers keep those values when
 * Gson builds the object through the public no-argument constructor and the JSON leaves the key
 * out; the other fields stay at Java defaults (0, false, null). The object can also be passed
 * between Android components as a Parcelable. writeToParcel flattens every serialized field in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, must read the same
 * types in exactly that order. A few getters add logic: one builds and caches a TimeDuration from
 * an hour count, one returns an empty list in place of null, one returns a constant, and one is
 * gated by a static check in AppInfoProvider.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.PromotionTheme;
import com.dalnevan.uae.model.enums.MaintenanceState;
import com.dalnevan.uae.model.enums.NumberVanity;
import com.dalnevan.uae.util.AppInfoProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusinessConfig implements Parcelable {

    /**
     * Field initializer: stays 20 when Gson builds the object through the no-argument constructor
     * and the JSON has no min_recharge_amount. The Parcel constructor replaces it with the value
     * read back.
     */
    @SerializedName("min_recharge_amount")
    private int autoRechargeMin = 20;

    /**
     * Defaults to 5000 under the same rule as autoRechargeMin.
     */
    @SerializedName("max_recharge_amount")
    private int autoRechargeMax = 5000;

    /**
     * Parcelable price object. It is written with writeParcelable and read with Price's class
     * loader, so Price must stay Parcelable for the round trip to work.
     */
    @SerializedName("local_pay_as_you_go_rates")
    private Price payAsYouGoLocalRate;

    @SerializedName("id_update_methods")
    private IdUpdateMethods idUpdateMethods;

    /**
     * Boxed Double values exactly as Gson parses them from the JSON array; getAutoRechargeValues
     * hands out this same list, not a copy.
     */
    @SerializedName("list_of_autorecharges")
    private ArrayList<Double> autoRechargeValues;

    @SerializedName("auto_recharge_trigger")
    private ArrayList<Double> autoRechargeTrigger;

    /**
     * Stored as a long and parcelled with writeLong/readLong; this class gives it no unit and does
     * no arithmetic on it.
     */
    @SerializedName("max_spend_limit")
    private long maxSpendLimit;

    @SerializedName("mnc_code")
    private String mncPrefixCode;

    @SerializedName("sms_per_minute_rating")
    private int smsPerMinuteRatio;

    /**
     * Defaults to 12 when voucher_length is absent.
     */
    @SerializedName("voucher_length")
    private int voucherCodeLength = 12;

    @SerializedName("show_voucher")
    private boolean voucherEnabled;

    /**
     * A whole number of hours. getVerificationExpiryHours turns it into a TimeDuration and caches
     * the result in verificationExpiryTime.
     */
    @SerializedName("id_verification_expiry_hours")
    private int verificationExpiryHours;

    @SerializedName("enable_vv_nfc_android")
    private boolean videoVerificationAndNFCEnabled;

    /**
     * Primitive int array taken from the JSON array. It is parcelled with writeIntArray and
     * rebuilt with createIntArray, which carry the length along with the values.
     */
    @SerializedName("default_selected_plan")
    private int[] defaultPlanIds;

    @SerializedName("enable_store_locator")
    private boolean storeLocatorEnabled;

    @SerializedName("default_autorecharge_value")
    private float autoRechargeDefaultValue;

    @SerializedName("default_autorecharge_trigger")
    private float autoRechargeDefaultThreshold;

    @SerializedName("roaming_pass_data_threshold")
    private float roamingPassDataThreshold;

    @SerializedName("roaming_pass_mins_threshold")
    private float roamingPassMinsThreshold;

    @SerializedName("enable_promo_code_feature")
    private boolean promoCodeFeatureEnabled;

    /**
     * Promo code length bounds default to 1 and 50 when their keys are absent. This class only
     * stores them and checks no code against them.
     */
    @SerializedName("min_promo_code_length")
    private int promoCodeMinLength = 1;

    @SerializedName("max_promo_code_length")
    private int promoCodeMaxLength = 50;

    @SerializedName("enable_delivery_time_check")
    private boolean deliveryTimeCheckEnabled;

    @SerializedName("pause_plan_fee")
    private int pausePlanFee;

    /**
     * Age thresholds default to 15 here and to 21 for min_recurring_payment_age when the keys are
     * missing.
     */
    @SerializedName("min_customer_age")
    private int minimumCustomerAge = 15;

    @SerializedName("min_recurring_payment_age")
    private int minimumRecurringPaymentAge = 21;

    /**
     * Filled from enable_recurring_payment_age_check and exposed through
     * isNonRecurringPaymentAgeCheckEnabled. The JSON key, not the field name, decides what Gson
     * reads into it.
     */
    @SerializedName("enable_recurring_payment_age_check")
    private boolean nonRecurringPaymentCheck;

    @SerializedName("vat_percentage")
    private int vatPercentage;

    @SerializedName("resend_sms_duration")
    private long resendSMSDuration;

    @SerializedName("enable_change_email")
    private boolean changeEmailEnabled;

    @SerializedName("share_promo_base_url")
    private String sharePromoBaseUrl;

    /**
     * Version and download fields are stored as received. No method here parses or compares
     * version strings.
     */
    @SerializedName("is_major")
    private boolean majorAppReleaseAvailable;

    @SerializedName("app_download_url_android")
    private String appDownloadUrl;

    @SerializedName("app_download_url_huawei")
    private String appDownloadUrlHuawei;

    @SerializedName("default_data_booster")
    private float defaultDataBooster;

    @SerializedName("default_lcl_mins_booster")
    private float defaultLocalBooster;

    @SerializedName("default_intl_mins_booster")
    private float defaultIntlBooster;

    @SerializedName("min_app_version_android")
    private String minAppVersion;

    @SerializedName("app_version_android")
    private String versionApp;

    @SerializedName("app_version_huawei")
    private String versionAppHuawei;

    @SerializedName("min_app_version_huawei")
    private String minAppVersionHuawei;

    /**
     * Several fields are protected rather than private, so code in the same package and subclasses
     * can read them directly, bypassing the getters.
     */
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

    @SerializedName("min_netflix_plan_price")
    private int minNetflixPlanPrice;

    @SerializedName("enable_id_scan")
    private boolean idScanEnabled;

    @SerializedName("show_delivery_reward")
    protected boolean showDeliveryReward;

    /**
     * Gson maps these enums from their JSON values. In the parcel each travels as its ordinal,
     * with -1 standing for null.
     */
    @SerializedName("app_loading_theme")
    protected PromotionTheme appLoadingTheme;

    @SerializedName("maintenance_mode")
    private MaintenanceState maintenanceMode;

    @SerializedName("family_offer_free500mins")
    protected boolean familyOfferOf500MinutesEnabled;

    /**
     * Element types differ per list (Float here, Integer for credit sharing). The Parcel
     * constructor passes the matching class loader to readList for each one.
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

    /**
     * Elements are Parcelable LoyaltyPoints, and the parcel code relies on LoyaltyPoints.CREATOR
     * to rebuild them.
     */
    @SerializedName("loyalty")
    protected ArrayList<LoyaltyPoints> loyaltyPoints;

    @SerializedName("enable_loyalty")
    protected boolean isLoyaltyEnable;

    @SerializedName("show_loyalty_homescreen")
    protected boolean isLoyaltyEnableInHomeScreen;

    /**
     * Delivery and video-verification window bounds are kept as raw strings in whatever format the
     * JSON sends; no getter parses them.
     */
    @SerializedName("delivery_start_time")
    protected String deliveryStart;

    @SerializedName("delivery_end_time")
    protected String deliveryEnd;

    @SerializedName("vv_start_time")
    protected String videoVerificationStartingHour;

    @SerializedName("vv_end_time")
    protected String videoVerificationClosingHour;

    @SerializedName("enable_vv_wifi_check")
    protected boolean videoVerificationWIFICheckEnabled;

    @SerializedName("show_sms_spam_settings")
    private boolean smsSpamSettingsEnable;

    /**
     * Gson's date handling decides how the JSON value becomes a Date. In the parcel it travels as
     * epoch milliseconds, with -1 standing for null.
     */
    @SerializedName("expired_eid_cutoff_date")
    protected Date expiredCutoffEIDDate;

    @SerializedName("list_of_recharges_payg")
    protected ArrayList<Integer> payAsYouGoRechargeValues;

    @SerializedName("intl_pay_as_you_go_rates")
    private Price payAsYouGoInternationalRate;

    @SerializedName("min_anghami_plan_price")
    private Price minAnghamiPlanPrice;

    @SerializedName("enable_anghami")
    private boolean anghamiEnabled;

    @SerializedName("show_deliver_later")
    private boolean deliverLaterOptionEnabled;

    @SerializedName("show_mgm_sidebar")
    private boolean mgmEnabled;

    /**
     * Nested lists of plan ids. getLowValuePlansIds substitutes an empty list when the key was
     * absent.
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

    /**
     * Prices are kept as doubles and parcelled with writeDouble/readDouble, so no rounding happens
     * in this class.
     */
    @SerializedName("broadband_plan_original_price")
    private double broadbandOriginalPrice;

    @SerializedName("broadband_plan_price_incl_vat")
    private double broadbandOriginalPriceIncludingVAT;

    @SerializedName("show_unlimited_international_booster")
    private boolean showUnlimitedInternationalBoosters;

    @SerializedName("list_of_sustainability_donations")
    protected ArrayList<Integer> ecoDonationValues;

    @SerializedName("show_dncr")
    private boolean showDNCRSetting;

    @SerializedName("show_delivery_chat")
    private boolean showDeliveryChat;

    @SerializedName("show_cancel_plan_update")
    private boolean showCancelPlanUpdateOption;

    @SerializedName("enable_geolocation_check")
    private boolean isGeolocationCheckEnabled;

    @SerializedName("enable_entertainer")
    private boolean entertainerEnabled;

    @SerializedName("enable_eid_inapp_update")
    private boolean inAppIDUpdateEnabled;

    @SerializedName("show_limit_sim_overlay")
    private boolean showSimLimitOverlay;

    @SerializedName("enable_eid_sim_capping_check")
    private boolean isEidSimCappingCheckEnabled;

    @SerializedName("force_update_check_interval")
    private int forceUpdateCheckInterval;

    /**
     * Long elements here but Integer for the preset list below; the matching loaders are used when
     * reading them back from a parcel.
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
     * Enum elements from vip_vanities, written with writeList, so each element goes through
     * Parcel's generic value encoding.
     */
    @SerializedName("vip_vanities")
    private List<NumberVanity> vipVanities;

    @SerializedName("enable_groups_v2v")
    private boolean enableV2V;

    @SerializedName("enable_groups")
    private boolean enableGroups;

    @SerializedName("enable_2fa")
    private boolean enable2fa;

    /**
     * transient keeps Gson from reading or writing this field, and writeToParcel does not write it
     * either. A freshly parsed or freshly unparcelled object therefore starts with null here, and
     * getVerificationExpiryHours rebuilds the value on first use.
     */
    private transient TimeDuration verificationExpiryTime;

    /**
     * Gson uses this constructor when it creates the object, which is what lets the field
     * initializers above act as defaults.
     */
    public BusinessConfig() {
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getAppDownloadUrlHuawei() {
        return appDownloadUrlHuawei;
    }

    public PromotionTheme getAppLoadingTheme() {
        return appLoadingTheme;
    }

    /**
     * Backed by versionApp from app_version_android; the Huawei version and minimum version come
     * from separate keys.
     */
    public String getAppVersion() {
        return versionApp;
    }

    public String getAppVersionHuawei() {
        return versionAppHuawei;
    }

    public float getAutoRechargeDefaultThreshold() {
        return autoRechargeDefaultThreshold;
    }

    public float getAutoRechargeDefaultValue() {
        return autoRechargeDefaultValue;
    }

    public int getAutoRechargeMax() {
        return autoRechargeMax;
    }

    public int getAutoRechargeMin() {
        return autoRechargeMin;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this config. It is null
     * when Gson parsed no such list, but never null after unparcelling.
     */
    public ArrayList<Double> getAutoRechargeTrigger() {
        return autoRechargeTrigger;
    }

    public ArrayList<Double> getAutoRechargeValues() {
        return autoRechargeValues;
    }

    public double getBroadbandOriginalPrice() {
        return broadbandOriginalPrice;
    }

    public double getBroadbandOriginalPriceIncludingVAT() {
        return broadbandOriginalPriceIncludingVAT;
    }

    public ArrayList<Integer> getCreditSharingValues() {
        return creditSharingValues;
    }

    public ArrayList<Float> getDataSharingValues() {
        return dataSharingValues;
    }

    /**
     * Formats the hour count as "H:00" with Locale.US, so the digits stay ASCII whatever the
     * device locale is. For example, 48 gives "48:00" and 0 gives "0:00". That string goes to
     * TimeDuration.createTimeFromString, and the result is cached so later calls return the same
     * object. No setter changes verificationExpiryHours, so the cached value matches the field for
     * the life of the instance. If createTimeFromString returns null, the null check passes again
     * and the next call retries.
     */
    public TimeDuration getVerificationExpiryHours() {
        if (verificationExpiryTime == null) {
            String time = String.format(Locale.US,"%d:00",verificationExpiryHours);
            verificationExpiryTime = TimeDuration.createTimeFromString(time);
        }

        return verificationExpiryTime;
    }

    public float getDefaultDataBooster() {
        return defaultDataBooster;
    }

    public float getDefaultIntlBooster() {
        return defaultIntlBooster;
    }

    public float getDefaultLocalBooster() {
        return defaultLocalBooster;
    }

    /**
     * Returns the array itself; element writes by the caller go straight into this config.
     */
    public int[] getDefaultPlanIds() {
        return defaultPlanIds;
    }

    public String getDeliveryEndHour() {
        return deliveryEnd;
    }

    public String getDeliveryStartHour() {
        return deliveryStart;
    }

    public ArrayList<Integer> getEcoDonationValues() {
        return ecoDonationValues;
    }

    /**
     * Returns the stored Date instance, which callers can still mutate.
     */
    public Date getExpiredCutoffEIDDate() {
        return expiredCutoffEIDDate;
    }

    public int getForceUpdateCheckInterval() {
        return forceUpdateCheckInterval;
    }

    public List<Integer> getGroupsDataSharingPresetValues() {
        return groupsDataSharingPresetValues;
    }

    public int getGroupsDataSharingPresetsTriggerValue() {
        return groupsDataSharingPresetsTriggerValue;
    }

    public List<Long> getGroupsDataSharingValues() {
        return groupsDataSharingValues;
    }

    /**
     * Nested config object. It is null when the key is absent and round-trips through the parcel
     * as a Parcelable.
     */
    public IdUpdateMethods getIdUpdateMethods() {
        return idUpdateMethods;
    }

    /**
     * When the JSON had no low_value_plans, returns a new empty ArrayList on every call instead of
     * null, so callers can iterate without a null check. Items added to that empty list are not
     * stored back. An unparcelled object never takes this branch, because the Parcel constructor
     * always assigns a list.
     */
    public List<List<Integer>> getLowValuePlansIds() {
        if (lowValuePlansIds == null) {
            return new ArrayList<>();
        }
        return lowValuePlansIds;
    }

    /**
     * Exposes the ArrayList field as a List; it is the same object, not a copy.
     */
    public List<LoyaltyPoints> getLoyaltyPoints() {
        return loyaltyPoints;
    }

    /**
     * Can differ from the parsed value once setMaintenanceMode has been called.
     */
    public MaintenanceState getMaintenanceMode() {
        return maintenanceMode;
    }

    public long getMaxSpendLimit() {
        return maxSpendLimit;
    }

    public Price getMinAnghamiPlanPrice() {
        return minAnghamiPlanPrice;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public String getMinAppVersionHuawei() {
        return minAppVersionHuawei;
    }

    public int getMinNetflixPlanPrice() {
        return minNetflixPlanPrice;
    }

    public int getMinimumCustomerAge() {
        return minimumCustomerAge;
    }

    public int getMinimumRecurringPaymentAge() {
        return minimumRecurringPaymentAge;
    }

    public String getMncPrefixCode() {
        return mncPrefixCode;
    }

    public int getPausePlanFee() {
        return pausePlanFee;
    }

    public Price getPayAsYouGoInternationalRate() {
        return payAsYouGoInternationalRate;
    }

    public Price getPayAsYouGoLocalRate() {
        return payAsYouGoLocalRate;
    }

    public ArrayList<Integer> getPayAsYouGoRechargeValues() {
        return payAsYouGoRechargeValues;
    }

    public int getPromoCodeMaxLength() {
        return promoCodeMaxLength;
    }

    public int getPromoCodeMinLength() {
        return promoCodeMinLength;
    }

    public List<Integer> getPromotedMobileBroadbandBundlePlansIds() {
        return promotedMobileBroadbandBundlePlansIds;
    }

    public int getResendOTPWaitDuration() {
        return resendOTPWaitDuration;
    }

    public long getResendSMSDuration() {
        return resendSMSDuration;
    }

    public float getRoamingPassDataThreshold() {
        return roamingPassDataThreshold;
    }

    public float getRoamingPassMinsThreshold() {
        return roamingPassMinsThreshold;
    }

    public int getSMSPerMinuteRatio() {
        return smsPerMinuteRatio;
    }

    public String getSharePromoBaseUrl() {
        return sharePromoBaseUrl;
    }

    public List<NumberVanity> getVIPVanities() {
        return vipVanities;
    }

    public int getVatPercentage() {
        return vatPercentage;
    }

    public String getVideoVerificationClosingHour() {
        return videoVerificationClosingHour;
    }

    public String getVideoVerificationStartingHour() {
        return videoVerificationStartingHour;
    }

    public int getVoucherCodeLength() {
        return voucherCodeLength;
    }

    public boolean isAnghamiEnabled() {
        return anghamiEnabled;
    }

    public boolean isBroadbandLimitedOfferEnabled() {
        return broadbandLimitedOfferEnabled;
    }

    public boolean isChangeEmailEnabled() {
        return changeEmailEnabled;
    }

    public boolean isDataSharingEnabled() {
        return dataSharingEnabled;
    }

    public boolean isDeliverLaterOptionEnabled() {
        return deliverLaterOptionEnabled;
    }

    public boolean isDeliveryTimeCheckEnabled() {
        return deliveryTimeCheckEnabled;
    }

    public boolean isEidSimCappingCheckEnabled() {
        return isEidSimCappingCheckEnabled;
    }

    /**
     * Returns the value parsed from enable_2fa.
     */
    public boolean isEnable2f() {
        return enable2fa;
    }

    public boolean isEntertainerEnabled() {
        return entertainerEnabled;
    }

    public boolean isEsimEnabled() {
        return esimEnabled;
    }

    public boolean isFamilyOfferOf500MinutesEnabled() {
        return familyOfferOf500MinutesEnabled;
    }

    public boolean isGeolocationCheckEnabled() {
        return isGeolocationCheckEnabled;
    }

    /**
     * Always enabled; the enable_groups value from the config is not consulted.
     *
     * @return true - show groups feature, false - hide it
     */
    public boolean isGroupsEnabled() {
        return true;
    }

    /**
     * Returns false whenever AppInfoProvider.isLaunchBlocked() is true, whatever enable_id_scan
     * said; only otherwise does the config flag decide. The static check is not cached here and
     * runs on every call.
     */
    public boolean isIDScanEnabled() {
        if (AppInfoProvider.isLaunchBlocked()) return false;

        return idScanEnabled;
    }

    public boolean isInAppIDUpdateEnabled() {
        return inAppIDUpdateEnabled;
    }

    public boolean isLoyaltyEnable() {
        return isLoyaltyEnable;
    }

    public boolean isLoyaltyEnableInHomeScreen() {
        return isLoyaltyEnableInHomeScreen;
    }

    public boolean isMGMEnabled() {
        return mgmEnabled;
    }

    public boolean isMajorAppReleaseAvailable() {
        return majorAppReleaseAvailable;
    }

    public boolean isMobileBroadbandSignupEnabled() {
        return mobileBroadbandSignupEnabled;
    }

    public boolean isNetflixEnabledInHome() {
        return netflixEnabledInHome;
    }

    public boolean isNetflixEnabledInSignUp() {
        return netflixEnabledInSignUp;
    }

    public boolean isNonRecurringPaymentAgeCheckEnabled() {
        return nonRecurringPaymentCheck;
    }

    public boolean isPlanOfferEnabled() {
        return planOfferEnabled;
    }

    public boolean isPromoCodeFeatureEnabled() {
        return promoCodeFeatureEnabled;
    }

    public boolean isResearchLabEnabled() {
        return researchLabEnabled;
    }

    public boolean isShowDeliveryChat() {
        return showDeliveryChat;
    }

    public boolean isShowDeliveryReward() {
        return showDeliveryReward;
    }

    public boolean isShowInbox() {
        return showInbox;
    }

    public boolean isShowMarketingCard() {
        return isShowMarketingCard;
    }

    public boolean isShowMarketingCheckbox() {
        return showMarketingCheckbox;
    }

    public boolean isShowPaymentSustainability() {
        return isShowPaymentSustainability;
    }

    public boolean isSmsSpamSettingsEnabled() {
        return smsSpamSettingsEnable;
    }

    public boolean isStoreLocatorEnabled() {
        return storeLocatorEnabled;
    }

    public boolean isV2VEnabled() {
        return enableV2V;
    }

    public boolean isVideoVerificationAndNFCEnabled() {
        return videoVerificationAndNFCEnabled;
    }

    public boolean isVideoVerificationWIFICheckEnabled() {
        return videoVerificationWIFICheckEnabled;
    }

    public boolean isVoucherEnabled() {
        return voucherEnabled;
    }

    public boolean isWalletPaymentHistoryEnabled() {
        return walletPaymentHistoryEnabled;
    }

    /**
     * The only setter in the class. The new state replaces the parsed one in memory, and the next
     * writeToParcel writes it as its ordinal.
     */
    public void setMaintenanceMode(MaintenanceState maintenanceMode) {
        this.maintenanceMode = maintenanceMode;

    }

    public boolean shouldShowCancelPlanUpdateOption() {
        return showCancelPlanUpdateOption;
    }

    public boolean shouldShowDNCRSetting() {
        return showDNCRSetting;
    }

    public boolean shouldShowInstallmentsAvailable() {
        return showInstallmentsAvailable;
    }

    public boolean shouldShowRedeemRewardFeature() {
        return showRedeemRewardFeature;
    }

    public boolean shouldShowUnlimitedInternationalBoosters() {
        return showUnlimitedInternationalBoosters;
    }

    public boolean showSimLimitOverlay() {
        return showSimLimitOverlay;
    }

    /**
     * 0 declares that the flattened form holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one to one. Adding,
     * removing or reordering a write without the matching read shifts every later value. Booleans
     * go as one byte each, 1 for true and 0 for false, while the nullable enums and the Date use
     * -1 markers. verificationExpiryTime is not written, because it is rebuilt lazily.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.autoRechargeMin);
        dest.writeInt(this.autoRechargeMax);
        // writeParcelable records the object's class name along with its contents, which is why
        // the reader supplies Price's class loader.
        dest.writeParcelable(this.payAsYouGoLocalRate, flags);
        dest.writeParcelable(this.idUpdateMethods, flags);
        // Generic list writing; on the other side, the class loader given to readList resolves the
        // element types.
        dest.writeList(this.autoRechargeValues);
        dest.writeList(this.autoRechargeTrigger);
        dest.writeLong(this.maxSpendLimit);
        dest.writeString(this.mncPrefixCode);
        dest.writeInt(this.smsPerMinuteRatio);
        dest.writeInt(this.voucherCodeLength);
        dest.writeByte(this.voucherEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.verificationExpiryHours);
        dest.writeByte(this.videoVerificationAndNFCEnabled ? (byte) 1 : (byte) 0);
        dest.writeIntArray(this.defaultPlanIds);
        dest.writeByte(this.storeLocatorEnabled ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.autoRechargeDefaultValue);
        dest.writeFloat(this.autoRechargeDefaultThreshold);
        dest.writeFloat(this.roamingPassDataThreshold);
        dest.writeFloat(this.roamingPassMinsThreshold);
        dest.writeByte(this.promoCodeFeatureEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.promoCodeMinLength);
        dest.writeInt(this.promoCodeMaxLength);
        dest.writeByte(this.deliveryTimeCheckEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pausePlanFee);
        dest.writeInt(this.minimumCustomerAge);
        dest.writeInt(this.minimumRecurringPaymentAge);
        dest.writeByte(this.nonRecurringPaymentCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.vatPercentage);
        dest.writeLong(this.resendSMSDuration);
        dest.writeByte(this.changeEmailEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.sharePromoBaseUrl);
        dest.writeByte(this.majorAppReleaseAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.appDownloadUrl);
        dest.writeString(this.appDownloadUrlHuawei);
        dest.writeFloat(this.defaultDataBooster);
        dest.writeFloat(this.defaultLocalBooster);
        dest.writeFloat(this.defaultIntlBooster);
        dest.writeString(this.minAppVersion);
        dest.writeString(this.versionApp);
        dest.writeString(this.versionAppHuawei);
        dest.writeString(this.minAppVersionHuawei);
        dest.writeByte(this.showInbox ? (byte) 1 : (byte) 0);
        dest.writeByte(this.netflixEnabledInSignUp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.netflixEnabledInHome ? (byte) 1 : (byte) 0);
        dest.writeByte(this.planOfferEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.esimEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.minNetflixPlanPrice);
        dest.writeByte(this.idScanEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDeliveryReward ? (byte) 1 : (byte) 0);
        // Enum stored as its ordinal, or -1 for null. For example, the third constant of
        // PromotionTheme is written as 2 and read back as PromotionTheme.values()[2], so writer
        // and reader depend on the same declaration order.
        dest.writeInt(this.appLoadingTheme == null ? -1 : this.appLoadingTheme.ordinal());
        dest.writeInt(this.maintenanceMode == null ? -1 : this.maintenanceMode.ordinal());
        dest.writeByte(this.familyOfferOf500MinutesEnabled ? (byte) 1 : (byte) 0);
        dest.writeList(this.dataSharingValues);
        dest.writeList(this.creditSharingValues);
        dest.writeByte(this.showMarketingCheckbox ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dataSharingEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.walletPaymentHistoryEnabled ? (byte) 1 : (byte) 0);
        // Typed list: each LoyaltyPoints writes itself without a class name, so the reader must
        // rebuild the items with LoyaltyPoints.CREATOR.
        dest.writeTypedList(this.loyaltyPoints);
        dest.writeByte(this.isLoyaltyEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLoyaltyEnableInHomeScreen ? (byte) 1 : (byte) 0);
        dest.writeString(this.deliveryStart);
        dest.writeString(this.deliveryEnd);
        dest.writeString(this.videoVerificationStartingHour);
        dest.writeString(this.videoVerificationClosingHour);
        dest.writeByte(this.videoVerificationWIFICheckEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.smsSpamSettingsEnable ? (byte) 1 : (byte) 0);
        // Date flattened to epoch milliseconds via getTime, with -1 marking null.
        dest.writeLong(this.expiredCutoffEIDDate != null ? this.expiredCutoffEIDDate.getTime() : -1);
        dest.writeList(this.payAsYouGoRechargeValues);
        dest.writeParcelable(this.payAsYouGoInternationalRate, flags);
        dest.writeParcelable(this.minAnghamiPlanPrice, flags);
        dest.writeByte(this.anghamiEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deliverLaterOptionEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mgmEnabled ? (byte) 1 : (byte) 0);
        // Nested lists go through generic list writing, with each inner list written as a value of
        // its own.
        dest.writeList(this.lowValuePlansIds);
        dest.writeByte(this.researchLabEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowMarketingCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowPaymentSustainability ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resendOTPWaitDuration);
        dest.writeByte(this.mobileBroadbandSignupEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showRedeemRewardFeature ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showInstallmentsAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.broadbandLimitedOfferEnabled ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.broadbandOriginalPrice);
        dest.writeDouble(this.broadbandOriginalPriceIncludingVAT);
        dest.writeByte(this.showUnlimitedInternationalBoosters ? (byte) 1 : (byte) 0);
        dest.writeList(this.ecoDonationValues);
        dest.writeByte(this.showDNCRSetting ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDeliveryChat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCancelPlanUpdateOption ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGeolocationCheckEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.entertainerEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.inAppIDUpdateEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showSimLimitOverlay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEidSimCappingCheckEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.forceUpdateCheckInterval);
        dest.writeList(this.groupsDataSharingValues);
        dest.writeList(this.groupsDataSharingPresetValues);
        dest.writeInt(this.groupsDataSharingPresetsTriggerValue);
        dest.writeList(this.promotedMobileBroadbandBundlePlansIds);
        dest.writeList(this.vipVanities);
        // Last group of writes; any new field appended here must also be read at the end of the
        // Parcel constructor.
        dest.writeByte(this.enableV2V ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableGroups ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enable2fa ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance by reading exactly what writeToParcel wrote, in the same order and with
     * the same types. Each read consumes the next bytes, so a single mismatch misaligns every
     * later field. Field initializers run first but are overwritten by the values read.
     */
    protected BusinessConfig(Parcel in) {
        this.autoRechargeMin = in.readInt();
        this.autoRechargeMax = in.readInt();
        this.payAsYouGoLocalRate = in.readParcelable(Price.class.getClassLoader());
        this.idUpdateMethods = in.readParcelable(IdUpdateMethods.class.getClassLoader());
        // A new ArrayList is assigned before readList fills it, so every list field read this way
        // is non-null after unparcelling.
        this.autoRechargeValues = new ArrayList<>();
        in.readList(autoRechargeValues, Double.class.getClassLoader());
        this.autoRechargeTrigger = new ArrayList<>();
        in.readList(autoRechargeTrigger, Double.class.getClassLoader());
        this.maxSpendLimit = in.readLong();
        this.mncPrefixCode = in.readString();
        this.smsPerMinuteRatio = in.readInt();
        this.voucherCodeLength = in.readInt();
        // Byte back to boolean: any non-zero byte counts as true, which matches the 1/0 that was
        // written.
        this.voucherEnabled = in.readByte() != 0;
        this.verificationExpiryHours = in.readInt();
        this.videoVerificationAndNFCEnabled = in.readByte() != 0;
        this.defaultPlanIds = in.createIntArray();
        this.storeLocatorEnabled = in.readByte() != 0;
        this.autoRechargeDefaultValue = in.readFloat();
        this.autoRechargeDefaultThreshold = in.readFloat();
        this.roamingPassDataThreshold = in.readFloat();
        this.roamingPassMinsThreshold = in.readFloat();
        this.promoCodeFeatureEnabled = in.readByte() != 0;
        this.promoCodeMinLength = in.readInt();
        this.promoCodeMaxLength = in.readInt();
        this.deliveryTimeCheckEnabled = in.readByte() != 0;
        this.pausePlanFee = in.readInt();
        this.minimumCustomerAge = in.readInt();
        this.minimumRecurringPaymentAge = in.readInt();
        this.nonRecurringPaymentCheck = in.readByte() != 0;
        this.vatPercentage = in.readInt();
        this.resendSMSDuration = in.readLong();
        this.changeEmailEnabled = in.readByte() != 0;
        this.sharePromoBaseUrl = in.readString();
        this.majorAppReleaseAvailable = in.readByte() != 0;
        this.appDownloadUrl = in.readString();
        this.appDownloadUrlHuawei = in.readString();
        this.defaultDataBooster = in.readFloat();
        this.defaultLocalBooster = in.readFloat();
        this.defaultIntlBooster = in.readFloat();
        this.minAppVersion = in.readString();
        this.versionApp = in.readString();
        this.versionAppHuawei = in.readString();
        this.minAppVersionHuawei = in.readString();
        this.showInbox = in.readByte() != 0;
        this.netflixEnabledInSignUp = in.readByte() != 0;
        this.netflixEnabledInHome = in.readByte() != 0;
        this.planOfferEnabled = in.readByte() != 0;
        this.esimEnabled = in.readByte() != 0;
        this.minNetflixPlanPrice = in.readInt();
        this.idScanEnabled = in.readByte() != 0;
        this.showDeliveryReward = in.readByte() != 0;
        // Ordinal read back: -1 restores null, and any other number indexes values(). A number
        // outside the enum's range would throw ArrayIndexOutOfBoundsException here.
        int tmpAppLoadingTheme = in.readInt();
        this.appLoadingTheme = tmpAppLoadingTheme == -1 ? null : PromotionTheme.values()[tmpAppLoadingTheme];
        int tmpMaintenanceMode = in.readInt();
        this.maintenanceMode = tmpMaintenanceMode == -1 ? null : MaintenanceState.values()[tmpMaintenanceMode];
        this.familyOfferOf500MinutesEnabled = in.readByte() != 0;
        this.dataSharingValues = new ArrayList<>();
        in.readList(this.dataSharingValues, Float.class.getClassLoader());
        this.creditSharingValues = new ArrayList<>();
        in.readList(this.creditSharingValues, Integer.class.getClassLoader());
        this.showMarketingCheckbox = in.readByte() != 0;
        this.dataSharingEnabled = in.readByte() != 0;
        this.walletPaymentHistoryEnabled = in.readByte() != 0;
        // Uses the typed CREATOR, matching the writeTypedList call in writeToParcel.
        this.loyaltyPoints = in.createTypedArrayList(LoyaltyPoints.CREATOR);
        this.isLoyaltyEnable = in.readByte() != 0;
        this.isLoyaltyEnableInHomeScreen = in.readByte() != 0;
        this.deliveryStart = in.readString();
        this.deliveryEnd = in.readString();
        this.videoVerificationStartingHour = in.readString();
        this.videoVerificationClosingHour = in.readString();
        this.videoVerificationWIFICheckEnabled = in.readByte() != 0;
        this.smsSpamSettingsEnable = in.readByte() != 0;
        // -1 restores null; any other value becomes a Date with that many epoch milliseconds.
        long tmpExpiredCutoffEIDDate = in.readLong();
        this.expiredCutoffEIDDate = tmpExpiredCutoffEIDDate == -1 ? null : new Date(tmpExpiredCutoffEIDDate);
        this.payAsYouGoRechargeValues = new ArrayList<>();
        in.readList(this.payAsYouGoRechargeValues, Integer.class.getClassLoader());
        this.payAsYouGoInternationalRate = in.readParcelable(Price.class.getClassLoader());
        this.minAnghamiPlanPrice = in.readParcelable(Price.class.getClassLoader());
        this.anghamiEnabled = in.readByte() != 0;
        this.deliverLaterOptionEnabled = in.readByte() != 0;
        this.mgmEnabled = in.readByte() != 0;
        this.lowValuePlansIds = new ArrayList<>();
        // The outer list is the fresh ArrayList assigned just above; the inner lists come back as
        // its element values.
        in.readList(this.lowValuePlansIds, ArrayList.class.getClassLoader());
        this.researchLabEnabled = in.readByte() != 0;
        this.isShowMarketingCard = in.readByte() != 0;
        this.isShowPaymentSustainability = in.readByte() != 0;
        this.resendOTPWaitDuration = in.readInt();
        this.mobileBroadbandSignupEnabled = in.readByte() != 0;
        this.showRedeemRewardFeature = in.readByte() != 0;
        this.showInstallmentsAvailable = in.readByte() != 0;
        this.broadbandLimitedOfferEnabled = in.readByte() != 0;
        this.broadbandOriginalPrice = in.readDouble();
        this.broadbandOriginalPriceIncludingVAT = in.readDouble();
        this.showUnlimitedInternationalBoosters = in.readByte() != 0;
        this.ecoDonationValues = new ArrayList<>();
        in.readList(this.ecoDonationValues, Integer.class.getClassLoader());
        this.showDNCRSetting = in.readByte() != 0;
        this.showDeliveryChat = in.readByte() != 0;
        this.showCancelPlanUpdateOption = in.readByte() != 0;
        this.isGeolocationCheckEnabled = in.readByte() != 0;
        this.entertainerEnabled = in.readByte() != 0;
        this.inAppIDUpdateEnabled = in.readByte() != 0;
        this.showSimLimitOverlay = in.readByte() != 0;
        this.isEidSimCappingCheckEnabled = in.readByte() != 0;
        this.forceUpdateCheckInterval = in.readInt();
        // Class loaders follow the element types used when parsing: Long here, Integer for the
        // presets and plan ids below.
        this.groupsDataSharingValues = new ArrayList<>();
        in.readList(this.groupsDataSharingValues, Long.class.getClassLoader());
        this.groupsDataSharingPresetValues = new ArrayList<>();
        in.readList(this.groupsDataSharingPresetValues, Integer.class.getClassLoader());
        this.groupsDataSharingPresetsTriggerValue = in.readInt();
        this.promotedMobileBroadbandBundlePlansIds = new ArrayList<>();
        in.readList(this.promotedMobileBroadbandBundlePlansIds, Integer.class.getClassLoader());
        this.vipVanities = new ArrayList<>();
        // NumberVanity's class loader lets the enum elements be resolved as they are read.
        in.readList(this.vipVanities, NumberVanity.class.getClassLoader());
        this.enableV2V = in.readByte() != 0;
        this.enableGroups = in.readByte() != 0;
        // Last read; it must stay paired with the last write in writeToParcel.
        this.enable2fa = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild BusinessConfig objects, for
     * example from Intent extras or a Bundle. createFromParcel delegates to the protected
     * constructor, and newArray supplies arrays of the right type.
     */
    public static final Creator<BusinessConfig> CREATOR = new Creator<BusinessConfig>() {
        @Override
        public BusinessConfig createFromParcel(Parcel source) {
            return new BusinessConfig(source);
        }

        @Override
        public BusinessConfig[] newArray(int size) {
            return new BusinessConfig[size];
        }
    };
}

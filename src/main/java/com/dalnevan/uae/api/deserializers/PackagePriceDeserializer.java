/*
 * Turns a package price JSON object into a PackagePrice. It reads VATPercentage first and pairs it
 * with each main amount as a Price. It keeps at most the first ExtraCharges entry, and uses
 * PaymentMethodType.UNKNOWN when PaymentMethodID is absent or JSON null.
 */
package com.dalnevan.uae.api.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.PackagePriceExtraCharges;
import com.dalnevan.uae.model.Price;

import java.lang.reflect.Type;

import app.payment.PaymentMethodType;

public class PackagePriceDeserializer implements JsonDeserializer<PackagePrice> {
    @Override
    public PackagePrice deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // get returns null for a missing key, so this read and every amount read below throw
        // NullPointerException if their key is absent.
        float VATPercentage = json.getAsJsonObject().get("VATPercentage").getAsFloat();

        JsonArray extraCharges = null;
        // A missing ExtraCharges key throws here; a JSON null or non-array value just leaves
        // extraCharges null.
        if(json.getAsJsonObject().get("ExtraCharges").isJsonArray())
            extraCharges = json.getAsJsonObject().getAsJsonArray("ExtraCharges");

        PackagePriceExtraCharges packagePriceExtraCharges = null;
        if(extraCharges != null && extraCharges.size() > 0) {
            // Only element 0 is read; its VATAmount fills both the Price's second argument and the
            // last constructor argument.
            packagePriceExtraCharges = new PackagePriceExtraCharges(
                    new Price(
                            extraCharges.get(0).getAsJsonObject().get("Amount").getAsFloat(),
                            extraCharges.get(0).getAsJsonObject().get("VATAmount").getAsFloat()),
                    extraCharges.get(0).getAsJsonObject().get("VATAmount").getAsFloat());
        }

        float monthlyPrice = json.getAsJsonObject().get("MonthlyPrice").getAsFloat();
        float originalMonthlyPrice = json.getAsJsonObject().get("OriginalMonthlyPrice").getAsFloat();
        float netPrice = json.getAsJsonObject().get("NetPrice").getAsFloat();
        float planNetPrice = json.getAsJsonObject().get("PlanNetPrice").getAsFloat();
        float originalPrice = json.getAsJsonObject().get("OriginalPrice").getAsFloat();
        float changePlanDifference = json.getAsJsonObject().get("ChangePlanDifference").getAsFloat();
        float promotionDiscountAmount = json.getAsJsonObject().get("PromotionDiscountAmount").getAsFloat();
        float VATAmount = json.getAsJsonObject().get("VATAmount").getAsFloat();
        // A key holding JSON null counts as present for has() and returns JsonNull.INSTANCE from
        // get, so the third test is what catches it; any other value must convert to int for
        // fromCode.
        PaymentMethodType paymentMethodType = (json.getAsJsonObject().has("PaymentMethodID") && json.getAsJsonObject().get("PaymentMethodID") != null) && (json.getAsJsonObject().get("PaymentMethodID") != JsonNull.INSTANCE) ? PaymentMethodType.fromCode(json.getAsJsonObject().get("PaymentMethodID").getAsInt()) : PaymentMethodType.UNKNOWN;
        // The promotion discount is the only Price built without VATPercentage.
        return new PackagePrice(
                new Price(monthlyPrice, VATPercentage),
                new Price(originalMonthlyPrice, VATPercentage),
                new Price(netPrice, VATPercentage),
                new Price(planNetPrice, VATPercentage),
                new Price(originalPrice, VATPercentage),
                new Price(changePlanDifference, VATPercentage),
                new Price(promotionDiscountAmount),
                VATAmount, VATPercentage,
                packagePriceExtraCharges, paymentMethodType
        );
    }
}

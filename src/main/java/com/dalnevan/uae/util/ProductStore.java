/*
 * Product lookups and feature checks. getCurrentProduct reads the product from NumberStore's SIM
 * details. loadCurrentProduct and saveCurrentProduct use a separate copy, cached in a static field
 * and persisted as JSON under "PREF_CURRENT_PRODUCT". The feature checks test whether a
 * ServiceRequestType appears in a product's restrictions list, against either source.
 */
package com.dalnevan.uae.util;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.model.enums.ServiceRequestType;

import java.util.ArrayList;

public class ProductStore {

    /**
     * In-memory cache for loadCurrentProduct. saveCurrentProduct always updates it, even with
     * null.
     */
    private static Product currentProduct;

    /**
     * Ignores currentProduct and the stored JSON; returns null when there are no SIM details.
     */
    public static Product getCurrentProduct() {
        return NumberStore.getSimDetails() != null ? NumberStore.getSimDetails().getProduct() : null;
    }

    /**
     * Keeps list order and duplicates; a null list gives an empty list, not null.
     */
    public static ArrayList<Integer> getProductIds(ArrayList<Product> products) {
        ArrayList<Integer> productIds = new ArrayList<>();
        if (products != null) {
            for (Product product : products) {
                productIds.add(product.getProductCode());
            }
        }
        return productIds;
    }

    /**
     * The preferences are read only while the cache is null. After a successful parse, later calls
     * return the cached object even if the preference changes elsewhere. A missing or unparsable
     * value is retried on the next call.
     */
    @Nullable
    public static Product loadCurrentProduct() {
        if (currentProduct == null) {
            String json = PrefsHelper.getDefaultPrefs().getString("PREF_CURRENT_PRODUCT", null);
            if (json != null) {
                try {
                    currentProduct = new Gson().fromJson(json, Product.class);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag("Getting current product info from stored json caused an exception", e);
                }
            }
        }
        return currentProduct;

    }

    public static boolean productHasFeature(Product product, ServiceRequestType serviceRequestType) {
        // Null product or null restrictions gives false. Otherwise the result is a contains check
        // on the restrictions list.
        return product != null && product.getProductRestrictions() != null ? product.getProductRestrictions().contains(serviceRequestType) : false;
    }

    public static boolean currentProductHasFeature(ServiceRequestType serviceRequestType){
        return productHasFeature(getCurrentProduct(), serviceRequestType);
    }

    /**
     * Unlike currentProductHasFeature, this checks the persisted product rather than the SIM
     * details.
     */
    public static boolean storedProductHasFeature(ServiceRequestType serviceRequestType){
        return productHasFeature(loadCurrentProduct(), serviceRequestType);
    }

    /**
     * A null product clears both the cache and the stored key; putString with null removes the
     * key. A serialization failure is only logged, leaving the cache updated but the stored JSON
     * unchanged.
     */
    public static void saveCurrentProduct(Product product) {
        currentProduct = product;
        if (product != null) {
            try {
                final Gson gson = new Gson();
                String json = gson.toJson(currentProduct);
                PrefsHelper.getDefaultPrefs().edit().putString("PREF_CURRENT_PRODUCT", json).apply();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("Setting current product info from stored json caused an exception", e);
            }
        } else {
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_CURRENT_PRODUCT", null).apply();
        }
    }

}

/*
 * Wraps the single Product found under the "product" key of a response and passes it through a
 * Parcel as a nested Parcelable, read with Product's class loader.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.domain.models.product.Product;

public class ProductResponse implements Parcelable {
    @SerializedName("product")
    private Product product;

    public ProductResponse() {}
    public Product getProduct() {
        return product;
    }

    protected ProductResponse(Parcel in) {
        // Must read exactly what writeToParcel writes. A null product comes back as null.
        product = in.readParcelable(Product.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
    }

    public static final Parcelable.Creator<ProductResponse> CREATOR = new Parcelable.Creator<ProductResponse>() {
        @Override
        public ProductResponse createFromParcel(Parcel in) {
            return new ProductResponse(in);
        }

        @Override
        public ProductResponse[] newArray(int size) {
            return new ProductResponse[size];
        }
    };


}

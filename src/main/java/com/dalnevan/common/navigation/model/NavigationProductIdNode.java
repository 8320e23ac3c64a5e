/*
 * Binds one product id to the id of the node that follows it, as read from JSON, and carries both
 * through a Parcel as an int followed by a string.
 */
package com.dalnevan.common.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NavigationProductIdNode implements Parcelable {
  @SerializedName("product_id")
  private int productId;
  @SerializedName("next_id")
  private String nodeId;

  public int describeContents() {
    return 0;
  }

  public String getNodeId() {
    return nodeId;
  }

  public int getProductId() {
    return productId;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.productId);
    dest.writeString(this.nodeId);
  }

  public NavigationProductIdNode() {
  }

  /**
   * Reads in the same order writeToParcel writes, int first and then string; the two methods must
   * change together or the values come back swapped or misread.
   */
  protected NavigationProductIdNode(Parcel in) {
    this.productId = in.readInt();
    this.nodeId = in.readString();
  }

  public static final Creator<NavigationProductIdNode> CREATOR =
      new Creator<NavigationProductIdNode>() {
        @Override public NavigationProductIdNode createFromParcel(Parcel source) {
          return new NavigationProductIdNode(source);
        }

        @Override public NavigationProductIdNode[] newArray(int size) {
          return new NavigationProductIdNode[size];
        }
      };
}

/*
 * Models a graph step that routes by product. The JSON list pairs product ids with next-node ids,
 * and nextNodes maps a product id to its resolved node. Only the id list travels through a Parcel,
 * so nextNodes starts empty after unparcelling and routing returns null until it is filled again.
 */
package com.dalnevan.common.navigation.model;

import android.os.Parcel;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class NavigationProductNode extends NavigationNode {
  @SerializedName("ids") private ArrayList<NavigationProductIdNode> nextNodeIds;
  private SparseArray<NavigationNode> nextNodes = new SparseArray<>();

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns null for a null payload, a missing product_id or a non-Integer value; otherwise it
   * looks the id up, so product_id 7 returns nextNodes.get(7), or null if 7 has no entry.
   */
  @Override public NavigationNode getNextNode(HashMap<String, Object> payload) {
    if (payload == null || !payload.containsKey("product_id")
        || !(payload.get("product_id") instanceof Integer)) {
      return null;
    }

    return nextNodes.get((Integer) payload.get("product_id"));
  }

  public ArrayList<NavigationProductIdNode> getNextNodeIds() {
    return nextNodeIds;
  }

  /**
   * Returns the live array rather than a copy, so callers add routing entries by putting into it.
   */
  public SparseArray<NavigationNode> getNextNodes() {
    return nextNodes;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeTypedList(this.nextNodeIds);
  }

  public NavigationProductNode() {
  }

  protected NavigationProductNode(Parcel in) {
    super(in);
    this.nextNodeIds = in.createTypedArrayList(NavigationProductIdNode.CREATOR);
  }

  public static final Creator<NavigationProductNode> CREATOR =
      new Creator<NavigationProductNode>() {
        @Override public NavigationProductNode createFromParcel(Parcel source) {
          return new NavigationProductNode(source);
        }

        @Override public NavigationProductNode[] newArray(int size) {
          return new NavigationProductNode[size];
        }
      };
}

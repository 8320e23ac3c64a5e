/*
 * Holds a whole navigation graph as read from JSON: the decision nodes, the UI nodes, one product
 * node and the id of the root node. All four are carried through a Parcel. The list getters never
 * return null, which lets callers iterate without null checks.
 */
package com.dalnevan.common.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class NavigationRouteDefinition implements Parcelable {
  @SerializedName("decisions")
  private ArrayList<NavigationDecisionNode> decisionNodes;
  @SerializedName("get_product")
  private NavigationProductNode productNode;
  @SerializedName("root_id")
  private String rootNodeId;
  @SerializedName("ui")
  private ArrayList<NavigationUINode> uiNodes;

  public int describeContents() {
    return 0;
  }

  /**
   * The empty list handed back for a null field is not stored, so items added to it are lost.
   */
  public ArrayList<NavigationDecisionNode> getDecisionNodes() {
    if (decisionNodes == null) {
      return new ArrayList<>();
    } else {
      return decisionNodes;
    }
  }

  public NavigationProductNode getProductNode() {
    return productNode;
  }

  public String getRootNodeId() {
    return rootNodeId;
  }

  public ArrayList<NavigationUINode> getUiNodes() {
    if (uiNodes == null) {
      return new ArrayList<>();
    } else {
      return uiNodes;
    }
  }

  public void writeToParcel(Parcel dest, int flags) {
    // Lists are written element by element along with each element's class, so reading them needs
    // a class loader that can find each element's CREATOR; this order must match the Parcel
    // constructor.
    dest.writeList(this.decisionNodes);
    dest.writeList(this.uiNodes);
    dest.writeString(this.rootNodeId);
    dest.writeParcelable(this.productNode, flags);
  }

  public NavigationRouteDefinition() {
  }

  /**
   * Each list is created before readList fills it, so a list written as null comes back as an
   * empty list rather than null.
   */
  protected NavigationRouteDefinition(Parcel in) {
    this.decisionNodes = new ArrayList<NavigationDecisionNode>();
    in.readList(this.decisionNodes, NavigationDecisionNode.class.getClassLoader());
    this.uiNodes = new ArrayList<>();
    in.readList(this.uiNodes, NavigationUINode.class.getClassLoader());
    this.rootNodeId = in.readString();
    this.productNode = in.readParcelable(NavigationProductNode.class.getClassLoader());
  }

  public static final Creator<NavigationRouteDefinition> CREATOR =
      new Creator<NavigationRouteDefinition>() {
        @Override public NavigationRouteDefinition createFromParcel(Parcel source) {
          return new NavigationRouteDefinition(source);
        }

        @Override public NavigationRouteDefinition[] newArray(int size) {
          return new NavigationRouteDefinition[size];
        }
      };
}

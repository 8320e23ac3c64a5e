/*
 * Models a branching step of a navigation graph that picks one of two following nodes from a flag
 * in a payload map. The flag key and the ids of both branches are bound from JSON and carried
 * through a Parcel. The linked branch nodes are held in separate fields that are filled through
 * the setters. getNextNode reads only those linked fields, so after unparcelling every call
 * returns null until they are set again.
 */
package com.dalnevan.common.navigation.model;

import android.os.Parcel;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class NavigationDecisionNode extends NavigationNode {
  @SerializedName("check_flag")
  protected String decisionKey;
  @SerializedName("falsy")
  protected String falsyNodeId;
  @SerializedName("truthy")
  protected String truthyNodeId;

  /**
   * Resolved branch links, kept apart from the ids above; they are never written to the Parcel.
   */
  protected NavigationNode falsyNode;
  protected NavigationNode truthyNode;

  @Override public int describeContents() {
    return 0;
  }

  public String getDecisionKey() {
    return decisionKey;
  }

  public NavigationNode getFalsyNode() {
    return falsyNode;
  }

  public String getFalsyNodeId() {
    return falsyNodeId;
  }

  /**
   * The truthy branch is taken only when the payload holds a value under decisionKey and that
   * value is Boolean true; a missing key or false picks falsyNode, and a value of any other type
   * fails the cast. Example: with decisionKey "paid", {paid: true} gives truthyNode and {} gives
   * falsyNode.
   */
  @Override public NavigationNode getNextNode(HashMap<String, Object> payload) {
    if (payload.get(decisionKey) != null && (boolean) payload.get(decisionKey)) {
      return truthyNode;
    } else {
      return falsyNode;
    }
  }

  public NavigationNode getTruthyNode() {
    return truthyNode;
  }

  public String getTruthyNodeId() {
    return truthyNodeId;
  }

  public void setDecisionKey(String decisionKey) {
    this.decisionKey = decisionKey;
  }

  public void setFalsyNode(NavigationNode falsyNode) {
    this.falsyNode = falsyNode;
  }

  public void setFalsyNodeId(String falsyNodeId) {
    this.falsyNodeId = falsyNodeId;
  }

  public void setTruthyNode(NavigationNode truthyNode) {
    this.truthyNode = truthyNode;
  }

  public void setTruthyNodeId(String truthyNodeId) {
    this.truthyNodeId = truthyNodeId;
  }

  /**
   * These strings follow the base class fields and are read back in this same order by the Parcel
   * constructor; changing one side alone misaligns every later read.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.decisionKey);
    dest.writeString(this.falsyNodeId);
    dest.writeString(this.truthyNodeId);
  }

  public NavigationDecisionNode() {
  }

  protected NavigationDecisionNode(Parcel in) {
    super(in);
    this.decisionKey = in.readString();
    this.falsyNodeId = in.readString();
    this.truthyNodeId = in.readString();
  }

  public static final Creator<NavigationDecisionNode> CREATOR =
      new Creator<NavigationDecisionNode>() {
        @Override public NavigationDecisionNode createFromParcel(Parcel source) {
          return new NavigationDecisionNode(source);
        }

        @Override public NavigationDecisionNode[] newArray(int size) {
          return new NavigationDecisionNode[size];
        }
      };
}

package com.dalnevan.common.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

/**
 * A node of a route graph. Subclasses pick the next node from the payload; the previous node is
 * set while walking the graph, so going back retraces the path. Only the id is parcelled here.
 */
public abstract class NavigationNode implements Parcelable {
  @SerializedName("id")
  protected String id;

  protected transient NavigationNode previousNode;

  public NavigationNode() {
  }

  protected NavigationNode(Parcel in) {
    this.id = in.readString();
  }

  public String getId() {
    return id;
  }

  public NavigationNode getPreviousNode() {
    return previousNode;
  }

  public void setPreviousNode(NavigationNode previousNode) {
    this.previousNode = previousNode;
  }

  public abstract NavigationNode getNextNode(HashMap<String, Object> payload);

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
  }
}

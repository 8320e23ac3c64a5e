/*
 * Models a screen step in the navigation graph, carrying how it is shown and how back and resume
 * navigation treat it. Its route is fixed: both getNextNode overloads return the same linked
 * nextNode and ignore any payload. The JSON-bound fields travel through a Parcel, but nextNode and
 * stepIndex do not. After unparcelling, the link is null and the index is 0 until they are set
 * again.
 */
package com.dalnevan.common.navigation.model;

import android.os.Parcel;

import presentation.PresentationMode;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class NavigationUINode extends NavigationNode {
  @SerializedName("back_group_id")
  protected String backSkipGroup;
  /**
   * Stays true when the JSON omits can_go_back, because the no-argument constructor keeps the
   * field initializers; the same holds for presentationMode.
   */
  @SerializedName("can_go_back")
  protected boolean canGoBack = true;
  @SerializedName("next_id")
  protected String nextNodeId;
  /**
   * Resolved link for nextNodeId, set through setNextNode.
   */
  protected NavigationNode nextNode;
  @SerializedName("representation")
  protected PresentationMode presentationMode = PresentationMode.FULLSCREEN;
  @SerializedName("resume_skip_flag")
  protected String resumeSkipFlag;
  @SerializedName("step_name")
  protected String stepName;
  protected int stepIndex;
  @SerializedName("skip_on_back")
  protected boolean skipOnBack;

  public boolean canGoBack() {
    return canGoBack;
  }

  @Override public int describeContents() {
    return 0;
  }

  public String getBackSkipGroup() {
    return backSkipGroup;
  }

  public NavigationNode getNextNode() {
    return nextNode;
  }

  public String getNextNodeId() {
    return nextNodeId;
  }

  public PresentationMode getPresentationMode() {
    return presentationMode;
  }

  public String getResumeSkipFlag() {
    return resumeSkipFlag;
  }

  public int getStepIndex() {
    return stepIndex;
  }

  public String getStepName() {
    return stepName;
  }

  public void setBackSkipGroup(String backSkipGroup) {
    this.backSkipGroup = backSkipGroup;
  }

  public void setCanGoBack(boolean canGoBack) {
    this.canGoBack = canGoBack;
  }

  public void setNextNode(NavigationNode nextNode) {
    this.nextNode = nextNode;
  }

  public void setNextNodeId(String nextNodeId) {
    this.nextNodeId = nextNodeId;
  }

  public void setPresentationMode(PresentationMode presentationMode) {
    this.presentationMode = presentationMode;
  }

  public void setResumeSkipFlag(String resumeSkipFlag) {
    this.resumeSkipFlag = resumeSkipFlag;
  }

  public void setSkipOnBack(boolean skipOnBack) {
    this.skipOnBack = skipOnBack;
  }

  public void setStepIndex(int stepIndex) {
    this.stepIndex = stepIndex;
  }

  public void setStepName(String stepName) {
    this.stepName = stepName;
  }

  public boolean shouldSkipOnBack() {
    return skipOnBack;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.stepName);
    dest.writeString(this.nextNodeId);
    // Each boolean travels as one byte, 1 for true and 0 for false; the constructor treats any
    // nonzero byte as true.
    dest.writeByte(this.skipOnBack ? (byte) 1 : (byte) 0);
    dest.writeString(this.backSkipGroup);
    dest.writeByte(this.canGoBack ? (byte) 1 : (byte) 0);
    dest.writeString(this.resumeSkipFlag);
    // The enum travels by ordinal, with -1 for null. Reordering PresentationMode's constants
    // changes what a stored value means: ordinal 2 reads back as whichever constant is third.
    dest.writeInt(this.presentationMode == null ? -1 : this.presentationMode.ordinal());
  }

  /**
   * Gives the same result as getNextNode(); the payload is never read, so a UI step never
   * branches.
   */
  @Override public NavigationNode getNextNode(HashMap<String, Object> payload) {
    return nextNode;
  }

  public NavigationUINode() {
  }

  /**
   * Reads fields in the exact order writeToParcel writes them; moving one read shifts every read
   * that follows it.
   */
  protected NavigationUINode(Parcel in) {
    super(in);
    this.stepName = in.readString();
    this.nextNodeId = in.readString();
    this.skipOnBack = in.readByte() != 0;
    this.backSkipGroup = in.readString();
    this.canGoBack = in.readByte() != 0;
    this.resumeSkipFlag = in.readString();
    // A value of -1 maps back to null. Any other value indexes values(), so it must be a valid
    // ordinal of the current PresentationMode or the read throws.
    int tmpPresentationMode = in.readInt();
    this.presentationMode =
        tmpPresentationMode == -1 ? null : PresentationMode.values()[tmpPresentationMode];
  }

  public static final Creator<NavigationUINode> CREATOR = new Creator<NavigationUINode>() {
    @Override public NavigationUINode createFromParcel(Parcel source) {
      return new NavigationUINode(source);
    }

    @Override public NavigationUINode[] newArray(int size) {
      return new NavigationUINode[size];
    }
  };
}

/*
 * Lists the liveness actions a user can be asked to perform, each paired with a rules key string.
 * toRule turns an action into an on-screen hint with an icon and, for directional, blink and smile
 * actions, localized text. toTag maps each action to the MediaTag used for its captured media. The
 * action parcels as its constant name alone.
 */
package com.calnevia.live.core.model

import android.os.Parcel
import android.os.Parcelable
import app.async.SdkEntry
import app.liveness2.RuleResult
import app.settings.MediaTag
import app.ui.ActionIcons

enum class PureLiveAction(val rulesKey: String) : Parcelable {
  Blank("rules_blank"),
  OneShot("rules_one_shot"),
  HeadDown("rules_down"),
  EyeBlink("rules_eyes"),
  HeadLeft("rules_left"),
  HeadRight("rules_right"),
  HeadUp("rules_up"),
  Scan("rules_scan"),
  Smile("rules_smile"),
  ;
  /**
   * The getter rebuilds the hint on each access and reads the language strings from the SDK config
   * at that moment; Blank, OneShot and Scan get an icon with no text.
   */
  val toRule get() = SdkEntry.sdkConfig.sdkVersion.appContext.client.languageStrings.let { langStrings ->
    when (this) {
        Blank -> RuleResult.Hint(ActionIcons.blank)
        EyeBlink -> RuleResult.Hint(ActionIcons.eyeBlink, langStrings.closeEye)
        HeadDown -> RuleResult.Hint(ActionIcons.headDown, langStrings.arrowDown)
        HeadLeft -> RuleResult.Hint(ActionIcons.headLeft, langStrings.arrowLeft)
        HeadRight -> RuleResult.Hint(ActionIcons.headRight, langStrings.arrowRight)
        HeadUp -> RuleResult.Hint(ActionIcons.headUp, langStrings.arrowUp)
        OneShot -> RuleResult.Hint(ActionIcons.blank)
        Scan -> RuleResult.Hint(ActionIcons.scan)
        Smile -> RuleResult.Hint(ActionIcons.smile, langStrings.toSmile)
    }
  }

  /**
   * Every constant except Blank maps to a video-selfie tag; note that HeadUp maps to
   * VideoSelfieHigh.
   */
  fun toTag(): MediaTag {
    return when (this) {
      Blank -> MediaTag.Blank
      Scan -> MediaTag.VideoSelfieScan
      EyeBlink -> MediaTag.VideoSelfieEyes
      HeadDown -> MediaTag.VideoSelfieDown
      HeadLeft -> MediaTag.VideoSelfieLeft
      HeadRight -> MediaTag.VideoSelfieRight
      HeadUp -> MediaTag.VideoSelfieHigh
      Smile -> MediaTag.VideoSelfieSmile
      OneShot -> MediaTag.VideoSelfieOneShot
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Only the name is written, and the creator restores it with valueOf, so renaming a constant
    // breaks reading existing parcels.
    out.writeString(name)
  }
  companion object {
    class ActionCreator : Parcelable.Creator<PureLiveAction> {
      override fun createFromParcel(parcel: Parcel): PureLiveAction = valueOf(parcel.readString()!!)
      override fun newArray(size: Int) = arrayOfNulls<PureLiveAction>(size)
    }

    @JvmField val CREATOR: Parcelable.Creator<PureLiveAction> = ActionCreator()
  }
}

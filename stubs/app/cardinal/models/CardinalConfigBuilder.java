// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's configuration parameters.
package app.cardinal.models;

import app.cardinal.enums.CardinalEnvironment;
import app.cardinal.enums.ChallengeDisplayMode;
import app.threeds.ThreeDsUiConfig;
import org.json.JSONArray;

public class CardinalConfigBuilder {
  public CardinalEnvironment environment = CardinalEnvironment.STAGING;
  public int requestTimeout, challengeTimeout;
  public boolean enableDFSync;
  public JSONArray renderType;
  public ChallengeDisplayMode uiType;
  public ThreeDsUiConfig uiCustomization;

  public void setEnvironment(CardinalEnvironment environment) {
    this.environment = environment;
  }

  public void setRequestTimeout(int millis) {
    this.requestTimeout = millis;
  }

  public void setChallengeTimeout(int minutes) {
    this.challengeTimeout = minutes;
  }

  public void setEnableDFSync(boolean enable) {
    this.enableDFSync = enable;
  }

  public void setRenderType(JSONArray renderType) {
    this.renderType = renderType;
  }

  public void setUiType(ChallengeDisplayMode uiType) {
    this.uiType = uiType;
  }

  public void setUiCustomization(ThreeDsUiConfig uiCustomization) {
    this.uiCustomization = uiCustomization;
  }
}

// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's session singleton: billing, so with no card gateway here every setup and challenge answers "not available" unless a test sets the gateway's answer.
package app.cardinal.session;

import android.app.Activity;
import android.content.Context;
import app.cardinal.CardinalValidateListener;
import app.cardinal.CardinalValidateReceiver;
import app.cardinal.models.CardinalConfigBuilder;
import app.cardinal.models.ValidateResponse;

public class CardinalSession {
  private static final CardinalSession INSTANCE = new CardinalSession();

  /** The gateway's answer to every challenge; only a test may set another. */
  public static ValidateResponse answer = ValidateResponse.NOT_AVAILABLE;

  private CardinalConfigBuilder config;

  public static CardinalSession getInstance() {
    return INSTANCE;
  }

  public static CardinalSession create() {
    return INSTANCE;
  }

  public void configure(Context context, CardinalConfigBuilder config) {
    this.config = config;
  }

  /** Setup needs the gateway: it fails unless a test has set the gateway's answer. */
  public void init(String serverJwt, CardinalValidateListener listener) {
    if (answer != ValidateResponse.NOT_AVAILABLE) listener.onSetupCompleted("test-session");
    else listener.onValidated(answer, null);
  }

  /** Runs the challenge for a transaction (cca_continue); the callers name it four ways. */
  public void continueChallenge(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
    receiver.onValidated(activity, answer, null);
  }

  public void startAuthentication(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
    continueChallenge(transactionId, payload, activity, receiver);
  }

  public void continueAuthentication(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
    continueChallenge(transactionId, payload, activity, receiver);
  }

  public void validate(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
    continueChallenge(transactionId, payload, activity, receiver);
  }
}

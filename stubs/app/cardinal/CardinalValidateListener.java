// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's init listener: setup completed with a session id, or validated with a failure.
package app.cardinal;

import app.cardinal.models.ValidateResponse;

public interface CardinalValidateListener {
  void onSetupCompleted(String consumerSessionId);

  void onValidated(ValidateResponse validateResponse, String serverJwt);
}

// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's ValidateResponse: the card gateway's answer to a challenge.
package app.cardinal.models;

public class ValidateResponse {
  /** What this machine answers: no card gateway, so nothing is ever validated. */
  public static final ValidateResponse NOT_AVAILABLE = new ValidateResponse(false, "Card authentication not available");

  private final boolean validated;
  private final String errorDescription;

  public ValidateResponse(boolean validated, String errorDescription) {
    this.validated = validated;
    this.errorDescription = errorDescription;
  }

  public boolean isValidated() {
    return validated;
  }

  public boolean isValid() {
    return validated;
  }

  public boolean isSuccessful() {
    return validated;
  }

  public String getErrorDescription() {
    return errorDescription;
  }
}

// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's challenge render types.
package app.cardinal.enums;

public enum ChallengeType {
  OTP,
  SINGLE_SELECT,
  MULTI_SELECT,
  OOB,
  HTML
}

// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's UI type (native, HTML or both).
package app.cardinal.enums;

public enum ChallengeDisplayMode {
  NATIVE,
  HTML,
  BOTH
}

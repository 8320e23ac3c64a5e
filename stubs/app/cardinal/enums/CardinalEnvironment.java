// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's CardinalEnvironment.
package app.cardinal.enums;

public enum CardinalEnvironment {
  STAGING,
  PRODUCTION
}

// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's challenge screen UiCustomization: the defaults.
package app.threeds;

public class ThreeDsUiConfig {}

/*
 * Enumerates client platforms, each with a fixed lowercase string value.
 */
package meta

public enum class Platform(public val value: String) {
    ANDROID("android"),
    IOS("ios"),
    JS("js"),
    UNREAL("unreal"),
    UNITY("unity"),
    REACT_NATIVE("react-native"),
    FLUTTER("flutter")
}

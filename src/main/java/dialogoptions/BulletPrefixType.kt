package dialogoptions

/** What marks each item of a dialog's list: a bullet, its number, or an icon. */
enum class BulletPrefixType {
    BulletPoints,
    Numbers,
    Icons,
}

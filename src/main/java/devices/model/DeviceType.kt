/*
 * Device categories: router, phone, tablet, or anything else.
 */
package devices.model

enum class DeviceType { ROUTER, PHONE, TABLET, OTHERS }

/*
 * Keeps an in-memory set of gate entries for each app id. A store replaces an app's whole set, and
 * a lookup returns a list copied from it.
 */
package app.gate

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    private val gateKeepersByApp: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap()

    fun findGateKeepers(appId: String): List<GateKeeper>? {
        val gateKeepersMap = gateKeepersByApp[appId]
        // Returns null when nothing was ever stored for this app id. Otherwise it returns a new
        // list of the current values.
        return gateKeepersMap?.values?.map { entry -> entry }
    }

    fun storeGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepersMap: ConcurrentHashMap<String, GateKeeper> = ConcurrentHashMap()
        for (gateKeeper in gateKeeperList) {
            // A later entry with the same name overwrites an earlier one.
            gateKeepersMap[gateKeeper.name] = gateKeeper
        }
        // The inner map is fully built before it is put in, so readers never see a half-filled
        // set.
        gateKeepersByApp[appId] = gateKeepersMap
    }

}

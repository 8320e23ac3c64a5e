// Stand-in for the face-liveness SDK's RawResources (absent from the tree): the id of the license bundled in raw
// resources; no license is bundled here, so it is 0.
package resources

object RawResources {
    const val LICENSE: Int = 0
}

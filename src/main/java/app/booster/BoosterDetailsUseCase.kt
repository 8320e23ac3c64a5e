/*
 * Fetches booster details for a number and wraps the API result with asResource2.
 */
package app.booster

import app.remote.BoosterApi
import app.resource.asResource2

class BoosterDetailsUseCase(private val boosterRepository: BoosterApi) {

    fun fetchBoosterDetails(number: String) = boosterRepository.getBoosterList(
        number
    ).asResource2()
}

/*
 * Declares paired activate and deactivate calls, keyed by account number, that emit a nullable
 * UnitValue.
 */
package app.domain

import common.UnitValue
import kotlinx.coroutines.flow.Flow

interface SimActionApi {
    fun activateSim(accountNumber: String): Flow<UnitValue?>
    fun deactivateSim(accountNumber: String): Flow<UnitValue?>
}

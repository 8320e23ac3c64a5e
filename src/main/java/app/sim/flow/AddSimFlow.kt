/*
 * State carried through an add-SIM flow: flags for the new and broadband paths, plus optional SIM,
 * number, product and account details, all null by default.
 */
package app.sim.flow

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.NumberDetails

data class AddSimFlow(
    val isNewFlow:  Boolean,
    val isBroadBandFlow:  Boolean,
    val simDetails: SIMDetails ?= null,
    val numberDetails: NumberDetails ?= null,
    val product: Product ?= null,
    val accountDetails: AccountDetails ?= null
)

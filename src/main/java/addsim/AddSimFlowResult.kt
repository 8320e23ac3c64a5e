package addsim

import com.dalnevan.uae.domain.models.multisim.accountdetails.AccountDetails
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.NumberDetails

/** What the add-SIM flow starts from: the existing SIM, its number and product when there is one, and the account. */
data class AddSimFlowResult(
    val isAddingFirstSim: Boolean,
    val isAddSecondLineFlow: Boolean,
    val existingSim: SIMDetails? = null,
    val existingNumberInfo: NumberDetails? = null,
    val product: Product? = null,
    val accountLevel: AccountDetails,
)

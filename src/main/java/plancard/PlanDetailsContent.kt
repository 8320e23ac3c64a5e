/*
 * Renders the home plan card from PlanDetailsUiState: the product name as the title over three
 * usage cells, in the order data, local, international. The details action calls fetchPlanDetails
 * on the nullable listener.
 */
package plancard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.homepage.HomeScreenListener
import app.plans2.PlanCard
import app.plans2.PlanSection
import ui.planDetails.PlanDetailsUiState

/** The home plan card: the plan's name over its data, local and international usage cells. */
@Composable
fun PlanDetailsContent(uiState: PlanDetailsUiState, listener: HomeScreenListener?) {
    // The title is empty when the extended details or their product are missing.
    PlanSection.Content(
        title = uiState.extendedDetails?.product?.name.orEmpty(),
        modifier = Modifier.padding(horizontal = 16.dp),
        telvoRia = listOf(uiState.dataPlan, uiState.localPlan, uiState.intPlan).map { plan ->
            @Composable {
                // Progress is drawn against a fixed total of 100, so it is read as a percentage;
                // progress 40 fills 40 of 100. The cell label is the serviceType enum constant's
                // name.
                PlanCard.content(
                    planTypeName = plan.serviceType.name,
                    planValue = plan.displayedValue,
                    planUnit = plan.displayedValueUsage,
                    used = plan.progress,
                    total = 100,
                )
            }
        },
        onDetailsClick = { listener?.fetchPlanDetails() },
    )
}

package events

import devices.catalogue.CombinedProduct

/** Posted when a tourist plan's card is chosen, so the plans screen assigns a number and saves [plan] for it. */
data class PlanSelectedEvent(val plan: CombinedProduct?)

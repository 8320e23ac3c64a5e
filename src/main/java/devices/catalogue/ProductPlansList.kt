package devices.catalogue

/** The products of a plans request, each with its rewards and the pack prices that resolved fully. */
data class ProductPlansList(val products: List<CombinedProduct>)

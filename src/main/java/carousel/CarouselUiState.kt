/*
 * Holds the carousel items and a loading flag; the defaults give an empty, not-loading state.
 */
package carousel

data class CarouselUiState(
    val dataItems: List<CarouselDataItem> = emptyList(),
    val isLoading: Boolean = false,
) {
    /**
     * Replaces the generated toString, so logs print this literal prefix instead of the class
     * name.
     */
    override fun toString(): String =
        "VirginCarouseUiState(dataItems=$dataItems, isLoading=$isLoading)"
}

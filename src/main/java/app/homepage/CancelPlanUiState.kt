package app.homepage

/** A plan update or pause being cancelled (or pause info being checked): loading, and the failure if any. */
data class CancelPlanUiState(val isLoading: Boolean = false, val error: Throwable? = null)

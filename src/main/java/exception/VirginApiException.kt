package exception

import com.dalnevan.uae.core.domain.model.VirginError

/** A failed API call, carrying the [VirginError] the server answered with. */
class VirginApiException(val virginError: VirginError) : Exception(virginError.errorMessage)

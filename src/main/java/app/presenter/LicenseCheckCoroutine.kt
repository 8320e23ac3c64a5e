/*
 * Finishes the view when a license check exists, then waits for that check and reports the
 * failure's code and message, or -1 with the presenter's license message otherwise.
 */
package app.presenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import license.LicenseCodes
import network.ApiError

internal suspend fun checkLicenseAndFinish(presenter: BasePresenter) {
    withContext(Dispatchers.Main) {
        if (presenter.licenseCheck != null) {
            presenter.view.finish(LicenseCodes.FINISH)
        }
    }
    // When there is no check this yields null, which takes the -1 branch just as a successful
    // result does.
    val licenseResult = presenter.licenseCheck?.await()
    if (licenseResult != null && !licenseResult.isSuccess) {
        val exception = licenseResult.exceptionOrNull()
        // 30 is reported when the failure carries no status code of its own
        val code = (exception as? ApiError)?.statusCode ?: 30
        presenter.view.report(event = code, message = exception?.message)
    } else {
        presenter.view.report(-1, presenter.licenseMessage)
    }
}

/*
 * Declares the UI operations for a survey form: attaching it to a fragment container, switching
 * pages, moving the banner relative to the navigation bar, and submitting.
 */
package survey.ui

import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.sdk.page.model.PageModel

interface SurveyView {
    fun show(
        parentFragmentManager: FragmentManager,
        containerId: Int,
    )

    fun goToFormPage(campaignPage: PageModel?)

    fun adjustBannerPositionRespectToNavigationBar(heightDelta: Int)

    fun submitCampaign()
}

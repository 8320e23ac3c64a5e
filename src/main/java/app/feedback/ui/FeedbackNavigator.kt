/*
 * Declares feedback navigation calls: show into a FragmentManager container, open a PageModel
 * page, submit, and offset for navigation bar height.
 */
package app.feedback.ui

import androidx.fragment.app.FragmentManager
import com.usabilla.sdk.ubform.sdk.page.model.PageModel

interface FeedbackNavigator {

    fun adjustBannerPositionRespectToNavigationBar(navigationBarHeight: Int)

    fun goToFormPage(pageModel: PageModel)

    fun submitCampaign()

    fun show(fragmentManager: FragmentManager, containerViewId: Int)
}

/*
 * Hosts the roaming purchase flow. It reads a selection type and a need-more state from
 * serializable intent extras, chooses the toolbar title from the type, and hands both values, the
 * injected Google Pay handler and the fragment manager to RoamingPurchaseScreen. The info action
 * opens the "roaming" help article. onCreate starts checkout through the handler as soon as the
 * base setup has run.
 */
package com.dalnevan.uae.ui.roaming_purchase

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.nav.AppNavigator
import googlepay.PlanActionHandler as GooglePayManager
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.blushWhite
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.model.enums.BalanceType as RoamingSelectionType
import roaming.NeedMoreState
import javax.inject.Inject

class RoamingPurchaseActivity : RoamingPurchaseActivityBase() {


    @Inject
    lateinit var googlePayManager: GooglePayManager


    /**
     * Read lazily on first access during composition; it is null only when the activity has no
     * intent.
     */
    private val selectionType: RoamingSelectionType? by lazy {
        readSelectionType()
    }

    private val needMoreState: NeedMoreState?  by lazy {
        readNeedMoreState()
    }

    /**
     * On API 33 and above the typed overload is used and the non-null assertion throws when the
     * extra is absent. On older versions, casting a missing or mismatched extra throws instead.
     * Both cases are caught and give NEED_PASS, so only a null intent returns null.
     */
    private fun readNeedMoreState(): NeedMoreState? {
        val needMore = intent?.run {
            try {
                //deprecation fix
                @Suppress("DEPRECATION")
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getSerializableExtra(EXTRA_ROAMING_PURCHASE_TYPE, NeedMoreState::class.java)!!
                else
                    getSerializableExtra(EXTRA_ROAMING_PURCHASE_TYPE) as NeedMoreState)

            }catch (e: Exception){
                e.printStackTrace()
                NeedMoreState.NEED_PASS
            }

        }
        return needMore
    }

    /**
     * Uses the same pattern as readNeedMoreState: a missing or wrongly typed extra falls back to
     * DATA, and null is returned only when there is no intent.
     */
    private fun readSelectionType(): RoamingSelectionType? {
        val type = intent?.run {

            try {
                //deprecation fix
                @Suppress("DEPRECATION")
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getSerializableExtra(EXTRA_ROAMING_SELECTION_TYPE, RoamingSelectionType::class.java)!!
                else
                    getSerializableExtra(EXTRA_ROAMING_SELECTION_TYPE) as RoamingSelectionType)

            }catch (e: Exception){
                e.printStackTrace()
                RoamingSelectionType.DATA
            }

        }
        return type
    }

    @Composable
    override fun RenderContent() {
        ApplySystemBarColors(blushWhite, blushWhite, isIconDark = false)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Any type other than DATA, including null, gets the minutes title.
            AppScaffold(
                title = if (selectionType != RoamingSelectionType.DATA) stringResource(R.string.s6_3_2_Roaming_Purchase_NavBar_Title_Minutes) else stringResource(R.string.s6_3_2_Roaming_Purchase_NavBar_Title_Data),
                onBackClick = { finish() },
                actions = {
                    IconButton(
                        onClick = {
                            AppNavigator.openHelpCenterArticle(this@RoamingPurchaseActivity, "roaming")
                        }
                    ) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                }
            )
            // The screen never receives a null type, because null is replaced with DATA here;
            // needMoreState is passed through and may still be null.
            RoamingPurchaseScreen( roamingSelectionType = selectionType ?: RoamingSelectionType.DATA, googlePayManager = googlePayManager, needMoreState = needMoreState, supportFragmentManager = supportFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation, because savedInstanceState is not
        // checked before launching checkout.
        googlePayManager.launchCheckout(this)
    }

    companion object {
        /**
         * Callers must store a BalanceType under this key; any other value makes readSelectionType
         * fall back to DATA.
         */
        const val EXTRA_ROAMING_SELECTION_TYPE = "EXTRA_ROAMING_SELECTION_TYPE"
        /**
         * Callers must store a NeedMoreState under this key; any other value makes
         * readNeedMoreState fall back to NEED_PASS.
         */
        const val EXTRA_ROAMING_PURCHASE_TYPE = "EXTRA_ROAMING_PURCHASE_TYPE"
    }
}

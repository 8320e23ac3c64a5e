/*
 * Renders the payments screen: it reads the selected number from the shared SimStateHolder and
 * several state flows from PaymentScreenViewModel, turns the view model's dialog state into a
 * loading overlay and an error dialog, and builds two listener objects that turn UI callbacks into
 * home actions, view-model events or navigation. PaymentContent then lays out a numbers section, a
 * two-tab pager and either the preference cards or the payment history. On every resume the screen
 * asks the view model to reload preferences or history when their states call for it. A recharge
 * activity that returns RESULT_OK sets shouldReload, which feeds that resume check.
 */
package payment4

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.navigation.payment.PaymentPreferenceTab
import com.dalnevan.uae.ui.home.NumbersUiState
import com.dalnevan.uae.ui.home.HomeAction
import com.dalnevan.uae.ui.payment.screen.PaymentType
import com.dalnevan.uae.util.SimDetailsHelper
import com.dalnevan.uae.util.CreditCardStore.hasCreditCard
import com.dalnevan.uae.designsystem.GradientBrushes
import com.dalnevan.uae.uds.PagerTabs
import com.dalnevan.uae.uds.TabButtonItem
import com.dalnevan.uae.uds.ColorPalette.paleCream
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import alerts.ErrorDialogs
import app.extensions.runIf
import app.sim.events.SimScreenEvent
import app.model.marketing.NumberDetails
import app.navigation2.Navigator2
import app.nav.HomeNavState as VirginState
import app.numbers2.NumberActionListener
import app.numbers2.NumbersSection
import app.payments.cardlimit.SpendLimitCard as CardSpendLimitScreen
import app.payments.cardlimit.PaymentMethodCard
import app.payments.cardlimit.PaymentWalletCard
import app.paymenthistory.PaymentHistoryScreen
import app.ui.placeholder.PlaceholderBlurState
import app.ui.placeholder.FullScreenLoading
import state.SimStateHolder
import kotlinx.coroutines.launch

@Composable
fun PaymentScreen(virginState: VirginState, preferenceTab: PaymentPreferenceTab = PaymentPreferenceTab.Preference, viewModel: PaymentScreenViewModel = hiltViewModel()) {
    // The numbers state comes from the singleton SimStateHolder rather than the view model. Its
    // selectedSimDetails is the number that every view-model event in this file is sent for.
    val numbersUiState by SimStateHolder.numbersStateFlow.collectAsStateWithLifecycle()
    val paymentPreferenceUiState by viewModel.simDetailsState.collectAsStateWithLifecycle()
    val paymentHistoryUiState by viewModel.historyState.collectAsStateWithLifecycle()
    val cardSpendLimitUiState by viewModel.paymentMethodsState.collectAsStateWithLifecycle()
    val autoCreditUiState by viewModel.autoCreditState.collectAsStateWithLifecycle()
    val dialogState by viewModel.dialogState.collectAsStateWithLifecycle()
    val spendLimitDialogState = rememberDialogState()
    val autoCreditDialogState = rememberDialogState()
    // Set only by activity results with RESULT_OK. The resume effect consumes it: it is passed to
    // isFetching there and reset to false once the preferences retry has been sent.
    var shouldReload by remember { mutableStateOf(false) }

    // This launcher is handed to openRecharge in onTopUpClick. Any result code other than
    // RESULT_OK, such as a cancel, leaves shouldReload unchanged.
    val lastRechargeResult = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), onResult = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            shouldReload = true
        }
    })

    rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), onResult = { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            shouldReload = true
        }
    })
    // The overlay's visibility is re-derived from dialogState on each recomposition, so the view
    // model, not the dialog object, decides whether it shows.
    if (dialogState.showPopupLoading == true) {
        spendLimitDialogState.show()
    } else {
        spendLimitDialogState.hide()
    }

    // Any non-null error shows the dialog. It only hides again once the view model clears the
    // error, which is why dismissal is routed back through the view model.
    if (dialogState.virginError != null) {
        autoCreditDialogState.show()
    } else {
        autoCreditDialogState.hide()
    }

    if (spendLimitDialogState.isVisible()) {
        PlaceholderBlurState.FullScreenLoading(spendLimitDialogState)
    }
    if (autoCreditDialogState.isVisible()) {
        ErrorDialogs.showErrorByType(
            virginState.context,
            dialogState.virginError,
            autoCreditDialogState,
        ) {
            // The error dialog's dismiss callback sends DismissError, so the view model can clear
            // dialogState.virginError and hide the dialog on the next recomposition.
            viewModel.proceed(SimScreenEvent.DismissError)
        }
    }

    // remember has no keys, so the listener built at first composition is kept for the life of
    // this composition. It keeps the virginState it captured then.
    val actionAdaptor =
        remember {
            object : NumberActionListener {
                /**
                 * onDetails and onChangePlan both send the same SelectedNewNumber action to the
                 * main view model.
                 */
                override fun onDetails(number: NumberDetails) {
                    virginState.mainViewModel.proceed(
                        HomeAction.SelectedNewNumber(
                            number,
                        ),
                    )
                }

                override fun onRename(
                    number: NumberDetails,
                    tag: String,
                ) {
                    virginState.mainViewModel.proceed(
                        HomeAction.UpdateTagName(
                            number,
                            tag,
                        ),
                    )
                }

                override fun onTerminate(number: NumberDetails) {
                    virginState.mainViewModel.proceed(
                        HomeAction.TerminateAccount(
                            number,
                        ),
                    )
                }

                override fun onActivate(number: NumberDetails) {
                    virginState.mainViewModel.proceed(
                        HomeAction.ResumeAddSimFlow(
                            number,
                        ),
                    )
                }

                override fun onChangePlan(number: NumberDetails) {
                    virginState.mainViewModel.proceed(
                        HomeAction.SelectedNewNumber(
                            number,
                        ),
                    )
                }

                override fun onRefresh() {
                    virginState.mainViewModel.proceed(HomeAction.Refresh)
                }
            }
        }

    // Also remembered without keys. It still sees current data because numbersUiState and
    // cardSpendLimitUiState are delegated properties: each read inside a callback goes through the
    // underlying State and returns its latest value.
    val cardAdaptor =
        remember {
            object : CardActions {
                override fun onPaymentHistoryHelpClick() {
                    Navigator2.openHelpCenterRouter(virginState.context, "payment-history")
                }

                override fun onSpendLimitClick() {
                    viewModel.proceed(SimScreenEvent.FetchSpendingLimit(numbersUiState.selectedSimDetails))
                }

                override fun onChatClick() {
                    Navigator2.openChat(virginState.context)
                }

                /**
                 * The checks run in order. A frozen number opens the frozen-account screen.
                 * Otherwise a saved credit card opens the card expiry screen. Only when neither
                 * applies does recharge open with the launcher that can trigger a reload.
                 */
                override fun onTopUpClick() {
                    if (SimDetailsHelper.isNumberFrozen(numbersUiState.selectedSimDetails)) {
                        Navigator2.openAccountFrozen(virginState.context, SimDetailsHelper.getBlockingChangeDays(numbersUiState.selectedSimDetails))
                    } else if (hasCreditCard()) {
                        Navigator2.openCreditCardExpiry(virginState.context, true, true)
                    } else {
                        Navigator2.openRecharge(virginState.context, lastRechargeResult)
                    }
                }

                override fun onChangeDefaultCardClick() {
                    viewModel.proceed(SimScreenEvent.FetchDefaultPaymentMethod(numbersUiState.selectedSimDetails))
                }

                override fun onSpendLimitSubmit(
                    limit: Int,
                    min: Int,
                    max: Int,
                ) {
                    // The range is inclusive on both ends. For example, with min 10 and max 500, a
                    // limit of 500 is sent with the third argument false, while 501 shows an error
                    // dialog whose body is formatted with 10 and 500.
                    if (limit in min..max) {
                        viewModel.proceed(SimScreenEvent.UpdateSpendingLimit(numbersUiState.selectedSimDetails, limit, false))
                    } else {
                        val context = virginState.context
                        ErrorDialogs.showBulletedDialog(
                            context,
                            context.getString(R.string.title_error),
                            context.getString(R.string.s7_1_1_Payments_IncorrectSpendLimitPopup_Body, min, max),
                            context.getString(R.string.btn_dismiss),
                        )
                    }
                }

                override fun onPaymentHistoryClick() {
                    viewModel.proceed(SimScreenEvent.FetchPaymentHistory(numbersUiState.selectedSimDetails))
                }

                override fun onDisableSpendLimitClick() {
                    // Disabling sends the same UpdateSpendingLimit event as a submit. It reuses
                    // the current limit from the spend limit state and passes true where a submit
                    // passes false.
                    viewModel.proceed(SimScreenEvent.UpdateSpendingLimit(numbersUiState.selectedSimDetails, cardSpendLimitUiState.currentSpendLimit, true))
                }

                override fun onSpendLimitHelpClick() {
                    Navigator2.openHelpCenterRouter(virginState.context, "spend-limit")
                }

                override fun onPaymentTypeClick(paymentType: PaymentType) {
                    Navigator2.openPaymentHistoryDetails(virginState.context, paymentType)
                }
            }
        }

    PaymentContent(
        viewModel = viewModel,
        paymentPreferenceUiState = paymentPreferenceUiState,
        cardSpendLimitUiState = cardSpendLimitUiState,
        autoCreditUiState = autoCreditUiState,
        numbersUiState = numbersUiState,
        preferenceTab = preferenceTab,
        paymentHistoryUiState = paymentHistoryUiState,
        numberActionListener = actionAdaptor,
        cardActions = cardAdaptor,
    )

    // Keyed on Unit, the body runs on every ON_RESUME, not just the first. The state values are
    // read directly from the view model's flows at resume time rather than from the collected
    // snapshots above.
    LifecycleResumeEffect(Unit) {
        // The preference state decides, given shouldReload, whether a retry is due. shouldReload
        // is cleared only when the retry is actually sent.
        runIf(viewModel.simDetailsState.value.isFetching(shouldReload)) {
            viewModel.proceed(
                SimScreenEvent.OnRetryPaymentPreferences(
                    numbersUiState.selectedSimDetails,
                ),
            )
            shouldReload = false
        }
        // History is refetched whenever its state reports isFetching, independent of shouldReload.
        runIf(viewModel.historyState.value.isFetching) {
            viewModel.proceed(
                SimScreenEvent.FetchPaymentHistory(
                    numbersUiState.selectedSimDetails,
                ),
            )
        }
        // There is nothing to undo on pause or dispose, so the cleanup block is empty.
        onPauseOrDispose {}
    }
}

/**
 * Holds only UI-local state: the scroll position, the scroll target and the selected tab. All data
 * and callbacks come in as parameters.
 */
@Composable
private fun PaymentContent(viewModel: PaymentScreenViewModel, paymentPreferenceUiState: PaymentPreferencesUiState, cardSpendLimitUiState: CardSpendLimitUiState, autoCreditUiState: AutoCreditUiState, numbersUiState: NumbersUiState, preferenceTab: PaymentPreferenceTab, paymentHistoryUiState: PaymentHistoryUiState, numberActionListener: NumberActionListener, cardActions: CardActions) {
    val scrollState = rememberScrollState()
    // Starts at 0, so the effect at the end runs once on first composition and scrolls to the top.
    // After that it changes only through the spend limit card's onElementPositioned.
    var scrollTo by remember { mutableIntStateOf(0) }
    // Remembered without a key, so preferenceTab only sets the initial tab. Later changes to that
    // parameter do not switch tabs.
    var selectedPaymentTab by remember { mutableStateOf(preferenceTab) }

    Box(
        modifier = Modifier.fillMaxSize().background(paleCream),
    ) {
        // The Box stacks its children in order, so this 162dp gradient band is drawn behind the
        // top of the column that follows.
        Box(
            modifier = Modifier.fillMaxWidth().height(162.dp).background(GradientBrushes.blueBrush()),
        )

        Column(
            modifier = Modifier.animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            NumbersSection(numbersUiState, numberActionListener)
            Spacer(Modifier.height(32.dp))
            // The index comes from selectedPaymentTab.id, and a selected index is mapped back by
            // position in PaymentPreferenceTab.entries. This round trip holds only while each
            // entry's id equals its position and the entries follow the tab order: Preferences,
            // then History.
            PagerTabs(
                modifier = Modifier.padding(horizontal = 12.dp),
                tabs =                    listOf(
                    TabButtonItem(title = stringResource(R.string.s7_1_1_Payments_Tab_Preferences)),
                    TabButtonItem(title = stringResource(R.string.s7_1_1_Payments_Tab_History)),
                ),
                index = selectedPaymentTab.id,
                onTabSelected = {
                    selectedPaymentTab = PaymentPreferenceTab.entries.toTypedArray()[it]
                },
            )

            // Only this inner column scrolls. The numbers section and the tabs above it stay in
            // place.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(24.dp))

                if (selectedPaymentTab == PaymentPreferenceTab.Preference) {
                    PaymentMethodCard(paymentPreferenceUiState, actions = cardActions)
                    Spacer(Modifier.height(16.dp))
                    PaymentWalletCard(viewModel, paymentPreferenceUiState, autoCreditUiState, cardActions = cardActions)
                    Spacer(Modifier.height(16.dp))

                    // The reported bottom offset becomes the new scrollTo, which restarts the
                    // scroll effect with that target.
                    CardSpendLimitScreen(
                        paymentPreferenceUiState, cardSpendLimitUiState, cardActions = cardActions,            onElementPositioned = { bottom ->
                            scrollTo = bottom
                        },
                    )
                } else {
                    PaymentHistoryScreen(paymentHistoryUiState, actions = cardActions)
                }

                // An 80dp spacer at the bottom lets the last card scroll clear of the screen's
                // lower edge.
                Spacer(Modifier.height(80.dp))
            }
        }
    }
    // Scrolls to the position reported by the spend limit card; -1 means no target
    LaunchedEffect(scrollTo) {
        // The animation runs in a child coroutine of the effect. When scrollTo changes, the effect
        // restarts, which cancels any scroll that is still animating.
        if (scrollTo != -1) {
            launch {
                scrollState.animateScrollTo(scrollTo)
            }
        }
    }
}

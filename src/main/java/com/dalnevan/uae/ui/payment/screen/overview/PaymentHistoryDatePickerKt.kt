/*
 * Shows a full-height dialog where the user picks a payment-history date range covering the months
 * from one year ago up to the current month. PaymentHistoryDatePickerDialog hosts DateRangePicker,
 * which holds the current DateSelection and a flag for whether a tap sets the start or the end. It
 * passes both to a header, PeriodSelector, and to the calendar's day cells. Each day tap goes
 * through DateRangeSelector.updateSelection and is reported upward. The dialog stores each result
 * and, once it isComplete, hands it to onDateSelected and closes. PeriodSelector keeps its own
 * copy of the active tab and reports tab changes back through onTabClick.
 */
package com.dalnevan.uae.ui.payment.screen.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.daysOfWeek

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.TextStyles.body12SemiBold
import com.dalnevan.uae.uds.TextStyles.caption11Regular
import com.dalnevan.uae.uds.AppTypography.heading16SemiBold
import com.dalnevan.uae.uds.AppTypography.heading26SemiBold
import com.dalnevan.uae.uds.ColorPalette.ice
import com.dalnevan.uae.uds.ColorPalette.lightYellow
import com.dalnevan.uae.uds.ColorPalette.mintGreen
import com.dalnevan.uae.uds.ColorPalette.ocean
import com.dalnevan.uae.uds.ColorPalette.paleCream
import com.dalnevan.uae.uds.ColorPalette.teal
import com.dalnevan.uae.uds.ColorPalette.white
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState

import java.time.LocalDate
import java.time.YearMonth

import tokens.TextSize

import payment3.DateSelection
import calendar.DateRangeSelector
import calendar.dayOfWeekName
import calendar.monthName

import app.ui.placeholder.PlaceholderBlurState

// ========== Date Range Picker ==========

@Composable
private fun DateRangePicker(
    onDismissClick: () -> Unit,
    onSelectionChanged: (DateSelection) -> Unit
) {
    // These values are computed once when the picker enters composition and kept across
    // recompositions, so the calendar range and the today marker stay fixed while the dialog is
    // open.
    val currentMonth = remember { YearMonth.now() }
    // startMonth is twelve months before currentMonth, and endMonth equals currentMonth, so the
    // calendar lists 13 months and no future month.
    val startMonth = remember { currentMonth.minusYears(1) }
    val endMonth = remember { currentMonth }
    val today = remember { LocalDate.now() }
    // The first entry of this list becomes the calendar's first day of week, so the weekday column
    // order follows the library's daysOfWeek() result.
    val daysOfWeek = remember { daysOfWeek() }

    // firstVisibleMonth is the last month in the range, so the calendar opens at its end and the
    // user scrolls up to reach earlier months.
    val calendarState = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = daysOfWeek.first()
    )

    // Every time the picker enters composition, the selection starts empty; it is not seeded from
    // a result chosen earlier.
    var selection by remember { mutableStateOf(DateSelection()) }
    // This initial value is taken once from the empty selection, so it starts true. Afterwards it
    // changes only through PeriodSelector's onTabClick callback.
    var isSelectingFrom by remember { mutableStateOf(!selection.hasStartDate) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets the live selection to display and writes the tab choice back into
        // isSelectingFrom, which decides how the next day tap is applied.
        PeriodSelector(
            selection = selection,
            onTabClick = { isFrom -> isSelectingFrom = isFrom },
            onDismissClick = onDismissClick
        )

        // Each day tap replaces selection with DateRangeSelector.updateSelection(date, selection,
        // isSelectingFrom) and then reports the new value through onSelectionChanged. Month
        // headers combine monthName() with the year. The 100dp bottom padding adds space after the
        // last month.
        VerticalCalendar(
            state = calendarState,
            contentPadding = PaddingValues(bottom = 100.dp),
            dayContent = { day ->
                DayCell(
                    day = day,
                    today = today,
                    selection = selection,
                    onClick = { day ->
                        selection = DateRangeSelector.updateSelection(day.date, selection, isSelectingFrom)
                        onSelectionChanged(selection)
                    }
                )
            },
            monthHeader = { month ->
                Text(
                    text = "${month.yearMonth.month.monthName()} ${month.yearMonth.year}",
                    style = heading16SemiBold()
                )
            }
        )
    }
}

// ========== Dialog ==========

@Composable
fun PaymentHistoryDatePickerDialog(
    dialogState: DialogState,
    onDateSelected: (DateSelection) -> Unit
) {
    // The dialog content is composed through the FullScreen call on PlaceholderBlurState, driven
    // by dialogState.
    PlaceholderBlurState.FullScreen(
        Modifier.wrapContentHeight(),
        dialogState,
        false,
        PaddingValues(),
        true,
        false,
        false,
        false,
        onDismiss = null
    ) {
        // The sheet height is the screen height in dp less 32dp, so an 800dp screen gives 768dp.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp - 32.dp

        // This holds the latest selection reported by the picker, even when the selection is not
        // yet complete.
        val dateSelectionState = remember { mutableStateOf(DateSelection()) }

        // Clip comes before requiredHeight, so the 10dp top corners are cut on the forced-height
        // sheet. requiredHeight overrides the wrapContentHeight constraint passed in from the
        // dialog.
        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .requiredHeight(screenHeight),
            color = paleCream
        ) {
            // The close icon only dismisses, so closing before a full range is picked never calls
            // onDateSelected.
            DateRangePicker(
                onDismissClick = { dialogState.dismiss() },
                onSelectionChanged = { selection ->
                    dateSelectionState.value = selection
                    if (dateSelectionState.value.isComplete) {
                        onDateSelected(dateSelectionState.value)
                        dialogState.dismiss()
                    }
                }
            )
        }
    }
}

// ========== Period Selector Component ==========

@Composable
private fun PeriodSelector(
    selection: DateSelection,
    onTabClick: (Boolean) -> Unit,
    onDismissClick: () -> Unit
) {
    // This is the header's own record of the highlighted tab. It starts on From and is kept apart
    // from the picker's isSelectingFrom, which is updated only through onTabClick.
    var fromTabActive by remember { mutableStateOf(true) }

    // The effect is keyed on hasStartDate, so it runs on first composition and whenever that flag
    // flips. Choosing a start date moves the highlight to To, and losing the start date moves it
    // back to From; a manual tab choice is overridden only at those moments.
    LaunchedEffect(selection.hasStartDate) {
        fromTabActive = !selection.hasStartDate
    }

    // The header card has 20dp rounded bottom corners and sits above the calendar in the picker's
    // column.
    CardComponents.ShapedCard(
        shape = RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp),
        color = white,
        radius = 0.dp
    ) {


        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart

            ) {
                // The title is centred in the full-width box, and the 24dp close button is pinned
                // to its top end.
                Text(
                    text = stringResource(R.string.s11_3_2_DatePicker_Navbar_Title),
                    modifier = Modifier.align(Alignment.Center),
                    style = heading16SemiBold(),
                )
                IconButton(
                    onClick = { onDismissClick() },
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.TopEnd),
                    content = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // The 80dp row splits into two equal-weight tabs, From and To, separated by a 1dp
            // vertical divider.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.height(80.dp)
            ) {

                // The From tab is always clickable. A tap sets the local highlight and reports
                // true, so the next day tap edits the start date.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            fromTabActive = true
                            onTabClick(true)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // A 2dp mint line at the top of the box marks From as the active tab.
                    if (fromTabActive)
                        HorizontalDivider(thickness = 2.dp, color = mintGreen)

                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,

                        modifier = Modifier.fillMaxSize()
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The large text shows the start day of the month, or a placeholder
                            // label when no start exists. It is mint once a start date is set, and
                            // teal before that.
                            Text(
                                text = selection.startDate?.dayOfMonth?.toString() ?: stringResource(R.string.s11_3_2_DatePicker_Label_RangeFrom),
                                style = heading26SemiBold().copy(
                                    color = if (selection.hasStartDate) mintGreen else teal
                                )
                            )
                            Spacer(modifier = Modifier.width(8.dp))

                            // With a start date, the month name and weekday are shown beside the
                            // day number; without one, a prompt label is shown instead.
                            if (selection.startDate != null) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = selection.startDate!!.month.monthName(),
                                        style = body12SemiBold()
                                    )
                                    Text(
                                        text = selection.startDate!!.dayOfWeek.dayOfWeekName(),
                                        style = caption11Regular()
                                    )
                                }
                            }
                            else {
                                Text(
                                    text = stringResource(R.string.s11_3_2_DatePicker_Label_RangeSelectFrom),
                                    style = caption11Regular(),
                                )
                            }
                        }
                    }
                }


                VerticalDivider(
                    modifier = Modifier.height(80.dp),
                    thickness = 1.dp,
                    color = ice
                )

                // The To tab becomes clickable only once a start date exists, so the end side
                // cannot be targeted first.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(enabled = selection.hasStartDate) {
                            fromTabActive = false
                            onTabClick(false)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // While To is highlighted and a start date exists, this box reports false to
                    // onTabClick on each composition. That keeps the picker's isSelectingFrom in
                    // step with the switch made by the LaunchedEffect above. The yellow line then
                    // marks the To tab.
                    if (!fromTabActive && selection.hasStartDate) {
                        onTabClick(false)
                        HorizontalDivider(thickness = 2.dp, color = lightYellow)
                    }

                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,

                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The colour follows this order: teal once an end date exists,
                            // otherwise ocean while From is highlighted, else lightYellow. For
                            // example, with a start date picked, no end, and To active, the
                            // placeholder is yellow.
                            Text(
                                text = selection.endDate?.dayOfMonth?.toString() ?: stringResource(R.string.s11_3_2_DatePicker_Label_RangeTo),
                                style = heading26SemiBold().copy(
                                    color = when {
                                        selection.hasEndDate -> teal
                                        fromTabActive -> ocean
                                        else -> lightYellow
                                    }
                                )
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            if (selection.endDate != null) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = selection.endDate!!.month.monthName(),
                                        style = body12SemiBold()
                                    )
                                    Text(
                                        text = selection.endDate!!.dayOfWeek.dayOfWeekName(),
                                        style = caption11Regular()
                                    )
                                }
                            }
                            else {
                                // The prompt is ocean while From is highlighted and teal once To
                                // is active.
                                Text(
                                    text = stringResource(R.string.s11_3_2_DatePicker_Label_RangeSelectTo),
                                    style = caption11Regular().copy(
                                        color = if (fromTabActive) ocean else teal
                                    ),
                                )
                            }

                        }
                    }
                }
            }

            // The day-count label appears only for a complete range, and a null daysBetween is
            // formatted as 0. The offset draws the label 48dp lower without changing the space it
            // takes in the column.
            if (selection.isComplete) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = 48.dp)
                ) {
                    UdsComponents.PlainText(
                        text = stringResource(
                        R.string.s7_3_2_PaymentsHistoryDetails_Overview_RangeSelector_Label_Range,
                            selection.daysBetween ?: 0L
                        ),
                        textSize = TextSize.SMALL
                    )
                }
            }
        }
    }
}

/*
 * Shows a popup holding a title, an inflated calendar view and a confirm button, so that the user
 * can pick one day and the caller hears of it only on confirmation. DatePickerDialog keeps the
 * last tapped day in remembered state. showCalendar's listener writes each tapped ActivationDate
 * into that state. The button stays disabled until a day is stored, then passes it to
 * onSelectedDay and hides the dialog through dialogState.
 */
package com.dalnevan.uae.ui.home.roamingpage.component

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.applikeysolutions.cosmocalendar.view.CalendarView
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import app.ui.placeholder.PlaceholderBlurState
import com.applikeysolutions.cosmocalendar.model.Day as ActivationDate
import com.applikeysolutions.cosmocalendar.selection.OnDaySelectedListener as ConnectionStateEventListener
import java.util.Date

@Composable
fun DatePickerDialog(
    title: String,
    buttonText: String,
    dialogState: DialogState,
    minDate: Date,
    monthsRange: Int,
    onSelectedDay: (ActivationDate) -> Unit
) {
    PlaceholderBlurState.FullScreen(
        dialogState = dialogState,
        contentPadding = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
        modifier = Modifier.wrapContentHeight()
    ) {
        // The panel is 32dp shorter than the screen: for example, an 800dp screen gives 768dp.
        // requiredHeight applies this height even where the parent's constraints are tighter.
        val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp - 32.dp

        // Holds the most recently tapped day and stays null until the first tap, which keeps the
        // button disabled.
        val openDialog = remember { mutableStateOf<ActivationDate?>(null) }

        Surface(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .requiredHeight(screenHeightDp),
            color = ColorPalette.paleCream
        ) {
            val scrollState = rememberScrollState()

            Column(modifier = Modifier.verticalScroll(scrollState)
                        .navigationBarsPadding()
                        .padding(top = 16.dp, bottom = 32.dp)
                        ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
                // Each tap overwrites the stored day, so only the latest one counts. The lambda's
                // parameter is the tapped day, not the outer callback with the same name.
                showCalendar(minDate, monthsRange, { onSelectedDay ->
                    openDialog.value = onSelectedDay
                })

                // If no day is stored, let skips the callback but the dialog still hides. The
                // enabled flag normally blocks that path.
                Button(
                    onClick = {
                        openDialog.value?.let { dates ->
                            onSelectedDay.invoke(dates)
                        }
                        dialogState.hide()
                    },
                    enabled = openDialog.value != null,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                ) {
                    Text(text = buttonText)
                }
            }
        }
    }
}

@Composable
private fun showCalendar(
    minDate: Date,
    monthsRange: Int,
    onSelectedDay: (ActivationDate) -> Unit) {

    // AndroidView runs factory only once, when the view is first created. The minDate, monthsRange
    // and listener captured then are not reapplied if later recompositions pass new values, since
    // no update block is given.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.data_picker_view, null, false) as CalendarView

            view.apply {
                setShowDaysOfWeekTitle(false)
                setShowDaysOfWeek(true)
                F(minDate, monthsRange)
                setSelectionType(0)
                // Only the overload that takes a day is forwarded to the caller. The overload
                // without arguments is left empty.
                setOnDaySelectedListener(object : ConnectionStateEventListener {
                    override fun onDaySelected(day: ActivationDate) {
                        onSelectedDay(day)
                    }
                    override fun onDaySelected() {
                        //do nothing
                    }
                })
            }
        },modifier = Modifier.fillMaxSize().navigationBarsPadding()
            .padding(bottom = 16.dp),
    )
}

/*
 * Draws a white rounded card about supported roaming countries: a title, one check-marked line of
 * caller-supplied text, and a small outlined button that calls onActionClick.
 */
package app.ui.infocard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.white

@Composable
fun SupportedCountriesSection(
	bodyText: String,
	onActionClick: () -> Unit
) {
	// The design-system card supplies the white, 20dp-radius container that spans the full width;
	// the Column inside adds 16dp padding on every side.
	CardComponents.ToggleCard(
		color = white,
		radius = 20.dp,
		modifier = Modifier.fillMaxWidth()
	) {
		Column(
			modifier = Modifier.padding(16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(
				stringResource(R.string.s6_3_2_RoamingPurchase_SupportedCountries_Label_Title),
				style = AppTypography.heading16SemiBold
			)

			Spacer(modifier = Modifier.height(10.dp))

			Row(
				verticalAlignment = Alignment.Top,
				horizontalArrangement = Arrangement.Start,
			) {
				// The icon is decorative, so contentDescription is null and accessibility services
				// skip it.
				Image(
					painterResource(R.drawable.ic_uds_roaming_purchase_countries_check_mark),
					contentDescription = null,
				)
				Spacer(modifier = Modifier.width(6.dp))
				// The body text comes from the caller as a plain String, so any localisation is up
				// to them.
				Text(
					bodyText,
					style = AppTypography.body14Regular
				)
			}

			Spacer(modifier = Modifier.height(16.dp))

			// align(Alignment.End) is only available in a ColumnScope; it moves the button to the
			// trailing edge while the other children stay at the start.
			ActionButton.OutlinedButton(
				stringResource(R.string.s6_3_2_RoamingPurchase_SupportedCountries_Button_ShowList),
				modifier = Modifier.align(Alignment.End),
		        size = ButtonSize.SMALL,
		        onClick = onActionClick,
		        startIcon =  painterResource(R.drawable.ic_uds_see_countries)
			)

		}
	}
}

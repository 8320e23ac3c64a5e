/*
 * Draws a fixed-height elevated card showing the user's ID type, the days left before it expires
 * and a status badge, all read from one profile UI state. The card itself is transparent. Its look
 * comes from a background image chosen by that state, painted behind a stacked column of labels.
 */
package profile.idcard

import alert.ExpiryStatusBadge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.profile.myaccount.UserProfileUiState
import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppTypography

@Composable
fun IdCard(
    userProfileUiState: UserProfileUiState
) {


    AppColors.ElevatedCard(
        backgroundColor = Color.Transparent,
        elevation = 20.dp,
        modifier = Modifier.fillMaxWidth().height(180.dp)
    ) {
        // paint comes before padding, so the image spans the whole 85% width while the text is
        // inset 36 dp. ContentScale.Inside only shrinks the image to fit and never enlarges it.
        Column(
            modifier = Modifier.fillMaxWidth(0.85f).paint(
                painterResource(userProfileUiState.idCardViewBackground),
                contentScale = ContentScale.Inside
            ).padding(horizontal = 36.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This fixed 49 dp gap sets where the first label sits on the background image. The
            // spacers below are fixed too, so changing one shifts every label after it.
            Spacer(modifier = Modifier.height(49.dp))
            Text(
                text = stringResource(id = R.string.s1_1_1_Profile_MyIDCard_IDType_Label_Title),
                style = AppTypography.normalTextStyle11()
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(id = R.string.s1_1_1_Profile_MyIDCard_IDType_Label_EID),
                style = AppTypography.semiBoldTextStyle14()
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(id = R.string.s1_1_1_Profile_MyIDCard_ExpireIn_Label_Title),
                style = AppTypography.normalTextStyle11()
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The day count selects the plural form for that count and is also passed as the
            // format argument that puts the number into the string.
            Text(
                text = pluralStringResource(
                    id = R.plurals.s1_1_1_Profile_MyIDCard_ExpireIn_Label_Subtitle,
                    count = userProfileUiState.numberOfDaysToExpiry,
                    userProfileUiState.numberOfDaysToExpiry
                ),
                style = AppTypography.semiBoldTextStyle14()
            )
            Spacer(modifier = Modifier.height(9.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Equal weighted spacers on both sides center the badge horizontally, overriding
                // the Start arrangement.
                Spacer(modifier = Modifier.weight(1f))
                // The badge is display only because selectable is false. It takes its own day
                // count and text, separate from numberOfDaysToExpiry above.
                AppCheckbox.ExpiryStatusBadge(
                    daysBefore = userProfileUiState.daysRemainingForStatusExpiry,
                    label = userProfileUiState.idCardValidityStatusText,
                    selectable = false
                )
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

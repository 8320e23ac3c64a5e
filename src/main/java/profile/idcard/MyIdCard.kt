/*
 * Draws a profile ID card as a fixed 180dp rounded surface with a state-supplied background image,
 * showing an ID-type label and value, the days left until expiry, and a validity badge. Each value
 * comes from the passed UserProfileUiState, so the card redraws when that state changes.
 */
package profile.idcard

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
import com.dalnevan.uae.designsystem.AppBadges
import com.dalnevan.uae.designsystem.AppSurfaces
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.ui.profile.myaccount.UserProfileUiState
import components.Banner

/**
 * Here's my ID Card View
 */
@Composable
fun showMyIdCard(userProfileUiState: UserProfileUiState) {
    // Transparent surface with 20.dp, full width and 180.dp high
    AppSurfaces.RoundedSurface(
        Color.Transparent,
        20.dp,
        Modifier.fillMaxWidth().height(180.dp)
    ) {
            // The column fills 85% of the surface width. Because padding comes after paint in the
            // chain, the cropped background spans the whole column, including the 24dp side
            // insets.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .paint(
                        painterResource(id = userProfileUiState.idCardViewBackground),
                        contentScale = ContentScale.Crop
                    )
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 49dp top gap places the first label below the top of the background image.
                // The fixed gaps in this column add up to 90dp, which leaves the rest of the 180dp
                // for text and the badge.
                Spacer(modifier = Modifier.height(49.dp))
                Text(
                    text = stringResource(R.string.s1_1_1_Profile_MyIDCard_IDType_Label_Title),
                    style = AppTypography.normalTextStyle11
                )

                // Each label sits 2dp above its value, and the two label/value groups are 12dp
                // apart.
                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = stringResource(R.string.s1_1_1_Profile_MyIDCard_IDType_Label_GCC),
                    style = AppTypography.semiBoldTextStyle14
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.s1_1_1_Profile_MyIDCard_ExpireIn_Label_Title),
                    style = AppTypography.normalTextStyle11
                )
                Spacer(modifier = Modifier.height(2.dp))

                // The day count is used twice: once to choose the plural form and once as the
                // format argument. For example, 1 picks the singular text and 30 picks the plural.
                Text(
                    text = pluralStringResource(
                        R.plurals.s1_1_1_Profile_MyIDCard_ExpireIn_Label_Subtitle,
                        userProfileUiState.numberOfDaysToExpiry, userProfileUiState.numberOfDaysToExpiry
                    ),
                    style = AppTypography.semiBoldTextStyle14
                )
                Spacer(modifier = Modifier.height(9.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The equal weighted spacers on both sides centre the badge, even though the
                    // row uses Arrangement.Start.
                    Spacer(modifier = Modifier.weight(1f))
                    AppBadges.Banner(
                        type = userProfileUiState.idCardValidityStatusTextBadgeType,
                        text = userProfileUiState.idCardValidityStatusText,
                        showIcon = false,
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }

                // A 16dp bottom gap keeps the badge clear of the card's lower edge.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
}

/*
 * Draws an identity card from a UserProfileUiState: a background image, the document type, the
 * days left to expiry and a validity banner. Every value shown comes from the state, so the
 * composable keeps no state of its own. Weighted spacers place the text block and the banner over
 * the image, so their positions follow the card's size rather than fixed offsets.
 */
package profile.idcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.dalnevan.uae.designsystem.AppBadge
import com.dalnevan.uae.designsystem.AppComponents
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.ui.profile.myaccount.UserProfileUiState
import badge.Banner

@Composable
fun IdCard(
    userProfileUiState: UserProfileUiState
) {
    // The transparent background means only the painted image inside gives the card its look; the
    // 20.dp elevation adds the shadow.
    AppComponents.Card(
        modifier = Modifier.fillMaxWidth().height(180.dp),
        backgroundColor = Color.Transparent,
        elevation = 20.dp
    ) {
        // The column takes 85% of the card width, and the state's drawable is cropped to fill it
        // while keeping its aspect ratio.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .paint(
                    painter = painterResource(id = userProfileUiState.idCardViewBackground),
                    contentScale = ContentScale.Crop
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The three vertical weights (1, 3, 0.6) split the leftover height. With 4.6 parts in
            // all, about 22% goes above the text rows, 65% between them and the banner, and 13%
            // below.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 0.4/0.6 weights start the text block 40% of the way across the row.
                Spacer(modifier = Modifier.weight(0.4f))
                Column(
                    modifier = Modifier.weight(0.6f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.s1_1_1_Profile_MyIDCard_IDType_Label_Title),
                        style = AppTypography.normalTextStyle11
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // Only DIPLOMAT_ID shows the diplomatic label; every other document type shows
                    // the passport label.
                    Text(
                        text = if (userProfileUiState.idType == IdentityDocumentType.DIPLOMAT_ID) stringResource(R.string.s1_1_1_Profile_MyIDCard_IDType_Label_Diplomatic)
                        else stringResource(R.string.s1_1_1_Profile_MyIDCard_IDType_Label_Passport),
                        style = AppTypography.semiBoldTextStyle14
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.s1_1_1_Profile_MyIDCard_ExpireIn_Label_Title),
                        style = AppTypography.normalTextStyle11
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // The day count serves both as the quantity that picks the plural form and as
                    // the format argument. For example, 1 selects the singular form and 5 selects
                    // the plural form in English.
                    Text(
                        text = pluralStringResource(
                            R.plurals.s1_1_1_Profile_MyIDCard_ExpireIn_Label_Subtitle,
                            userProfileUiState.numberOfDaysToExpiry,
                            userProfileUiState.numberOfDaysToExpiry
                        ),
                        style = AppTypography.semiBoldTextStyle14
                    )
                }
            }

            Spacer(modifier = Modifier.weight(3f))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Equal weights on both sides centre the banner horizontally.
                Spacer(modifier = Modifier.weight(1f))
                AppBadge.Banner(
                    type = userProfileUiState.idCardValidityStatusTextBadgeType,
                    label = userProfileUiState.idCardValidityStatusText,
                    showIcon = false
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            Spacer(modifier = Modifier.weight(0.6f))
        }
    }
}

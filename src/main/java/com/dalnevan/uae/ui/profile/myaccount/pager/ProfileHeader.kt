/*
 * Draws the account header: a white rounded card holding the user's name, email, joining date and
 * a terminate-account button, with a circular avatar overlapping its top edge. The outer Box is
 * 204 dp tall with 24 dp top padding, which leaves 180 dp, the card's exact height. All data is
 * read from UserProfileUiState, and the only outward call is onTerminateAccount on the listener.
 */
package com.dalnevan.uae.ui.profile.myaccount.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.uxcam.UXCamKt
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.designsystem.steelGrey as SteelGrey
import com.dalnevan.uae.designsystem.semiBoldTextStyle12
import com.dalnevan.uae.designsystem.semiBoldTextStyle20
import com.dalnevan.uae.designsystem.white
import com.dalnevan.uae.ui.profile.myaccount.ProfileScreenListener
import com.dalnevan.uae.ui.profile.myaccount.UserProfileUiState
import app.ui.styles.ButtonSize

/**
 * avatarSize sets both the avatar's size and the card content's top padding. With the default 64
 * dp, that padding is 32 + 12 = 44 dp.
 */
@Composable
fun ProfileHeader(
    profileScreenListener: ProfileScreenListener,
    userProfileUiState:UserProfileUiState,
    avatarSize: Dp = 64.dp,
) {
    // The host view is read once per composition and passed to UXCam together with each sensitive
    // text's coordinates.
    val uxView = LocalView.current

    // TopCenter alignment centres both the card and the avatar horizontally. The avatar is drawn
    // after the card and has zIndex 1, so it appears on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(204.dp)
            .padding(top = 24.dp), // <- margin from top
        contentAlignment = Alignment.TopCenter
    ) {

        // === Card ===
        AppColors.roundedCard(
            color = white,
            cornerRadius = 20.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp),
            content ={
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = avatarSize / 2 + 12.dp,
                                bottom = 20.dp,
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each time this text is positioned, its coordinates go to UXCam as a
                        // sensitive composable under the key SensitiveView1. The name is kept to
                        // one line and ends with an ellipsis.
                        Text(
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                UXCamKt.occludeSensitiveComposable(
                                    "SensitiveView1",
                                    uxView,
                                    coordinates,
                                    false,
                                )
                            },
                            text = userProfileUiState.userFullName,
                            style = semiBoldTextStyle20(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // The email is registered the same way under SensitiveView2, but it has no
                        // line limit, so a long address can wrap.
                        Text(
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                UXCamKt.occludeSensitiveComposable(
                                    "SensitiveView2",
                                    uxView,
                                    coordinates,
                                    false,
                                )
                            },
                            text = userProfileUiState.userEmailId,
                            style = semiBoldTextStyle12(),
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The joining date is formatted into the string resource as its argument
                        // and drawn in steel grey. It is not registered with UXCam.
                        Text(
                            text = stringResource(
                                R.string.s1_1_1_Profile_UserCard_JoinedDate,
                                userProfileUiState.userJoiningDate
                            ),
                            style = semiBoldTextStyle12().copy(color = SteelGrey)
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // The click only forwards to the listener, and the header keeps no state
                        // of its own.
                        PrimaryButton.Button(
                            text = stringResource(R.string.s1_1_1_Profile_UserCard_TerminateAccount),
                            buttonSize = ButtonSize.SMALL,
                            iconStart = painterResource(id = R.drawable.ic_profile_termination),
                            onClick = { profileScreenListener.onTerminateAccount() }
                        )

                    }
                }
        )


        // === Avatar ===
        val painter = painterResource(id = userProfileUiState.avatar)
        // avatar must be a drawable resource id because painterResource loads it. With 64 dp, the
        // offset lifts the avatar about 21.3 dp above the card's top, and its lower edge sits
        // about 42.7 dp into the card. That stays just inside the 44 dp content padding, so the
        // name is not covered.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(avatarSize)
                .offset(y = -avatarSize / 3) // <-Position avatar
                .clip(CircleShape)
                .background(Color.Transparent)
                .zIndex(1f),
            contentScale = ContentScale.FillBounds
        )
    }
}

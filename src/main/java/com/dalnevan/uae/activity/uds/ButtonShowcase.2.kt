package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CustomButton
import button.ButtonSize

// Preview of the primary buttons in large, medium and small sizes, each shown as a gradient and a filled button.
@Preview
@Composable
fun ButtonsBlock() {


    //Large section
    Text(text = "Primary Large", style = AppTypography.heading20SemiBold)
    // requiredHeight ignores the incoming constraints, so this gap stays 8dp under the heading
    // even if the caller offers less height.
    Spacer(modifier = Modifier.requiredHeight(8.dp))
    // This function has no enclosing layout of its own. Its headings, spacers and rows are emitted
    // directly, so how the three sections stack depends on the layout that calls ButtonsBlock.
    // Each Row remembers its own scroll state, so the large, medium and small rows scroll
    // independently and keep their offsets across recomposition.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {

        //Static
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Static buttons get a fixed 80dp width in all three sections, so the static variants
            // differ only by ButtonSize. The dynamic buttons in the next column get no width
            // modifier.
            CustomButton.GradientButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                buttonSize = ButtonSize.STATIC_LARGE
            )

            // The Column's spacedBy puts the filled button 30dp below its gradient counterpart.
            // The Row's spacedBy keeps the columns 24dp apart.
            CustomButton.FilledButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                buttonSize = ButtonSize.STATIC_LARGE
            )
        }

        //Dynamic
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Dynamic", buttonSize = ButtonSize.LARGE
            )

            CustomButton.FilledButton(
                text = "Dynamic", buttonSize = ButtonSize.LARGE
            )
        }

        //Pay/Price
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The price is passed as secondaryText alongside the main text. The same strings are
            // used at every size, so only ButtonSize differs between the three Pay columns.
            CustomButton.GradientButton(
                text = "Pay",
                secondaryText = "AED 79",
                buttonSize = ButtonSize.LARGE
            )

            CustomButton.FilledButton(
                text = "Pay",
                secondaryText = "AED 79",
                buttonSize = ButtonSize.LARGE
            )
        }

        //Badge number
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Every badge and notification button takes its own slot from
            // ChannelBuilderParams.instance. The large section uses first to eighth, medium uses
            // ninth to sixteenth, and small uses seventeenth to twenty-fourth. Within a pair the
            // gradient button gets the odd slot and the filled button the even one, and no slot is
            // passed to two buttons.
            CustomButton.GradientButton(
                text = "Badge",
                buttonSize = ButtonSize.LARGE,
                startComposable = ChannelBuilderParams.instance.firstComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                buttonSize = ButtonSize.LARGE,
                startComposable = ChannelBuilderParams.instance.secondComposable
            )
        } //Badge number

        //Badged alerts
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Badge",
                buttonSize = ButtonSize.LARGE,
                startComposable = ChannelBuilderParams.instance.thirdComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                buttonSize = ButtonSize.LARGE,
                startComposable = ChannelBuilderParams.instance.fourthComposable
            )
        }

        //Notifications
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                buttonSize = ButtonSize.LARGE,
                startComposable = ChannelBuilderParams.instance.fifthComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                buttonSize = ButtonSize.LARGE,
                startComposable = ChannelBuilderParams.instance.sixthComposable
            )
        }

        // This is a second notification pair with no heading comment of its own. It differs from
        // the column above only in taking the seventh and eighth slots.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                buttonSize = ButtonSize.LARGE,
                startComposable = ChannelBuilderParams.instance.seventhComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                buttonSize = ButtonSize.LARGE,
                startComposable = ChannelBuilderParams.instance.eighthComposable
            )
        }


        //Left icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Gradient buttons take the _white_ drawable and filled buttons the _red_ one. The
            // same pairing holds for start, end and icon-only buttons in every section.
            CustomButton.GradientButton(
                text = "Left Icon", startIcon = painterResource(R.drawable.ic_uds_info_white_large), buttonSize = ButtonSize.LARGE
            )

            CustomButton.FilledButton(
                text = "Left Icon",
                startIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.LARGE
            )
        }

        //Right icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                buttonSize = ButtonSize.LARGE
            )

            CustomButton.FilledButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.LARGE
            )
        }

        //Icon button
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Icon-only buttons pass empty text and put the icon in endIcon. They use an ICON_
            // size rather than the text size used by the other columns in the row.
            CustomButton.GradientButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                buttonSize = ButtonSize.ICON_LARGE
            )

            CustomButton.FilledButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.ICON_LARGE
            )
        }


    } //Large section

    // Sections are separated by 48dp, while each heading sits 8dp above its row. Both gaps use
    // requiredHeight, so the caller's constraints cannot shrink them.
    Spacer(modifier = Modifier.requiredHeight(48.dp))
    Text(text = "Primary Medium", style = AppTypography.heading20SemiBold)
    Spacer(modifier = Modifier.requiredHeight(8.dp))
    // The medium row repeats the large row column for column. Only the ButtonSize values (MEDIUM,
    // STATIC_MEDIUM, ICON_MEDIUM) and the slot numbers change. Keeping the columns in the same
    // order lets each variant be compared across sizes.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) { //Medium buttons
        //Static
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both static buttons use STATIC_MEDIUM with the same fixed 80dp width as the large
            // section.
            CustomButton.GradientButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                buttonSize = ButtonSize.STATIC_MEDIUM
            )

            CustomButton.FilledButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                buttonSize = ButtonSize.STATIC_MEDIUM
            )
        }

        //Dynamic
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Dynamic", buttonSize = ButtonSize.MEDIUM
            )

            CustomButton.FilledButton(
                text = "Dynamic", buttonSize = ButtonSize.MEDIUM
            )
        }

        //Pay/Price
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Pay",
                secondaryText = "AED 79",
                buttonSize = ButtonSize.MEDIUM
            )

            CustomButton.FilledButton(
                text = "Pay",
                secondaryText = "AED 79",
                buttonSize = ButtonSize.MEDIUM
            )
        }

        //Badge number
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The medium badge columns start at the ninth slot, continuing the numbering where the
            // large section stopped at eighth.
            CustomButton.GradientButton(
                text = "Badge",
                buttonSize = ButtonSize.MEDIUM,
                startComposable = ChannelBuilderParams.instance.ninthComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                buttonSize = ButtonSize.MEDIUM,
                startComposable = ChannelBuilderParams.instance.tenthComposable
            )
        } //Badge number

        //Badged alerts
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Badge",
                buttonSize = ButtonSize.MEDIUM,
                startComposable = ChannelBuilderParams.instance.eleventhComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                buttonSize = ButtonSize.MEDIUM,
                startComposable = ChannelBuilderParams.instance.twelfthComposable
            )
        }

        //Notifications
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                buttonSize = ButtonSize.MEDIUM,
                startComposable = ChannelBuilderParams.instance.thirteenthComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                buttonSize = ButtonSize.MEDIUM,
                startComposable = ChannelBuilderParams.instance.fourteenthComposable
            )
        }

        // This is the second medium notification pair, taking the fifteenth and sixteenth slots.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                buttonSize = ButtonSize.MEDIUM,
                startComposable = ChannelBuilderParams.instance.fifteenthComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                buttonSize = ButtonSize.MEDIUM,
                startComposable = ChannelBuilderParams.instance.sixteenthComposable
            )
        }


        //Left icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Left Icon", startIcon = painterResource(R.drawable.ic_uds_info_white_large), buttonSize = ButtonSize.MEDIUM
            )

            CustomButton.FilledButton(
                text = "Left Icon",
                startIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.MEDIUM
            )
        }

        //Right icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                buttonSize = ButtonSize.MEDIUM
            )

            CustomButton.FilledButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.MEDIUM
            )
        }

        //Icon button
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The medium icon-only pair uses ICON_MEDIUM with empty text and the same white and
            // red drawables as the large pair.
            CustomButton.GradientButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                buttonSize = ButtonSize.ICON_MEDIUM
            )

            CustomButton.FilledButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.ICON_MEDIUM
            )
        }


    } //Medium buttons

    // The small section uses the same 48dp gap above its heading and 8dp below it as the medium
    // section.
    Spacer(modifier = Modifier.requiredHeight(48.dp))
    Text(text = "Primary Small", style = AppTypography.heading20SemiBold)
    Spacer(modifier = Modifier.requiredHeight(8.dp))
    // The small row again mirrors the large and medium rows column for column. Only the SMALL,
    // STATIC_SMALL and ICON_SMALL sizes and slots seventeenth to twenty-fourth differ.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) { //Small buttons
        //Static
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both static buttons use STATIC_SMALL with the same fixed 80dp width as the other
            // sections.
            CustomButton.GradientButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                buttonSize = ButtonSize.STATIC_SMALL
            )

            CustomButton.FilledButton(
                modifier = Modifier.width(80.dp),
                text = "Static",
                buttonSize = ButtonSize.STATIC_SMALL
            )
        }

        //Dynamic
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Dynamic", buttonSize = ButtonSize.SMALL
            )

            CustomButton.FilledButton(
                text = "Dynamic", buttonSize = ButtonSize.SMALL
            )
        }

        //Pay/Price
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Pay",
                secondaryText = "AED 79",
                buttonSize = ButtonSize.SMALL
            )

            CustomButton.FilledButton(
                text = "Pay",
                secondaryText = "AED 79",
                buttonSize = ButtonSize.SMALL
            )
        }

        //Badge number
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The small badge columns continue the slot numbering at seventeenth. The gradient
            // button still takes the odd slot and the filled button the even one.
            CustomButton.GradientButton(
                text = "Badge",
                buttonSize = ButtonSize.SMALL,
                startComposable = ChannelBuilderParams.instance.seventeenthComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                buttonSize = ButtonSize.SMALL,
                startComposable = ChannelBuilderParams.instance.eighteenthComposable
            )
        } //Badge number

        //Badged alerts
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Badge",
                buttonSize = ButtonSize.SMALL,
                startComposable = ChannelBuilderParams.instance.nineteenthComposable
            )

            CustomButton.FilledButton(
                text = "Badge",
                buttonSize = ButtonSize.SMALL,
                startComposable = ChannelBuilderParams.instance.twentiethComposable
            )
        }

        //Notifications
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                buttonSize = ButtonSize.SMALL,
                startComposable = ChannelBuilderParams.instance.twentyFirstComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                buttonSize = ButtonSize.SMALL,
                startComposable = ChannelBuilderParams.instance.twentySecondComposable
            )
        }

        // This is the second small notification pair, taking the last two slots, twenty-third and
        // twenty-fourth.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Notification",
                buttonSize = ButtonSize.SMALL,
                startComposable = ChannelBuilderParams.instance.twentyThirdComposable
            )

            CustomButton.FilledButton(
                text = "Notification",
                buttonSize = ButtonSize.SMALL,
                startComposable = ChannelBuilderParams.instance.twentyFourthComposable
            )
        }


        //Left icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Left Icon", startIcon = painterResource(R.drawable.ic_uds_info_white_large), buttonSize = ButtonSize.SMALL
            )

            CustomButton.FilledButton(
                text = "Left Icon",
                startIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.SMALL
            )
        }

        //Right icon
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CustomButton.GradientButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                buttonSize = ButtonSize.SMALL
            )

            CustomButton.FilledButton(
                text = "Right Icon",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.SMALL
            )
        }

        //Icon button
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The small icon-only pair uses ICON_SMALL with empty text and the same drawable
            // pairing as the larger sections.
            CustomButton.GradientButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_white_large),
                buttonSize = ButtonSize.ICON_SMALL
            )

            CustomButton.FilledButton(
                text = "",
                endIcon = painterResource(R.drawable.ic_uds_info_red_large),
                buttonSize = ButtonSize.ICON_SMALL
            )
        }

    } //Small buttons

}

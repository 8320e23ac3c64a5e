/*
 * Builds a full-screen roaming explanation dialog whose wording depends on the chosen RegionGroup.
 * RoamingExplanationDialog wraps RoamingExplanationContent in a cream sheet with rounded top
 * corners. The content resolves one string per text slot for the selected tab and lays them out in
 * a scrolling column, with bullet rows drawn by BulletPoint. Dismissal goes through the shared
 * DialogState, which both the dialog host and the close button use.
 */
package dialogui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.RegionGroup
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import app.ui.placeholder.PlaceholderBlurState as Dialogs
import modifiers.paddingTop
import app.ui.styles.ButtonSize

/**
 * Draws one bullet row: a small black dot followed by the text. The 7dp padding around the 6dp dot
 * takes 20dp, and the 8dp spacer follows, so the text starts 28dp from the row's start. Top
 * alignment keeps the dot next to the first line when the text wraps.
 */
@Composable
fun BulletPoint(itemText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .padding(7.dp)
                .size(6.dp)
                .background(Color.Black, shape = CircleShape)
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(itemText, style = AppTypography.body14Regular)
    }
}

@Composable
fun RoamingExplanationContent(
    selectedTab: RegionGroup,
    dialogState: DialogState
) {
    val scrollState = rememberScrollState()
    // Each when here is an expression with no else branch, so every RegionGroup case must be
    // listed; a new case would need an entry in each of these lookups before the code compiles.
    val label = when (selectedTab) {
        RegionGroup.OuterRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_Pass_Label_Title
        )

        RegionGroup.MetroRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_PP_Label_Title
        )

        RegionGroup.DefaultRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_OutZone_Label_Title
        )
    }

    // For OuterRegionGroup this slot reads the Text1 string, while the other two tabs read their
    // Text2 strings.
    val label1 = when (selectedTab) {
        RegionGroup.OuterRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_Pass_Label_Text1
        )

        RegionGroup.MetroRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_PP_Label_Text2
        )

        RegionGroup.DefaultRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_OutZone_Label_Text2
        )
    }

    // Resolved on every composition for every tab, but displayed only in the OuterRegionGroup
    // branch below.
    val label2 = stringResource(
        id = R.string.s11_21_2_RoamingExplanation_Pass_Label_Text2
    )

    val label3 = when (selectedTab) {
        RegionGroup.OuterRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_Pass_Label_Text3
        )

        RegionGroup.MetroRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_PP_Label_Text3
        )

        RegionGroup.DefaultRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_OutZone_Label_Text3
        )
    }

    val label4 = when (selectedTab) {
        RegionGroup.OuterRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_Pass_Label_BulletPoint1
        )

        RegionGroup.MetroRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_PP_Label_BulletPoint1
        )

        RegionGroup.DefaultRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_OutZone_Label_BulletPoint1
        )
    }


    val label5 = when (selectedTab) {
        RegionGroup.OuterRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_Pass_Label_BulletPoint2
        )

        RegionGroup.MetroRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_PP_Label_BulletPoint2
        )

        RegionGroup.DefaultRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_OutZone_Label_BulletPoint2
        )
    }

    val label6 = when (selectedTab) {
        RegionGroup.OuterRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_Pass_Label_BulletPoint3
        )

        RegionGroup.MetroRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_PP_Label_BulletPoint3
        )

        RegionGroup.DefaultRegionGroup -> stringResource(
            id = R.string.s11_21_2_RoamingExplanation_OutZone_Label_BulletPoint3
        )
    }

    // Modifier order matters: background is applied before padding so the 24dp inset is also
    // painted cream, and verticalScroll comes before padding so the inset scrolls with the content
    // instead of staying fixed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .background(ColorPalette.paleCream)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = label,
            textAlign = TextAlign.Center,
            style = AppTypography.heading20SemiBold
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = label1,
            style = AppTypography.body14Regular
        )
        // Only the OuterRegionGroup tab shows the illustration and the extra paragraph; for the
        // other tabs the body goes straight from label1 to the bullets.
        if (selectedTab == RegionGroup.OuterRegionGroup) {
            Spacer(modifier = Modifier.height(24.dp))
            Image(
                painterResource(id = R.drawable.ic_roaming_pass_info_ss),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = label2,
                style = AppTypography.body14Regular
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Display order is title, label1, the optional Outer block, the three bullets, then
        // label3, so label3 appears after label4 to label6 despite its number.
        BulletPoint(label4)
        Spacer(modifier = Modifier.height(16.dp))
        BulletPoint(label5)
        Spacer(modifier = Modifier.height(16.dp))
        BulletPoint(label6)
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = label3,
            style = AppTypography.body14Regular
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Clicking the close button calls dismiss on the same DialogState passed to the dialog
        // host, so the host can close the dialog in response.
        ActionButton.GradientButton(
            stringResource(R.string.s11_21_2_RoamingExplanation_Button_Close),
            modifier = Modifier
                .fillMaxWidth(),
            size = ButtonSize.STATIC_LARGE
        ) { dialogState.dismiss() }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Hosts the content in Dialogs.FullScreen with no content padding and with back-press dismissal
 * turned off. In this file, the close button's dialogState.dismiss() is therefore how the dialog
 * is closed.
 */
@Composable
fun RoamingExplanationDialog(
    selectedTab: RegionGroup,
    dialogState: DialogState
) {
    Dialogs.FullScreen(
        modifier = Modifier.wrapContentHeight(),
        dialogState = dialogState,
        contentPadding = PaddingValues(),
        dismissOnBackPress = false
    ) {
        // The sheet is shifted down by 48dp, and clip comes after paddingTop in the chain, so the
        // 10dp rounded corners apply to the top of the sheet itself. The Surface color matches the
        // content's background, so the rounded edge and the column blend into one sheet.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .paddingTop(48.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
            color = ColorPalette.paleCream
        ) {
            RoamingExplanationContent(
                selectedTab = selectedTab,
                dialogState = dialogState
            )
        }
    }
}

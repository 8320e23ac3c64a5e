package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import plans.PlanCardComponents
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography

@Composable
fun UDSDemoActivity.TelvoRia(
    udsDemoViewModel: UdsDemoViewModel,
) {
    // This assignment runs during composition, so it repeats on every recomposition. The content
    // below takes no view-model state, which is what lets it carry @Preview.
    udsDemoViewModel.setTitle("Plan Cards")
    TelvoRiaContent()
}

@Preview
@Composable
private fun TelvoRiaContent() {
    // verticalScroll comes before padding in the chain, so the 16dp side insets sit inside the
    // scrolled content and move with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Together with the first label's 16dp top padding, this gives a 32dp gap above the first
        // section.
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "Default",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // Each child is a composable lambda rather than a built element, so the section decides
        // where to compose it. Every action click here is a no-op.
        PlanCardComponents.PlanSection(
            title = "Plan remaining",
            description = "Renews DD.MM.YYYY",
            children = listOf(
                { PlanSectionChild1() },
                { PlanSectionChild2() },
                { PlanSectionChild3() },
            ),
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Low values warning",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        PlanCardComponents.PlanSection(
            title = "Plan remaining",
            description = "Renews DD.MM.YYYY",
            children = listOf(
                { PlanSectionChild4() },
                { PlanSectionChild12() },
                { PlanSectionChild13() },
            ),
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Limited data",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        PlanCardComponents.PlanSection(
            title = "Plan remaining",
            description = "Renews DD.MM.YYYY",
            children = listOf(
                { PlanSectionChild14() },
                { PlanSectionChild15() },
                { PlanSectionChild16() },
            ),
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Data offline",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        PlanCardComponents.PlanSection(
            title = "Plan remaining",
            description = "Renews DD.MM.YYYY",
            children = listOf(
                { PlanSectionChild5() },
                { PlanSectionChild6() },
                { PlanSectionChild7() },
            ),
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        // This extra gap plus the next label's top padding puts 32dp between the offline and VIP
        // samples. The other labels get only 16dp.
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(
            text = "VIP plan",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // titleIcon puts the VIP badge beside the title. The "With badge" sample uses the separate
        // badge slot instead.
        PlanCardComponents.PlanSection(
            title = "VIP plan",
            titleIcon = { VipBadge() },
            description = "Renews DD.MM.YYYY",
            children = listOf(
                { PlanSectionChild8() },
                { PlanSectionChild9() },
                { PlanSectionChild10() },
            ),
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Home internet",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // listOf with a trailing lambda builds a one-element list, so this section has a single
        // child. It is the only sample with a clickable tag.
        PlanCardComponents.PlanSection(
            title = "Plan remaining",
            description = "Renews DD.MM.YYYY",
            tag = "upgrade to 12 mo",
            tagOnClick = {},
            children = listOf { PlanSectionChild8() },
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Pay as you go",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // This sample omits description to show the section without a renewal line.
        PlanCardComponents.PlanSection(
            title = "Your plan",
            children = listOf(
                { PlanSectionChild17() },
                { PlanSectionChild18() },
                { PlanSectionChild19() },
            ),
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "With badge",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        PlanCardComponents.PlanSection(
            title = "Plan remaining",
            badge = { ManagedBadge() },
            description = "Renews DD.MM.YYYY",
            children = listOf(
                { PlanSectionChild20() },
                { PlanSectionChild21() },
                { PlanSectionChild22() },
            ),
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
        )

        Text(
            text = "Multiple communication cards",
            style = AppTypography.button14SemiBold,
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        )
        // The same composables appear in both children and childrenContainers, and the two lists
        // can be filled independently. PlanSectionChild12 to 17 also appear in earlier samples.
        PlanCardComponents.PlanSection(
            title = "Plan Remaining",
            description = "Renews DD.MM.YYYY",
            children = listOf(
                { PlanSectionChild12() },
                { PlanSectionChild13() },
                { PlanSectionChild14() },
            ),
            actionTitle = "Quick actions",
            actionIcon = painterResource(id = R.drawable.ic_uds_info_dark_red_small),
            onActionClick = {},
            childrenContainers = listOf(
                { PlanSectionChild15() },
                { PlanSectionChild16() },
                { PlanSectionChild17() },
            ),
        )

        // This uses height rather than requiredHeight, so it yields to parent constraints. It
        // leaves 88dp of scrollable room after the last card.
        Spacer(modifier = Modifier.height(88.dp))

    }
}

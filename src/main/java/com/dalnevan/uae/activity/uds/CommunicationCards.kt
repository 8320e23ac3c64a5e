/*
 * Builds a scrolling demo page of sixty UdsCardComposable.renderCard calls, each under a text
 * label, covering every mix of banner type, line count, highlighted flag and action labels.
 * CommunicationCards sets the screen title through the view model and then hands off to
 * CommunicationCardsContent, which takes no arguments and reads no state, so the same layout also
 * renders in the IDE preview. The order is fixed: INFO, WARNING, then ERROR, each with four groups
 * (1 line with icon, 2 lines with icon, 1 line no icon, 2 lines no icon), and each group holds the
 * same five variants in the same order. Vertical spacing comes from Spacers and per-label padding,
 * not from the Column arrangement.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.UdsCardComposable
import com.dalnevan.uae.uds.AppTypography.button14SemiBold
import com.dalnevan.uae.uds.AppTypography.heading20SemiBold

import app.ui.styles.AlertType as BannerType

/**
 * Extension on UDSDemoActivity, so callers need an activity receiver, although the body uses only
 * the view model argument. The title is set before the content is emitted. Because the call sits
 * directly in the composable body, it runs again on every recomposition of this function, not just
 * once when the screen opens.
 */
@Composable
fun UDSDemoActivity.CommunicationCards(udsDemoViewModel: UdsDemoViewModel) {
    // The title string is the only thing this screen passes to the view model; none of the cards
    // below read anything from it.
    udsDemoViewModel.setTitle("Communication Cards")
    // All of the layout lives in a parameterless composable, so @Preview can draw it without
    // supplying a view model or an activity receiver.
    CommunicationCardsContent()
}

/**
 * Takes no parameters and holds no state, so the preview and the live screen draw the same sixty
 * cards in the same order. Any change made here shows up in both.
 */
@Preview
@Composable
fun CommunicationCardsContent() {
    // rememberScrollState keeps the scroll offset across recompositions and, being saveable,
    // across activity recreation. Inside a vertical scroll the content is measured with no height
    // limit, so a child that tries to fill the height gets no bounded size. Top and bottom padding
    // are 0dp and Arrangement.Top adds no spacing between children, so every vertical gap on this
    // page comes from a Spacer or from a Text's own padding.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 16dp lead-in. With the heading's own 8dp top padding, the first heading text starts 24dp
        // below the top of the scroll content.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // Every group heading in the file uses heading20SemiBold with 8dp above and below. Only
        // the 16dp Spacer before each heading sets the distance between groups.
        Text(
            text = "Info with 1 line / with icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        // Every variant label uses button14SemiBold with 16dp above and 8dp below. Worked example:
        // heading bottom 8dp plus label top 16dp puts 24dp between the heading text and this
        // label. Between two variants, the label's 16dp top is the only gap this file adds after
        // the card above.
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Baseline variant: only type, title and highlighted are passed, so every other renderCard
        // parameter takes its default. Each later call in the group adds one or two label
        // arguments to exactly this set.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = true
        )
        // A label is tied to its card only by position in the Column. Moving a card without its
        // label, or the reverse, puts the wrong heading over it.
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // In every group, the "With link button" variant is made by setting label1
        // alone. The label text and the parameter name do not match one to one, so change the
        // parameter rather than the heading if the mapping moves.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = true,
            label1 = "Static"
        )
        // Label strings are literals repeated in all twelve groups rather than shared constants,
        // so renaming a variant means editing twelve copies.
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // In every group, the "With link" variant is made by setting label3 alone,
        // without label2.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = true,
            label3 = "Dynamic"
        )
        // The "With link" card above and this one both pass the text "Dynamic", so the difference
        // between them on screen comes only from which parameter receives it. Within a group,
        // parameters appear in the order label1, label3, label2, then label2 with label3.
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // In every group, the "With 1 button" variant is made by setting label2 alone.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic"
        )
        // Only this variant passes two labels. Nowhere in the file is label1 combined with label2
        // or label3.
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // In every group, the "With 2 buttons" variant sets both label2 and
        // label3. The secondary label here is the same parameter that produces "With
        // link" when used without the primary one.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Ends the first group after five cards. The next heading's 8dp top padding adds to this
        // 16dp, so 24dp separates the last card from the next heading text.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // A "2 lines" group differs from its "1 line" twin only by the subtitle argument on each
        // card. The title copy is identical across all groups, so the line count shown depends on
        // subtitle being present, not on text length.
        Text(
            text = "Info with 2 lines / with icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        // The variant labels in the two-line groups match those in the one-line groups word for
        // word, so the heading is the only on-screen text that tells the groups apart.
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // The subtitle is the second line. Removing it turns this group into a duplicate of the
        // one-line group above.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true
        )
        // Named arguments make argument order irrelevant to the call. Each call still lists title,
        // subtitle, highlighted, then labels, which keeps twin calls easy to compare line by line.
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Thirty calls in the file pass a subtitle, all with the same text as the title. Changing
        // the second-line copy means editing each of them.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label1 = "Static"
        )
        // Same label as in the one-line group; only the card below gains a subtitle.
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 alone again, exactly as in the one-line group, so any change in the action area
        // between the two groups comes from the subtitle.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label3 = "Dynamic"
        )
        // Fourth variant of the two-line INFO group.
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // The tenth renderCard call; it pairs subtitle with label2 and leaves label1 and label3 at
        // their defaults.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic"
        )
        // Last variant label of the two-line with-icon INFO group.
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Fullest INFO card so far: subtitle plus both label2 and label3, with highlighted true.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Closes the with-icon INFO groups. highlighted stays false for the next two groups and
        // becomes true again at the first WARNING group.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // The "no icon" groups repeat the calls of the "with icon" groups, with highlighted set to
        // false. All other arguments stay the same, so any visual difference comes only from the
        // icon flag.
        Text(
            text = "Info with 1 line / no icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        // Variant labels carry no icon wording; only the group heading says "no icon", so the five
        // labels here are the same as in every other group.
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card eleven. It differs from the first card on the page only in highlighted.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = false
        )
        // Second variant of the one-line no-icon INFO group.
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 alone with highlighted false; the with-icon twin is the second call in the file.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = false,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 alone; the arguments are those of the third card except for highlighted.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = false,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 alone with highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Both action labels with highlighted false and no subtitle; the one-line no-icon INFO
        // group ends here.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Separator before the two-line no-icon INFO group, the last of the four INFO groups.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // Fourth and last INFO heading; its five cards combine a subtitle with highlighted false.
        Text(
            text = "Info with 2 lines / no icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        // The same 16dp top and 8dp bottom as every other variant label.
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // First card that both adds a subtitle and sets highlighted false, the two switches the
        // earlier INFO groups changed one at a time.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 alone, as in every "With link button" variant, here with subtitle and highlighted
        // false.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 alone, with subtitle and highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 alone, with subtitle and highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card twenty, the last INFO card. The next twenty calls repeat cards one to twenty with
        // only type changed.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // The INFO section ends here after four groups of five cards.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // The WARNING groups mirror the four INFO groups call for call. Only type changes, so
        // the same variant can be compared across banner types.
        Text(
            text = "Warning with 1 line / with icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        // First WARNING variant label; from here on, label text and padding are identical to the
        // INFO section.
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card twenty-one, the same arguments as the very first card except for type.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = true
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Mirrors card two: label1 alone, one line, highlighted true.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = true,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Mirrors card three: label3 alone.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = true,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Mirrors card four: label2 alone.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Mirrors card five: label2 and label3 together.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Group separator. The same 16dp is used between every pair of groups, whatever their
        // banner type.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // Second WARNING group: one-line twin plus a subtitle on each card.
        Text(
            text = "Warning with 2 lines / with icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card twenty-six, matching card six except for type.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 with a subtitle, matching card seven.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 with a subtitle, matching card eight.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 with a subtitle, matching card nine.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Both labels with a subtitle, matching card ten.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Closes the with-icon WARNING groups; highlighted is false for the next two groups.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // Third WARNING group: one line, highlighted false.
        Text(
            text = "Warning with 1 line / no icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card thirty-one; only type separates it from card eleven.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = false
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 with highlighted false, matching card twelve.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = false,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 with highlighted false, matching card thirteen.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = false,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 with highlighted false, matching card fourteen.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Both labels with highlighted false, matching card fifteen.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Separator before the last WARNING group.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // Fourth WARNING group: subtitle present and highlighted false, as in the last INFO group.
        Text(
            text = "Warning with 2 lines / no icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card thirty-six, matching card sixteen except for type.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 with subtitle and highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 with subtitle and highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 with subtitle and highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card forty, the last WARNING card. Every call up to here has used INFO or WARNING.
        UdsCardComposable.renderCard(
            type = BannerType.WARNING,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Forty cards precede this Spacer; the ERROR section adds the final twenty.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // The ERROR groups mirror the INFO and WARNING groups call for call, with type set to
        // ERROR.
        Text(
            text = "Error with 1 line / with icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        // First ERROR variant label, with the same padding and style as every other variant label.
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card forty-one. From here to the end of the list, every call passes BannerType.ERROR.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = true
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 alone, one line, highlighted true.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = true,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 alone, one line, highlighted true.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = true,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 alone, one line, highlighted true.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Both labels, one line, highlighted true; the first ERROR group ends here.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Group separator inside the ERROR section.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // Second ERROR group: each card gains the subtitle.
        Text(
            text = "Error with 2 lines / with icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card forty-six, matching cards six and twenty-six except for type.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 with a subtitle.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 with a subtitle.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 with a subtitle.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Both labels with a subtitle, highlighted true.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = true,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Closes the with-icon groups for the last time; every remaining call sets highlighted
        // false.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // Third ERROR group: one line, highlighted false.
        Text(
            text = "Error with 1 line / no icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card fifty-one, matching cards eleven and thirty-one except for type.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = false
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 with highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = false,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 with highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = false,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 with highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Both labels with highlighted false and no subtitle.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // Last group separator, the eleventh 16dp Spacer between groups.
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // Final group: ERROR, subtitle present, highlighted false.
        Text(
            text = "Error with 2 lines / no icon",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = heading20SemiBold()
        )
        Text(
            text = "Default",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card fifty-six; with the twin calls at sixteen and thirty-six, it completes the
        // three-type set for this combination.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false
        )
        Text(
            text = "With link button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label1 with subtitle and highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label1 = "Static"
        )
        Text(
            text = "With link",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label3 with subtitle and highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label3 = "Dynamic"
        )
        Text(
            text = "With 1 button",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // label2 with subtitle and highlighted false.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic"
        )
        Text(
            text = "With 2 buttons",
            modifier = Modifier.padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            style = button14SemiBold()
        )
        // Card sixty, the last on the page: ERROR, subtitle, highlighted false, and both label2
        // and label3.
        UdsCardComposable.renderCard(
            type = BannerType.ERROR,
            title = "Here will be informative copy",
            subtitle = "Here will be informative copy",
            highlighted = false,
            label2 = "Dynamic",
            label3 = "Dynamic"
        )
        // The only Spacer sized with height rather than requiredHeight. In this scroll column the
        // height is not capped, so both give the full 72dp here. The extra space lets the last
        // card scroll 72dp above the bottom of the visible area.
        Spacer(modifier = Modifier.height(72.dp))
    }
}

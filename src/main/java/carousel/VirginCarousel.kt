/*
 * Shows a horizontally scrolling row of value and unit entries, snaps the item nearest the
 * viewport centre into place, draws that item larger and shows its badge in a header box above the
 * row. The centred index is derived from the lazy list's layout info as it scrolls. That one value
 * drives the header badge, the selected styling of each item, the measured width that sets the
 * row's side padding, and the change callback. A first effect waits for the row to lay out,
 * scrolls to the initial index, and only then marks the carousel initialised, so the second effect
 * does not report positions passed during that startup scroll.
 */
package carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.GradientBrushes
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlin.math.abs

private fun getDpValue(titleWidth: MutableState<Dp>): Dp = titleWidth.value
private fun getIntValue(selectedIndex: MutableState<Int>): Int = selectedIndex.value
private fun setIntValue(selectedIndex: MutableState<Int>,value: Int){
    selectedIndex.value = value}

private fun getBooleanValue(isInitialized: MutableState<Boolean>): Boolean = isInitialized.value
private fun setBooleanValue(selectedIndex: MutableState<Boolean>,value: Boolean) {
    selectedIndex.value = value
}

/**
 * Reading the derived state during composition subscribes the caller, so a change of the centred
 * item recomposes it.
 */
private fun getCenterItemIndex(centerItemIndex: State<Int>): Int {
    return centerItemIndex.value
}

/**
 * A carousel that displays items in a row with center snapping behavior.
 *
 * @param bundles List of CarouselDataItem to display in the carousel
 * @param initialIndex Initial selected index in the carousel
 * @param modifier Modifier for the carousel container
 * @param onIndexChanged Callback invoked when the selected index changes
 */
@Composable
fun VirginCarousel(
    modifier: Modifier = Modifier,
    bundles: List<CarouselDataItem>,
    initialIndex: Int,
    onIndexChanged: (Int) -> Unit = {}
) {
    // An empty list draws nothing, so the index lookups and the scroll to initialIndex below never
    // run against zero items.
    if (bundles.isEmpty()) return
    val listState = rememberLazyListState()
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current
    val textMeasure = rememberTextMeasurer()
    // This matches how the selected label is drawn: the same base style with a 36 sp size, so the
    // measured width fits the enlarged text.
    val textStyle = AppTypography.semiBoldTextStyle20().copy(fontSize = 36.sp)
    val middleEntrySpacing = 10.dp
    val middleEntryPadding = 24.dp
    // derivedStateOf recomputes on every layout change but notifies readers only when the chosen
    // index changes. The item whose midpoint is closest to the viewport midpoint wins. With a
    // viewport of 0..1000 the centre is 500; an item at offset 300 and size 100 is 150 away, while
    // one at offset 424 and size 120 is 16 away and is picked. Before any item is laid out the
    // visible list is empty, so initialIndex is used.
    val centerItemIndex = remember { derivedStateOf {
        val layoutInfo = listState.layoutInfo //viewport info which are visible
        val center = layoutInfo.viewportStartOffset + (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset)/2
        layoutInfo.visibleItemsInfo
            .minByOrNull { abs((it.offset + it.size/2) - center) }?.index ?: initialIndex // ?: fallback to initialIndex
    } }

    val localCenterItemIndex =  getCenterItemIndex(centerItemIndex)
    // getOrNull gives null when the index is out of range, which hides the header badge and makes
    // the measured width zero.
    val centerAlignedBundle = bundles.getOrNull(localCenterItemIndex)

    // width taken by the centered item: its measured text plus spacing around it
    val centerItemWidth = remember(localCenterItemIndex, bundles) {
        // The width is recomputed only when the centred index or the list changes. For example, a
        // 120 dp text gives 120 + 10 * 2 + 24 / 2 = 152 dp.
        val itemWidth = centerAlignedBundle?.let { bundle ->
            val textLen = textMeasure.measure(AnnotatedString(bundle.value), textStyle).size.width
            with(density) { textLen.toDp() } + middleEntrySpacing * 2 + middleEntryPadding / 2
        } ?: 0.dp
        mutableStateOf(itemWidth)
    }

    // horizontal content padding that lets the first and last items reach the screen center
    val startEndPaddingForItem = (screenWidth - getDpValue(centerItemWidth)).coerceAtLeast(0.dp) / 2

    val snapLayoutInfoProvider = remember(listState) {
        // Snapping to the centre matches the centre-distance rule above, so after a fling the
        // snapped item is the one treated as selected.
        SnapLayoutInfoProvider(listState, SnapPosition.Center)
    }
    val snapBehaviour = rememberSnapFlingBehavior(snapLayoutInfoProvider)

    val isInitialized = remember { mutableStateOf(false) }
    // -1 never equals a real index, so the first eligible centre index is always reported.
    val lastReportedIndex = remember { mutableStateOf(-1) }

    // This re-runs when initialIndex or the item count changes, but isInitialized is never reset,
    // so later runs do not hold back reporting. The filter and first calls suspend until at least
    // one item is visible before the animated scroll starts.
    LaunchedEffect(initialIndex, bundles.size) {
        // wait until layout & visible items are ready, then animate scroll
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.size }
            .filter { it > 0 }
            .first()
        listState.animateScrollToItem(initialIndex)
        setBooleanValue(isInitialized,true)
    }

    // This runs on each change of the centred index and reads the current derived value, not the
    // captured one. It reports only after initialisation, and never for initialIndex itself or for
    // a repeat of the last reported index.
    LaunchedEffect(localCenterItemIndex) {
        if (getBooleanValue(isInitialized)) {
            if (getCenterItemIndex(centerItemIndex) != initialIndex && getCenterItemIndex(centerItemIndex) != getIntValue(lastReportedIndex)) {
                setIntValue(lastReportedIndex,getCenterItemIndex(centerItemIndex))
                onIndexChanged(getCenterItemIndex(centerItemIndex))
            }
        }
    }


    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .background(GradientBrushes.edgeFadeBrush())
    ) {
        // The fixed 104 dp header holds only the centred item's badge. The badge width is set to
        // the measured centre width so it spans the enlarged label.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(104.dp),
            contentAlignment = Alignment.Center) {
            if (centerAlignedBundle?.carouselBadgeUiState != null) {
                CarouselBadge(centerAlignedBundle.carouselBadgeUiState,
                    selected = true,
                    modifier = Modifier.align(Alignment.TopCenter)
                        .width(getDpValue(centerItemWidth))
                        .padding(top = middleEntrySpacing))
            }
        }

        // LazyRow implementation with center-snap behavior
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            contentPadding = PaddingValues(horizontal = startEndPaddingForItem),
            flingBehavior = snapBehaviour,
        ) {
            // With a null key, items are identified by their position in the list.
            items(
                count = bundles.size,
                key = null,
            ) { index ->
                val bundle = bundles[index]
                // This compares against the live derived value, so the highlight follows the
                // centre during a scroll, not only after snapping.
                val isSelected = index == getCenterItemIndex(centerItemIndex)

                Box(
                    modifier =
                        Modifier.wrapContentWidth()
                            .fillMaxHeight(),
                    contentAlignment = Alignment.TopCenter // keep top alignment
                ) {
                    // Show badges at the top for NON-selected items
                    if (bundle.carouselBadgeUiState != null && !isSelected) {
                        CarouselBadge(
                            bundle.carouselBadgeUiState,
                            selected = false,
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = 12.dp)
                        )
                    }


                    Column(
                        modifier =
                        Modifier.fillMaxSize()
                            .alpha(1f)
                            .padding(horizontal = middleEntrySpacing / 2),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The explicit fontSize overrides the size in the style, giving 36 sp when
                        // selected and 20 sp otherwise. Turning off soft wrap and allowing visible
                        // overflow keeps the value on one line, and it may extend past the item's
                        // bounds rather than wrap.
                        Text(text = bundle.value, modifier = Modifier.padding(top = 24.dp),
                            fontSize =  (if (isSelected) 36 else 20).sp,
                            overflow = TextOverflow.Visible,
                            softWrap = false,
                            maxLines = 1,
                            style = if (isSelected) AppTypography.semiBoldTextStyle20() else AppTypography.semiBoldTextStyle16Tertiary().copy(color = AppColors2.greyBlue(),),)
                        // The unit line appears only under the selected value.
                        if (isSelected) {
                            Text(
                                text = bundle.unit,
                                overflow = TextOverflow.Visible,
                                softWrap = false,
                                maxLines = 1,
                                style = AppTypography.normalTextStyle12(),
                            )
                        }

                    }
                }
            }
        }
    }
}

/*
 * searchDropdown owns the state: the open flag, the search text, the interaction source and the
 * scroll position, all remembered across recompositions and passed down. searchTextField edits the
 * search text, and searchDropdownContent filters and lays out rows from it on every recomposition.
 * A tap on the card toggles the open flag. While the list is open, the closed summary row is
 * hidden and the search field and list appear. Picking a row writes it to inputValue, clears the
 * search and closes the list.
 */
package com.dalnevan.uae.uds

// The design system's searchable dropdown (a label, the chosen entry or a placeholder, and a list
// with a search field) and the search field and list that countryDropdown also opens; the tree has
// only their rows (DropdownItemContent), so these are written plainly around them.

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.DropDownInputDefault as DropDownInput

/** The search line of an open dropdown: what is typed filters the list, [hint] shows while it is empty. */
@Composable
fun searchTextField(
    searchValue: MutableState<TextFieldValue>,
    hint: String?,
    isActive: Boolean,
    interactionSource: MutableInteractionSource,
    expanded: MutableState<Boolean>
) {
    // One style serves both the typed text and the hint; the hint's copy swaps only the colour.
    val style = TextStyle(color = ColorPalette.teal, fontSize = 14.sp, fontFamily = TextStyles.fontFamily)
    // Editing is possible only while isActive is true and the list is open, so a closed dropdown
    // cannot take typed text.
    BasicTextField(
        value = searchValue.value,
        onValueChange = { searchValue.value = it },
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        enabled = isActive && expanded.value,
        singleLine = true,
        textStyle = style,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            Box {
                // The hint is drawn under the input only while the field is empty; a null hint
                // becomes an empty text.
                if (searchValue.value.text.isEmpty()) Text(text = hint ?: "", style = style.copy(color = ColorPalette.blueGrey))
                innerTextField()
            }
        }
    )
}

/**
 * The open list: the entries whose value holds the search text, the popular ones first under
 * [popularHeader] and then all of them under [fullListHeader] (no header row for a null header).
 */
@Composable
fun searchDropdownContent(
    expanded: Boolean,
    list: List<DropDownInput>,
    listState: LazyListState,
    popularHeader: String?,
    fullListHeader: String?,
    searchValue: MutableState<TextFieldValue>,
    onSelected: (DropDownInput) -> Unit
) {
    // A closed list composes nothing, but listState lives in the caller, so the scroll position
    // can carry over to the next opening.
    if (!expanded) return
    // Matching is a case-insensitive substring test on value, so typing "an" keeps "Ajman" and
    // "Oman" but drops "Dubai", and empty search text keeps every entry.
    val found = list.filter { it.value.contains(searchValue.value.text, ignoreCase = true) }
    val rows = mutableListOf<DropDownInput>()
    // Popular matches appear twice: once here and again in the full list below. For example, found
    // [A popular, B] with both headers gives five rows: popular header, A, full header, A, B. When
    // no match is popular, the popular header is left out.
    if (popularHeader != null && found.any { it.isPopular }) {
        rows.add(DropDownInput(isHeader = true, value = popularHeader))
        rows.addAll(found.filter { it.isPopular })
    }
    if (fullListHeader != null) rows.add(DropDownInput(isHeader = true, value = fullListHeader))
    rows.addAll(found)
    // DropdownItemContent receives the same rows list that the lazy items index, so the indices
    // passed to it match rows.
    val row = DropdownItemContent(rows, rememberCoroutineScope(), onSelected)
    // The list is capped at 240 dp high, and longer lists scroll inside it.
    LazyColumn(state = listState, modifier = Modifier.heightIn(max = 240.dp)) {
        items(rows.size) { row.invoke(this, it) }
    }
}

/** A labelled dropdown showing [inputValue]'s value (or [placeholder]); a tap opens the list, a pick closes it. */
@Composable
fun searchDropdown(
    label: String? = null,
    inputValue: MutableState<DropDownInput?>,
    placeholder: String = "",
    searchPlaceholder: String? = null,
    showHeaders: Boolean = false,
    mostPopoularHeader: String? = null,
    fullListHeader: String? = null,
    searchDisabled: Boolean = false,
    list: List<DropDownInput>
) {
    // These survive recomposition but start fresh when searchDropdown leaves the composition and
    // comes back.
    val expanded = remember { mutableStateOf(false) }
    val searchValue = remember { mutableStateOf(TextFieldValue()) }
    val interactionSource = remember { MutableInteractionSource() }
    val listState = remember { LazyListState() }
    Column {
        if (label != null) Text(text = label, modifier = Modifier.padding(bottom = 4.dp), style = TextStyles.body14SemiBold)
        // A tap anywhere on the card toggles the list. Closing it this way makes no pick and keeps
        // any search text typed.
        CardComponents.EmptyCard(
            ColorPalette.ice,
            10.dp,
            Modifier.fillMaxWidth().normalInnerShadow(cornerRadius = 10.dp).clickable { expanded.value = !expanded.value }
        ) {
            Column {
                // With searchDisabled the open list shows no search field.
                if (expanded.value && !searchDisabled) {
                    searchTextField(searchValue, searchPlaceholder, true, interactionSource, expanded)
                }
                // The closed summary shows the chosen entry's value in teal, or the placeholder in
                // blue-grey when nothing is chosen.
                if (!expanded.value) {
                    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        val chosen = inputValue.value
                        Text(
                            text = chosen?.value ?: placeholder,
                            modifier = Modifier.weight(1f),
                            style = TextStyles.body14Regular.copy(color = if (chosen == null) ColorPalette.blueGrey else ColorPalette.teal)
                        )
                        Image(painter = painterResource(id = R.drawable.ic_arrow_down), contentDescription = "")
                    }
                }
                // Headers are passed only when showHeaders is true; otherwise the list holds just
                // the filtered entries.
                searchDropdownContent(
                    expanded.value,
                    list,
                    listState,
                    if (showHeaders) mostPopoularHeader else null,
                    if (showHeaders) fullListHeader else null,
                    searchValue
                ) {
                    inputValue.value = it
                    // The search is cleared before the list closes, so the next opening shows the
                    // unfiltered list.
                    searchValue.value = TextFieldValue()
                    expanded.value = false
                }
            }
        }
    }
}

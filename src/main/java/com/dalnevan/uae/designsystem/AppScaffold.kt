package com.dalnevan.uae.designsystem

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dalnevan.uae.uds.TopAppBarContent
import com.dalnevan.uae.uds.ColorPalette as UdsColors
import com.dalnevan.uae.uds.TextStyles as UdsTextStyles

/**
 * The screen's navigation bar: [title] in [textStyle], a back button calling [onBackClick] when
 * [showBackButton], and [actions] at the end while [showEndAction]; ARGB [iconColor] and
 * [primaryBackground] colour it when given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    title: String?,
    showBackButton: Boolean = true,
    onBackClick: () -> Unit = {},
    actions: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    iconColor: Long? = null,
    primaryBackground: Long? = null,
    secondaryBackground: Long? = null,
    showEndAction: Boolean = true,
) = TopAppBarContent.TopBar(
    title = title,
    modifier = modifier,
    containerColor = primaryBackground?.let { Color(it) } ?: UdsColors.lightYellow,
    iconTint = iconColor?.let { Color(it) } ?: UdsColors.paleCream,
    titleStyle = textStyle ?: UdsTextStyles.button14SemiBold,
    hasNavigationIcon = showBackButton,
    onNavigationClick = onBackClick,
    actions = if (showEndAction) actions else ({}),
)

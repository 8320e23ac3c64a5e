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
 * The screen's navigation bar: [title], a back button calling [onBackClick] when [showBackButton],
 * and [actions] at the end; ARGB [iconColor] and [primaryBackground] colour it when given.
 */
@Composable
fun AppScaffold(
    title: String,
    showBackButton: Boolean = true,
    onBackClick: () -> Unit = {},
    actions: @Composable () -> Unit = {},
    iconColor: Long? = null,
    primaryBackground: Long? = null,
    secondaryBackground: Long? = null,
    backBtn: Boolean = showBackButton,
) = AppScaffold.Bar(
    title, backBtn, onBackClick, actions,
    iconTint = iconColor?.let { Color(it) }, containerColor = primaryBackground?.let { Color(it) },
)

/** The navigation bar under the names the screens call it by. */
object AppScaffold {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun Bar(
        title: String?,
        showBackButton: Boolean,
        onBack: () -> Unit,
        actions: @Composable () -> Unit = {},
        modifier: Modifier = Modifier,
        textStyle: TextStyle? = null,
        iconTint: Color? = null,
        containerColor: Color? = null,
    ) = TopAppBarContent.TopBar(
        title = title,
        modifier = modifier,
        containerColor = containerColor ?: UdsColors.lightYellow,
        iconTint = iconTint ?: UdsColors.paleCream,
        titleStyle = textStyle ?: UdsTextStyles.button14SemiBold,
        hasNavigationIcon = showBackButton,
        onNavigationClick = onBack,
        actions = actions,
    )

    @Composable
    fun Header(title: String, showBackButton: Boolean = true, onBack: () -> Unit = {}) = Bar(title, showBackButton, onBack)

    @Composable
    fun TopBar(
        title: String,
        showBackButton: Boolean = true,
        onNavigateBack: () -> Unit = {},
        onBackClick: () -> Unit = onNavigateBack,
        actions: @Composable () -> Unit = {},
    ) = Bar(title, showBackButton, onBackClick, actions)

    @Composable
    fun TopNavBar(title: String, showBackButton: Boolean = true, onBackClick: () -> Unit = {}) = Bar(title, showBackButton, onBackClick)

    @Composable
    fun topBar(title: String, showBackButton: Boolean = true, onNavigationClick: () -> Unit = {}) =
        Bar(title, showBackButton, onNavigationClick)

    @Composable
    fun NavBar(title: String, showBackButton: Boolean = true, onBack: () -> Unit = {}, trailingIcon: @Composable () -> Unit = {}) =
        Bar(title, showBackButton, onBack, trailingIcon)

    /** The bar with [endActionContent] shown only when [showEndAction]. */
    @Composable
    fun NavigationBar(
        title: String?,
        modifier: Modifier = Modifier,
        textStyle: TextStyle? = null,
        onStartActionClick: () -> Unit = {},
        endActionContent: @Composable () -> Unit = {},
        showEndAction: Boolean = false,
    ) = Bar(title, true, onStartActionClick, if (showEndAction) endActionContent else ({}), modifier, textStyle)
}

/** The same navigation bar, as ChangeEmailVerificationSmsScreen names it. */
object Scaffolds {
    @Composable
    fun AppScaffold(title: String, showBack: Boolean = true, onBack: () -> Unit = {}) = AppScaffold.Bar(title, showBack, onBack)
}

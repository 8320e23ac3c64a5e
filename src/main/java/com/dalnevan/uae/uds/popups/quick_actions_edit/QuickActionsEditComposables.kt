/*
 * Draws one Icon from a drawable resource, tinted with the design system's red.
 */
package com.dalnevan.uae.uds.popups.quick_actions_edit

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.DrawableIds

object QuickActionsEditComposables {

  /**
   * Callable only inside composition, since Icon and painterResource are composables.
   */
  val content: @Composable () -> Unit = {

    Icon(
      painter = painterResource(DrawableIds.ic_quick_action_copy_url),
      contentDescription = "contentDescription",
      tint = AppColors2.red(),
    )
  }
}

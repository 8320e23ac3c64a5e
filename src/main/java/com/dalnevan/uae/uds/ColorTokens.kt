package com.dalnevan.uae.uds

import androidx.compose.ui.graphics.Color

// The UDS colour tokens by role, as the buttons and chips read them, taken from the palette.
val NeutralWhite: Color = ColorPalette.white
val NeutralWhitePressed: Color = cloud
val BrandPrimary: Color = ColorPalette.primaryColor
val TextPrimary: Color = ColorPalette.primaryText
val TextSecondary: Color = grey
val TextDisabled: Color = lavenderGrey
val SecondarySurface: Color = palePink
val SecondarySurfacePressed: Color = pinkTint
val SecondarySurfaceDisabled: Color = cloud

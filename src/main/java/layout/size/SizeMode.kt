package layout.size

import androidx.compose.ui.unit.Dp

/**
 * Sealed, so a when over the three modes needs no else branch.
 */
sealed interface SizeMode {

    /** 1. 사용자가 정확한 값을 입력하는 경우 (50dp, 100dp 등) */
    data class Exact(val size: Dp) : SizeMode

    /** 2. 사용자가 비율로 입력하는 경우 (0.5f → 50%) */
    data class Fraction(val fraction: Float = 0.5f) : SizeMode

    /** 3. 사용자가 최대 크기로 입력하는 경우 (Full) */
    data object Full : SizeMode
}

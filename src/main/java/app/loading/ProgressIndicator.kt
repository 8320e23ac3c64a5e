package app.loading

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R

import s1.e_2
import s1.k_2
import s1.m_2
import s1.q

/**
 * Same 150dp looping animation as FullScreenLoading without the dialog or surface, so the caller
 * sets placement and background.
 */
@Composable
fun ProgressIndicator(
    throwableMapper: k_2 = q.r(m_2.e_2(R.raw.vm_logo_loading))
) {
    // Int.MAX_VALUE iterations keeps the animation looping
    e_2.a(
        throwableMapper.value,
        Modifier.requiredSize(150.dp),
        iterations = Int.MAX_VALUE
    )
}

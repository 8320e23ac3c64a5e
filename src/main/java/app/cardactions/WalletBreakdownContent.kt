/*
 * Embeds the wallet breakdown fragment in a box, passing it the balance as an argument and pinning
 * it bottom-centre at full width.
 */
package app.cardactions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import com.dalnevan.uae.fragment.WalletBreakdownDialogFragment
import com.dalnevan.uae.model.Balance

@Composable
fun BoxScope.WalletBreakdownContent(balance: Balance) {
    // The balance is bundled under the key ARG_BALANCE, so bundleOf throws unless Balance is a
    // type a Bundle can hold, such as Parcelable or Serializable.
    AndroidFragment<WalletBreakdownDialogFragment>(
        arguments = bundleOf("ARG_BALANCE" to balance),
        onUpdate = NoopFragmentInit,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
    )
}

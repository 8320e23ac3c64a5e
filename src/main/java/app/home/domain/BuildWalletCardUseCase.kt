/*
 * Turns the balance flow from CustomerDataApi into the home wallet card's state and wraps each
 * emission as a Result2 through toResultFlow. All formatting and expiry decisions are left to
 * WalletFormatter.
 */
package app.home.domain

import app.cardactions.WalletUiState
import app.domain.CustomerDataApi
import app.result.Result2
import app.result.toResultFlow
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The wallet card's state, built from the account balance of a number ([WalletFormatter] formats). */
class BuildWalletCardUseCase(private val meRepository: CustomerDataApi) {

    /**
     * A null msisdn is sent as an empty string, and a null balance emission maps to null rather
     * than to a default state.
     */
    fun observeBalance(msisdn: String?): Flow<Result2<WalletUiState>> =
        meRepository.fetchBalance(msisdn.orEmpty())
            .map { balance ->
                balance?.let {
                    // The expiry date and value are read once and fed to three formatter calls, so
                    // the expiring flag, the badge and the warning all come from the same pair.
                    val expiry = it.upcomingCashbackExpiryDate
                    val cashback = it.upcomingCashbackExpiryValue
                    // isWalletEmpty is an exact comparison: 0.0 counts as empty and 0.01 does not.
                    // lastFetch stamps the moment the state was built.
                    WalletUiState(
                        balance = it.remainingBalance,
                        balanceString = WalletFormatter.formattedPrice(it.remainingBalance),
                        currency = WalletFormatter.currencyCode(it.currency),
                        isCashExpires = WalletFormatter.isExpiringSoon(expiry),
                        isWalletEmpty = it.remainingBalance == 0.0,
                        infoBadgeType = WalletFormatter.expiryStatus(expiry, cashback),
                        warning = WalletFormatter.expiryLabel(expiry, cashback),
                        balanceDetails = it,
                        lastFetch = Instant.now(),
                    )
                }
            }
            .toResultFlow()
}

/*
 * Shows a bottom-sheet breakdown of a Balance: total, recharge, cashback and shared-credit
 * amounts, each formatted the same way. newInstance stores the Balance in arguments, and
 * setupViews reads it back after the view is created. A cashback expiry note appears only when
 * some cashback expires within 30 days. Tapping the second recharge description label opens
 * CreditSharingActivity.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.CreditSharingActivity
import com.dalnevan.uae.databinding.FragmentDialogWalletBreakdownBinding
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.util.FormatUtils as DateFormatter
import org.joda.time.DateTime
import org.joda.time.Days

class WalletBreakdownDialogFragment : BaseBottomSheetDialogFragmentV2() {

    companion object {

        @JvmField
        val TAG: String = WalletBreakdownDialogFragment::class.java.name
        const val ARG_BALANCE = "ARG_BALANCE"

        @JvmStatic
        fun newInstance(balance: Balance): WalletBreakdownDialogFragment {
            return WalletBreakdownDialogFragment().apply {
                arguments = bundleOf(ARG_BALANCE to balance)
            }
        }
    }

    lateinit var binding: FragmentDialogWalletBreakdownBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogWalletBreakdownBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // From API 33 the typed getParcelable is used; older versions use the untyped call with a
        // safe cast. If no Balance is found, setupViews returns early and every label keeps its
        // layout default.
        val balance = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ARG_BALANCE, Balance::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_BALANCE) as? Balance
        } ?: return

        binding.rechargeBalanceDescription2Label.setOnClickListener {
            onShareClick()
        }

        // Each amount is formatted, then placed into R.string.label_price with a 1.5f factor; the
        // next three labels follow the same steps.
        binding.balanceTotalValueLabel.text = DateFormatter.buildSizedText(requireContext(),
            R.string.label_price,
            DateFormatter.formatAmount(balance.remainingBalance), 1.5f)

        binding.rechargeBalanceValueLabel.text = DateFormatter.buildSizedText(requireContext(),
            R.string.label_price,
            DateFormatter.formatAmount(balance.remainingMainBalance), 1.5f)

        binding.cashbackBalanceValueLabel.text = DateFormatter.buildSizedText(requireContext(),
            R.string.label_price,
            DateFormatter.formatAmount(balance.remainingCashbackBalance), 1.5f)

        binding.sharedCreditBalanceValueLabel.text = DateFormatter.buildSizedText(requireContext(),
            R.string.label_price,
            DateFormatter.formatAmount(balance.remainingSharedCreditBalance), 1.5f)

        // All three conditions must hold: a date exists, the amount is positive, and the expiry is
        // at most 30 whole days away. daysBetween truncates, so an expiry 30 days and 23 hours
        // away counts as 30 and shows. A past date gives a negative count and also shows.
        if (balance.upcomingCashbackExpiryDate != null && balance.upcomingCashbackExpiryValue > 0
            && Days.daysBetween(DateTime.now(), DateTime(balance.upcomingCashbackExpiryDate)).days <= 30) {
            binding.cashbackBalanceExpiryLabel.text = requireContext().getString(R.string.s10_7_Home_WalletCard_Details_Entry_Desc2_1,
                DateFormatter.formatDecimal(balance.upcomingCashbackExpiryValue), DateFormatter.formatDateDotted(balance.upcomingCashbackExpiryDate))
            binding.cashbackBalanceExpiryLabel.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden label takes no space.
            binding.cashbackBalanceExpiryLabel.visibility = View.GONE
        }
    }

    private fun onShareClick() {
        // Started with no extras; the shared-credit screen gets nothing from this Balance.
        startActivity(Intent(activity, CreditSharingActivity::class.java))
    }

}

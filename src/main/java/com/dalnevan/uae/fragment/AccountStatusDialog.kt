/*
 * Shows a full-screen dialog that explains account statuses as a horizontal row of status blocks
 * above a vertical list of expandable descriptions. setupViews picks the set of statuses from the
 * session user's ID type and gives the same status list to both adapters, so a position means the
 * same status in both lists. A click in either list runs onBlockClicked or onBlockDescClicked, and
 * each of these calls the other once, so the chosen block is enlarged and its description expanded
 * together. latestClickedBlock and the two click flags are the shared state that stops this mutual
 * call from looping.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.StatusBlockAdapter
import com.dalnevan.uae.adapter.StatusDescriptionAdapter
import com.dalnevan.uae.databinding.FragmentAccountStatusDialogBinding
import com.dalnevan.uae.model.enums.AccountStatus2
import com.dalnevan.uae.model.enums.IdType
import com.dalnevan.uae.util.UserSession

class AccountStatusDialog : BaseBindingDialogFragment<FragmentAccountStatusDialogBinding>() {
    /**
     * Adapter position of the selected status, valid in both recyclers because they share one
     * status list; -1 means nothing has been selected yet.
     */
    private var latestClickedBlock: Int = -1
    /**
     * True while a block is enlarged; originalX and originalY then hold that block's size before
     * enlarging.
     */
    private var currentStatusSelected = false
    /**
     * This flag and the next are set while one click handler is running, so the other handler
     * knows not to call back into it.
     */
    private var isBlockClicked = false
    private var isDescBlockClicked = false
    /**
     * Pixel width and height of the enlarged block before resize, used to restore it when another
     * block is chosen.
     */
    private var originalX = 0
    private var originalY = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountStatusDialogBinding get() = FragmentAccountStatusDialogBinding::inflate

    override fun onStart() {
        super.onStart()
        // Applied in onStart, after super.onStart, so that the dialog's window fills the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { dialog?.dismiss() }
        binding.titleLabel.setOnClickListener { dialog?.dismiss() }

        // Blocks scroll sideways, while descriptions use the default vertical orientation.
        binding.statusBlockRecycler.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.statusBlockRecycler.setHasFixedSize(true)
        binding.statusDescRecycler.layoutManager = LinearLayoutManager(requireActivity())
        binding.statusDescRecycler.setHasFixedSize(true)

        if (UserSession.getUserProfile().idType == IdType.EID) {
            setupForEID()
        } else {
            setupForOthers()
        }
    }

    // EID holders see all five statuses
    private fun setupForEID() {
        // blockList, titleList and bodyList are index-aligned, so index i in each describes the
        // same status; adding a status needs an entry in all three, in the same order.
        val blockList = listOf(AccountStatus2.Active, AccountStatus2.GRACE_PERIOD, AccountStatus2.SUSPENDED, AccountStatus2.DEACTIVATION, AccountStatus2.FROZEN)
        val titleList = listOf(
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Active_Label_Title),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_GracePeriod_Label_Title),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Suspension_Label_Title),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Deactivation_Label_Title),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Frozen_Label_Title)
        )
        val bodyList = listOf(
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Active_Label_Body),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_GracePeriod_Label_Body),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Suspension_Label_Body),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Deactivation_Label_Body),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_EID_Frozen_Label_Body)
        )

        binding.statusBlockRecycler.adapter = StatusBlockAdapter(blockList) { onBlockClicked(it) }
        binding.statusDescRecycler.adapter = StatusDescriptionAdapter(blockList, titleList, bodyList) { onBlockDescClicked(it) }
    }

    // other ID types see three statuses, with a frozen text chosen by ID type
    private fun setupForOthers() {
        val blockList = listOf(AccountStatus2.Active, AccountStatus2.DEACTIVATION, AccountStatus2.FROZEN)
        val titleList = listOf(
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Active_Label_Title),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Deactivation_Label_Title),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Frozen_Label_Title)
        )
        // DIPLOMAT_ID and GCC_ID get their own frozen text, and any other non-EID type falls to
        // the passport text.
        val passportFrozenMsg = when (UserSession.getUserProfile().idType) {
            IdType.DIPLOMAT_ID -> getString(R.string.s2_1_6_Profile_AccountStatusPopup_Diplomatic_Frozen_Label_Body)
            IdType.GCC_ID -> getString(R.string.s2_1_6_Profile_AccountStatusPopup_GCC_Frozen_Label_Body)
            else -> getString(R.string.s2_1_6_Profile_AccountStatusPopup_Passport_Frozen_Label_Body)
        }

        val bodyList = listOf(
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Active_Label_Body),
            getString(R.string.s2_1_6_Profile_AccountStatusPopup_Deactivation_Label_Body),
            passportFrozenMsg
        )

        binding.statusBlockRecycler.adapter = StatusBlockAdapter(blockList) { onBlockClicked(it) }
        binding.statusDescRecycler.adapter = StatusDescriptionAdapter(blockList, titleList, bodyList) { onBlockDescClicked(it) }
    }

    /**
     * Example: after block 1 is selected, a click on block 3 restores block 1's size, enlarges
     * block 3 by 1.2, expands description 3 and collapses description 1 through
     * onBlockDescClicked, then stores 3.
     */
    private fun onBlockClicked(position: Int): Int {
        // A repeat click on the selected block changes nothing, but it can still scroll when that
        // block is the last one.
        if (latestClickedBlock != position) {
            isBlockClicked = true

            //block
            val statusIconModel = binding.statusBlockRecycler.findViewHolderForAdapterPosition(position)
            // This is null when the block's view holder is not laid out; then nothing is enlarged
            // and currentStatusSelected stays false.
            val statusIconView = statusIconModel?.itemView?.findViewById<View>(R.id.blockView)
            //resize
            if (currentStatusSelected && latestClickedBlock != -1) {
                val previousIconView = binding.statusBlockRecycler.findViewHolderForAdapterPosition(latestClickedBlock)
                    ?.itemView?.findViewById<View>(R.id.blockView)
                previousIconView?.let {
                    val params = it.layoutParams
                    params.width = originalX
                    params.height = originalY
                    it.layoutParams = params
                }
                currentStatusSelected = false
            }
            if (!currentStatusSelected && statusIconView != null) {
                // The size is captured before scaling, so a 100 by 80 block becomes 120 by 96 and
                // is later restored to 100 by 80.
                originalX = statusIconView.width
                originalY = statusIconView.height
                resize(statusIconView, 1.2f, 1.2f)
                currentStatusSelected = true
            }

            // status
            if (!isDescBlockClicked) {
                isDescBlockClicked = true
                onBlockDescClicked(position)
            }
            // Updated only after the nested call, so that onBlockDescClicked still sees the old
            // position and treats this one as new.
            latestClickedBlock = position
            isBlockClicked = false
        }

        // scroll
        val adapter = binding.statusBlockRecycler.adapter
        // Only the last block, position 4 of five for EID or 2 of three otherwise, triggers the
        // scroll to the bottom of the outer scroll view.
        if (adapter != null && position == adapter.itemCount - 1)
          scrollToBottom()
        return position
    }

    private fun onBlockDescClicked(position: Int): Int {
        if (latestClickedBlock != position) {
            isDescBlockClicked = true
            // Either view holder can be null if it is not laid out; the null-safe calls below then
            // skip that row.
            val scrollViewModel = binding.statusDescRecycler.findViewHolderForAdapterPosition(position)
            val previousScrollViewModel = if (latestClickedBlock != -1) {
                binding.statusDescRecycler.findViewHolderForAdapterPosition(latestClickedBlock)
            } else null

            val closedView = previousScrollViewModel?.itemView?.findViewById<View>(R.id.labelsContainer)
            val closedIcon = previousScrollViewModel?.itemView?.findViewById<View>(R.id.openArrowIcon)
            val openedView = scrollViewModel?.itemView?.findViewById<View>(R.id.labelsContainer)
            val openedIcon = scrollViewModel?.itemView?.findViewById<View>(R.id.openArrowIcon)

            // Both branches expand the new row and point its arrow at -90 degrees; only when a
            // previous row exists is it hidden again, with its arrow at 90.
            if (previousScrollViewModel != null) {
                closedView?.visibility = View.GONE
                closedIcon?.rotation = 90f

                openedView?.visibility = View.VISIBLE
                openedIcon?.rotation = -90f
            } else {
                openedView?.visibility = View.VISIBLE
                openedIcon?.rotation = -90f
            }

            // block
            if (!isBlockClicked) {
                isBlockClicked = true
                onBlockClicked(position)
            }

            latestClickedBlock = position
            isDescBlockClicked = false
        }
        return position
    }

    /**
     * Scales from the view's current measured size, so the view must already be laid out; 100
     * pixels times 1.2 gives 120, and toInt truncates any fraction.
     */
    private fun resize(view: View, widthScale: Float, heightScale: Float) {
        val layoutParams = view.layoutParams
        layoutParams.width = (view.width * widthScale).toInt()
        layoutParams.height = (view.height * heightScale).toInt()
        view.layoutParams = layoutParams
    }

    private fun scrollToBottom() {
        // Waits for a layout pass in which the scroll view has a height, and removes itself at
        // that point so the scroll runs just once.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val screenHeight = binding.scrollView.height

                if (screenHeight > 0) {
                    // remove listener
                    binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val lastChild = binding.scrollView.getChildAt(binding.scrollView.childCount - 1)
                    val bottom = lastChild.bottom + binding.scrollView.paddingBottom
                    // Example: last child bottom 1400 plus padding 100 gives 1500; with height
                    // 1000 and scrollY 200 the view scrolls down by 300.
                    val delta = bottom - screenHeight - binding.scrollView.scrollY
                    binding.scrollView.smoothScrollBy(0, delta)
                }
            }
        })
    }

    companion object {
        const val ARGS_APPLE_WATCH_ADD_ON = "ARGS_APPLE_WATCH_ADD_ON"

        @JvmField
        val TAG: String = AccountStatusDialog::class.java.name

        @JvmStatic
        fun newInstance(): AccountStatusDialog {
            // The arguments bundle stays empty; the dialog reads everything it shows from
            // UserSession.
            val bundle = Bundle()
            val dialog = AccountStatusDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}

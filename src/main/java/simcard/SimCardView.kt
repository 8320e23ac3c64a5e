/*
 * A view for one SIM on the number management screen. The caller stores the SIM through
 * bindSimDetails or by setting the tag, sets the listener, then calls initView. Every read of the
 * SIM casts the tag, so initView, updateName or the menu fail with an exception until a SIMDetails
 * is the tag. Renaming happens inline: the rename menu item reveals an edit row, and its save and
 * cancel buttons hide it again and report to the listener.
 */
package simcard

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.LinearLayout
import android.widget.PopupMenu
import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.CurrentPlansBasicInfo

/**
 * One SIM on the number management screen: its name and number, its current plans, a parental
 * control entry, renaming, and a menu with the SIM's actions. The SIM is the view's tag.
 */
class SimCardView(context: Context) : LinearLayout(context) {
    /**
     * This block is declared above the fields, so it runs first and inflates the layout before
     * their findViewById initializers. If it ran after them, those lookups would find nothing.
     */
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_sim_card, this)
    }

    private val simNameLabel: TextView = findViewById(R.id.simNameLabel)
    private val simNumberLabel: TextView = findViewById(R.id.simNumberLabel)
    private val menuButton: View = findViewById(R.id.menuButton)
    private val planDetailsLabel: TextView = findViewById(R.id.planDetailsLabel)
    private val parentalControlLabel: View = findViewById(R.id.parentalControlLabel)
    private val numberRenamingLayout: View = findViewById(R.id.numberRenamingLayout)
    private val simNameEdit: EditText = findViewById(R.id.simNameEdit)
    private var listener: SimDetailsListener? = null
    private var convertToMinorEnabled = false

    /**
     * The SIM is read from the tag on every access, so listeners and the menu see the most recent
     * bind.
     */
    private val simDetails: SIMDetails get() = tag as SIMDetails

    fun setConvertToMinorEnabled(enabled: Boolean) {
        convertToMinorEnabled = enabled
    }

    fun setSimDetailListeners(listener: SimDetailsListener) {
        this.listener = listener
    }

    /**
     * The parental control label's visibility follows isMinor, so it shows only for minor SIMs.
     * The click handlers read the SIM when tapped, not when attached.
     */
    fun initView() {
        bindSimDetails(simDetails, convertToMinorEnabled, simDetails.isMinor)
        setOnClickListener { listener?.onSimDetailsClicked(simDetails) }
        parentalControlLabel.setOnClickListener { listener?.onParentalControlClicked(simDetails) }
        menuButton.setOnClickListener { showMenu() }
        // The name is passed on exactly as typed, with no trimming or checks. The label is not
        // changed here; updateName refreshes it only from simDetails.name.
        findViewById<View>(R.id.saveNameButton).setOnClickListener {
            numberRenamingLayout.visibility = View.GONE
            listener?.onSimRenamed(simDetails, simNameEdit.text.toString())
        }
        // Cancel drops the typed text and reports through onSimHelpClicked.
        findViewById<View>(R.id.cancelNameButton).setOnClickListener {
            numberRenamingLayout.visibility = View.GONE
            listener?.onSimHelpClicked(simDetails)
        }
    }

    fun updateName() {
        simNameLabel.text = simDetails.name
    }

    /**
     * Replaces the tag and the minor-menu flag, overriding any earlier setConvertToMinorEnabled.
     */
    fun bindSimDetails(simDetails: SIMDetails, isConvertToMinorEnabled: Boolean, isLabelAndIconEnabled: Boolean) {
        tag = simDetails
        convertToMinorEnabled = isConvertToMinorEnabled
        updateName()
        simNumberLabel.text = simDetails.mobileNumber2.number
        parentalControlLabel.visibility = if (isLabelAndIconEnabled) View.VISIBLE else View.GONE
    }

    fun bindCurrentPlans(plans: CurrentPlansBasicInfo, simDetails: SIMDetails) {
        // Each current plan goes on its own line as "value unit". A null list gives empty text,
        // and entries without a currentPlan are skipped.
        planDetailsLabel.text = plans.currentPlansDetails.orEmpty().mapNotNull { it.currentPlan }
            .joinToString("\n") { it.valueFormatted + " " + it.unitFormatted }
    }

    /**
     * Menu ids are 0 rename, 1 minor settings, 2 terminate; the SIM is captured when the menu is
     * built.
     */
    private fun showMenu() {
        val sim = simDetails
        PopupMenu(context, menuButton).apply {
            menu.add(0, 0, 0, R.string.s10_8_4_Home_MultiSIMs_Actions_Rename)
            // Minor settings appears when the flag is on or the SIM is already a minor.
            if (convertToMinorEnabled || sim.isMinor) menu.add(0, 1, 1, R.string.s2_27_5_1_MinorSim_NavBar_Title)
            // When isActivationScheduled is true the item reads cancel termination, otherwise
            // terminate; both send the same callback.
            menu.add(0, 2, 2, if (sim.isActivationScheduled()) R.string.s10_8_4_Home_MultiSIMs_Actions_CancelTermination else R.string.s10_8_4_Home_MultiSIMs_Actions_Terminate)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    0 -> {
                        simNameEdit.setText(sim.name)
                        numberRenamingLayout.visibility = View.VISIBLE
                    }
                    // Every id except 0 and 1 (only 2 here) goes to onSimActionClicked.
                    1 -> listener?.openMinorSimSettings(sim)
                    else -> listener?.onSimActionClicked(sim)
                }
                // Returning true marks the click as handled.
                true
            }
        }.show()
    }
}

/*
 * Shows the user's groups in two sections: the group owned by the SIM number from NumberStore, and
 * the groups that number belongs to as a member. onCreate sets up the toolbar, starts an
 * asynchronous fetch through fetchGroups and builds the list at once. When the request succeeds,
 * groupsCallback stores the response in groupsDetails and calls refreshList again, which replaces
 * the adapter. GroupsAdapter picks each row's type from its position and from whether an owned
 * group exists. Row taps come back through onItemClick and onInfoClick, which open the details or
 * info screen and pass on the summary from the launching intent.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.GroupsListActivityBinding
import com.dalnevan.uae.databinding.MemberGroupItemBinding
import com.dalnevan.uae.databinding.MemberGroupsHeaderItemBinding
import com.dalnevan.uae.databinding.OwnerGroupHeaderItemBinding
import com.dalnevan.uae.databinding.OwnerGroupItemBinding
import com.dalnevan.uae.model.Group
import com.dalnevan.uae.model.GroupsDetails
import com.dalnevan.uae.model.GroupsSummaryDetails
import com.dalnevan.uae.model.enums.PlanStatusReason
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class GroupsListActivity: BaseActivity() {

    /**
     * Null until groupsCallback.onSuccess stores a response; until then refreshList uses a member
     * limit of 0 and an empty group list.
     */
    private var groupsDetails: GroupsDetails? = null

    private val groupsCallback = object : VirginCallback<GroupsDetails>() {
        override fun onError(call: Call<GroupsDetails>?, body: ResponseBody?, virginError: VirginError) {
            // A response can arrive after the user has left the screen, so the error dialog is
            // shown only while the activity is still alive.
            if (!isFinishing && !isDestroyed) {
                DialogUtils.showErrorDialog(this@GroupsListActivity, virginError)
            }
        }

        override fun onSuccess(call: Call<GroupsDetails>?, t: GroupsDetails, response: Response<*>?) {
            if (!isFinishing && !isDestroyed) {
                // Stored before refreshList runs, because refreshList reads this field to build
                // the new adapter.
                groupsDetails = t
                refreshList()
            }
        }
    }


    override fun getScreenName(): String {
        return "groups"
    }

    override fun getMenuCode(): String {
        return "29.15_Groups_Menu"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_groups_list
    }


    override fun isMenuEnabled(): Boolean = true

    override fun isToolbarEnabled(): Boolean = true

    private lateinit var binding: GroupsListActivityBinding

    /**
     * Each call creates a new layout manager and a new adapter instead of updating the current
     * adapter, so every call rebuilds the whole list. The member limit from the group type config
     * goes into every row's member count text.
     */
    fun refreshList() {
        binding.groupsList.layoutManager = LinearLayoutManager(this)
        binding.groupsList.adapter = GroupsAdapter(groupsDetails?.groupTypeConfig?.membersLimit ?: 0, groupsSummary!!).apply {
            setItems(groupsDetails?.filteredGroups() ?: emptyList())
            onItemClick = { group ->
                startActivity(Intent(this@GroupsListActivity, GroupDetailsActivity::class.java).apply {
                    putExtra("EXTRA_GROUP", group)
                    // groupsDetails is read when the row is tapped, not when the adapter is built,
                    // so the config comes from the latest stored response.
                    putExtra("EXTRA_GROUP_TYPE_CONFIG", groupsDetails?.groupTypeConfig)
                    putExtra("EXTRA_GROUPS_SUMMARY", groupsSummary)
                })
            }
            // Header rows call this with the adapter's own summary, which is the groupsSummary
            // passed to the adapter's constructor.
            onInfoClick = {
                startActivity(Intent(this@GroupsListActivity, GroupsInfoActivity::class.java).apply {
                    putExtra("EXTRA_GROUPS_SUMMARY", it)
                })
            }
        }
    }

    private fun fetchGroups() {
        // The progress dialog is attached to the callback before the request is enqueued.
        groupsCallback.showDialogWithTitle(this, R.string._please_wait, R.string._loading)
        ApiClient.groupsService(this)
            .getGroups(1)
            .enqueue(groupsCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupsListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarActionbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle("")
        }

        // fetchGroups only enqueues the request, so the refreshList call below runs while
        // groupsDetails is still null. It shows an empty list until onSuccess calls refreshList
        // again.
        fetchGroups()
        refreshList()
    }

    /**
     * Set from the intent extra in readExtras. refreshList requires it to be non-null.
     */
    var groupsSummary: GroupsSummaryDetails? = null

    override fun readExtras() {
        super.readExtras()
        groupsSummary = intent.getParcelableExtra("EXTRA_GROUPS_SUMMARY")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // menu must be non-null. If there is no help item, or the item has no action view, the
        // menu is returned unchanged; otherwise the icon inside the action view is replaced.
        val item = menu!!.findItem(R.id.action_help) ?: return true
        val actionView = item.actionView ?: return true
        actionView.findViewById<ImageView>(R.id.inbox_icon).setImageResource(R.drawable.ic_help_black)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from the details or info screen, so the
        // event can fire more than once per visit.
        AnalyticsTracker.trackAdjustEvent("Groups_Menu_Viewed")
    }

    /**
     * Ownership and membership are checked against NumberStore's current mobileNumber2 on every
     * call, not once. Example: one owned group and two member groups give positions 0 owner
     * header, 1 owned group, 2 member header, and 3 and 4 member groups, for a count of 5.
     */
    class GroupsAdapter(val groupSizeLimit: Int, private val groupsSummaryDetails: GroupsSummaryDetails): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * These view types are returned by getItemViewType and matched again in onCreateViewHolder
         * to pick the binding to inflate.
         */
        companion object {
            const val HEADER_OWNER = 0
            const val COLLECTION_OWNED = 1
            const val HEADER_MEMBER = 2
            const val COLLECTION_MEMBER = 3

        }

        var onItemClick: ((Group) -> Unit)? = null
        var onInfoClick: ((GroupsSummaryDetails) -> Unit)? = null

        /**
         * Item count, view types and the bind offset all use this check, so they agree on whether
         * the owner section exists.
         */
        private fun hasOwnedGroup(): Boolean = groups.any { it.isOwner(NumberStore.getSimDetails().mobileNumber2) }

        private val groups = arrayListOf<Group>()

        // Owner header and owned group row, then member header and one row per member group
        override fun getItemCount(): Int {
            // The owner section is exactly two rows, a header and one owned row, however many
            // groups isOwner matches; onBindViewHolder binds the first of them.
            var count = if (hasOwnedGroup()) 2 else 0
            // The member header is added only when at least one group has the number as a member;
            // otherwise there is no member section at all.
            if (groups.any { it.isMember(NumberStore.getSimDetails().mobileNumber2) }) {
                count++
                count += groups.filter { it.isMember(NumberStore.getSimDetails().mobileNumber2) }.size
            }
            return count
        }

        /**
         * Only the position and hasOwnedGroup decide the type, so every position after 2 (or after
         * 0 when nothing is owned) is a member row.
         */
        override fun getItemViewType(position: Int): Int {
            if (hasOwnedGroup()) {
                return when (position) {
                    0 -> HEADER_OWNER
                    1 -> COLLECTION_OWNED
                    2 -> HEADER_MEMBER
                    else -> COLLECTION_MEMBER
                }
            } else {
                return when (position) {
                    0 -> HEADER_MEMBER
                    else -> COLLECTION_MEMBER
                }

            }
        }

        /**
         * The items are copied into the adapter's own list, so later changes to the caller's list
         * have no effect here. notifyDataSetChanged then rebinds every row.
         */
        fun setItems(items: List<Group>) {
            this.groups.clear()
            this.groups.addAll(items)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is OwnerViewHolder -> {
                    // first throws if no group matches, but OwnerViewHolder rows exist only when
                    // hasOwnedGroup is true.
                    val owned = groups.first { it.isOwner(NumberStore.getSimDetails().mobileNumber2) }
                    holder.bind(position, owned)
                }
                is MemberViewHolder -> {
                    // Rows before the first member group
                    val offset = if (hasOwnedGroup()) 3 else 1
                    val list = groups.filter { !it.isOwner(NumberStore.getSimDetails().mobileNumber2) }
                    // Example: with an owned group, position 3 maps to index 0 of the non-owned
                    // groups; without one, position 1 maps to index 0.
                    holder.bind(position, list.get(position - offset))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            when (viewType) {
                HEADER_OWNER -> return OwnerHeaderViewHolder(OwnerGroupHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                COLLECTION_OWNED -> return OwnerViewHolder(OwnerGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                HEADER_MEMBER -> return MemberHeaderViewHolder(MemberGroupsHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                COLLECTION_MEMBER -> return MemberViewHolder(MemberGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            // Reached only for a view type other than the four constants.
            throw IllegalArgumentException()
        }

        inner class MemberViewHolder(private val memberGroupItemBinding: MemberGroupItemBinding): RecyclerView.ViewHolder(memberGroupItemBinding.root) {

            fun bind(position: Int, group: Group) {
                memberGroupItemBinding.groupName.text = group.name
                // The text is filled with the group's current member count and the adapter-wide
                // limit, for example 3 and 5.
                memberGroupItemBinding.membersCount.text = memberGroupItemBinding.root.context.getString(R.string.s29_15_Groups_List_Label_GroupMembers, group.members.size, groupSizeLimit)

                // Member rows flag only scheduled termination; the payment-failed alert appears
                // only on the owner row.
                if (group.statusReason == PlanStatusReason.SCHEDULED_TERMINATION) {
                    memberGroupItemBinding.terminationLabel.visibility = View.VISIBLE
                } else {
                    memberGroupItemBinding.terminationLabel.visibility = View.GONE
                }

                // The listener is set again on each bind, so a recycled view reports the group it
                // now shows.
                memberGroupItemBinding.root.setOnClickListener { onItemClick?.invoke(group) }
            }
        }

        inner class MemberHeaderViewHolder(memberGroupsHeaderItemBinding: MemberGroupsHeaderItemBinding): RecyclerView.ViewHolder(memberGroupsHeaderItemBinding.root) {
            init {
                // Set once when the holder is created, because a header always reports the same
                // summary.
                memberGroupsHeaderItemBinding.root.setOnClickListener { onInfoClick?.invoke(groupsSummaryDetails) }
            }
        }

        inner class OwnerHeaderViewHolder(ownerGroupHeaderItemBinding: OwnerGroupHeaderItemBinding): RecyclerView.ViewHolder(ownerGroupHeaderItemBinding.root) {
            init {
                ownerGroupHeaderItemBinding.root.setOnClickListener { onInfoClick?.invoke(groupsSummaryDetails) }
            }
        }


        inner class OwnerViewHolder(private val ownerGroupItemBinding: OwnerGroupItemBinding): RecyclerView.ViewHolder(ownerGroupItemBinding.root) {

            fun bind(position: Int, group: Group) {
                ownerGroupItemBinding.groupNameLabel.text = group.name
                ownerGroupItemBinding.membersCountLabel.text = ownerGroupItemBinding.root.context.getString(R.string.s29_15_Groups_List_Label_GroupMembers, group.members.size, groupSizeLimit)

                // The two alerts exclude each other, so at most one is visible. Both are set in
                // every branch because a recycled view may still show the previous group's alert.
                if (group.statusReason == PlanStatusReason.PAYMENT_FAILED) {
                    ownerGroupItemBinding.scheduledTerminationAlertLabel.visibility = View.GONE
                    ownerGroupItemBinding.paymentFailedAlertLabel.visibility = View.VISIBLE
                } else if (group.statusReason == PlanStatusReason.SCHEDULED_TERMINATION) {
                    ownerGroupItemBinding.scheduledTerminationAlertLabel.visibility = View.VISIBLE
                    ownerGroupItemBinding.paymentFailedAlertLabel.visibility = View.GONE
                } else {
                    ownerGroupItemBinding.scheduledTerminationAlertLabel.visibility = View.GONE
                    ownerGroupItemBinding.paymentFailedAlertLabel.visibility = View.GONE
                }

                ownerGroupItemBinding.root.setOnClickListener { onItemClick?.invoke(group) }
            }

        }
    }

}

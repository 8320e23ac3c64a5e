/*
 * Shows data-sharing contacts. setContacts replaces the whole list and redraws it. Each row shows
 * the display name with the UAE-formatted number below it, or only the number when there is no
 * name, and the separator is hidden under the last row. A tap passes that row's contact to the
 * listener, and the Contact the listener returns is ignored.
 */
package com.dalnevan.uae.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevan.uae.R
import com.dalnevan.uae.model.Contact

class ContactListAdapter(private val listener: (Contact) -> Contact) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var contacts: List<Contact> = ArrayList()

    override fun getItemCount(): Int {
        // Both branches give the list size, so an empty list yields 0.
        return if (contacts.isEmpty()) 0 else contacts.size
    }

    fun setContacts(contacts: List<Contact>) {
        this.contacts = contacts
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContactViewHolder
        val item = contacts[position]
        // The last-item flag is true only for the final position, for example position 4 in a list
        // of 5.
        viewHolder.bind(item, (!contacts.isEmpty() && contacts.size - 1 == position))
        // The listener is set on each bind so a recycled row reports its current contact.
        viewHolder.itemView.setOnClickListener { listener(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_data_sharing_contacts, parent, false)
        return ContactViewHolder(view)
    }

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(contact: Contact, isLastItem: Boolean) {
            val displayNameLabel = itemView.findViewById<TextView>(R.id.displayNameLabel)
            val mobileNumberLabel = itemView.findViewById<TextView>(R.id.mobileNumberLabel)
            // Writes back into the shared Contact object, so after it is bound once its
            // displayName is never null.
            if (contact.displayName == null) {
                contact.displayName = ""
            }
            // With no name, the number moves into the name label and the second label is GONE so
            // the row has no empty line.
            if (contact.displayName == null || contact.displayName?.length==0) {
                displayNameLabel.text = contact.UAEFormattedNumber
                mobileNumberLabel.visibility = View.GONE
            } else {
                displayNameLabel.text = contact.displayName
                mobileNumberLabel.visibility = View.VISIBLE
                mobileNumberLabel.text = contact.UAEFormattedNumber
            }
            val separator = itemView.findViewById<View>(R.id.separator)
            // INVISIBLE hides the last row's separator but keeps its height, so every row has the
            // same size.
            separator.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
        }
    }
}

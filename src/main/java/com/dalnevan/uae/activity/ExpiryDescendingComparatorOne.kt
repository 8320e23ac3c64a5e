package com.dalnevan.uae.activity

import com.dalnevan.uae.model.GroupInvitation

// Orders invitations by expiry date, latest first.
class ExpiryDescendingComparatorOne : Comparator<GroupInvitation> {
    override fun compare(item1: GroupInvitation, item2: GroupInvitation): Int {
        // Arguments are swapped, item2 first, to give descending order.
        return compareValues(item2.expiryDate, item1.expiryDate)
    }
}

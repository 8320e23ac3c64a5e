/*
 * Handles the getHelpTickets reply for ChatInboxActivity, updating its ticketsSwitch badge and
 * pager through the activity's static binding accessor. onError does nothing, so autoSelectPending
 * stays true and the next onResume retries.
 */
package com.dalnevan.uae.ui.chat;

import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.HLPTicketsResponse;
import com.dalnevan.uae.model.ResolutionState;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

class TicketsCallback extends VirginCallback<HLPTicketsResponse> {
    final ChatInboxActivity activity;
    /**
     * True when the chat desk returned tickets; in that case in-progress tickets update the badge
     * but never move the pager.
     */
    final boolean flag;

    TicketsCallback(final ChatInboxActivity activity, final boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onError(final Call<HLPTicketsResponse> call, final ResponseBody errorBody, final VirginError error) {
    }

    // Shows the count of in-progress tickets and opens their tab when there is no open chat.
    @Override
    public void onSuccess(final Call<HLPTicketsResponse> call, final HLPTicketsResponse hlpTicketsResponse, final Response response) {
        // A null response or a null ticket list leaves autoSelectPending true.
        if (hlpTicketsResponse != null) {
            if (hlpTicketsResponse.getList_of_customer_tickets() != null) {
                final List list = new ArrayList();
                for (final HLPTicketsResponse.HLPTicket hlpTicket : hlpTicketsResponse.getList_of_customer_tickets()) {
                    // Only InProgress tickets count. Example: three tickets with two in progress
                    // give a badge of 2, and with flag false and the switch unchecked the pager
                    // moves to page 1.
                    if (hlpTicket.getStatus() == ResolutionState.InProgress) {
                        list.add(hlpTicket);
                    }
                }
                if (!list.isEmpty()) {
                    ChatInboxActivity.getBinding(this.activity).ticketsSwitch.setHLPBadgeCount(list.size());
                    if (!this.flag && !ChatInboxActivity.getBinding(this.activity).ticketsSwitch.isChecked()) {
                        ChatInboxActivity.getBinding(this.activity).ticketsSwitch.setTabChecked(true);
                        ChatInboxActivity.getBinding(this.activity).viewPager.setCurrentItem(1, true);
                    }
                }
                else {
                    ChatInboxActivity.getBinding(this.activity).ticketsSwitch.setHLPBadgeCount(0);
                }
                ChatInboxActivity.setAutoSelectPending(this.activity, false);
            }
        }
    }
}

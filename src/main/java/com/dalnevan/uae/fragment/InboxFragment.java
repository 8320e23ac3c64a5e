/*
 * Lists inbox messages in the Rewards category. On first launch it sets up the RecyclerView with
 * swipe-left handling and fetches page 1 with 50 items and the All filter. The messages of the
 * response's first group become itemsList and are passed to the adapter; a missing or empty result
 * shows the empty container. Tapping a row opens InboxDetailsFragment and marks the row read
 * locally. Swiping a row sends a DELETE and removes it, and the menu action marks all messages
 * read both locally and on the server. Each local change is applied at once, without waiting for
 * the server.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.BaseEndlessRecyclerAdapter;
import com.dalnevan.uae.adapter.InboxAdapter;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.InboxMessage;
import com.dalnevan.uae.model.InboxResponse;
import com.dalnevan.uae.model.enums.NotificationAction;
import com.dalnevan.uae.model.enums.NotificationFilter;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.view.SwipeCallback;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class InboxFragment extends ShiftableFragment
        implements InboxAdapter.OnInboxItemClickListener, SwipeCallback.SwipeListener, BaseEndlessRecyclerAdapter.OnLoadMoreListener {

    /**
     * Category sent with every request here, and also by InboxDetailsFragment when it marks a
     * message read.
     */
    public static final String CATEGORY_REWARDS = "Rewards";

    /**
     * Page size passed to getInboxMessages.
     */
    private static final int PRE_PAGE = 50;

    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.id.list)
    protected RecyclerView list;

    @BindView(R.id.container_main)
    protected View mainContainer;

    @BindView(R.id.container_empty_view)
    protected View emptyContainer;

    /**
     * Replaced as a whole on each successful fetch. onSwiped reads from it by swipe position to
     * find the message id.
     */
    private List<InboxMessage> itemsList;

    private InboxAdapter adapter;

    /**
     * Saved in onCreateOptionsMenu so that onSwiped can hide the first item once the list is
     * empty.
     */
    private Menu menu;

    /**
     * Page number sent with the fetch. It starts at 1.
     */
    private int page = 1;

    VirginCallback<InboxResponse> inboxCallback = new VirginCallback<InboxResponse>() {
        @Override
        public void onError(Call<InboxResponse> call, ResponseBody responseBody,
                            @NonNull VirginError error) {
            // isViewCreated is checked as well, because the error and success paths touch views
            // that exist only while the view is created.
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<InboxResponse> call, InboxResponse response, retrofit2.Response r) {
            if (!isHolderActivityAlive() || !isViewCreated()) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            if (response != null) {
                // Only the first group of the outer list is used. For example, groups [[m1, m2],
                // [m3]] show m1 and m2. A null response, a null or empty outer list, and an empty
                // first group all show the empty container.
                if (response.getMessagesList() != null && response.getMessagesList().size() != 0) {
                    if (response.getMessagesList().get(0).getMessagesList().size() != 0) {
                        itemsList = response.getMessagesList().get(0).getMessagesList();
                        refreshList();
                    } else {
                        emptyContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    emptyContainer.setVisibility(View.VISIBLE);
                }
            } else {
                emptyContainer.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The result is ignored on success. The adapter has already changed before the call, so a
     * failure only shows a dialog and does not bring the row back.
     */
    VirginCallback<Void> updateStatusCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError error) {
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, retrofit2.Response r) {

        }
    };

    VirginCallback<Void> markAllAsReadCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError error) {
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, retrofit2.Response r) {

        }
    };

    /**
     * Always requests the current page with the All filter for the Rewards category.
     */
    private void fetchInboxList() {
        ApiClient.getInstance(getActivity())
                .getInboxMessages(PRE_PAGE, page, NotificationFilter.All.getValue(), CATEGORY_REWARDS)
                .enqueue(inboxCallback);
    }

    /**
     * Sends one action for one message id. The swipe handler uses it with DELETE.
     */
    private void UpdateMessageStatus(int messagesID, NotificationAction action) {
        ApiClient.getInstance(getActivity())
                .updateInboxMessage(messagesID, action.getValue(), CATEGORY_REWARDS)
                .enqueue(updateStatusCallback);
    }

    /**
     * Server side of mark-all-read, called by markAllAsRead after the adapter has been updated.
     */
    private void MarkAllAsRead() {
        ApiClient.getInstance(getActivity())
                .markAsRead(CATEGORY_REWARDS)
                .enqueue(markAllAsReadCallback);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflates menu_inbox and keeps a reference so swipe handling can change item visibility
        // later.
        menuInflater.inflate(R.menu.menu_inbox, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
        this.menu = menu;
    }

    public static InboxFragment newInstance() {
        Bundle bundle = new Bundle();

        InboxFragment fragment = new InboxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        setupViews();
        fetchInboxList();
    }

    private void setupViews() {
        setHasOptionsMenu(true);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setItemAnimator(new DefaultItemAnimator());

        adapter = new InboxAdapter(list, this);

        // Zero drag directions and only left swipes, so rows cannot be reordered.
        SwipeCallback callback = new SwipeCallback(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(list);

        list.setAdapter(adapter);
    }

    private void refreshList() {
        adapter.setMessages(itemsList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInboxItemClick(InboxMessage messagesList, int itemPosition) {
        getHolderActivity().openFragment(InboxDetailsFragment.newInstance(messagesList));
        // Marks the row read in the adapter straight away. The server-side read update is sent by
        // InboxDetailsFragment itself.
        adapter.updateStatus(itemPosition, NotificationFilter.READ);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_mark_all_as_seen) {
            // super is still called afterwards for every item.
            markAllAsRead();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof InboxAdapter.InboxViewHolder) {
            // The DELETE request is sent before the row is removed locally.
            UpdateMessageStatus(itemsList.get(position).getMessageId(), NotificationAction.DELETE);
            adapter.removeAt(viewHolder.getAdapterPosition());
            // When the last row goes, the empty view is shown and the first menu item is hidden.
            if (adapter.getItemCount() == 0) {
                emptyContainer.setVisibility(View.VISIBLE);
                menu.getItem(0).setVisible(false);
            }
        }
    }

    private void markAllAsRead() {
        adapter.markAllRead();
        MarkAllAsRead();
    }
}

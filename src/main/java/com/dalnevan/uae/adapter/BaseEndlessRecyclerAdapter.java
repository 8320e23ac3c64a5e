/*
 * Serves as a base for lists that grow page by page: subclasses supply the item rows, and this
 * class adds one loading footer after the data. The constructor attaches a scroll listener suited
 * to a linear or staggered grid layout manager and rejects any other. Scrolling can start a load
 * when the last visible position comes within visibleThreshold of the item count and loading is
 * allowed. The listener then calls onLoadMore, sets loadingFooterShown and inserts the footer at
 * index getDataSize(). Callers later call hideLoadingFooter and replaceItems, which re-enables
 * loading when the new size is a whole multiple of the page size.
 */
package com.dalnevan.uae.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BaseEndlessRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * onCreateViewHolder inflates a footer for any row whose view type equals this value, so
     * getItemType in subclasses must never return it.
     */
    private final int sentinel = -1;
    private boolean isStaggeredLayout = false;
    /**
     * Example: with 100 rows, a load starts once the last visible position reaches 75, since 100
     * <= 75 + 25.
     */
    protected int visibleThreshold = 25;
    protected int lastVisiblePosition;
    protected int totalItemCount;
    protected int pageSize = 50;
    /**
     * A value of -1 means unset; when it is set, replaceItems uses it as the page size instead of
     * 50.
     */
    protected int customPageSize = -1;
    protected boolean canLoadMore = true;
    protected boolean loadingFooterShown = false;
    protected OnLoadMoreListener loadMoreListener;
    protected final HashSet<VH> viewHolders = new HashSet<>();
    protected List<T> items;

    public abstract void bindItemViewHolder(VH holder, int position);

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Counts data items only; this is also the index of the footer while it is shown.
     */
    public int getDataSize()
    {
        return items.size();
    }

    public int getItemType(int position) {
        return 0;
    }

    public List<T> getItems() {
        return items;
    }

    public BaseEndlessRecyclerAdapter(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    public BaseEndlessRecyclerAdapter(final RecyclerView recyclerView, OnLoadMoreListener loadMoreListener) {
        items = new ArrayList<>();
        this.loadMoreListener = loadMoreListener;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            isStaggeredLayout = false;

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // With no data the linear listener never starts a load; the staggered listener
                    // below has no such check.
                    if (getItems().size() == 0)
                        return;
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (canLoadMore && !loadingFooterShown && totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                        OnLoadMoreListener listener = BaseEndlessRecyclerAdapter.this.loadMoreListener;
                        if (listener != null)
                            listener.onLoadMore();
                        // Setting the flag before notifying makes getItemCount already include the
                        // footer when its insertion is reported. The flag also blocks further
                        // loads until hideLoadingFooter clears it.
                        loadingFooterShown = true;
                        notifyItemInserted(getDataSize());
                    }
                }
            });
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            isStaggeredLayout = true;
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(null);
                    totalItemCount = layoutManager.getItemCount();
                    // There is one position per span; the last entry is used, or 0 when the array
                    // is empty.
                    lastVisiblePosition = lastVisiblePositions != null && lastVisiblePositions.length > 0 ? lastVisiblePositions[lastVisiblePositions.length - 1] : 0;
                    if (canLoadMore && !loadingFooterShown && totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                        OnLoadMoreListener listener = BaseEndlessRecyclerAdapter.this.loadMoreListener;
                        if (listener != null)
                            listener.onLoadMore();
                        loadingFooterShown = true;
                        notifyItemInserted(getDataSize());
                    }
                }
            });
        } else {
            throw new IllegalArgumentException("Can't use BaseRecyclerAdapter with LayoutManager other than LinearLayoutManager and StaggeredGridLayoutManager");
        }
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Footer rows are handled here and never reach bindItemViewHolder, so subclasses only ever
        // see data positions.
        if (ProgressViewHolder.class.isAssignableFrom(holder.getClass())) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.progressBar.setIndeterminate(true);
            if (isStaggeredLayout) {
                // In a staggered grid the footer is given full span so it stretches across all
                // columns.
                StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
                layoutParams.setFullSpan(true);
                progressViewHolder.itemView.setLayoutParams(layoutParams);
            }
            return;
        }
        bindItemViewHolder(holder, position);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder;
        if (viewType == sentinel) {
            // Loading footer row
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress, parent, false);
            // The cast is unchecked because VH is erased. The check in onBindViewHolder keeps this
            // holder away from bindItemViewHolder.
            holder = (VH)new ProgressViewHolder(view);
        } else {
            holder = createItemViewHolder(parent, viewType);
        }
        viewHolders.add(holder);
        return holder;
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        viewHolders.remove(holder);
    }

    public int getPageSize() {
        // Example: a pageSize of 50 returns 50. After onPageSizeChanged sets pageSize to -1, this
        // returns customPageSize if it is set, otherwise 50.
        return pageSize != -1 ? pageSize : customPageSize != -1 ? customPageSize : 50;
    }

    public boolean isLoadingFooterShown() {
        return loadingFooterShown;
    }

    public void enableLoadMore()
    {
        canLoadMore = true;
    }

    /**
     * The footer sits at index getDataSize(), so the removal is reported at the current data size.
     * Replacing items before this call changes that index.
     */
    public void hideLoadingFooter() {
        if (loadingFooterShown) {
            loadingFooterShown = false;
            notifyItemRemoved(getDataSize());
        }
    }

    public void disableLoadMore() {
        canLoadMore = false;
    }

    public void replaceItems(List<T> items, boolean notify) {
        if (items != null) {
            // The list is stored by reference, and with notify false the RecyclerView is not told
            // of the change.
            this.items = items;
            if (notify) {
                notifyDataSetChanged();
            }
            // pageSize is reset here even after onPageSizeChanged set it to -1. Example: 100 items
            // with a page size of 50 give 100 % 50 == 0, so loading is enabled; an empty list does
            // the same. With 73 items, canLoadMore keeps its previous value.
            pageSize = customPageSize != -1 ? customPageSize : 50;
            if (items.size() % pageSize == 0) {
                enableLoadMore();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // While shown, the footer adds one row after the data.
        return loadingFooterShown ? getDataSize() + 1 : getDataSize();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the index just past the data maps to the footer type; while the footer is hidden,
        // that index is never requested.
        return position == getDataSize() ? sentinel : getItemType(position);
    }

    /**
     * A non-null size that differs from the current pageSize hides the footer, sets pageSize to -1
     * and stops further loads until replaceItems runs again. A null or equal size only hides the
     * footer.
     */
    public void onPageSizeChanged(Integer newPageSize) {
        hideLoadingFooter();
        if (pageSize != -1 && newPageSize != null && pageSize != newPageSize) {
            pageSize = -1;
            disableLoadMore();
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_loading)
        public ProgressBar progressBar;

        public ProgressViewHolder(View bindingView) {
            super(bindingView);
            ButterKnife.bind(this, this.itemView);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}

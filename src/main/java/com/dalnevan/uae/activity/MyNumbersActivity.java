/*
 * Lists the user's numbers from the numbers service, saving each result to NumberStore. When
 * exactly one number comes back, it opens that number's details screen directly and closes itself.
 * Numbers are reloaded on every resume and on pull-to-refresh. A 10-second handler loop, started
 * in onResume and stopped in onPause, drops initially reserved numbers whose remaining time shows
 * zero hours and zero minutes. A booking code returned from a details screen removes the matching
 * entry locally, and refreshEmptyState swaps the list and add button for the empty view whenever
 * the list ends up empty.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.MyNumbersRecyclerAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.enums.SubscriptionState;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;

import java.util.ArrayList;

import invitation.ItemClickListener;

import okhttp3.ResponseBody;

import org.joda.time.Period;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Activity showing the connection numbers
 */
public class MyNumbersActivity extends VirginBaseActivity
        implements ItemClickListener<NumberDetails>, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    @BindView(R.id.container_swiperefresh)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list)
    protected RecyclerView numbersList;
    @BindView(R.id.layout_no_numbers)
    protected View noNumbersBookedViews;
    @BindView(R.id.fab_add_number)
    protected View addNumber;
    protected MyNumbersRecyclerAdapter numbersAdapter;
    protected LinearLayoutManager layoutManager;

    protected final int pollIntervalMs = 5000;

    protected ArrayList<NumberDetails> numbers = new ArrayList<>();
    VirginCallback<MyNumbers> numbersCallback = new VirginCallback<MyNumbers>() {
        @Override
        public void onSuccess(
                final Call<MyNumbers> call,
                final MyNumbers result,
                final Response response) {

            numbers = result.getNumbers();
            NumberStore.saveClientNumbers(result.getNumbers());

            // E.g. one number on a first load opens its details and finishes this screen; coming
            // back with EXTRA_BACK_FROM_DETAILS set finishes without reopening. Zero numbers fall
            // to the else branch and show the empty view.
            if (numbers.size() == 1) {
                if (!getIntent().getBooleanExtra("EXTRA_BACK_FROM_DETAILS", false)) {
                    launchDetailsActivity(numbers.get(0));
                }

                finish();
            } else {
                numbersAdapter = new MyNumbersRecyclerAdapter(numbers, MyNumbersActivity.this);
                numbersList.setAdapter(numbersAdapter);
                swipeRefreshLayout.setRefreshing(false);
                refreshEmptyState();
            }
        }

        @Override
        public void onError(
                final Call<MyNumbers> call,
                final ResponseBody error,
                final VirginError errorMessage) {

            // On error the previous list is left as it was; only the refresh spinner is stopped.
            DialogFactory.errorDialogFor(MyNumbersActivity.this, errorMessage);
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Created during activity construction on the main thread, so the runnable below runs on the
     * UI thread.
     */
    Handler handler = new Handler();
    // Refresh the view at regular intervals if there are reserved numbers.
    // If the reservation expired, the entry will be removed from the adapter's list.
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Before the first successful load there is nothing to check, but the runnable still
            // reposts itself below.
            if (numbers != null && numbers.size() > 0 && numbersAdapter != null) {
                for (final NumberDetails number : numbers) {
                    if (!number.isInitialReserved()) continue;

                    final Period expiryPeriod = number.getTimeRemainingToExpiry();
                    if (expiryPeriod.getHours() == 0 && expiryPeriod.getMinutes() == 0) {
                        // At most one number is removed per tick; the break is needed because
                        // removing during a for-each would throw ConcurrentModificationException
                        // on the next step. E.g. two expired numbers disappear 10 seconds apart.
                        numbers.remove(number);
                        break;
                    }
                }

                numbersAdapter.notifyDataSetChanged();
                refreshEmptyState();
            }

            // Reposts unconditionally, so the loop runs until onPause removes it.
            handler.postDelayed(refreshRunnable, 10000L);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_numbers;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }
    }

    protected void setupRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        numbersList.setLayoutManager(layoutManager);
        numbersList.setHasFixedSize(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The layout manager is rebuilt on every resume, not only on first creation.
        setupRecyclerView();
        // Runs on every resume, so coming back from a details screen also reloads the list from
        // the server.
        loadNumbers();
        //start refreshing the view
        handler.postDelayed(refreshRunnable, 10000L);

        AnalyticsTracker.trackScreen(this, "My_numbers");
    }

    @Override
    public void onPause() {
        // Each onResume posts the runnable once, and removing it here keeps the posts from piling
        // up over repeated resumes.
        super.onPause();
        // Stop refreshing the view
        handler.removeCallbacks(refreshRunnable);
    }

    protected void loadNumbers() {
        // When logged out nothing is requested and no dialog or spinner is started.
        if (!SessionManager.isLoggedIn()) return;

        // The first load shows a blocking dialog and later loads use the swipe spinner; an empty
        // server result makes the next refresh show the dialog again.
        if (numbers.isEmpty()) {
            numbersCallback.showDialogWithTitle(
                    this,
                    R.string._loading,
                    R.string._please_wait);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }

        ApiClient2.createNumbersService(this)
                .getMyNumbers()
                .enqueue(numbersCallback);
    }

    protected void refreshEmptyState() {
        if (numbers.size() <= 0) {
            setEmptyViewVisible(true);
        } else {
            setEmptyViewVisible(false);
        }
    }

    private void setEmptyViewVisible(boolean visible) {
        // The empty view and the list plus add button are always shown opposite to each other.
        noNumbersBookedViews.setVisibility(visible ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        addNumber.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(final int position, final NumberDetails obj) {
        launchDetailsActivity(obj);
    }

    private void launchDetailsActivity(final NumberDetails number) {
        // Initially reserved numbers open InitialNumberDetailsActivity; all others open
        // BookedNumberDetailsActivity.
        Intent intent = new Intent(this, number.isInitialReserved()
                ? InitialNumberDetailsActivity.class : BookedNumberDetailsActivity.class);
        intent.putExtra("EXTRA_NUMBER_DETAILS", number);
        // Opened for result so a returned booking code can be removed in onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRefresh() {
        //when the user performs a pull to refresh, the view reloads the list of numbers from server
        loadNumbers();
    }

    @OnClick
    protected void onBookNow() {
        // Intentionally does nothing.
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8000 is the result code that carries a booking code to remove; other results only reach
        // the superclass.
        if (resultCode == 8000 && data.hasExtra("EXTRA_BOOKING_CODE")) {
            String bookingCode = data.getStringExtra("EXTRA_BOOKING_CODE");
            for (NumberDetails number : numbers) {
                // Booking codes match without regard to case, and only the first match is removed;
                // the break also avoids ConcurrentModificationException.
                if (number.getBookingCode().equalsIgnoreCase(bookingCode)) {
                    numbers.remove(number);
                    break;
                }
            }
            // The local removal shows at once; the reload from onResume then brings the server's
            // list.
            numbersAdapter.notifyDataSetChanged();
            refreshEmptyState();
        }
    }
}

/*
 * Lists the numbers returned by the numbers API in a vertical RecyclerView. onCreate sets up the
 * toolbar through setupNumbersList and then starts fetchNumbers. The callback stores a non-empty
 * response in numbers and calls setupNumbersList again, which this time also creates the adapter.
 * The numbers field links the two calls: while it is null, setupNumbersList stops after the
 * toolbar.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.NumbersForIDAdapter;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.NumbersForID;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NumbersForIDActivity extends BaseActivity2 {

    // region injected variables

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @BindView(R.id.recycler_my_numbers)
    protected RecyclerView myNumbersRecycler;

    // endregion

    // region protected attributes

    protected NumbersForID numbers;

    // endregion

    // region private utility methods

    private VirginCallback<NumbersForID> numbersCallback = new VirginCallback<NumbersForID>() {
        @Override
        public void onError(Call<NumbersForID> call, ResponseBody responseBody, @NonNull VirginError error) {
            DialogUtils.showErrorDialog(NumbersForIDActivity.this, error);
        }

        @Override
        public void onSuccess(Call<NumbersForID> call, NumbersForID response, Response raw) {
            // The response can arrive after the user has left the screen, so it is dropped instead
            // of touching a finishing or destroyed activity.
            if (NumbersForIDActivity.this.isFinishing() || NumbersForIDActivity.this.isDestroyed()) {
                return;
            }

            // A null or empty list leaves numbers unset, so the recycler keeps no adapter.
            if (response.getNumbers() == null || response.getNumbers().isEmpty()) {
                return;
            }

            // Display the data
            NumbersForIDActivity.this.numbers = response;
            showNumbers();
        }
    };

    private void fetchNumbers() {
        // The callback's progress dialog is shown before the request is queued.
        numbersCallback.showDialogWithTitle(this, R.string._please_wait, R.string._loading);
        Call<NumbersForID> call =
                ApiClient.getApi(this).getNumbers();
        call.enqueue(numbersCallback);
    }

    private void showNumbers() {
        // Delegates to setupNumbersList, which repeats the toolbar setup and builds a new adapter
        // each time it runs.
        setupNumbersList();
    }

    // endregion

    // region overridden methods

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_numbers_for_id;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On this first call numbers is still null, so only the toolbar is set up; fetchNumbers
        // fills the list later.
        setupNumbersList();
        fetchNumbers();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsTracker.trackScreen("2.7_Numbers_for_ID");
    }

    // endregion

    // region list methods

    private void setupNumbersList() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(getTitle());
        }

        // Without data the method ends after the toolbar, leaving the recycler with no layout
        // manager or adapter.
        if (this.numbers == null) {
            return;
        }

        // setHasFixedSize tells the recycler that changes to its items do not change its own size.
        myNumbersRecycler.setHasFixedSize(true);
        myNumbersRecycler.setLayoutManager(new LinearLayoutManager(this));

        // A new adapter replaces any earlier one, so the list shows only the latest response.
        NumbersForIDAdapter adapter = new NumbersForIDAdapter();

        myNumbersRecycler.setAdapter(adapter);

        adapter.setNumbers(this.numbers.getNumbers());
    }

    // endregion
}

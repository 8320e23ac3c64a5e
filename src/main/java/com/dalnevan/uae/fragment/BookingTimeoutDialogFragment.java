/*
 * Shows a dialog when a number booking has timed out. It lets the user reserve the same number
 * again if it is still available, or leave to search for another. newInstance packs the number
 * details and the availability flag into arguments, onCreate reads them back, and setupViews picks
 * labels, icon and status text from the flag. A reservation goes through reserveNumberCallback,
 * which on success posts the returned details on the default EventBus, marks the dismissal as
 * intended and closes the dialog. Other exits, the close menu item, the search button or an
 * unmarked destroy, finish the host activity.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DialogFactory;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import events.NumberDetailsEvent;

public class BookingTimeoutDialogFragment extends BasicDialogFragment {

  public static final String TAG = "com.dalnevan.uae.fragment.BookingTimeoutDialogFragment";
  private static final String ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS";
  private static final String ARG_NUMBER_AVAILABLE = "ARG_NUMBER_AVAILABLE";

  @BindView(R.id.label_mobile)
  protected TextView labelMobile;
  @BindView(R.id.ic_simcard)
  protected ImageView imageStatus;
  @BindView(R.id.label_status)
  protected TextView labelStatus;
  @BindView(R.id.btn_action_main)
  protected Button mainActionButton;
  @BindView(R.id.btn_action_secondary)
  protected Button secondaryActionButton;
  @BindView(R.id.toolbar_actionbar)
  protected Toolbar toolbar;
  /**
   * Filled only in onCreate from the arguments; setupViews and reserveNumber dereference it
   * without a null check.
   */
  protected NumberDetails numberDetails;
  /**
   * Chooses both the layout state in setupViews and what the main button does in
   * onBookNumberClick.
   */
  protected boolean numberAvailable;
  /**
   * Set only after a successful reservation. onDestroy finishes the host activity whenever this is
   * still false, unless the destroy is for a configuration change.
   */
  protected boolean intentionallyDismissed;
  /**
   * On error the error dialog is shown and this dialog stays open, so the user can tap the main
   * button again to retry.
   */
  VirginCallback<NumberDetails> reserveNumberCallback = new VirginCallback<NumberDetails>() {

    @Override
    public void onError(Call<NumberDetails> call, ResponseBody errorBody, VirginError error) {
      DialogFactory.errorDialogFor(BookingTimeoutDialogFragment.this.getActivity(), error);
    }

    @Override
    public void onSuccess(Call<NumberDetails> call, NumberDetails apiData, Response response) {
      EventBus.getDefault().post(new NumberDetailsEvent(apiData));
      // Must be set before dismiss(), because the destroy that follows reads it; if it were false
      // then, onDestroy would finish the host activity right after a successful reservation.
      intentionallyDismissed = true;
      BookingTimeoutDialogFragment.this.dismiss();
    }
  };

  /**
   * Both values travel in the arguments bundle so they are restored if the system recreates the
   * fragment; the details object must therefore be Parcelable.
   */
  public static BookingTimeoutDialogFragment newInstance(NumberDetails details, boolean availabilityStatus) {
    BookingTimeoutDialogFragment fragment = new BookingTimeoutDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_NUMBER_DETAILS, details);
    args.putBoolean(ARG_NUMBER_AVAILABLE, availabilityStatus);
    fragment.setArguments(args);
    return fragment;
  }

  private void reserveNumber() {
    // The value stored under "account_number" in the flow session params is cast to String, so a
    // value of another type throws ClassCastException here.
    String account = (String) VirginApp.getFlowSession().getParams().get("account_number");
    // The callback is given its progress titles before the request is enqueued, so the wait dialog
    // belongs to this request.
    reserveNumberCallback.showDialogWithTitle(getActivity(), R.string._reserving, R.string._please_wait);
    // The request carries the number as text, the vanity level value and the account, and runs
    // asynchronously; its result reaches reserveNumberCallback on completion.
    ApiClient2.createServiceV(getActivity())
            .reserve(numberDetails.getMobileNumber().toString(), numberDetails.getVanityLevel().getValue(), account)
            .enqueue(reserveNumberCallback);
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_dialog_booking_timeout;
  }

  @Override
  protected int getTitleResId() {
    return R.string.title_booking;
  }

  @OnClick
  protected void onBookNumberClick() {
    if (numberAvailable) {
      reserveNumber();
      return;
    }
    onSearchNewNumberClick();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() is read without a check, so the fragment must be built through newInstance.
    numberDetails = getArguments().getParcelable(ARG_NUMBER_DETAILS);
    numberAvailable = getArguments().getBoolean(ARG_NUMBER_AVAILABLE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Any destroy without a successful reservation ends the host activity, including the close
    // menu item and a dismiss from outside, but not a configuration change.
    if (!intentionallyDismissed && !getActivity().isChangingConfigurations())
      getActivity().finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so returning to the dialog from the background records the screen
    // again.
    if (numberAvailable)
      AnalyticsTracker.trackScreen(getActivity(), "Number_timeout_available");
    else
      AnalyticsTracker.trackScreen(getActivity(), "Number_timeout_not_available");
  }

  @OnClick
  protected void onSearchNewNumberClick() {
    // Finishing the activity also tears down this dialog; intentionallyDismissed stays false on
    // this path.
    getActivity().finish();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }

  protected void setupViews() {
    toolbar.setTitle(R.string.activity_number_booking);
    // Only the close item is handled; it finishes the activity the same way as the search button.
    toolbar.inflateMenu(R.menu.menu_close_light);
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_close) {
          getActivity().finish();
          return true;
        }
        // Returning false reports any other menu item as not handled here.
        return false;
      }
    });

    labelMobile.setText(numberDetails.getMobileNumber().getNumberForDisplay());

    // Available: both buttons show, main reserves and secondary searches anew. Unavailable:
    // secondary is hidden and main is relabelled to book a new number. The status colour is the
    // same in both branches.
    if (numberAvailable) {
      secondaryActionButton.setVisibility(View.VISIBLE);
      mainActionButton.setText(R.string.btn_book_number_now);
      secondaryActionButton.setText(R.string.btn_book_new_number);
      imageStatus.setImageResource(R.drawable.ic_simcard_available);
      labelStatus.setText(R.string.label_booked_number_still_available);
      labelStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.VIRGIN_RED));
    } else {
      mainActionButton.setText(R.string.btn_book_new_number);
      secondaryActionButton.setVisibility(View.GONE);
      imageStatus.setImageResource(R.drawable.ic_simcard_unavailable);
      labelStatus.setText(R.string.label_booked_number_nolonger_available);
      labelStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.VIRGIN_RED));
    }
  }

}

/*
 * Wires the number search screen: it fills eleven view fields on NumberBookingFragment and
 * attaches handlers to four views. The search field gets an editor-action listener and a text
 * watcher, and the search, close and next buttons get debouncing click listeners. Each view with a
 * handler, and the watcher, is kept in a field so unbind can detach exactly what was attached.
 * unbind then nulls everything, and a second call throws.
 */
package com.dalnevan.uae.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.FlingTrackingRecyclerView;
import com.dalnevan.uae.view.NumberSearchOptionsDropdownListView;
import com.dalnevan.uae.view.VirginProgress;

public class NumberBookingFragment_ViewBinding implements Unbinder {
	private NumberBookingFragment target;

	private View closeButton;

	private View searchEdit;

	/**
	 * The watcher instance is kept because removeTextChangedListener needs the same object that
	 * was added.
	 */
	private TextWatcher searchEditTextWatcher;

	private View searchButton;

	private View nextButton;

	@UiThread
	public NumberBookingFragment_ViewBinding(final NumberBookingFragment target, View source) {
		this.target = target;

		target.freeNumberConfirmationView = Utils.findRequiredView(source, R.id.container_free_number_confirmation, "field 'freeNumberConfirmationView'");
		target.searchMncPrefixLabel = Utils.findRequiredViewAsType(source, R.id.label_search_mnc_prefix, "field 'searchMncPrefixLabel'", TextView.class);
		target.availableNumbersRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableNumbersRecyclerView, "field 'availableNumbersRecyclerView'", FlingTrackingRecyclerView.class);
		// One view serves as a field and two handlers, so it is found once as a plain View and
		// then cast to MaterialEditText for txtSearch; castView throws if the layout holds another
		// type.
		searchEdit = Utils.findRequiredView(source, R.id.edit_search, "field 'txtSearch', method 'onSearchFieldEditorAction', and method 'onSearchFieldTextChanged'");
		target.txtSearch = Utils.castView(searchEdit, R.id.edit_search, "field 'txtSearch'", MaterialEditText.class);
		((TextView) searchEdit).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The fragment's boolean is returned to the framework, which treats true as
				// meaning the editor action was consumed.
				return target.onSearchFieldEditorAction(actionId);
			}
		});
		searchEditTextWatcher = new TextWatcher() {
			@Override public void afterTextChanged(Editable s) {
			}

			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Only onTextChanged is forwarded; it fires on each edit, deletions included, so
				// the fragment sees every intermediate text.
				target.onSearchFieldTextChanged(s);
			}
		};
		((TextView) searchEdit).addTextChangedListener(searchEditTextWatcher);
		// Same pattern as the search field: looked up once, then cast to Button for btnSearch and
		// given a click handler.
		searchButton = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClicked'");
		target.btnSearch = Utils.castView(searchButton, R.id.btn_search, "field 'btnSearch'", Button.class);
		searchButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onSearchClicked();
			}
		});
		target.numberTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'numberTitle'", TextView.class);
		target.emptyCard = Utils.findRequiredView(source, R.id.card_search_empty, "field 'emptyCard'");
		target.searchEmptyMessage = Utils.findRequiredViewAsType(source, R.id.massage_search_empty, "field 'searchEmptyMessage'", TextView.class);
		target.numberLabel = Utils.findRequiredViewAsType(source, R.id.label_number, "field 'numberLabel'", TextView.class);
		target.progressView = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progressView'", VirginProgress.class);
		target.optionsList = Utils.findRequiredViewAsType(source, R.id.optionsList, "field 'optionsList'", NumberSearchOptionsDropdownListView.class);
		closeButton = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClick'");
		closeButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onCloseButtonClick();
			}
		});
		nextButton = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextButtonClick'");
		nextButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onNextButtonClick();
			}
		});
	}

	@Override
	@CallSuper public void unbind() {
		NumberBookingFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.freeNumberConfirmationView = null;
		target.searchMncPrefixLabel = null;
		target.availableNumbersRecyclerView = null;
		target.txtSearch = null;
		target.btnSearch = null;
		target.numberTitle = null;
		target.emptyCard = null;
		target.searchEmptyMessage = null;
		target.numberLabel = null;
		target.progressView = null;
		target.optionsList = null;

		((TextView) searchEdit).setOnEditorActionListener(null);
		((TextView) searchEdit).removeTextChangedListener(searchEditTextWatcher);
		searchEditTextWatcher = null;
		searchEdit = null;
		searchButton.setOnClickListener(null);
		searchButton = null;
		closeButton.setOnClickListener(null);
		closeButton = null;
		nextButton.setOnClickListener(null);
		nextButton = null;
	}
}

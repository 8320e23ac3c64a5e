/*
 * Shows a paged list of mobile numbers, each with its vanity category name and color, and reports
 * row taps through a BookNumberListener. It extends BaseEndlessRecyclerAdapter, which owns the
 * item list, the loading footer and the scroll-driven load-more trigger; this class only creates
 * item rows and binds them. setItems replaces the list through replaceItems and refreshes the
 * view. setSearchQuery stores a query without refreshing, while updateSearchQuery can also
 * refresh. While a query is set, each bound row shows its number with the first match at or after
 * index 4 in bold.
 */
package com.dalnevan.uae.adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.MobileNumberWithVanity;

import invitation.BookNumberListener;

import java.util.List;

public class AvailableNumbersRecyclerAdapter extends BaseEndlessRecyclerAdapter<MobileNumberWithVanity, RecyclerView.ViewHolder> {
    private BookNumberListener bookNumberListener;
    private String searchQuery;

    public AvailableNumbersRecyclerAdapter(RecyclerView recyclerView, BookNumberListener bookNumberListener, OnLoadMoreListener loadMoreListener) {
        super(recyclerView, loadMoreListener);
        this.bookNumberListener = bookNumberListener;
    }

    /**
     * Through replaceItems this also re-enables load-more whenever the new list size is a whole
     * multiple of the page size.
     */
    public void setItems(List<MobileNumberWithVanity> numbers) {
        replaceItems(numbers, true);
    }

    /**
     * Nothing is notified, so rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setSearchQuery(String searchQuery) {
        updateSearchQuery(searchQuery, false);
    }

    public void updateSearchQuery(String searchQuery, boolean notify) {
        this.searchQuery = searchQuery;
        if (notify)
            notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter handles the footer row before calling this, so the check only skips
        // holders of any other type.
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bind(position, getItems().get(position));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_available_number, parent, false));
    }

    /**
     * Keeps the row's views together with the position and number from its last bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.numberVanityLabel)
        protected TextView numberVanityLabel;
        @BindView(R.id.vanityIndicatorView)
        protected View vanityIndicatorView;
        @BindView(R.id.label_number)
        protected TextView numberLabel;
        int position;
        MobileNumberWithVanity number;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Hide the number from session recordings
            UXCam.occludeSensitiveView(numberLabel);
            this.rootView = itemView;
        }

        public void bind(final int adapterPosition, final MobileNumberWithVanity mobileNumber) {
            // When the number or its string form is null, the row keeps whatever views and
            // listener an earlier bind left on it.
            if (mobileNumber != null && mobileNumber.toString() != null) {
                this.position = adapterPosition;
                this.number = mobileNumber;
                if (!TextUtils.isEmpty(searchQuery)) {
                    String numberStr = mobileNumber.toString();
                    SpannableStringBuilder spannable = new SpannableStringBuilder(numberStr);
                    // The search starts at index 4, so a match within the first four characters is
                    // never bolded; with no match indexOf gives -1 and no span is set.
                    int startIndex = numberStr.indexOf(searchQuery, 4);
                    int endIndex = startIndex + searchQuery.length();
                    if (startIndex >= 0 && endIndex > 0)
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Spaces are added after the span is placed, and the second insert counts the
                    // first space, so a ten-character string abcdefghij reads "abc def ghij".
                    spannable.insert(3, " ");
                    spannable.insert(7, " ");
                    numberLabel.setText(spannable);
                } else {
                    numberLabel.setText(mobileNumber.getNumberForDisplay());
                }
                numberVanityLabel.setText(mobileNumber.getVanity().getName());
                // Despite its name this holds a resolved color value, and both the label text and
                // the indicator tint use it.
                int colorResId = ContextCompat.getColor(rootView.getContext(), mobileNumber.getVanity().getColorResId());
                numberVanityLabel.setTextColor(colorResId);
                vanityIndicatorView.setBackgroundTintList(ColorStateList.valueOf(colorResId));
                // Each bind sets a new listener that captures this bind's position and number, so
                // a click reports the values from the most recent bind.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mobileNumber != null && bookNumberListener != null)
                            bookNumberListener.onBookNumber(adapterPosition, mobileNumber, rootView);
                    }
                });
            }
        }
    }
}

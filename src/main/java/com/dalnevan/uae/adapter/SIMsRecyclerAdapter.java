/*
 * Feeds a RecyclerView with one row per SIM followed by a single trailing "add SIM" row. Each SIM
 * row is drawn by a primary or child holder, chosen by account relation. Both holders extend a
 * base holder that stores the bound SIM and position and opens a popup with rename and terminate
 * actions. Renaming is a per-SIM flag on the model: the popup sets it through setSimRenaming, and
 * the row then swaps to an edit view whose save and cancel buttons report to the listener.
 * setSimRenaming and renameSim rebind every SIM row. The locked flag and the current SIM in
 * NumberStore are read again at each bind and decide colours and clickability.
 */
package com.dalnevan.uae.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.enums.AccountRelation;
import com.dalnevan.uae.model.enums.CustomerSegment;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ValidationUtils;
import com.dalnevan.uae.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SIMsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself rather than a copy, so the caller's later edits only show
     * after one of the notify calls below.
     */
    private ArrayList<SIMDetails> sims;
    /**
     * Last SIM in the list that passes SimDetailsPredicate. It is recomputed only when setSims
     * receives more than one SIM; otherwise the previous value stays.
     */
    SIMDetails lastFilteredSim;

    /**
     * Any view type other than 0 or 1 falls through to the add-row layout in onCreateViewHolder.
     */
    protected final int viewTypePrimary = 0; // VIEW_TYPE_PRIMARY
    protected final int viewTypeChild = 1; // VIEW_TYPE_CHILD
    protected final int viewTypeAdd = 2; // VIEW_TYPE_ADD
    private final SIMActionListener<SIMDetails> listener;

    /**
     * Read by the holders only while binding, so a change takes effect on the next bind.
     */
    private boolean locked = false;

    /**
     * A null listener is tolerated: every callback site checks for null and then does nothing.
     */
    public SIMsRecyclerAdapter(SIMActionListener<SIMDetails> listener) {
        this.listener = listener;
    }

    /**
     * @param details normal or broadband sim
     * @return secondary or broadband sim
     */
    public static boolean isSecondarySim(SIMDetails details) {
        // Delegates to the check below. For example, a SIM with PRIMARY relation but BROADBAND
        // category still returns true.
        return isSecondaryOrBroadband(details);
    }

    /**
     * Checks if sim is secondary or broadband
     * @param details normal or broadband sim
     * @return secondary or broadband sim
     */
    private static boolean isSecondaryOrBroadband(SIMDetails details) {
        // Requires a non-null argument. The relation test and the category test are independent,
        // so either one alone is enough.
        return details.getAccountType() == AccountRelation.MERGED ||
                details.getAccountType() == AccountRelation.CHILD ||
                details.getProductCategory() == CustomerSegment.BROADBAND;
    }

    /**
     * Before setSims the count is 0, so not even the add row shows. An empty list gives 1, which
     * is the add row alone.
     */
    @Override
    public int getItemCount() {
        // add 1 for button
        return sims == null ? 0 : sims.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the add row, so SIM rows occupy 0..size-1. With 3 SIMs,
        // positions 0–2 are SIMs and position 3 is the add row.
        if (position == getItemCount() - 1) {
            return viewTypeAdd;
        }

        // Only PRIMARY maps to the primary layout. MERGED, CHILD, any other relation and a null
        // relation all use the child layout.
        if (sims.get(position).getAccountType() == AccountRelation.PRIMARY) {
            return viewTypePrimary;
        } else {
            return viewTypeChild;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The two SIM holder classes both extend the base holder and not each other, so at most
        // one of these checks matches. The add row only receives its position.
        if (holder instanceof ViewHolderChildSIMDetails) {
            ((ViewHolderChildSIMDetails) holder).bind(position, sims.get(position));
        }
        if (holder instanceof ViewHolderPrimarySIMDetails) {
            ((ViewHolderPrimarySIMDetails) holder).bind(position, sims.get(position));
        }
        if (holder instanceof AddSimViewHolder) {
            ((AddSimViewHolder) holder).setPosition(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Create a new view, which defines the UI of the list item
        if (viewType == viewTypePrimary) {
            return new ViewHolderPrimarySIMDetails(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_sim_number_parent, parent, false));
        } else if (viewType == viewTypeChild) {
            return new ViewHolderChildSIMDetails(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_sim_number_child, parent, false));
        } else {
            return new AddSimViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_sim_number_add, parent, false));
        }
    }

    /**
     * Only this SIM's flag changes, so several rows can be in renaming mode at once. The range
     * covers SIM rows only, not the add row.
     */
    public void setSimRenaming(int position, boolean isRenaming) {
        sims.get(position).setRenaming(isRenaming);
        notifyItemRangeChanged(0, sims.size());
    }

    /**
     * A null argument is ignored and the previous list and rows stay as they were.
     */
    public void setSims(ArrayList<SIMDetails> sims) {
        if (sims != null) {
            this.sims = sims;
            // With zero or one SIM this step is skipped, so lastFilteredSim keeps whatever an
            // earlier call set.
            if (sims.size() > 1) {
                List<SIMDetails> filteredSims = sims.stream().filter(new SimDetailsPredicate()).collect(Collectors.toList());
                lastFilteredSim = filteredSims.get(filteredSims.size() - 1);
            }
            // A full refresh is used because the whole list may have been replaced.
            notifyDataSetChanged();
        }
    }

    /**
     * Updates the model name and rebinds all SIM rows. The renaming flag is left untouched, so the
     * row stays in edit mode until setSimRenaming(position, false) is called.
     */
    public void renameSim(int position, String name) {
        sims.get(position).setName(name);
        notifyItemRangeChanged(0, sims.size());
    }

    /**
     * No notify call is made here; rows change style only when they are next bound.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Callbacks raised by the rows. T is the element type, which this adapter fixes to SIMDetails.
     */
    public interface SIMActionListener<T> {
        /**
         * Item click listener
         * @param index position
         * @param sim current SIM card
         */
        void onItemClick(int index, T sim);

        /**
         * Add SIM card button after list item click listener
         */
        void onAddSimClick();

        /**
         *
         * @param simDetails SIM card
         */
        void onTerminateClick(SIMDetails simDetails);

        /**
         *
         * @param name SIM card name
         * @param index position
         * @param sim current SIM card
         */
        void onSaveClick(String name, int index, T sim);

        /**
         *
         * @param position position
         */
        void onCancelClick(int position);
    }

    /**
     * Row for PRIMARY-relation SIMs. It adds a larger top margin on the first row, which the child
     * row lacks.
     */
    public class ViewHolderPrimarySIMDetails extends ViewHolderBaseSIMDetails {

        @BindView(R.id.rootView)
        View rootView;
        @BindView(R.id.label_sim_name)
        TextView nameLabel;
        @BindView(R.id.label_sim_number)
        TextView numberLabel;
        @BindView(R.id.label_sim_status)
        TextView statusLabel;
        @BindView(R.id.selectionIndicatorImg)
        ImageView selectionIndicatorImg;
        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.view_original)
        View originalView;
        @BindView(R.id.view_renaming)
        View renamingView;
        @BindView(R.id.cancelNameButton)
        TextView cancelNameButton;
        @BindView(R.id.saveNameParentButton)
        TextView saveNameButton;
        @BindView(R.id.simNameEdit)
        MaterialEditText simNameEdit;
        @BindView(R.id.separator)
        View separator;
        /**
         * Kept so each bind can detach the previous watcher. Without that, a recycled row would
         * collect one extra watcher per bind and run updateSaveButton several times per keystroke.
         */
        private TextWatcher nameWatcher;
        /**
         * Captured from the inflated layout so a recycled holder that was once at position 0 can
         * be reset to its normal margin.
         */
        private final int defaultTopMargin;

        ViewHolderPrimarySIMDetails(View v) {
            super(v);
            // The cast requires rootView's layout parent to be a FrameLayout. The base constructor
            // has already bound the fields, so rootView is available here.
            defaultTopMargin = ((FrameLayout.LayoutParams) rootView.getLayoutParams()).topMargin;
            // Hides the name and number labels from UXCam session recordings.
            UXCam.occludeSensitiveView(nameLabel);
            UXCam.occludeSensitiveView(numberLabel);
        }

        /**
         * Save is shown as enabled or disabled through its colour and the presence of a click
         * listener. A blank name such as "  " trims to empty and disables it. The listener
         * captures the text at this moment and is replaced on every edit, so it always holds the
         * latest text.
         */
        private void updateSaveButton(String name) {
            if (ValidationUtils.isNotEmpty(name.trim())) {
                saveNameButton.setTextColor(ContextCompat.getColor(saveNameButton.getContext(), R.color.VIRGIN_RED));
                saveNameButton.setOnClickListener(v -> onSaveClicked(name, v));
            } else {
                saveNameButton.setTextColor(ContextCompat.getColor(saveNameButton.getContext(), R.color.sim_number_not_active));
                saveNameButton.setOnClickListener(null);
            }
        }

        /**
         * When NumberStore has a current SIM with an account number, a matching row shows the
         * selection indicator and the highlight tint. A non-matching row hides the indicator and
         * is tinted by activation. With no current SIM nothing is changed.
         */
        private void updateIconColors() {
            if (NumberStore.getSimDetails() != null && NumberStore.getSimDetails().getAccountNumber() != null) {
                if (NumberStore.getSimDetails().getAccountNumber().equals(sim.getAccountNumber())) {
                    selectionIndicatorImg.setVisibility(View.VISIBLE);
                    iconImg.setColorFilter(ContextCompat.getColor(iconImg.getContext(), R.color.VIRGIN_RED), PorterDuff.Mode.SRC_IN);
                } else {
                    selectionIndicatorImg.setVisibility(View.GONE);
                    iconImg.setColorFilter(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active), PorterDuff.Mode.SRC_IN);
                }
            }
        }

        /**
         * In this row every locked change, including disabling clicks, sits inside the NumberStore
         * check. With no current SIM, the row therefore keeps its previous colours and
         * clickability.
         */
        private void applyLockedStyle() {
            if (NumberStore.getSimDetails() != null && NumberStore.getSimDetails().getAccountNumber() != null) {
                if (NumberStore.getSimDetails().getAccountNumber().equals(sim.getAccountNumber())) {
                    iconImg.setColorFilter(ContextCompat.getColor(iconImg.getContext(), R.color.VIRGIN_RED), PorterDuff.Mode.SRC_IN);
                } else {
                    iconImg.setColorFilter(ContextCompat.getColor(iconImg.getContext(), R.color.sim_name_not_active), PorterDuff.Mode.SRC_IN);
                }
                nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_not_active));
                numberLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_not_active));
                rootView.setClickable(false);
            }
        }

        /**
         * Recolours icon, name and number by activation state, then lets updateIconColors apply
         * the current-SIM highlight. It also makes the row clickable again, undoing a previous
         * locked bind.
         */
        private void applyUnlockedStyle() {
            iconImg.setColorFilter(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active), PorterDuff.Mode.SRC_IN);
            nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active));
            numberLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active));
            updateIconColors();
            rootView.setClickable(true);
        }

        @Override
        public void bind(int position, SIMDetails sim) {
            super.bind(position, sim);

            // The else branch is needed because holders are recycled. Without it, a holder moved
            // from position 0 would keep the 16dp margin.
            if (position == 0) {
                // first primary item should have a top margin
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                params.setMargins(params.leftMargin,
                        (int)DimensionUtils.dpToPx(16f, rootView.getContext()),
                        params.rightMargin,
                        params.bottomMargin);
                rootView.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                params.setMargins(params.leftMargin, defaultTopMargin, params.rightMargin, params.bottomMargin);
                rootView.setLayoutParams(params);
            }

            nameLabel.setText(sim.getName());
            simNameEdit.setText(sim.getName());
            // The cursor moves to the end only for non-empty names shorter than 25 characters. For
            // example, "Work" puts it at 4, while a 30-character name leaves the cursor where it
            // was.
            if (!TextUtils.isEmpty(sim.getName()) && sim.getName().length() < 25) {
                simNameEdit.setSelection(sim.getName().length());
            }

            // Broadband rows hide the number and its separator. The minor flag picks the minor
            // variant of each icon.
            if (sim.getProductCategory() == CustomerSegment.BROADBAND) {
                iconImg.setImageResource(sim.isMinor() ? R.drawable.ic_minor_mb : R.drawable.ic_wifi_black);
                numberLabel.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            } else {
                iconImg.setImageResource(sim.isMinor() ? R.drawable.ic_minor_sim : R.drawable.ic_mobile_black);
                numberLabel.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }

            // An active SIM that is the primary account or has a name gets the active name colour,
            // and an active unnamed non-primary SIM gets a separate colour. Inactive SIMs get the
            // inactive colour and no menu.
            if (sim.isSimActivated()) {
                if (sim.isPrimaryAccount() || !TextUtils.isEmpty(sim.getName())) {
                    nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_active));
                } else {
                    nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_without_name));
                }
                menuButton.setVisibility(View.VISIBLE);
            } else {
                nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_not_active));
                menuButton.setVisibility(View.GONE);
            }

            numberLabel.setText(sim.getMobileNumber2().getShortNumberWithSpacing());
            numberLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active));

            // This model-driven indicator can be overridden further down by updateIconColors when
            // NumberStore has a current SIM.
            if (sim.isSelected()) {
                selectionIndicatorImg.setVisibility(View.VISIBLE);
            } else {
                selectionIndicatorImg.setVisibility(View.GONE);
            }

            if (sim.getProductCategory() == CustomerSegment.BROADBAND) {
                iconImg.setImageResource(sim.isMinor() ? R.drawable.ic_minor_mb : R.drawable.ic_wifi_black);
            } else {
                iconImg.setImageResource(sim.isMinor() ? R.drawable.ic_minor_sim : R.drawable.ic_mobile_black);
            }

            // Sets the base tint by activation first; the calls that follow may replace it with
            // the highlight or locked tint.
            iconImg.setColorFilter(ContextCompat.getColor(itemView.getContext(),
                    sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active),
                    PorterDuff.Mode.SRC_IN);

            updateIconColors();

            // INVISIBLE, unlike GONE, keeps the hidden view's space, so the row keeps its size
            // when switching between modes. The menu is hidden while renaming.
            if (sim.isRenaming()) {
                originalView.setVisibility(View.INVISIBLE);
                menuButton.setVisibility(View.INVISIBLE);
                renamingView.setVisibility(View.VISIBLE);
            } else {
                originalView.setVisibility(View.VISIBLE);
                menuButton.setVisibility(sim.isSimActivated() ? View.VISIBLE : View.GONE);
                renamingView.setVisibility(View.INVISIBLE);
            }

            // The lock style is applied after all other styling so its colours and clickability
            // win.
            if (locked) {
                applyLockedStyle();
            } else {
                applyUnlockedStyle();
            }

            // Set again on every bind, replacing the previous listener.
            cancelNameButton.setOnClickListener(this::onCancelClicked);

            // Detaches the watcher from this holder's previous bind before creating the new one.
            simNameEdit.removeTextChangedListener(nameWatcher);
            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateSaveButton(s.toString());
                }
            };
            simNameEdit.addTextChangedListener(nameWatcher);

            // Sets the initial Save state from the text just loaded, so an empty or blank stored
            // name starts with Save disabled.
            updateSaveButton(simNameEdit.getText().toString());
        }

        /**
         * Uses the holder's current adapter position at click time rather than the position stored
         * at bind. The field is cleared of focus before the listener runs.
         */
        private void onSaveClicked(String name, View v) {
            if (listener != null) {
                simNameEdit.clearFocus();
                listener.onSaveClick(name, getAdapterPosition(), sims.get(getAdapterPosition()));
            }
        }

        private void onCancelClicked(View v) {
            if (listener != null) {
                listener.onCancelClick(getAdapterPosition());
            }
        }

        /**
         * Unlike save and cancel, reports the position and SIM stored at the last bind.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position, sim);
            }
        }

    }

    /**
     * Row for every non-PRIMARY SIM. It differs from the primary row in four ways: it shows a
     * status label for inactive SIMs, has no first-row margin, uses its own save button id, and
     * greys out unconditionally when locked.
     */
    public class ViewHolderChildSIMDetails extends ViewHolderBaseSIMDetails {

        @BindView(R.id.rootView)
        View rootView;
        @BindView(R.id.label_sim_name)
        TextView nameLabel;
        @BindView(R.id.label_sim_number)
        TextView numberLabel;
        @BindView(R.id.label_sim_status)
        TextView statusLabel;
        @BindView(R.id.selectionIndicatorImg)
        ImageView selectionIndicatorImg;
        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.view_original)
        View originalView;
        @BindView(R.id.view_renaming)
        View renamingView;
        @BindView(R.id.cancelNameButton)
        TextView cancelNameButton;
        @BindView(R.id.saveNameButton)
        TextView saveNameButton;
        @BindView(R.id.simNameEdit)
        MaterialEditText simNameEdit;
        @BindView(R.id.indicatorColumn)
        LinearLayout indicatorColumn;
        @BindView(R.id.indicatorColumnFull)
        LinearLayout indicatorColumnFull;
        @BindView(R.id.separator)
        View separator;
        /**
         * Same role as in the primary row: it lets each bind detach the previous watcher.
         */
        private TextWatcher nameWatcher;

        ViewHolderChildSIMDetails(View v) {
            super(v);
            UXCam.occludeSensitiveView(nameLabel);
            UXCam.occludeSensitiveView(numberLabel);
        }

        /**
         * Same enabling rule as the primary row: trimmed-empty text removes the click listener and
         * shows the inactive colour.
         */
        private void updateSaveButton(String name) {
            if (ValidationUtils.isNotEmpty(name.trim())) {
                saveNameButton.setTextColor(ContextCompat.getColor(saveNameButton.getContext(), R.color.VIRGIN_RED));
                saveNameButton.setOnClickListener(v -> onSaveClicked(name, v));
            } else {
                saveNameButton.setTextColor(ContextCompat.getColor(saveNameButton.getContext(), R.color.sim_number_not_active));
                saveNameButton.setOnClickListener(null);
            }
        }

        /**
         * Only the matching row is recoloured here. A non-matching row keeps the activation tint
         * set earlier in bind and just hides the indicator.
         */
        private void updateIconColors() {
            if (NumberStore.getSimDetails() != null && NumberStore.getSimDetails().getAccountNumber() != null) {
                if (NumberStore.getSimDetails().getAccountNumber().equals(sim.getAccountNumber())) {
                    selectionIndicatorImg.setVisibility(View.VISIBLE);
                    iconImg.setColorFilter(ContextCompat.getColor(iconImg.getContext(), R.color.VIRGIN_RED), PorterDuff.Mode.SRC_IN);
                } else {
                    selectionIndicatorImg.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The NumberStore check only chooses the icon tint. The greyed labels and disabled click
         * apply even when no current SIM is known.
         */
        private void applyLockedStyle() {
            if (NumberStore.getSimDetails() != null && NumberStore.getSimDetails().getAccountNumber() != null) {
                if (NumberStore.getSimDetails().getAccountNumber().equals(sim.getAccountNumber())) {
                    iconImg.setColorFilter(ContextCompat.getColor(iconImg.getContext(), R.color.VIRGIN_RED), PorterDuff.Mode.SRC_IN);
                } else {
                    iconImg.setColorFilter(ContextCompat.getColor(iconImg.getContext(), R.color.sim_name_not_active), PorterDuff.Mode.SRC_IN);
                }
            }
            nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_not_active));
            numberLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_not_active));
            rootView.setClickable(false);
        }

        /**
         * Restores activation colours and clickability, then applies the current-SIM highlight.
         */
        private void applyUnlockedStyle() {
            iconImg.setColorFilter(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active), PorterDuff.Mode.SRC_IN);
            nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active));
            numberLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active));
            updateIconColors();
            rootView.setClickable(true);
        }

        @Override
        public void bind(int position, SIMDetails sim) {
            super.bind(position, sim);
            nameLabel.setText(sim.getName());
            simNameEdit.setText(sim.getName());
            // Same rule as the primary row: the cursor goes to the end only for non-empty names
            // under 25 characters.
            if (!TextUtils.isEmpty(sim.getName()) && sim.getName().length() < 25) {
                simNameEdit.setSelection(sim.getName().length());
            }

            if (sim.isSimActivated()) {
                if (sim.isPrimaryAccount() || !TextUtils.isEmpty(sim.getName())) {
                    nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_active));
                } else {
                    nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_without_name));
                }
                menuButton.setVisibility(View.VISIBLE);
            } else {
                nameLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.sim_name_not_active));
                menuButton.setVisibility(View.GONE);
            }

            numberLabel.setText(sim.getMobileNumber2().getShortNumberWithSpacing());
            numberLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active));

            if (sim.getProductCategory() == CustomerSegment.BROADBAND) {
                iconImg.setImageResource(sim.isMinor() ? R.drawable.ic_minor_mb : R.drawable.ic_wifi_black);
                numberLabel.setVisibility(View.GONE);
                separator.setVisibility(View.GONE);
            } else {
                iconImg.setImageResource(sim.isMinor() ? R.drawable.ic_minor_sim : R.drawable.ic_mobile_black);
                numberLabel.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);
            }

            // Activated SIMs show no status. Other SIMs show the text the model builds from the
            // context.
            if (sim.isSimActivated()) {
                statusLabel.setVisibility(View.GONE);
            } else {
                statusLabel.setText(sim.getStatusLabel(itemView.getContext()));
                statusLabel.setVisibility(View.VISIBLE);
            }

            // Base tint is set first so updateIconColors and the lock style can override it.
            iconImg.setColorFilter(ContextCompat.getColor(itemView.getContext(),
                    sim.isSimActivated() ? R.color.sim_number_active : R.color.sim_number_not_active),
                    PorterDuff.Mode.SRC_IN);

            updateIconColors();

            // While renaming, this row removes the menu with GONE, whereas the primary row uses
            // INVISIBLE.
            if (sim.isRenaming()) {
                originalView.setVisibility(View.INVISIBLE);
                menuButton.setVisibility(View.GONE);
                renamingView.setVisibility(View.VISIBLE);
            } else {
                originalView.setVisibility(View.VISIBLE);
                menuButton.setVisibility(sim.isSimActivated() ? View.VISIBLE : View.GONE);
                renamingView.setVisibility(View.INVISIBLE);
            }

            // Applied last so locked colours and clickability override everything above.
            if (locked) {
                applyLockedStyle();
            } else {
                applyUnlockedStyle();
            }

            cancelNameButton.setOnClickListener(this::onCancelClicked);

            simNameEdit.removeTextChangedListener(nameWatcher);
            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateSaveButton(s.toString());
                }
            };
            simNameEdit.addTextChangedListener(nameWatcher);

            updateSaveButton(simNameEdit.getText().toString());
        }

        /**
         * Reads the SIM at the holder's current adapter position when clicked.
         */
        private void onSaveClicked(String name, View v) {
            if (listener != null) {
                simNameEdit.clearFocus();
                listener.onSaveClick(name, getAdapterPosition(), sims.get(getAdapterPosition()));
            }
        }

        private void onCancelClicked(View v) {
            if (listener != null) {
                listener.onCancelClick(getAdapterPosition());
            }
        }

        /**
         * Reports the position and SIM captured at the last bind.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position, sim);
            }
        }
    }

    /**
     * Shared by both SIM rows. It owns the bound SIM, its position and the options popup.
     */
    public class ViewHolderBaseSIMDetails extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Set only by bind. onClick and the popup actions read these values, so subclasses must
         * call super.bind before using them.
         */
        protected SIMDetails sim;
        protected int position;
        @BindView(R.id.menuButton)
        ImageButton menuButton;

        ViewHolderBaseSIMDetails(View view) {
            super(view);
            // Binding happens here in the base constructor. Subclass constructors can therefore
            // use their bound views right after super().
            ButterKnife.bind(this, view);
            // Row taps go to onClick, which the subclasses override to notify the listener.
            view.findViewById(R.id.rootView).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Subclasses call this first so their helper methods read the SIM being bound, not the
         * previous one.
         */
        public void bind(int position, SIMDetails sim) {
            this.sim = sim;
            this.position = position;
        }

        @OnClick
        void onMenuButtonClick(View v) {
            // A new popup view and window are built on each menu tap.
            LayoutInflater inflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_sim_options, null);

            popupView.findViewById(R.id.renameButton).setOnClickListener(this::onRenameClicked);
            TextView terminateButton = popupView.findViewById(R.id.terminationButton);
            // The label depends on whether termination is pending. The same handler serves both
            // cases and passes the SIM, so the listener decides what to do.
            terminateButton.setText(sim.isTerminationPending() ? R.string.s10_8_4_Home_MultiSIMs_Actions_CancelTermination : R.string.s10_8_4_Home_MultiSIMs_Actions_Terminate);
            popupView.findViewById(R.id.terminationButton).setOnClickListener(this::onTerminateClicked);

            // create the popup window
            int width = ViewUtils.dpToPx(250);
            int height = RecyclerView.LayoutParams.WRAP_CONTENT;
            boolean focusable = true; // lets taps outside the popup also dismiss it
            popupMenu = new PopupWindow(popupView, width, height, focusable);

            // show the popup window below the menu button
            popupMenu.showAsDropDown(v, ViewUtils.dpToPx(-225), 0);
        }

        /**
         * Holds the most recently opened popup so the rename and terminate handlers can dismiss
         * it.
         */
        PopupWindow popupMenu;

        /**
         * Logs the tapped label, then calls the adapter's setSimRenaming with the bound position.
         * That rebinds all SIM rows, so this row switches to its edit view.
         */
        private void onRenameClicked(View v) {
            AnalyticsTracker.logEvent2("AddSim_popupmenu_viewed", new AnalyticsParam("value", ((TextView) v).getText().toString()));
            setSimRenaming(this.position, true);
            popupMenu.dismiss();
        }

        /**
         * The popup is dismissed before the listener runs, whatever the listener then does.
         */
        private void onTerminateClicked(View v) {
            AnalyticsTracker.logEvent2("AddSim_popupmenu_viewed", new AnalyticsParam("value", ((TextView) v).getText().toString()));
            popupMenu.dismiss();
            if (listener != null) {
                listener.onTerminateClick(sim);
            }
        }

    }

    /**
     * Trailing row. Its click reports only the add action and ignores the stored position.
     */
    public class AddSimViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected int position;

        AddSimViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.findViewById(R.id.rootView).setOnClickListener(this);
        }

        /**
         * Called from onBindViewHolder; the value always equals the last index, sims.size().
         */
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Reports the add action to the listener, if one is set.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onAddSimClick();
            }
        }
    }
}

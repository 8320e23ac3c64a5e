package com.dalnevan.uae.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to dislay the prediction results from Google places API search
 */

public class PlacesAutoCompleteRecyclerAdapter extends RecyclerView.Adapter<PlacesAutoCompleteRecyclerAdapter.PredictionHolder> implements Filterable {
    /**
     * Passed to getPrimaryText and getSecondaryText so that the parts of each prediction that
     * match the query are drawn bold.
     */
    private static final CharacterStyle boldStyle = new StyleSpan(Typeface.BOLD);
    private final Context context;
    private final PlacesClient placesClient;
    /**
     * Replaced as a whole on each filtering pass, then read by the list when it rebinds rows.
     */
    private ArrayList<AutocompletePrediction> predictions;
    private PredictionClickListener listener;
    /**
     * Used as a location bias for every request. Places near this area rank higher, but places
     * outside it can still be returned.
     */
    private LatLngBounds bounds;

    /**
     * @param context      activity context
     * @param placesClient client for Place API
     */
    public PlacesAutoCompleteRecyclerAdapter(Context context, PlacesClient placesClient, LatLngBounds bounds) {
        this.context = context;
        this.placesClient = placesClient;
        this.bounds = bounds;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(final Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    // Passing null gives the full text without spans, so the input field receives
                    // plain text.
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                } else {
                    return super.convertResultToString(resultValue);
                }
            }

            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                final FilterResults filterResults = new FilterResults();
                // A null constraint returns empty results with count 0 and keeps the current
                // predictions.
                if (constraint != null) {
                    // performFiltering runs on the filter's worker thread, where the blocking wait
                    // in findPredictions is allowed.
                    List<AutocompletePrediction> found = findPredictions(constraint);
                    if (found != null) {
                        filterResults.values = new ArrayList<>(found);
                        filterResults.count = found.size();
                    }
                }
                return filterResults;
            }

            //This function will have the the result of the findPredictions
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(final CharSequence contraint, final FilterResults results) {
                // Results without values (null constraint or failed request) do not refresh the
                // list, so the previous predictions stay on screen.
                if (results != null && results.values != null) {
                    predictions = (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return predictions != null ? predictions.size() : 0;
    }

    /**
     * @param constraintSequence text to search for
     * @return The matching places list for a given text, or null if the request failed.
     */
    public List<AutocompletePrediction> findPredictions(CharSequence constraintSequence) {
        //Create a new session token.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest
                .builder()
                .setLocationBias(RectangularBounds.newInstance(bounds))
                .setCountries("ae")
                .setSessionToken(token)
                .setQuery(constraintSequence.toString())
                .build();
        // Each call uses a fresh session token and limits results to country "ae". The bounds only
        // affect ranking.
        Task<FindAutocompletePredictionsResponse> predictionsResponse = placesClient.findAutocompletePredictions(request);
        try {
            // Tasks.await blocks until the task completes and throws if called on the main thread,
            // so this method must run off it. Any failure, including interruption, makes the
            // method return null.
            Tasks.await(predictionsResponse);
            FindAutocompletePredictionsResponse response = predictionsResponse.getResult();
            return response.getAutocompletePredictions();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return prediction item object for the given list position
     */
    @Nullable
    public AutocompletePrediction getPrediction(int position) {
        // Negative positions and positions at or past the end return null instead of throwing.
        return predictions != null && position >= 0 && predictions.size() > position ? predictions.get(position) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull PredictionHolder holder, int position) {
        holder.bind(predictions.get(position));
    }

    @NonNull
    @Override
    public PredictionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PredictionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auto_complete,
                parent, false));
    }

    public void setListener(PredictionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback interface to pass the prediction selected by the user.
     */
    public interface PredictionClickListener {
        /**
         * Receives null when the tapped position no longer maps to a prediction.
         */
        void onPredictionSelected(@Nullable AutocompletePrediction autocompletePrediction);
    }

    /**
     * ViewHolder class for a single item in the list
     */
    public class PredictionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_title)
        protected TextView titleLabel;
        @BindView(R.id.label_description)
        protected TextView descriptionLAbel;

        public PredictionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Marks both labels as sensitive so UXCam masks the place text in its session
            // recordings.
            UXCam.occludeSensitiveView(titleLabel);
            UXCam.occludeSensitiveView(descriptionLAbel);
        }

        /**
         * Interface method to bind item view with object data
         */
        public void bind(AutocompletePrediction autocompletePrediction) {
            if (autocompletePrediction != null) {
                titleLabel.setText(autocompletePrediction.getPrimaryText(boldStyle));
                descriptionLAbel.setText(autocompletePrediction.getSecondaryText(boldStyle));
            }
        }

        /**
         * Item view click event - gets item data and composes the selected prediction object, and
         * passes the selection result to callback listener.
         */
        @OnClick
        protected void onRootViewClick() {
            // Looking the prediction up through getPrediction at tap time means a list that has
            // since shrunk yields null rather than an exception.
            if (listener != null) {
                AutocompletePrediction prediction = getPrediction(getAdapterPosition());
                listener.onPredictionSelected(prediction);
            }
        }
    }
}

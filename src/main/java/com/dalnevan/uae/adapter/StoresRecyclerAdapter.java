/*
 * Shows stores as expandable rows. Each header row shows a store's icon, name, address and
 * distance from the user, and expanding it reveals a map row with the store's marker and phone
 * number. The constructor takes the store list plus four collaborators (an item click listener, an
 * icon provider, a user location provider and a main map listener), and the nested holders read
 * these from the enclosing adapter. Tapping a header calls collapseAll, expands that row and
 * reports the store to the item click listener. Map rows send map and cover taps to the main map
 * listener, and their directions button opens device navigation.
 */
package com.dalnevan.uae.adapter;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Store;
import com.dalnevan.uae.util.IntentHelper;

import invitation.ItemClickListener;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import expandableadapter.ExpandableRecyclerAdapter;
import expandablemodel.ExpandableItem;
import expandableviewholder.BaseViewHolder;
import expandableviewholder.ExpandableHeaderViewHolder;

import org.xms.g.maps.CameraUpdateFactory;
import org.xms.g.maps.ExtensionMap;
import org.xms.g.maps.MapView;
import org.xms.g.maps.OnMapReadyCallback;
import org.xms.g.maps.model.BitmapDescriptor;
import org.xms.g.maps.model.BitmapDescriptorFactory;
import org.xms.g.maps.model.LatLng;
import org.xms.g.maps.model.Marker;
import org.xms.g.maps.model.MarkerOptions;

/**
 * Expandable store list for a {@link RecyclerView}; each expanded store shows a map preview.
 */
public class StoresRecyclerAdapter extends ExpandableRecyclerAdapter<StoresRecyclerAdapter.HeaderViewHolder, StoresRecyclerAdapter.MapViewHolder> {

    /**
     * Supplies a marker bitmap for a store icon link. A null result makes both the header and the
     * map row fall back to a bundled drawable.
     */
    public interface StoreIconProvider {
        @Nullable
        Bitmap getStoreIconMarker(String url);
    }

    /**
     * A null return hides the header's distance label.
     */
    public interface UserLocationProvider {
        @Nullable
        Location getUserLocation();
    }

    /**
     * Shared by the main-map button and the cover view of every map row.
     */
    public interface MainMapClickListener {
        @Nullable
        void onMainMapClicked();
    }

    protected UserLocationProvider userLocationProvider;
    protected StoreIconProvider storeIconProvider;
    protected MainMapClickListener mainMapClickListener;
    /**
     * The same list that is passed to the superclass constructor.
     */
    protected ArrayList<Store> stores;
    protected ItemClickListener<Store> itemClickListener;

    /**
     * Any of the four collaborators may be null; every use below checks before calling it.
     */
    public StoresRecyclerAdapter(ArrayList<Store> stores, ItemClickListener<Store> onParticipatingTournamentItemClickListener, StoreIconProvider storeIconProvider, UserLocationProvider userLocationProvider, MainMapClickListener mainMapClickListener) {
        super(stores);
        this.stores = stores;
        this.itemClickListener = onParticipatingTournamentItemClickListener;
        this.storeIconProvider = storeIconProvider;
        this.userLocationProvider = userLocationProvider;
        this.mainMapClickListener = mainMapClickListener;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_store_header, parent, false));
    }

    @Override
    public MapViewHolder onCreateMapViewHolder(ViewGroup parent) {
        return new MapViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_store_map, parent, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof MapViewHolder) {
        }
    }

    /**
     * The data is cast to Store, so every item in the list must be a Store.
     */
    @Override
    public void onBindMapViewHolder(MapViewHolder holder, int position, Object data) {
        holder.bind((Store) data, position);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position, ExpandableItem data) {
        holder.bind((Store) data, position);
    }

    /**
     * Owns one map view per row. The map arrives asynchronously and is kept in map, and the marker
     * is redrawn whenever the map becomes ready or a new store is bound.
     */
    class MapViewHolder extends BaseViewHolder implements org.xms.g.maps.OnMapReadyCallback {

        /**
         * Null until onMapReady; updateMarker does nothing while it is null.
         */
        private ExtensionMap map;
        private final View root;

        private Store store;
        private int position;

        @BindView(R.id.map_snap) protected MapView mapSnap;
        @BindView(R.id.label_phone_number) protected TextView phoneNumber;


        public MapViewHolder(View root) {
            super(root);

            this.root = root;

            ButterKnife.bind(this, root);

            // A MapView draws only once its host forwards lifecycle calls, so onCreate and
            // onResume are called here. The map therefore loads once per holder, not once per
            // bind.
            mapSnap.onCreate(null);
            mapSnap.getMapAsync(this);
            mapSnap.onResume();
        }

        @OnClick protected void onTakeMeThereClicked() {
            if (store == null || root == null) return;
            IntentHelper.openMapNavigation(root.getContext(), store.getLatitude(), store.getLongitude());
        }

        /**
         * These three getters give the org.xms map layer this holder in the callback form each map
         * backend expects; the G and H getters return Google and Huawei types.
         */
        @Override
        public Object getZInstanceOnMapReadyCallback() {
            return OnMapReadyCallback.c(this);
        }

        @Override
        public com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
            return OnMapReadyCallback.a(this);
        }

        @Override
        public com.huawei.hms.maps.OnMapReadyCallback getHInstanceOnMapReadyCallback() {
            return OnMapReadyCallback.b(this);
        }

        @Override
        public void onMapReady(ExtensionMap googleMap) {
            // Stores the map first so updateMarker's null check passes, then draws the marker for
            // the store bound so far.
            this.map = googleMap;
            updateMarker();
        }

        /**
         * Rebuilds the map content for the current store. It clears earlier markers, adds one
         * marker titled with the store name at the store's coordinates, then moves the camera.
         */
        private void updateMarker() {
            if (map == null) return;

            map.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.title(store.getName());
            BitmapDescriptor bitmapDescriptor;
            // The provider is asked only when the store has an icon link. Without a link, or when
            // the provider returns null, the bundled pin drawable is used.
            Bitmap iconBitmap = storeIconProvider != null && store.getIconLink() != null ? storeIconProvider.getStoreIconMarker(store.getIconLink()) : null;
            if (iconBitmap != null) {
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(iconBitmap);
                if (bitmapDescriptor != null) markerOptions.icon(bitmapDescriptor);
            } else {
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_pin);
            }
            markerOptions.icon(bitmapDescriptor);
            // Anchor (0.5, 1) puts the bottom centre of the icon on the store's coordinates, so
            // the pin's tip marks the spot.
            markerOptions.anchor(0.5f, 1);
            markerOptions.position(new LatLng(store.getLatitude(), store.getLongitude()));

            Marker marker = map.addMarker(markerOptions);

            // Shift the camera so the marker sits off-centre in the snapshot
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            // Worked example: if the marker projects to (300, 400), the camera moves to the point
            // under (450, 300), leaving the marker 150 px left of and 100 px below centre.
            point.set(point.x + 150, point.y - 100);
            map.animateCamera(CameraUpdateFactory.newLatLng(map.getProjection().fromScreenLocation(point)));

            map.getUiSettings().setMapToolbarEnabled(false);
            map.getUiSettings().setZoomControlsEnabled(false);
        }

        /**
         * Stores the store and position before redrawing, because updateMarker reads the store
         * field.
         */
        public void bind(Store store, int position) {
            this.store = store;
            this.position = position;
            phoneNumber.setText(store.getFormattedPhone());
            updateMarker();
        }

        /**
         * Taps on the cover reach the same main map listener as the main-map button.
         */
        @OnClick protected void onRootClicked() {
            if (mainMapClickListener != null) {
                mainMapClickListener.onMainMapClicked();
            }
        }

        @OnClick protected void onMainMapClicked() {
            if (mainMapClickListener != null) {
                mainMapClickListener.onMainMapClicked();
            }
        }

    }

    /**
     * The whole row view is the click target, and the expansion state comes from
     * ExpandableHeaderViewHolder.
     */
    class HeaderViewHolder extends ExpandableHeaderViewHolder {

        @BindView(R.id.icon) protected ImageView icon;
        @BindView(R.id.label_title) protected TextView titleLabel;
        @BindView(R.id.label_subtitle) protected TextView subtitleLabel;
        @BindView(R.id.label_distance) protected TextView distanceLabel;
        @BindView(R.id.img_expand_indicator) protected ImageView expandIndicator;

        private Store store;
        private int position;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void bind(Store store, int position) {
            // A null store returns before anything changes, so the row keeps its previous
            // contents.
            if (store == null) return;

            this.store = store;
            this.position = position;

            // The provider is looked up by icon link. If there is no provider or it returns null,
            // the unselected marker drawable is shown.
            if (storeIconProvider != null && storeIconProvider.getStoreIconMarker(store.getIconLink()) != null) {
                icon.setImageBitmap(storeIconProvider.getStoreIconMarker(store.getIconLink()));
            } else {
                icon.setImageResource(R.drawable.ic_store_marker_unselected);
            }
            titleLabel.setText(store.getName());
            subtitleLabel.setText(store.getAddress1() + ", " + store.getAddress2());

            if (userLocationProvider != null && userLocationProvider.getUserLocation() != null && store.getStoreLocation() != null) {
                Location userLocation = userLocationProvider.getUserLocation();
                NumberFormat formatter = new DecimalFormat("###.#");
                // distanceTo gives metres, and dividing by 1000 gives km. The "###.#" pattern
                // keeps at most one decimal, so 12 560 m becomes 12.56 and shows as "12.6 km".
                double distance = userLocation.distanceTo(store.getStoreLocation()) / 1000.0;
                distanceLabel.setText(formatter.format(distance) + " km");
                distanceLabel.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so the header does not shift
                // between stores with and without a distance.
                distanceLabel.setVisibility(View.INVISIBLE);
            }

            // The arrow follows the current expansion state and stays in step because the row is
            // rebound after each toggle.
            expandIndicator.setImageResource(isExpanded() ? R.drawable.shape_up_arrow_red : R.drawable.shape_down_arrow_red);
        }

        @Override
        public boolean isExpandable() {
            return false;
        }

        /**
         * Toggles this row, then notifyDataSetChanged rebinds every row so each arrow and map row
         * shows the new state.
         */
        @Override
        public void onClick(View v) {
            if (store == null) return;
            if (isExpanded()) {
                collapse();
            } else {
                expand(true);
            }
            notifyDataSetChanged();
        }

        /**
         * Calls collapseAll on the adapter before expanding this row. The store and its bound
         * position go to the item click listener only when notifyListener is true.
         */
        public void expand(boolean notifyListener) {
            if (store == null) return;
            StoresRecyclerAdapter.this.collapseAll();
            expandItem();

            if (notifyListener && itemClickListener != null) {
                itemClickListener.onItemClick(position, store);
            }
        }
    }

}

/*
 * Stand-in for com.amap.api.maps.AMap of the AMap 3D map SDK (com.amap.api:3dmap), whose jar needs
 * native map libraries (libAMapSDK_MAP_*.so) that cannot load here. Only the members the app calls.
 * Nothing is drawn: the map keeps its markers, circles, camera, map type and listeners as state, so
 * the app runs and a test can read them. Marked "stand-in only" are the few extra members that let
 * a run or a test act as the user's finger (tap the map, a marker or an info window).
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    static final float MIN_ZOOM = 3F;
    static final float MAX_ZOOM = 19F;
    static final double EARTH_RADIUS = 6378137.0;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final TextureMapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    /** The SDK starts over Beijing at zoom 10. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10F, 0F, 0F);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean loaded;

    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;

    private Marker infoWindowMarker;
    private View infoWindowView;

    AMap(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Metres one pixel covers at the camera target. */
    public float getScalePerPixel() {
        double metresPerWorld = 2 * Math.PI * EARTH_RADIUS * Math.cos(Math.toRadians(cameraPosition.target.latitude));
        return (float) (metresPerWorld / Projection.worldSize(cameraPosition.zoom));
    }

    /** Jumps at once; the camera listener hears onCameraChange and then onCameraChangeFinish. */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(this);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    /** There is no animation here: the move happens at once, then the callback hears onFinish. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker, circle and the open info window. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        circles.clear();
    }

    /** The markers on the map (nothing is off-screen here, so all of them). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Stand-in only: the circles on the map. */
    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /**
     * onMapLoaded comes once, on the main thread, after the map view is attached to a window
     * (the real map calls it after its first frame); a listener set later still hears it.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        if (loaded && listener != null) {
            handler.post(() -> {
                if (mapLoadedListener == listener) listener.onMapLoaded();
            });
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Stand-in only: a tap on the map away from markers. */
    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    /** Stand-in only: a finger on the map view. */
    public void performMapTouch(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
    }

    /**
     * Stand-in only: a tap on a marker. As in the SDK, when no listener consumes it the marker's
     * info window opens.
     */
    public void performMarkerClick(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed) marker.showInfoWindow();
    }

    /** Stand-in only: a tap on the open info window. */
    public void performInfoWindowClick() {
        if (infoWindowMarker != null && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    // ---- used by the other stand-in classes ----

    /**
     * Asks the adapter for the window (getInfoWindow, else getInfoContents; with neither, the
     * title as text) and shows it inside the map view. One window is open at a time.
     */
    public void showInfoWindowOf(Marker marker) {
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null && marker.getTitle() != null) {
            TextView text = new TextView(mapView.getContext());
            text.setText(marker.getTitle());
            view = text;
        }
        if (infoWindowMarker != null && infoWindowView != view) {
            removeInfoView();
        }
        if (view == null) {
            infoWindowMarker = null;
            return;
        }
        infoWindowMarker = marker;
        if (view.getParent() != mapView) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        infoWindowView = view;
    }

    public void hideInfoWindowOf(Marker marker) {
        if (marker == infoWindowMarker) {
            removeInfoView();
            infoWindowMarker = null;
        }
    }

    public boolean isInfoWindowShownFor(Marker marker) {
        return marker == infoWindowMarker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public void removeCircle(Circle circle) {
        circles.remove(circle);
    }

    private void removeInfoView() {
        if (infoWindowView != null && infoWindowView.getParent() instanceof ViewGroup) {
            ((ViewGroup) infoWindowView.getParent()).removeView(infoWindowView);
        }
        infoWindowView = null;
    }

    int viewWidth() {
        return mapView.getWidth();
    }

    int viewHeight() {
        return mapView.getHeight();
    }

    void onViewAttached() {
        if (loaded) return;
        handler.post(() -> {
            if (loaded) return;
            loaded = true;
            if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        });
    }

    void onViewDestroyed() {
        handler.removeCallbacksAndMessages(null);
        mapLoadedListener = null;
    }
}

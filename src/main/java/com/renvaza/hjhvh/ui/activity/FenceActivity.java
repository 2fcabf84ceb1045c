/*
 * Lets the user set a circular fence for one vehicle on an AMap map and save it. bindViews takes
 * the vehicle from the "vehicle_info" extra and starts with its position as centre and a radius of
 * 1000 m; initMap moves the camera there and draws the circle. A touch within 30dp of the circle
 * edge starts a drag that changes radius and the drawn circle, with map scrolling turned off
 * meanwhile. submitFence writes the centre marker's position and the radius into the vehicle,
 * stores it and returns it to the caller.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.greendaoEntity.VehiclesStateInfo;
import com.renvaza.hjhvh.db.DbManager;
import com.renvaza.hjhvh_base.ui.view.SimpleToolbar;
import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.ImageUtils;

/**
 * 车辆电子栅栏设置界面
 */
public class FenceActivity extends BaseActivity implements AMap.OnMapTouchListener {

    /**
     * The drawn fence; onTouch resizes it in place.
     */
    Circle circle;
    /**
     * Placed by screen pixels once the map has loaded; on submit its position is taken as the
     * fence centre.
     */
    Marker centerMarker;
    private TextureMapView mapView;
    private AMap aMap;
    private UiSettings uiSettings;
    private VehiclesStateInfo vehicleInfo;
    private LatLng centerLatLng;
    /**
     * radius is in metres; touchX and touchY hold the last touch point during a drag and are reset
     * to 0 when it ends.
     */
    private float radius, touchX, touchY;
    /**
     * True from a down event on the circle edge until the next up or cancel.
     */
    private boolean dragging;
    private SimpleToolbar toolbar;

    /**
     * 往地图中添加围栏中心点
     */
    private void addCenterMarker() {
        // The camera target, which is the vehicle after moveCameraToVehicle, is converted to
        // screen pixels for the marker.
        LatLng center = aMap.getCameraPosition().target;
        Point point = aMap.getProjection().toScreenLocation(center);
        centerMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        centerMarker.setPositionByPixels(point.x, point.y);
    }

    private void moveCameraToVehicle() {
        float lat = vehicleInfo.getG_Lat();
        float lon = vehicleInfo.getG_Lon();
        LatLng latLng = new LatLng(lat, lon, true);
        // Zoom level 15 with no tilt and no bearing.
        CameraPosition cameraPosition = new CameraPosition(latLng, 15, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);
        // In initMap this runs before drawCircle, so it removes earlier overlays but not the
        // circle drawn next.
        aMap.clear();
    }

    private void initMap() {
        // Listeners are registered only on the first call; later calls only recentre and redraw.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            aMap.setOnMapTouchListener(this);
            aMap.setOnMapLoadedListener(() -> addCenterMarker());
            aMap.setOnCameraChangeListener(new FenceCameraChangeListener(this));
        }
        moveCameraToVehicle();
        drawCircle(centerLatLng, radius);
    }

    private void submitFence() {
        // centerMarker exists only after the map-loaded callback has run; until then the fence
        // stays centred where it was drawn.
        LatLng fencePoint = centerMarker == null ? centerLatLng : centerMarker.getPosition();
        vehicleInfo.setC_Lat((float) fencePoint.latitude);
        vehicleInfo.setC_Lon((float) fencePoint.longitude);
        vehicleInfo.setRadius(radius);
        // insertOrReplace overwrites any stored row with the same key.
        DbManager.getInstance().getSession().getVehiclesStateInfoDao().insertOrReplace(vehicleInfo);
        Toast.makeText(FenceActivity.this, R.string.submit_ok, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The caller receives the updated vehicle under "result_info" with RESULT_OK.
        intent.putExtra("result_info", vehicleInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 在地图上画围栏圆
     *
     * @param latLng 需要画圆的中心点
     * @param radius 圆半径
     */
    private void drawCircle(LatLng latLng, double radius) {
        circle = aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(radius)
                .fillColor(Color.argb(100, 1, 1, 1))
                .strokeColor(Color.argb(100, 1, 1, 1))
                .strokeWidth(15));
    }

    /**
     * 计算手指位置是否在圆的边上
     *
     * @param touchX 手指触摸点的x坐标
     * @param touchY 手指触摸点的y坐标
     */
    private boolean isOnRadiusEdge(float touchX, float touchY) {
        // The screen point of the camera target serves as the circle centre here.
        LatLng center = aMap.getCameraPosition().target;
        Point centerPoint = aMap.getProjection().toScreenLocation(center);
        Point touchPoint = new Point(Math.round(touchX), Math.round(touchY));
        long distance = ImageUtils.distanceBetween(centerPoint, touchPoint);
        /* 当触摸点到圆心的距离大于半径-30dp 并且 小于半径+30dp时 就认为触摸到了圆的边上 */
        float tolerance = FileUtils.dpToPx(this, 30);
        // Converts metres to pixels at the current zoom: 1000 m at 2 m per pixel gives 500 px, and
        // with a 90 px tolerance a touch strictly between 410 and 590 px from the centre counts as
        // on the edge.
        float radiusPx = radius / aMap.getScalePerPixel();
        return distance < radiusPx + tolerance && distance > radiusPx - tolerance;
    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.txt_left_title:
                finish();
                break;
            case R.id.txt_right_title:
                submitFence();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned in initData and must already be set here; the map view needs this
        // and each later lifecycle call forwarded.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isOnRadiusEdge(event.getX(), event.getY())) {
                    // Turning off scrolling makes the drag resize the circle instead of panning
                    // the map.
                    uiSettings.setScrollGesturesEnabled(false);
                    touchX = event.getX();
                    touchY = event.getY();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    Point lastTouchPoint = new Point(Math.round(touchX), Math.round(touchY));
                    Point touchPoint = new Point(Math.round(event.getX()), Math.round(event.getY()));
                    long movedDistance = ImageUtils.distanceBetween(lastTouchPoint, touchPoint);
                    LatLng center = aMap.getCameraPosition().target;
                    Point centerPoint = aMap.getProjection().toScreenLocation(center);
                    // Moving closer to the centre shrinks the radius. Moving away grows it by the
                    // distance between successive touch points, in metres at the current zoom.
                    if (ImageUtils.distanceBetween(centerPoint, lastTouchPoint) >
                            ImageUtils.distanceBetween(centerPoint, touchPoint)) {   //手指向圆心方向移动
                        radius -= movedDistance * aMap.getScalePerPixel();
                    } else {                //手指向圆外方向移动
                        // For example, moving 20 px outward at 2 m per pixel adds 40 m to the
                        // radius.
                        radius += movedDistance * aMap.getScalePerPixel();
                    }
                    // Updates the drawn circle at once, so the fence follows the finger.
                    circle.setRadius(radius);
                    // Stores the current point so that the next move measures only the new
                    // increment.
                    touchX = event.getX();
                    touchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Panning is restored only if a drag was active.
                    uiSettings.setScrollGesturesEnabled(true);
                    touchX = touchY = 0;
                    dragging = false;
                }
                break;
        }

    }

    @Override
    protected void initData() {
        mapView = findViewById(R.id.map);
        toolbar = findViewById(R.id.simple_toolbar);
        toolbar.setMainTitle(getString(R.string.title_my_lease));
        toolbar.setRightTitleText(getString(R.string.submit));
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_fence);
        Intent intent = getIntent();
        // Expects a Serializable VehiclesStateInfo; its G_Lat and G_Lon become the starting
        // centre.
        vehicleInfo = (VehiclesStateInfo) intent.getSerializableExtra("vehicle_info");
        float lat = vehicleInfo.getG_Lat();
        float lon = vehicleInfo.getG_Lon();
        centerLatLng = new LatLng(lat, lon, true);
        // 默认的半径设置成1000米
        radius = 1000;
    }

    @Override
    protected void loadData() {
        initMap();
    }

    @Override
    protected void setListeners() {
        toolbar.setRightTitleClickListener(this);
        toolbar.setLeftTitleClickListener(this);
    }
}

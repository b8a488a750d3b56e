/*
 * Shows one place on an AMap map with a titled marker and offers route planning to it in an
 * external map app. The place's lat, lon and name come from the starting Intent, and isBaiduLatlon
 * decides whether the coordinates are converted from Baidu or Google form into AMap form. The
 * navigation button opens a RoutePWUtil popup that calls back into route, which checks the chosen
 * app is installed and launches it through a URI. Each activity lifecycle callback forwards to the
 * matching MapView method.
 */
package com.pribelio.youziyou.module.lvmm.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

/**
 * 地图
 */
public class MapActivity extends BaseSimpleActivity implements RoutePWUtil.NavigationPWInterface{
    @BindView(R.id.map) MapView mapView;
    private AMap aMap;
    private String lon;
    private String lat;
    private RoutePWUtil pwUtil;
    private boolean isBaiduLatlon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the flag the coordinates are treated as Google-type and converted from that
        // form.
        isBaiduLatlon = intent.getBooleanExtra("isBaiduLatlon",false);
        lat = intent.getStringExtra("lat");
        lon = intent.getStringExtra("lon");
        String title = intent.getStringExtra("name");

        // 设置标题
        new TitleUtil(this).initSimple(title);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        if(aMap == null){
            aMap = mapView.getMap();
        }

        // Must run after lat and lon are read. The converted point is kept for the marker, the
        // camera and the AMap route.
        latLngAMap = getAMapLatLon();

        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLngAMap);
        markerOptions.title(title);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_incubator)));//modify the icon
        markerOptions.autoOverturnInfoWindow(true);
        // showInfoWindow opens the title bubble at once, without waiting for a tap.
        aMap.addMarker(markerOptions).showInfoWindow();

        //设置中心点和缩放比例
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngAMap, 16, 0,  0)));

    }

    private LatLng latLngAMap;

    /**
     * 把百度、google的坐标点转化为高德的
     */
    private LatLng getAMapLatLon() {
        // lat and lon must hold numeric strings, since Double.valueOf throws on null or
        // non-numeric text. Latitude comes first in LatLng.
        LatLng latLng = new LatLng(Double.valueOf(lat),Double.valueOf(lon));

        CoordinateConverter converter  = new CoordinateConverter(mContext);
// 待转换坐标类型
        if(isBaiduLatlon){
            // The Baidu source type is used only when the Intent says so; every other point is
            // converted as the GOOGLE type.
            converter.from(CoordinateConverter.CoordType.BAIDU);
        }else{
            converter.from(CoordinateConverter.CoordType.GOOGLE);
        }

// 待转换坐标点
        converter.coord(latLng);
// 执行转换操作
        LatLng desLatLng = converter.convert();
        // The converted point, not the raw Intent values, is what the map displays.
        return desLatLng;
    }

    @OnClick(R.id.btn_navigation)
    public void onClick(View view){
        // The popup is created on the first tap and reused for later taps.
        if(pwUtil == null) {
            pwUtil = new RoutePWUtil(this, this);
        }
        pwUtil.showAtBottom(view);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open popup and is consumed. With no popup, or a closed one, normal back
        // handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(pwUtil != null){
                if(pwUtil.isShowing()){
                    pwUtil.dismiss();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，重新绘制加载地图
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，暂停地图的绘制
        mapView.onPause();
    }
    @Override
    protected void onDestroy() {
        // The popup is dismissed, unbound and dropped before super.onDestroy, so no popup outlives
        // the activity.
        if(pwUtil != null) {
            pwUtil.dismiss();
            pwUtil.unbind();
            pwUtil = null;
        }
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if(mapView != null)
            mapView.onDestroy();
    }

    /**
     * Returns false, leaving the popup open, when the chosen app is not installed. Otherwise it
     * launches the app and returns true so the popup closes. Baidu gets the raw Intent coordinates
     * with a coord_type matching their source: lat "31.2" and lon "121.4" become destination
     * "31.2,121.4". AMap gets the converted latLngAMap values.
     */
    @Override
    public boolean route(boolean isBaidu) {
        if(isBaidu){//百度
            if(!CommonUtil.isInstalled(mContext,BAIDU_MAP_PACKAGE_NAME)){
                ToastUtils.showToast(mContext, R.string.baidu_map_not_installed);
                return false;
            }
        }else{
            if(!CommonUtil.isInstalled(mContext,GAODE_MAP_PACKAGE_NAME)){
                ToastUtils.showToast(mContext,R.string.gaode_map_not_installed);
                return false;
            }
        }

        if(isBaidu){//百度
            // Raw coordinates that did not come from Baidu are labelled gcj02.
            String coordType = isBaiduLatlon?"bd0911":"gcj02";
            toBaiDuDirection(lat+","+lon,coordType);
        }else{//高德
            toGaoDeRoute(latLngAMap.latitude+"",latLngAMap.longitude+"");
        }
        return true;
    }

    /**
     * Package names checked with CommonUtil.isInstalled before either URI is launched.
     */
    private static final String BAIDU_MAP_PACKAGE_NAME = "com.baidu.BaiduMap";
    private static final String GAODE_MAP_PACKAGE_NAME = "com.autonavi.minimap";

    /**
     * Builds a driving-route URI for the Baidu app. The intent carries only data, so the system
     * picks the handler by the baidumap scheme.
     */
    private  void toBaiDuDirection(String destination, String type) {
        StringBuffer stringBuffer  = new StringBuffer("baidumap://map/direction?")
                .append("mode=driving") // 导航路线方式 transit公交 driving驾车 walking步行 riding骑行
                .append("&coord_type="+type) // 坐标类型 bd09ll bd0911 gcj02

                .append("&destination=" + destination)// 目的地经纬度
                ;
        Intent intent = new Intent();
        intent.setData(Uri.parse(stringBuffer.toString()));
        startActivity(intent);

    }
    /**
     * The coordinates arrive as strings built from doubles, so a point at 31.2, 121.4 yields
     * "...&dlat=31.2&dlon=121.4".
     */
    public void toGaoDeRoute(String lat, String lng) {
        //通过经纬度标注终点
        StringBuffer stringBuffer = new StringBuffer("androidamap://route/plan?sourceApplication=")
                .append("amap")
                .append("&t=0") // 路线计算方式: 0速度快, 1费用少, 2路程短, 3不走高速
                .append("&dev=0") // 0：user coord 1:system coord
                .append("&dlat="+lat)// 终点纬度
                .append("&dlon="+lng);// 终点经度
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse(stringBuffer.toString()));
        startActivity(intent);

    }
}

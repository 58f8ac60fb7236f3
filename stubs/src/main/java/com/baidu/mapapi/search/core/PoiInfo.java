/* Plain stand-in for the Baidu Map/Location SDK (host map service, not rebuilt): it lets the app run with no map service. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** One place: name, address, region and position. */
public class PoiInfo {

    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;

    public PoiInfo() {
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public LatLng getLocation() {
        return location;
    }
}

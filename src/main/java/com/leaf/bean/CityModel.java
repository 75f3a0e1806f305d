/*
 * Holds two Strings, CityName and NameSort, each set and read through its own accessor pair;
 * setNameSort writes only NameSort.
 */
package com.leaf.bean;

public class CityModel {

    private String CityName;
    private String NameSort;

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }
    
    public String getNameSort() {
        return NameSort;
    }

    public void setNameSort(String cityName) {
        NameSort = cityName;
    }
}

/*
 * Holds four string fields and an int condition field, with no accessors.
 */
package com.elveno.soccerscore.models;

public class WeatherData2 {
    private String mTemperature, mCity, mWeatherType, micon;
    private int mCondition;
}

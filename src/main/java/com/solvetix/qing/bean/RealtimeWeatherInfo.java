/*
 * Holds one reading of current weather and air quality, with every field kept as the raw string
 * its setter receives. Getters for AQI, apparent temperature, humidity, pressure, temperature and
 * visibility parse that string on each call and return 0 when it is null or empty. Non-numeric
 * text makes them throw NumberFormatException. The remaining getters return the stored string
 * unchanged, so they can return null. Because the class is Serializable, all these string fields
 * are written out with the object.
 */
package com.solvetix.qing.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class RealtimeWeatherInfo implements Serializable {
    /**
     * Values are stored unvalidated, so malformed text is only detected later, when a parsing
     * getter reads it.
     */
    private String airAqi;
    private String airAqiDesc;
    private String airQuality03;
    private String airQualityCo;
    private String airQualityNo2;
    private String airQualityPm10;
    private String airQualityPm25;
    private String airQualitySo2;
    private String apparentTemperature;
    private String humidity;
    private String pressure;
    private String skycon;
    private String skyconDesc;
    private String temperature;
    private String ultraviolet;
    private String visibility;
    private String windDirection;
    private String windSpeed;

    /**
     * Parses with Integer.parseInt, unlike the double getters, so decimal text such as "35.0"
     * throws NumberFormatException. A null or empty value and a real reading of "0" both return 0
     * and cannot be told apart.
     */
    public int getAirAqi() {
        return TextUtils.isEmpty(airAqi) ? 0 : Integer.parseInt(airAqi);
    }

    public String getAirAqiDesc() {
        return airAqiDesc;
    }

    public String getAirQuality03() {
        return airQuality03;
    }

    public String getAirQualityCo() {
        return airQualityCo;
    }

    public String getAirQualityNo2() {
        return airQualityNo2;
    }

    public String getAirQualityPm10() {
        return airQualityPm10;
    }

    public String getAirQualityPm25() {
        return airQualityPm25;
    }

    public String getAirQualitySo2() {
        return airQualitySo2;
    }

    /**
     * "-3.5" yields -3.5 and "" yields 0. The string is parsed again on every call rather than
     * cached.
     */
    public double getApparentTemperature() {
        return TextUtils.isEmpty(apparentTemperature) ? 0 : Double.parseDouble(apparentTemperature);
    }

    public double getHumidity() {
        return TextUtils.isEmpty(humidity) ? 0 : Double.parseDouble(humidity);
    }

    public double getPressure() {
        return TextUtils.isEmpty(pressure) ? 0 : Double.parseDouble(pressure);
    }

    /**
     * Returned exactly as set, with no parsing or mapping, so callers must handle null.
     */
    public String getSkycon() {
        return skycon;
    }

    public String getSkyconDesc() {
        return skyconDesc;
    }

    public double getTemperature() {
        return TextUtils.isEmpty(temperature) ? 0 : Double.parseDouble(temperature);
    }

    public String getUltraviolet() {
        return ultraviolet;
    }

    public double getVisibility() {
        return TextUtils.isEmpty(visibility) ? 0 : Double.parseDouble(visibility);
    }

    public String getWindDirection() {
        return windDirection;
    }

    /**
     * Kept as a string, unlike temperature or pressure, so callers that need a number must parse
     * it themselves.
     */
    public String getWindSpeed() {
        return windSpeed;
    }

    /**
     * Stores the text as given. A value like "abc" is accepted here and only fails when getAirAqi
     * is called.
     */
    public void setAirAqi(String airAqi) {
        this.airAqi = airAqi;
    }

    public void setAirAqiDesc(String airAqiDesc) {
        this.airAqiDesc = airAqiDesc;
    }

    public void setAirQuality03(String airQuality03) {
        this.airQuality03 = airQuality03;
    }

    public void setAirQualityCo(String airQualityCo) {
        this.airQualityCo = airQualityCo;
    }

    public void setAirQualityNo2(String airQualityNo2) {
        this.airQualityNo2 = airQualityNo2;
    }

    public void setAirQualityPm10(String airQualityPm10) {
        this.airQualityPm10 = airQualityPm10;
    }

    public void setAirQualityPm25(String airQualityPm25) {
        this.airQualityPm25 = airQualityPm25;
    }

    public void setAirQualitySo2(String airQualitySo2) {
        this.airQualitySo2 = airQualitySo2;
    }

    public void setApparentTemperature(String apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setSkyconDesc(String skyconDesc) {
        this.skyconDesc = skyconDesc;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setUltraviolet(String ultraviolet) {
        this.ultraviolet = ultraviolet;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }
}

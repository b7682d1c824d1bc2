package com.solvetix.qing.bean;

/**
 * One monitoring site of the air-quality ranking.
 */
public class AirQualitySiteInfo {
}

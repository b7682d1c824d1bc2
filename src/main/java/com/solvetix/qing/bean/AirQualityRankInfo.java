package com.solvetix.qing.bean;

/**
 * One row of the air-quality ranking list.
 */
public class AirQualityRankInfo {
}

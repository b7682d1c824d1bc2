package com.solvetix.qing.bean;

/**
 * One monitoring site of the air-quality ranking, as caiyun/airQualityRanking lists it; shown as a
 * ranking row.
 */
public class AirQualitySiteInfo extends AirQualityRankInfo {
}

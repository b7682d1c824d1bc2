/*
 * Bundles a weather label with one or more drawable ids and the asset paths of its animation. The
 * from factory builds both animation paths from a single folder name. The icon getters index the
 * varargs array, which must hold at least one id.
 */
package com.solvetix.qing.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.Size;

import app.util.StringUtils;

/**
 * 天气图标与动画资源
 */
public class WeatherAssets {
    public final String name;
    @DrawableRes
    @Size(min = 1)
    private final int[] iconIds;
    public final String animFolder;
    public final String animJson;

    public WeatherAssets(String name, String animFolder, String animJson, @DrawableRes @Size(min = 1) int... iconIds) {
        this.name = name;
        this.iconIds = iconIds;
        this.animFolder = animFolder;
        this.animJson = animJson;
    }

    public static WeatherAssets from(String name, String animFolderName,
                                     @DrawableRes @Size(min = 1) int... iconIds) {
        // For the folder "rain", animJson becomes "home_child/rain/rain.json". animFolder is built
        // by StringUtils.concat from "home_child/" and the folder name.
        return new WeatherAssets(name, StringUtils.concat("home_child/", animFolderName),
                "home_child/" + animFolderName + "/" + animFolderName + ".json", iconIds);
    }

    @DrawableRes
    public int getIcon2Id() {
        // Falls back to the first id when only one was given. An empty array throws
        // ArrayIndexOutOfBoundsException here and in getIconId.
        return iconIds.length > 1 ? iconIds[1] : iconIds[0];
    }

    @DrawableRes
    public int getIconId() {
        return iconIds[0];
    }
}

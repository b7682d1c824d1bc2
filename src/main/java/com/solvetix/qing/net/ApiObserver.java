/*
 * Adapts BaseObserver so subclasses receive each successful value as an ApiResponse<R> through
 * onResult, using an unchecked cast.
 */
package com.solvetix.qing.net;

import com.solvetix.qing.net.utils.BaseObserver;

import app.weather.net.ApiResponse;

public abstract class ApiObserver<R> extends BaseObserver {

    @Override
    public void onSuccess(Object value) {
        onResult((ApiResponse<R>) value);
    }

    public abstract void onResult(ApiResponse<R> result);
}

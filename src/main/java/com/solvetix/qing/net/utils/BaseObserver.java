/*
 * Unwraps each DataResult that a LiveData delivers. Non-null data goes to onSuccess, and data wins
 * when error is also set. Otherwise a non-null error calls onError, which does nothing unless
 * overridden. A null value, or one with neither field set, is ignored.
 */
package com.solvetix.qing.net.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import common.data.DataResult;

public abstract class BaseObserver<R> implements Observer {
    @Override
    public void onChanged(@Nullable Object value) {
        DataResult result = (DataResult) value;
        if (result != null) {
            if (result.data != null) {
                onSuccess((R) result.data);
            } else if (result.error != null) {
                onError();
            }
        }
    }
    public abstract void onSuccess(R result);
    public void onError() {
    }
}

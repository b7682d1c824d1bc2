/*
 * Runnable posted to the main looper that hands a cache entry's stored data to the callback's
 * onSuccess; CachedFetchTask uses it for hits found before locking.
 */
package app.weather.net;

import app.net.request.ResponseCallback;

public final class SuccessDispatcher implements Runnable {
        public SuccessDispatcher(ResponseCallback callback, ServerApi.CacheEntry cacheEntry) {
            this.callback = callback;
            this.cacheEntry = cacheEntry;
        }

        public final ResponseCallback callback;
        public final ServerApi.CacheEntry cacheEntry;

        @Override
        public final void run() {
            callback.onSuccess(cacheEntry.data);
        }
    }

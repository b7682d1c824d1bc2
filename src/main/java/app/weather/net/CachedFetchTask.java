/*
 * Serves one cached request on ServerApi.executor. A fresh cache hit is posted straight to the
 * main thread; otherwise a per-key ReentrantLock from ServerApi.locks lets only one fetch run per
 * key. The fetching thread hands the fetcher a BlockingCallback and sleeps until it reports done,
 * holding the key lock throughout, so tasks for the same key queue on that lock and then reuse the
 * entry it cached.
 */
package app.weather.net;

import android.os.Handler;
import android.os.Looper;

import app.util.StringUtils;
import app.net.request.ResponseCallback;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class CachedFetchTask implements Runnable {
    public final String type;
    public final String cacheKey;
    public final ResponseCallback callback;
    public final ServerApi.Fetcher fetcher;

    public CachedFetchTask(String type, String cacheKey, ResponseCallback callback, ServerApi.Fetcher fetcher) {
        this.type = type;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.fetcher = fetcher;
    }

    @Override
    public final void run() {

        // Joins type and cacheKey, e.g. "daily" and "116.4-39.9" give "daily-116.4-39.9", so
        // different kinds never share entries.
        final String s = StringUtils.concat(this.type, "-", this.cacheKey);
        final ConcurrentHashMap<String, ServerApi.CacheEntry> cacheMap = ServerApi.cache;

        final ServerApi.CacheEntry entry = cacheMap.get(s);
        if (entry != null && !ServerApi.CacheEntry.isExpired(entry)) {
            new Handler(Looper.getMainLooper()).post(new SuccessDispatcher(this.callback, entry));
        } else {

            ConcurrentHashMap<String, ReentrantLock> lockMap = ServerApi.locks;
            ReentrantLock lock = lockMap.get(s);
            if (lock == null) {
                lock = new ReentrantLock();
                lockMap.put(s, lock);
            }

            lock.lock();
            try {
                // Checked again under the lock because another task may have filled this key while
                // this one waited.
                ServerApi.CacheEntry newEntry = cacheMap.get(s);
                if (newEntry == null || ServerApi.CacheEntry.isExpired(newEntry)) {

                    // 请求数据并等待回调完成
                    Object obj = new Object();
                    BlockingCallback blockingCallback = new BlockingCallback(s, obj, this.callback);
                    // The shown fetchers only enqueue the call and return, so the wait below is
                    // what keeps the lock held until the reply arrives.
                    this.fetcher.fetch(blockingCallback);
                    synchronized (obj) {
                        try {
                            // the reply may already have come before wait() starts
                            while (!blockingCallback.done) {
                                obj.wait();
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // Reached by a task that queued on the lock behind a fetch for the same key;
                    // it reuses that fetch's result.
                    new Handler(Looper.getMainLooper()).post(new SuccessRunnable(this.callback, newEntry));
                }
            } catch (Exception e) {

            } finally {

                lock.unlock();
            }
        }
    }
}

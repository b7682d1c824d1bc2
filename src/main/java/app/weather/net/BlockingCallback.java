/*
 * Bridges an asynchronous reply to a thread blocked on lock: the fetching thread waits on lock
 * until done turns true, and every reply is then posted to the main looper for the wrapped
 * callback. Only onSuccess stores data in ServerApi.cache under key.
 */
package app.weather.net;

import android.os.Handler;
import android.os.Looper;

import app.net.request.ResponseCallback;

public class BlockingCallback implements ResponseCallback {
    public final String key;
    public final Object lock;
    public final ResponseCallback callback;
    /**
     * Set only while holding lock, so the waiting loop sees it even when notifyAll fires before
     * wait() begins.
     */
    public boolean done;

    public BlockingCallback(String key, Object lock, ResponseCallback callback) {
        this.key = key;
        this.lock = lock;
        this.callback = callback;
    }

    /**
     * The cache entry is written before waiters are released, so a task queued behind the same key
     * lock finds a fresh entry instead of fetching again.
     */
    @Override
    public void onSuccess(Object data) {
        // 缓存结果
        ServerApi.cache.put(key, new ServerApi.CacheEntry(data));

        // 并通知等待的线程
        synchronized (lock) {
            try {
                done = true;
                lock.notifyAll();
            } catch (Exception e) {
            }
        }
        // 并且将结果返回到主线程
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data));
    }

    /**
     * No cache entry is written here, so the next request for this key fetches again; waiters are
     * still released so the fetching thread stops waiting.
     */
    @Override
    public void onFailure(String code, String message, String content) {
        // 通知等待的线程
        synchronized (lock) {
            try {
                done = true;
                lock.notifyAll();
            } catch (Exception e) {
            }
        }
        // 并且将结果返回到主线程
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(code, message, content));
    }
}

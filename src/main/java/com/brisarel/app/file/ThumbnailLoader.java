/*
 * Loads image and video thumbnails and APK icons on a worker thread and applies them to ImageViews
 * on the thread that built the loader. submitRequest shows a cached result at once or records a
 * pending request for the view. A message then starts ThumbnailWorker, which loads every waiting
 * cache entry and messages back so processPending can apply the results and schedule another pass
 * while requests remain. The cache and the pending map are static, so all loaders share them.
 */
package com.brisarel.app.file;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.media2.AppInfo;
import com.brisarel.app.text.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailLoader implements Handler.Callback {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by file path, so every view showing the same path shares one entry.
     */
    public static final ConcurrentHashMap<String, CacheEntry> CACHE = new ConcurrentHashMap<>();
    /**
     * Keyed by view, so a new request for a view replaces its old one.
     */
    public static final ConcurrentHashMap<ImageView, PendingRequest> PENDING_REQUESTS = new ConcurrentHashMap<>();
    /**
     * Handles what 1 (start a load pass) and what 2 (apply loaded results).
     */
    public final Handler mainHandler = new Handler(this);
    public ThumbnailWorker worker;
    /**
     * True while a what 1 message is queued, so several requests made between passes send only one
     * message.
     */
    public boolean loadRequested;
    /**
     * While true, no load pass starts and loaded results are not applied; pending requests stay in
     * the map.
     */
    public boolean paused;

    public class ThumbnailWorker extends HandlerThread implements Handler.Callback {
        public Handler handler;

        public ThumbnailWorker() {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public final Bitmap loadImageThumbnail(long mediaId) {
            return MediaStore.Images.Thumbnails.getThumbnail(Utils.getApp().getContentResolver(), mediaId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
        }

        public final Bitmap loadVideoThumbnail(long mediaId) {
            return MediaStore.Video.Thumbnails.getThumbnail(Utils.getApp().getContentResolver(), mediaId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
        }

        public void startLoading() {
            if (this.handler == null) {
                // getLooper only returns a looper once the thread has started, so start must come
                // before this.
                this.handler = new Handler(getLooper(), this);
            }
            this.handler.sendEmptyMessage(0);
        }

        @Override
        public boolean handleMessage(@NonNull Message message) {
            Iterator iterator = ThumbnailLoader.pendingRequests().values().iterator();
            while (iterator.hasNext()) {
                PendingRequest pendingRequest = (PendingRequest) iterator.next();
                CacheEntry cacheEntry = (CacheEntry) ThumbnailLoader.cache().get(pendingRequest.path);
                // Only entries waiting to load are taken; entries that are loading or loaded are
                // skipped, and a request whose path has no cache entry is ignored.
                if (cacheEntry != null && cacheEntry.state == 0) {
                    cacheEntry.state = 1;
                    int i = pendingRequest.category;
                    // Category 1 gets the APK icon, 3 an image thumbnail and 4 a video thumbnail;
                    // any other category loads nothing but is still marked done.
                    if (i != 1) {
                        if (i == 3 || i == 4) {
                            boolean z = i == 4;
                            // A media id of 0 is looked up by path and kept in the request for
                            // later passes.
                            if (pendingRequest.mediaId == 0L) {
                                pendingRequest.mediaId = ThumbnailLoader.queryMediaIdOf(ThumbnailLoader.this, pendingRequest.path);
                            }
                            long j = pendingRequest.mediaId;
                            cacheEntry.setValue(z ? loadVideoThumbnail(j) : loadImageThumbnail(j));
                        }
                    } else {
                        AppInfo apkInfo = FileUtil.getApkInfo(pendingRequest.path);
                        if (apkInfo != null) {
                            cacheEntry.setValue(apkInfo.getIcon());
                        }
                    }
                    // Marked done even when nothing was loaded, so a failed load is not retried on
                    // every pass.
                    cacheEntry.state = 2;
                    ThumbnailLoader.cache().put(pendingRequest.path, cacheEntry);
                }
            }
            // Sent after every pass, even one that loaded nothing.
            ThumbnailLoader.handlerOf(ThumbnailLoader.this).sendEmptyMessage(2);
            return false;
        }
    }

    public static ConcurrentHashMap pendingRequests() {
        return PENDING_REQUESTS;
    }

    public static ConcurrentHashMap cache() {
        return CACHE;
    }

    public static long queryMediaIdOf(ThumbnailLoader thumbnailLoader, String path) {
        return thumbnailLoader.queryMediaId(path);
    }

    public static Handler handlerOf(ThumbnailLoader thumbnailLoader) {
        return thumbnailLoader.mainHandler;
    }

    public void cancelRequest(ImageView imageView) {
        PENDING_REQUESTS.remove(imageView);
    }

    // Shows the cached thumbnail if it is loaded; otherwise makes sure an entry is queued for loading
    // A thumbnail that failed to load counts as done; one the collector took is loaded again.
    public final boolean applyCached(ImageView imageView, String path, int category) {
        ConcurrentHashMap<String, CacheEntry> concurrentHashMap = CACHE;
        CacheEntry cacheEntry = concurrentHashMap.get(path);
        if (cacheEntry == null) {
            // create returns null for categories without thumbnails, and then nothing is cached.
            cacheEntry = CacheEntry.create(category);
            if (cacheEntry == null) {
                return false;
            }
            concurrentHashMap.put(path, cacheEntry);
        } else {
            switch (cacheEntry.state) {
                case 2:
                    if (!cacheEntry.isEmpty()) {
                        // applyTo fails when the collector has cleared the soft reference; the
                        // entry then falls through to the reset below and is loaded again.
                        if (cacheEntry.applyTo(imageView)) {
                            return true;
                        }
                        break;
                    }
                    // Loaded with no value: returning true drops the request, and the view keeps
                    // its current image.
                    return true;
                default:
                    break;
            }
        }
        // New entries, entries still waiting or loading, and collected entries are all set to 0
        // here, so the next pass loads them.
        cacheEntry.state = 0;
        return false;
    }

    public final long queryMediaId(String path) {
        long mediaId = 0;
        Cursor query = Utils.getApp().getContentResolver().query(MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})), new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{path}, null);
        if (query != null) {
            if (query.moveToNext()) {
                // Only the first matching row is used; with no cursor or no row the id stays 0.
                mediaId = query.getLong(0);
            }
            query.close();
        }
        return mediaId;
    }

    public boolean submitRequest(ImageView imageView, String path, long mediaId, int category) {
        // Example: a path whose loaded bitmap is still held is applied now and returns true, while
        // a first request creates a state 0 entry and returns false.
        boolean applied = applyCached(imageView, path, category);
        if (applied) {
            PENDING_REQUESTS.remove(imageView);
        } else {
            PENDING_REQUESTS.put(imageView, new PendingRequest(path, mediaId, category));
            if (!this.paused) {
                requestLoading();
            }
        }
        return applied;
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 1:
                // Cleared first, so requests made after this point can schedule the next pass.
                this.loadRequested = false;
                if (!this.paused) {
                    if (this.worker == null) {
                        this.worker = new ThumbnailWorker();
                        this.worker.start();
                    }
                    this.worker.startLoading();
                }
                break;
            case 2:
                if (!this.paused) {
                    processPending();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    public final void processPending() {
        // ConcurrentHashMap iterators tolerate changes made by the worker and support remove, so
        // finished views are dropped while the loop runs.
        Iterator<ImageView> iterator = PENDING_REQUESTS.keySet().iterator();
        while (iterator.hasNext()) {
            ImageView imageView = iterator.next();
            PendingRequest pendingRequest = PENDING_REQUESTS.get(imageView);
            if (pendingRequest != null && applyCached(imageView, pendingRequest.path, pendingRequest.category)) {
                iterator.remove();
            }
        }
        // Example: with two pending views, one applied and one still waiting, one request remains,
        // so another load pass is scheduled.
        if (!PENDING_REQUESTS.isEmpty()) {
            requestLoading();
        }
    }

    public final void requestLoading() {
        if (!this.loadRequested) {
            this.loadRequested = true;
            this.mainHandler.sendEmptyMessage(1);
        }
    }

    public static class PendingRequest {
        public String path;
        public long mediaId;
        public int category;

        public PendingRequest(String path, long mediaId, int category) {
            this.path = path;
            this.mediaId = mediaId;
            this.category = category;
        }
    }

    public abstract static class CacheEntry {
        // 0: waiting to be loaded, 1: loading, 2: loaded
        public int state;

        /**
         * Categories 1, 3 and 4 get an entry held through a soft reference; any other category
         * returns null.
         */
        public static CacheEntry create(int category) {
            if (category != 1) {
                if (category != 3 && category != 4) {
                    return null;
                }
                return new SoftCacheEntry<>();
            }
            return new SoftCacheEntry<>();
        }

        public CacheEntry() {}

        public abstract boolean isEmpty();

        public abstract void setValue(Object value);

        public abstract boolean applyTo(ImageView imageView);
    }

    public static class SoftCacheEntry<T> extends CacheEntry {
        /**
         * null means loaded with nothing; a reference whose get returns null means the value was
         * collected.
         */
        public SoftReference<T> reference;

        public SoftCacheEntry() {
            super();
        }

        @Override
        public boolean isEmpty() {
            return reference == null;
        }

        @Override
        public void setValue(Object o) {
            reference = o == null ? null : new SoftReference<>((T) o);
        }

        @Override
        public boolean applyTo(ImageView imageView) {
            // Must not be called on an empty entry, where reference is null; applyCached checks
            // isEmpty first.
            if (reference.get() == null) {
                return false;
            }
            // Bitmap and Drawable values are shown; a value of any other type leaves the view
            // unchanged but still returns true.
            if (reference.get() instanceof Bitmap) {
                imageView.setImageBitmap((Bitmap) reference.get());
            } else if (reference.get() instanceof Drawable) {
                imageView.setImageDrawable((Drawable) reference.get());
            }
            return true;
        }
    }
}

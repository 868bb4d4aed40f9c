package com.brisarel.app.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

/**
 * 图片绘制生命周期监听接口。
 *
 * <p>所有回调默认空实现，实现类按需重写感兴趣的阶段。
 * 所有方法均在主线程（{@code @MainThread}）触发。</p>
 *
 */
public interface DrawableListener {

    /**
     * 图片开始加载时调用。
     */
    @MainThread
    default void onLoadStarted(Drawable drawable) {}

    /**
     * 图片加载成功时调用。
     */
    @MainThread
    default void onLoadSucceeded(Drawable drawable) {}

    /**
     * 图片加载失败时调用。
     */
    @MainThread
    default void onLoadFailed(Drawable drawable) {}
}

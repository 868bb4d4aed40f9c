package com.brisarel.app.listener;

import android.view.View;

/**
 * 绑定到具体 View 的图片生命周期接口，继承自 {@link DrawableListener}。
 *
 * <p>提供类型安全的 {@link #getView()} 访问，让实现类可直接调用目标视图的 API，
 * 无需再做类型转换。</p>
 *
 *
 * @param <T> 目标 View 类型
 */
public interface ViewDrawableListener<T extends View> extends DrawableListener {

    /**
     * 获取关联的目标视图实例。
     *
     * @return 当前绑定的 View
     */
    T getView();
}

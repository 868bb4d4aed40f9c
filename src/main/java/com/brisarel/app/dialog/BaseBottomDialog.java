/*
 * Base for bottom-sheet dialogs. It inflates the layout the subclass names, makes the sheet's
 * container transparent and full width, then lets the subclass bind its views. onCreate calls
 * getLayoutId before initViews, so subclasses must store their text and listeners before the
 * dialog is first shown. After initViews it turns off cancelling by outside touch and by the back
 * key, so every subclass has to dismiss itself explicitly.
 */
package com.brisarel.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brisarel.file.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部对话框基类，继承自BottomSheetDialog
 * 提供统一的底部对话框样式和初始化方法
 */
public abstract class BaseBottomDialog extends BottomSheetDialog {
    // 上下文，用于访问资源
    public final Context context;

    /**
     * 构造函数，使用默认主题
     * @param context 上下文
     */
    public BaseBottomDialog(@NonNull Context context) {
        // Falls back to the app's bottom-dialog style resource as the theme.
        this(context, R.style.a);  // 使用自定义底部对话框样式
    }

    /**
     * 构造函数，使用指定主题
     * @param context 上下文
     * @param themeResId 主题资源ID
     */
    public BaseBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Kept in a field so subclasses can inflate layouts and resolve strings through it.
        this.context = context;
    }

    /**
     * 获取对话框布局ID，由子类实现
     * @return 布局资源ID
     */
    public abstract int getLayoutId();

    /**
     * 重写onCreate方法，初始化对话框布局和样式
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // The container whose background is cleared next is this view's parent, which exists only
        // once the view has been attached here.
        setContentView(contentView);
        // 修改背景为透明
        ((ViewGroup) contentView.getParent()).setBackgroundResource(android.R.color.transparent);
        // 设置对话框宽度为全屏
        if (getWindow()!=null){
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // setAttributes is what applies the width change to the window; editing the params
            // alone does not.
            getWindow().setAttributes(params);
        }
        // 初始化视图
        initViews();
        // 设置不可点击外部取消
        this.setCanceledOnTouchOutside(false);
        // 设置不可通过返回键取消
        this.setCancelable(false);
    }

    /**
     * 初始化视图方法，由子类实现
     */
    public abstract void initViews();
}

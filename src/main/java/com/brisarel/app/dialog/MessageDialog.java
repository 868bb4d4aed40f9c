/*
 * Bottom-sheet message box. Setters store the title, subtitle, message, color, button style and
 * listeners, and initViews applies them once when the dialog is created. The negative button
 * dismisses by default unless a custom listener replaces it. The positive button gets whatever
 * listener was set, including none. Single-button mode hides the positive button and styles the
 * negative one. Only setMessage also updates an already built view; the other setters affect only
 * what is shown at creation.
 */
package com.brisarel.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.brisarel.file.R;

/**
 * 消息对话框，显示带有标题、子标题和消息内容的对话框
 * 继承自BaseBottomDialog，支持单按钮和双按钮两种模式
 */
public class MessageDialog extends BaseBottomDialog {

    public TextView titleView; // 标题视图
    public TextView subtitleView; // 子标题视图
    public TextView messageView; // 消息内容视图
    /**
     * Applied in initViews and, after creation, directly by setMessage.
     */
    public String message; // 消息内容
    public String subtitle; // 子标题
    public Button positiveButton; // 确认按钮
    public Button negativeButton; // 取消按钮
    @ColorInt
    public int messageColor; // 消息文本颜色
    @DrawableRes
    public int negativeBackground; // 取消按钮背景资源ID
    @ColorInt
    public int negativeTextColor; // 取消按钮文本颜色
    public CharSequence title; // 标题
    /**
     * When true, the negative button is the only visible button, so it has to carry the action or
     * the closing.
     */
    public boolean singleButton; // 是否只显示单个按钮
    /**
     * Replaces the default dismiss behavior entirely when set.
     */
    public View.OnClickListener negativeListener; // 取消按钮点击监听器
    /**
     * Attached as-is, so when it is null the positive button does nothing but remains visible
     * unless single-button mode is on.
     */
    public View.OnClickListener positiveListener; // 确认按钮点击监听器

    /**
     * 构造函数
     * @param context 上下文
     */
    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 获取对话框布局ID
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.k;
    }

    /**
     * 初始化视图方法
     * 设置标题、消息等文本，配置按钮点击事件，根据singleButton控制按钮显示
     */
    @Override
    public void initViews() {
        // 初始化各视图组件
        titleView = findViewById(R.id.i);
        subtitleView = findViewById(R.id.h);
        positiveButton = findViewById(R.id.f);
        negativeButton = findViewById(R.id.e);
        // Ids f and e are the same ones InputDialog uses for its confirm and cancel buttons, so
        // the layouts share id naming.
        messageView = findViewById(R.id.g);

        // 设置对话框内容
        titleView.setText(title);
        subtitleView.setText(subtitle);
        messageView.setText(message);
        // Only a non-zero color is applied, because 0 is the unset default.
        if (messageColor != 0) {
            messageView.setTextColor(messageColor);
        }
        // 设置取消按钮默认点击事件，关闭对话框
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                dismiss();
            }
        });
        // 如果设置了自定义取消按钮监听器，则使用自定义监听器
        if (null != negativeListener) {
            // A custom negative listener replaces the default one, so it must call dismiss itself
            // if the dialog should close.
            negativeButton.setOnClickListener(negativeListener);
        }
        // 设置确认按钮监听器
        positiveButton.setOnClickListener(positiveListener);
        // 如果是单按钮模式，隐藏确认按钮，并设置取消按钮样式
        if (singleButton) {
            // Positive is hidden with GONE, so it takes no space and the negative button can take
            // over its room.
            positiveButton.setVisibility(View.GONE);
            // Applied as stored; if setNegativeStyle was never called, the 0 background resource
            // removes the button's background.
            negativeButton.setBackgroundResource(negativeBackground);
            negativeButton.setTextColor(negativeTextColor);
        }
    }

    /**
     * 设置消息内容
     * @param message 消息文本
     */
    public void setMessage(String message) {
        this.message = message;
        // messageView is null until initViews runs, so before creation only the field is stored.
        if (null != messageView) {
            messageView.setText(message);
        }
    }

    /**
     * 设置消息文本颜色
     * @param messageColor 颜色值
     */
    public void setMessageColor(@ColorInt int messageColor) {
        // Not pushed to the view, so it takes effect only if set before creation.
        this.messageColor = messageColor;
    }

    /**
     * 通过资源ID设置子标题
     * @param resId 字符串资源ID
     */
    public void setSubtitleRes(int resId) {
        // Resolves the string immediately through the stored context, then stores it via
        // setSubtitle.
        setSubtitle(context.getString(resId));
    }

    /**
     * 设置子标题
     * @param subtitle 子标题文本
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * 设置自定义取消按钮监听器
     * @param negativeListener 监听器实例
     */
    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * 设置确认按钮监听器
     * @param positiveListener 监听器实例
     */
    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    /**
     * 设置是否为单按钮模式
     * @param singleButton 是否只显示一个按钮
     */
    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    /**
     * 设置取消按钮样式
     * @param background 背景资源ID
     * @param textColor 文本颜色
     */
    public void setNegativeStyle(@DrawableRes int background, @ColorInt int textColor) {
        negativeBackground = background;
        negativeTextColor = textColor;
    }

    /**
     * 通过资源ID设置标题（重写父类方法）
     * @param resId 字符串资源ID
     */
    @Override
    public void setTitle(int resId) {
        // Routes resource titles into this class's own title field rather than the window title.
        setTitle(context.getString(resId));
    }

    /**
     * 设置标题（重写父类方法）
     * @param title 标题文本
     */
    @Override
    public void setTitle(CharSequence title) {
        // Does not call the base, so the window title is never set, and a title set after creation
        // is not shown.
        this.title = title;
    }
}

/*
 * Bottom-sheet text prompt. Chained setters store the hint, title, initial text and listener, and
 * initViews binds them once when the dialog is created, so values set after that are not shown.
 * The confirm button passes non-empty input to the listener but does not dismiss. Because the base
 * disables back and outside-touch cancel, the listener or the cancel button must close the dialog.
 */
package com.brisarel.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.tracker.Tracker;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.file.R;

/**
 * 输入对话框，提供文本输入功能
 * 继承自BaseBottomDialog，用于用户输入文本内容
 */
public class InputDialog extends BaseBottomDialog {

    public TextView titleView; // 对话框标题视图
    public Button confirmButton; // 确认按钮
    public Button cancelButton; // 取消按钮
    public EditText inputField; // 文本输入框
    public String hint; // 输入框提示文本
    public String title; // 对话框标题文本
    /**
     * Null or empty means no text is prefilled and nothing is preselected.
     */
    public String initialText; // 输入框初始文本
    /**
     * May stay null; confirm then only checks the input and does nothing else.
     */
    public OnConfirmListener listener; // 确认操作监听器

    public InputDialog(@NonNull Context context) {
        super(context); // 调用父类构造函数
    }

    /**
     * 获取对话框布局ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.c;
    }

    /**
     * 初始化对话框视图
     * 设置标题、提示文本，配置按钮点击事件，设置输入框初始文本和选择状态
     */
    @Override
    public void initViews() {
        // 初始化各视图组件
        titleView = findViewById(R.id.i);
        confirmButton = findViewById(R.id.f);
        cancelButton = findViewById(R.id.e);
        inputField = findViewById(R.id.j);

        // 设置输入框提示文本
        inputField.setHint(hint);
        // 设置标题文本
        titleView.setText(title);

        // 设置取消按钮点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Dismissing here is the only built-in way to close the dialog without confirming.
                dismiss(); // 关闭对话框
            }
        });

        // 设置确认按钮点击事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // TextUtils.isEmpty only catches zero length, so whitespace-only input counts as
                // valid and is passed on.
                String result = inputField.getText().toString(); // 获取输入的文本
                if (TextUtils.isEmpty(result)) { // 检查输入是否为空
                    // Empty input shows a short toast and returns, keeping the dialog open.
                    ToastUtils.showShort(R.string.S); // 显示空输入提示
                    return;
                }
                if (null != listener) { // 调用确认监听器
                    // Receives the confirm button as the view, alongside the raw text.
                    listener.onConfirm(result, v);
                }
            }
        });

        // 设置输入框初始文本和选中范围
        if (!TextUtils.isEmpty(initialText)) {
            inputField.setText(initialText); // 设置初始文本
            // The last occurrence of a decoded marker string sets where the preselection ends.
            int index = initialText.lastIndexOf(StringDecoder.decode(new byte[]{-17}, new byte[]{-63, 70}));
            // Not found gives -1 and a match at the start gives 0; both select the whole text
            // instead. For example, text of length 10 with the marker at 6 selects 0 to 6, and
            // with no marker selects 0 to 10.
            if (index <= 0) {
                index = initialText.length();
            }
            // Preselecting lets typing replace the selected prefix while the rest after the marker
            // stays.
            inputField.setSelection(0, index); // 选中从开头到该位置的文本
        }
    }

    /**
     * 设置输入框提示文本
     *
     * @param hint 提示文本
     * @return 当前对话框实例，便于链式调用
     */
    public InputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    /**
     * 设置确认操作监听器
     *
     * @param listener 监听器实例
     * @return 当前对话框实例，便于链式调用
     */
    public InputDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置输入框初始文本
     *
     * @param initialText 初始文本
     * @return 当前对话框实例，便于链式调用
     */
    public InputDialog setInitialText(String initialText) {
        this.initialText = initialText;
        return this;
    }

    /**
     * 设置对话框标题
     *
     * @param title 标题文本
     * @return 当前对话框实例，便于链式调用
     */
    public InputDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * 重写onCreate方法，调用父类实现
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; the base does the inflating and calls initViews.
        super.onCreate(savedInstanceState); // 调用父类方法
    }

    /**
     * 对话框确认操作监听器接口
     * 用于处理用户点击确认按钮后的操作
     */
    public interface OnConfirmListener {
        /**
         * 确认操作回调
         *
         * @param input 用户输入的文本
         * @param view  点击的确认视图
         */
        void onConfirm(String input, View view);
    }
}

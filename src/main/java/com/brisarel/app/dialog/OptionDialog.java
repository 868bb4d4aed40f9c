/*
 * Bottom-sheet picker with six fixed tabs that choose a key and, in APK or DOCUMENT mode, a row of
 * built options that choose a value. initViews maps decoded keys to tabs, restores the saved key
 * from Preferences, and wires the tabs so a click moves the single selection and updates
 * selectedKey. Option views made by createOptionView update selectedValue. Confirm hands both to
 * the listener, saves the key and dismisses. setMode and setListener must be called before the
 * dialog is created, because initViews reads mode only once.
 */
package com.brisarel.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.brisarel.app.category.FileAdapter;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.navigation.DpUtils;
import com.brisarel.file.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选项对话框，包含一组可选标签、按模式动态添加的选项和确认按钮
 * 继承自BaseBottomDialog
 */
public class OptionDialog extends BaseBottomDialog {


    /**
     * Turns a saved key back into its tab so the restored selection can be highlighted.
     */
    public final HashMap<String, TextView> viewsByKey = new HashMap<>(); // 键值对视图映射

    public TextView tabView1, tabView2, tabView3, tabView4, tabView5, tabView6; // 选项标签视图
    public Button confirmButton; // 确认按钮

    public OnOptionSelectedListener listener; // 选项选择监听器

    /**
     * Decides in initViews whether the option row is shown and which list fills it; null hides the
     * row.
     */
    public FileAdapter mode; // 当前模式

    /**
     * selectedKey comes from the tabs or Preferences, selectedValue from the option row; confirm
     * passes both.
     */
    public String selectedKey, selectedValue; // 选中的键和值

    public RelativeLayout headerLayout; // 头部布局

    public LinearLayout optionContainer; // 选项容器布局

    public OptionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 获取对话框布局ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.d;
    }

    /**
     * 初始化对话框视图
     * 设置各选项标签的点击事件，配置确认按钮，根据模式显示不同的选项
     */
    @Override
    public void initViews() {
        // 初始化各视图组件
        tabView1 = findViewById(R.id.K);
        tabView2 = findViewById(R.id.J);
        tabView3 = findViewById(R.id.M);
        tabView4 = findViewById(R.id.L);
        tabView5 = findViewById(R.id.O);
        tabView6 = findViewById(R.id.N);
        confirmButton = findViewById(R.id.f);
        headerLayout = findViewById(R.id.f0);
        optionContainer = findViewById(R.id.e0);

        // 创建选项键与视图的映射
        viewsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tabView4);
        viewsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tabView3);
        viewsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tabView2);
        viewsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tabView1);
        viewsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tabView6);
        viewsByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tabView5);

        // 设置标签的tag（对应选项的键）
        tabView1.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabView2.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabView3.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabView4.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabView5.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tabView6.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 从Preferences获取已保存的选中键
        String sort = Preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A non-empty saved key is kept even when no tab maps to it; get then returns null and no
        // tab is highlighted.
        if (!TextUtils.isEmpty(sort)) {
            selectedKey = sort;
            TextView textView = viewsByKey.get(sort);
            if (textView != null) {
                textView.setSelected(true);
            }
        } else {
            // With nothing saved, tabView4 is highlighted and selectedKey gets a decoded default.
            tabView4.setSelected(true); // 未保存时默认选中tabView4
            selectedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // The decoded default value stays in effect until an option is clicked, including when the
        // option row is hidden.
        selectedValue = StringDecoder.decode(new byte[]{}, new byte[]{}); // 初始化选中值

        // 设置所有标签的点击事件，统一处理选中状态
        final TextView[] tabs = {tabView1, tabView2, tabView3, tabView4, tabView5, tabView6};
        // Every listener shares the tabs array, so a click clears all six tabs and then selects
        // the clicked one. After any click exactly one tab is highlighted, and its tag becomes
        // selectedKey.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // 取消所有标签的选中状态
                    for (TextView tabView : tabs) {
                        tabView.setSelected(false);
                    }
                    // 设置当前点击标签为选中状态
                    v.setSelected(true);
                    // 获取并保存选中的键
                    selectedKey = (String) v.getTag();
                }
            });
        }

        // 设置确认按钮点击事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Without a listener, confirm does nothing: the key is not saved and the dialog
                // stays open.
                if (null != listener) {
                    // 调用监听器的onSelected方法，传递确认按钮、选中的键和值
                    listener.onSelected(v, selectedKey, selectedValue);
                    // 保存选中的键到Preferences
                    Preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), selectedKey);
                    // The key is saved only after the listener has run, and the dismiss is
                    // explicit because the base disables the other ways to cancel.
                    dismiss();
                }
            }
        });
        // Only APK and DOCUMENT show the header and fill the option row. Any other mode, null
        // included, hides the header and builds no options.
        if (mode == FileAdapter.APK || mode == FileAdapter.DOCUMENT) {
            headerLayout.setVisibility(View.VISIBLE);
            populateOptions();
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 构建第一组选项（三项）
     *
     * @return 选项列表
     */
    public final List<OptionItem> buildFirstOptions() {
        // List for APK mode: three labels from string resources, each with a decoded value. The
        // first entry is preselected by createOptionView.
        List<OptionItem> options = new ArrayList<>();

        // 第一个选项
        OptionItem all = new OptionItem();
        all.label = context.getString(R.string.a);
        all.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(all);

        // 第二个选项
        OptionItem largeToSmall = new OptionItem();
        largeToSmall.label = context.getString(R.string.l0);
        largeToSmall.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(largeToSmall);

        // 第三个选项
        OptionItem smallToLarge = new OptionItem();
        smallToLarge.label = context.getString(R.string.L);
        smallToLarge.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(smallToLarge);

        return options;
    }

    /**
     * 构建第二组选项（六项）
     *
     * @return 选项列表
     */
    public final List<OptionItem> buildSecondOptions() {
        // List for DOCUMENT mode, built the same way with six entries. It shares the first label
        // resource with the APK list.
        List<OptionItem> options = new ArrayList<>();

        // 第一个选项
        OptionItem all = new OptionItem();
        all.label = context.getString(R.string.a);
        all.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(all);

        // 第二个选项
        OptionItem icon = new OptionItem();
        icon.label = context.getString(R.string.j0);
        icon.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(icon);

        // 第三个选项
        OptionItem smallIcon = new OptionItem();
        smallIcon.label = context.getString(R.string.g0);
        smallIcon.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(smallIcon);

        // 第四个选项
        OptionItem largeIcon = new OptionItem();
        largeIcon.label = context.getString(R.string.k0);
        largeIcon.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(largeIcon);

        // 第五个选项
        OptionItem list = new OptionItem();
        list.label = context.getString(R.string.h0);
        list.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(list);

        // 第六个选项
        OptionItem details = new OptionItem();
        details.label = context.getString(R.string.i0);
        details.value = StringDecoder.decode(new byte[]{}, new byte[]{});
        options.add(details);

        return options;
    }

    /**
     * 创建选项视图
     *
     * @param option 选项项
     * @param index  选项索引
     * @return 选项视图
     */
    public final View createOptionView(OptionItem option, int index) {
        // Inflated without a parent, so the layout params are supplied explicitly below.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.l, null);
        // Zero width with weight 1 splits the row equally; three options each take a third, six
        // each take a sixth.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.weight = 1;
        // Only options after the first get a 7 dp left margin, so gaps fall between options and
        // not before the first; DpUtils converts dp to pixels.
        if (index != 0) {
            params.leftMargin = DpUtils.dpToPx(7.0F);
        }
        textView.setLayoutParams(params);
        textView.setText(option.label);
        // The value rides in the tag and is read back into selectedValue on click. Index 0 starts
        // out selected.
        textView.setTag(option.value);

        // 设置默认选中状态（第一个选项默认选中）
        textView.setSelected(index == 0);

        // 设置点击事件
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every option in the container before marking the clicked one, so one
                // option stays selected, and its tag becomes selectedValue.
                Tracker.onClick(v);
                // 取消其他选项的选中状态
                clearOptionSelection();
                // 设置当前选项为选中状态
                selectedValue = (String) v.getTag();
                v.setSelected(true);

            }
        });

        return textView;
    }

    /**
     * 填充选项到容器
     */
    public void populateOptions() {

        List<OptionItem> options;
        // Runs only for APK or DOCUMENT, so this else branch means DOCUMENT.
        if (mode == FileAdapter.APK) {
            options = buildFirstOptions();
        } else {
            options = buildSecondOptions();
        }

        // 动态创建并添加选项视图
        for (int i = 0; i < options.size(); i++) {
            OptionItem option = options.get(i);
            View optionView = createOptionView(option, i);
            optionContainer.addView(optionView);
        }
    }

    /**
     * 清除所有选项的选中状态
     */
    public final void clearOptionSelection() {
        for (int i = 0; i < optionContainer.getChildCount(); i++) {
            View child = optionContainer.getChildAt(i);
            // findViewById also matches the view it is called on, so each child must either be or
            // contain a view with id U.
            TextView textView = child.findViewById(R.id.U);
            textView.setSelected(false);
        }
    }

    /**
     * 选项项实体类
     */
    public static class OptionItem {
        public String label;
        /**
         * Stored as the view's tag and returned to the listener as selectedValue.
         */
        public String value;

        public OptionItem() {
        }
    }

    /**
     * 设置模式
     *
     * @param adapter 模式
     */
    public void setMode(FileAdapter adapter) {
        // Has to be set before the dialog is created; changing it later does not rebuild the
        // option row.
        this.mode = adapter;
    }

    /**
     * 设置选项选择监听器
     *
     * @param listener 监听器实例
     */
    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 选项选择监听器接口
     * 用于处理用户选择选项和点击确认按钮的操作
     */
    public interface OnOptionSelectedListener {
        /**
         * 选项选择回调
         *
         * @param view          点击的确认按钮视图
         * @param selectedKey   选中的键
         * @param selectedValue 选中的值
         */
        void onSelected(View view, String selectedKey, String selectedValue);
    }
}

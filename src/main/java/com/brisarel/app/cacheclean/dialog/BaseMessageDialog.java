/*
 * Shows a message with confirm and cancel actions in a centered dialog fragment and leaves what
 * each action does to subclasses. The caller stores the text in the fragment arguments through
 * setMessage or showWithMessage before the dialog is shown. onViewCreated later reads it back,
 * sizes the window and wires the two buttons. Each click is first reported to Tracker.onClick and
 * then routed to onConfirm or onCancel.
 */
package com.brisarel.app.cacheclean.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.applog.tracker.Tracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.navigation.DialogLayouts;
import com.brisarel.app.navigation.DpUtils;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.cn.R;

/**
 * 这是一个基础弹窗类，用于包含公共的点击事件和数据接收
 */
public abstract class BaseMessageDialog extends DialogFragment {

    /**
     * The dialog_message layout must contain tv_message and ll_actions, and ll_actions must hold
     * tv_confirm and tv_cancel.
     */
    public BaseMessageDialog() { 
        super(R.layout.dialog_message);
    }

    /** 
     * 确认事件
     */
    public abstract void onConfirm();

    /**
     * 取消事件
     */
    public abstract void onCancel();

    /**
     * Key under which the message is kept in the fragment's arguments Bundle.
     */
    public static final String ARG_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final void setMessage(String message) {

        // A Bundle is created only when none exists, so arguments that are already set are kept
        // and the message is added beside them.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString(ARG_MESSAGE, message);

        }
    }

    /**
     * setMessage runs before show because the text is read only in onViewCreated. The tag is the
     * canonical name of the runtime subclass, for example ConfirmDialog.
     */
    public final void showWithMessage(FragmentManager manager, String message) {

        Intrinsics.checkNotNullParameter( manager, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter( message, StringDecoder.decode(new byte[]{}, new byte[]{}));
        setMessage(message);
        String tag = getClass().getCanonicalName();
        show(manager, tag);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, 
        StringDecoder.decode(new byte[]{}, new byte[]{}));

        super.onViewCreated(view, savedInstanceState);
        DialogLayouts.applyDialogLayout$default(this, DpUtils.dpToPx(30), 0, 0, 0, 0, 0, false, 126, null);


        WindowManager.LayoutParams layoutParams = null;

        Dialog dialog = 
        requireDialog();

        Window window = dialog.getWindow();

        if (window != null) {
            layoutParams = window.getAttributes();
        }
        // This throws when the dialog has no window, since layoutParams then stays null. Width -1
        // is MATCH_PARENT, so the window fills the width and is centered.
        Intrinsics.checkNotNull(layoutParams);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = -1;
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        Bundle bundle = getArguments();

        if (bundle != null) {
            String message = bundle.getString(ARG_MESSAGE);
            // A null message leaves the layout's own text in tv_message.
            if (message != null) {

                TextView messageView = view.findViewById(R.id.tv_message);

                messageView.setText(message);
            }
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)view.findViewById(R.id.ll_actions);

        ((TextView)linearLayoutCompat.findViewById(R.id.tv_confirm)).setOnClickListener(v -> onConfirmClick(BaseMessageDialog.this, v));
        ((TextView)linearLayoutCompat.findViewById(R.id.tv_cancel)).setOnClickListener(e -> onCancelClick(BaseMessageDialog.this, e));

    }

    /**
     * The click lambdas pass the dialog in explicitly. The view is reported to Tracker before the
     * subclass hook runs.
     */
    public static final void onConfirmClick(BaseMessageDialog dialog, View it) {

        Tracker.onClick(it);
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.onConfirm();

    }

    public static final void onCancelClick(BaseMessageDialog dialog, View it) {

        Tracker.onClick(it);
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.onCancel();

    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(    DefaultConstructorMarker marker) {
            this();
        }


    }

    public static final Companion Companion = new Companion(null);

}

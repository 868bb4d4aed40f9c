/*
 * Inflates a layout with a message text, a Material linear progress indicator and a Lottie
 * animation view, and exposes each through a final field. The inflate overloads hand the inflated
 * view to bind, which resolves the three ids in order and builds the binding only if each is
 * present, otherwise it throws naming the missing id.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brisarel.app.text.StringDecoder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mageapp.fileexplorer.production.R;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final LottieAnimationView animationView;

    public ProgressDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView messageText,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.progressIndicator = progressIndicator;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; the layout root is returned and attached by hand
        // below, which fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so the error path names the first absent view; for
        // example, a layout holding R.id.gx and R.id.ip but not R.id.s_ fails on the third lookup
        // with R.id.s_ in the message.
        missingId: {
            id = R.id.gx;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.ip;
            // The local's declared type drives the generic lookup's cast, so a view with this id
            // that is not a LinearProgressIndicator throws ClassCastException instead of yielding
            // null.
            LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.s_;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other root type fails this cast.
            return new ProgressDialogBinding((RelativeLayout) rootView, messageText,
                    progressIndicator, animationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the missing id.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

}

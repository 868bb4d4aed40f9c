/*
 * Inflates a layout whose LinearLayout root holds one text view and keeps both in final fields.
 * With a single child there is no labeled block: bind looks up R.id.qy once and either builds the
 * binding or throws with that id's resource name.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    public SimpleTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the layout root as the result; a true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.bh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        // Only children of rootView and their descendants are searched, so rootView itself never
        // matches R.id.qy.
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.qy);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.qy);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }
        // rootView must be a LinearLayout, or the cast throws ClassCastException.
        return new SimpleTextBinding((LinearLayout) rootView, textView);
    }

}

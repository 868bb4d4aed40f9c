// Stand-in for com.anythink.nativead.api.NativeAd (TopOn/AnyThink ads SDK; not served): one filled native ad.
// renderAdContainer draws it into the ATNativeAdView (the given view of the app, or a plain placeholder block)
// with a close mark that tells the dislike listener; prepare makes the view clickable (onAdClicked) and reports
// the impression (onAdImpressed) once the view is on screen.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo adInfo;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public ATAdInfo getAdInfo() {
        return this.adInfo;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(final ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        View content = selfRenderView;
        if (content == null) {
            content = new View(view.getContext());
            content.setBackgroundColor(Color.LTGRAY);
            content.setMinimumHeight(Math.round(100 * view.getResources().getDisplayMetrics().density));
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        view.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(view.getContext());
        close.setText("\u00d7");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NativeAd.this.dislikeListener != null) {
                    NativeAd.this.dislikeListener.onAdCloseButtonClick(view, NativeAd.this.adInfo);
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void prepare(final ATNativeAdView view, FrameLayout.LayoutParams layoutParams) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NativeAd.this.eventListener != null) {
                    NativeAd.this.eventListener.onAdClicked(view, NativeAd.this.adInfo);
                }
            }
        });
        // A view's queued action runs once the view is attached to a window, that is, shown.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (NativeAd.this.eventListener != null) {
                    NativeAd.this.eventListener.onAdImpressed(view, NativeAd.this.adInfo);
                }
            }
        });
    }
}

package com.brisarel.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brisarel.app.ComposeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void startOpensTheUrlInAWebViewUnderTheTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        PrivacyPolicyActivity.Companion.start(caller, "https://example.org/privacy", "Privacy Policy");

        Intent started = shadowOf(caller).getNextStartedActivity();
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        assertTrue(new ComposeScreen(page).texts().contains("Privacy Policy"));
        WebView webView = find(page.getWindow().getDecorView());
        assertNotNull(webView);
        assertEquals("https://example.org/privacy", shadowOf(webView).getLastLoadedUrl());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Builds the security section of the tools menu. It returns either an empty list or one entry that
 * opens SafeAndVirusActivity, which is added only when AnalyticsTracker.isSupported(27) returns
 * false; ToolMenu.buildMenu places these entries ahead of the clean entries.
 */
package com.brisarel.app.menu;

import android.text.Spanned;

import com.brisarel.app.analytics.AnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.navigation.HtmlText;
import com.brisarel.app.security.ui.SafeAndVirusActivity;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.ResourceUtils;
import com.mageapp.fileexplorer.production.R;

import java.util.ArrayList;
import java.util.List;

public final class SecurityItems {
    public static final List<ToolMenu.MenuItem> buildItems() {
        List<ToolMenu.MenuItem> items = new ArrayList<>();
        if (!AnalyticsTracker.isSupported(27)) {
            String title = ResourceUtils.getString(R.string.j_);
            Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String descriptionHtml = ResourceUtils.getString(R.string.is);
            Intrinsics.checkNotNullExpressionValue(descriptionHtml, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The description resource holds HTML and is rendered to styled text.
            Spanned description = HtmlText.fromHtml(descriptionHtml);
            String subtitle = ResourceUtils.getString(R.string.j5);
            Intrinsics.checkNotNullExpressionValue(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String summary = StringDecoder.decode(new byte[]{}, new byte[]{});
            // By the constructor's parameter order, the string read as subtitle fills the summary
            // field and the string from StringDecoder fills subtitle.
            items.add(new ToolMenu.MenuItem(R.drawable.h6, title, description, subtitle, summary, SafeAndVirusActivity.class));
        }
        return items;
    }
}

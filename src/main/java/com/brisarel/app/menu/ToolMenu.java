/*
 * Assembles the tools menu as a list of MenuItem values. Each item pairs an icon, resource strings
 * and an HTML-rendered description with the activity class it opens. buildMenu joins
 * SecurityItems.buildItems with buildCleanItems; each entry in those lists is included only when
 * AnalyticsTracker.isSupported returns false for its own number. buildMenu falls back to
 * buildMainItem when both lists are empty. MenuItem and MenuTile are immutable holders whose
 * equals and hashCode cover every field.
 */
package com.brisarel.app.menu;

import android.text.Spanned;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.analytics.AnalyticsTracker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.job.JobCoordinatorActivity;
import com.brisarel.app.navigation.HtmlText;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.ui.cache_clean.CacheCleanActivity;
import com.brisarel.app.util.ResourceUtils;
import com.mageapp.fileexplorer.production.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class ToolMenu {

    @StabilityInferred(parameters = 0)
    public static final class MenuItem {
        /**
         * Drawable resource id of the entry's icon.
         */
        public final int icon;
        public final String title;
        public final Spanned description;
        public final String summary;
        public final String subtitle;
        /**
         * The activity class the entry opens.
         */
        public final Class<? extends AppCompatActivity> activity;

        /**
         * Every reference argument must be non-null. The checks run before any field is set, so a
         * failed check throws before an item exists.
         */
        public MenuItem(@DrawableRes int icon, String title, Spanned description, String summary, String subtitle, Class<? extends AppCompatActivity> activity) {
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(description, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(summary, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.icon = icon;
            this.title = title;
            this.description = description;
            this.summary = summary;
            this.subtitle = subtitle;
            this.activity = activity;
        }

        public final String getSummary() {
            return this.summary;
        }

        public final Spanned getDescription() {
            return this.description;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final Class<? extends AppCompatActivity> getActivity() {
            return this.activity;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            // Compares the int icon first, then the five reference fields in declaration order,
            // and stops at the first difference.
            if (this == other) {
                return true;
            }
            if (!(other instanceof MenuItem)) {
                return false;
            }
            MenuItem menuItem = (MenuItem) other;
            if (this.icon != menuItem.icon) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, menuItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, menuItem.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.summary, menuItem.summary)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, menuItem.subtitle)) {
                return false;
            }
            return Intrinsics.areEqual(this.activity, menuItem.activity);
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Uses the same six fields as equals, folded with the multiplier 31 in int arithmetic
            // that wraps on overflow. For example, icon 5 with every other hash 0 gives 5 × 31^5 =
            // 143145755.
            return (((((((((Integer.hashCode(this.icon) * 31) + this.title.hashCode()) * 31) + this.description.hashCode()) * 31) + this.summary.hashCode()) * 31) + this.subtitle.hashCode()) * 31) + this.activity.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            // Joins the fields in declaration order between separator strings from StringDecoder
            // and closes with ')'.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.icon + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.description + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.summary + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.subtitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activity + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class MenuTile {
        public final String title;
        public final int icon;
        public final String hint;
        public final String summary;

        public MenuTile(String title, @DrawableRes int icon, String hint, String summary) {
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(hint, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(summary, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.title = title;
            this.icon = icon;
            this.hint = hint;
            this.summary = summary;
        }

        public final String getSummary() {
            return this.summary;
        }

        public final int getIcon() {
            return this.icon;
        }

        public final String getHint() {
            return this.hint;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MenuTile)) {
                return false;
            }
            MenuTile menuTile = (MenuTile) other;
            if (!Intrinsics.areEqual(this.title, menuTile.title)) {
                return false;
            }
            if (this.icon != menuTile.icon) {
                return false;
            }
            if (!Intrinsics.areEqual(this.hint, menuTile.hint)) {
                return false;
            }
            return Intrinsics.areEqual(this.summary, menuTile.summary);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Folds the fields in the same order as equals, title first, so equal tiles hash
            // alike.
            return (((((this.title.hashCode() * 31) + Integer.hashCode(this.icon)) * 31) + this.hint.hashCode()) * 31) + this.summary.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.icon + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.hint + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.summary + ')';
        }
    }

    /**
     * Builds the entry that opens JobCoordinatorActivity from three resource strings, with the
     * description rendered from HTML. Both buildCleanItems and buildMenu call it, so each call
     * yields a new but equal item.
     */
    public final MenuItem buildMainItem() {
        String title = ResourceUtils.getString(R.string.ip);
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String descriptionHtml = ResourceUtils.getString(R.string.ir);
        Intrinsics.checkNotNullExpressionValue(descriptionHtml, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Spanned description = HtmlText.fromHtml(descriptionHtml);
        String subtitle = ResourceUtils.getString(R.string.i3);
        Intrinsics.checkNotNullExpressionValue(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String summary = StringDecoder.decode(new byte[]{}, new byte[]{});
        // As in SecurityItems, the local subtitle goes into the constructor's summary slot and the
        // string from StringDecoder goes into subtitle.
        return new MenuItem(R.drawable.h5, title, description, subtitle, summary, JobCoordinatorActivity.class);
    }

    public final List<MenuItem> buildCleanItems() {
        // Entries are added in a fixed order, main item first and then cache clean. Each is gated
        // by its own check, so this list holds zero to two items.
        List<MenuItem> cleanItems = new ArrayList<>();
        // The main item is included only when isSupported(26) returns false.
        if (!AnalyticsTracker.isSupported(26)) {
            cleanItems.add(buildMainItem());
        }
        if (!AnalyticsTracker.isSupported(1)) {
            String title = ResourceUtils.getString(R.string.ef);
            Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String descriptionHtml = ResourceUtils.getString(R.string.iq);
            Intrinsics.checkNotNullExpressionValue(descriptionHtml, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Spanned description = HtmlText.fromHtml(descriptionHtml);
            String subtitle = ResourceUtils.getString(R.string.b0);
            Intrinsics.checkNotNullExpressionValue(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String summary = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Opens CacheCleanActivity, with the same subtitle and summary slot order as
            // buildMainItem.
            cleanItems.add(new MenuItem(R.drawable.h4, title, description, subtitle, summary, CacheCleanActivity.class));
        }
        return cleanItems;
    }

    public final List<MenuItem> buildMenu() {
        // Security entries come first, then clean entries; toMutableList gives a list the fallback
        // below can append to.
        List<MenuItem> mutableList = CollectionsKt.toMutableList((Collection) CollectionsKt.plus((Collection) SecurityItems.buildItems(), (Iterable) buildCleanItems()));
        // Fall back to the main item when no other entry is available.
        if (mutableList.isEmpty()) {
            // Reached only when all three isSupported checks returned true, so the result holds
            // just the main item. buildMenu therefore returns one to three items and never an
            // empty list.
            mutableList.add(buildMainItem());
        }
        return mutableList;
    }
}

/*
 * Builds the fixed list of home features. Each entry pairs a drawable, a string resource and a
 * FileAdapter category, and every call creates a new list.
 */
package com.brisarel.app.files;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.CollectionsKt;
import com.brisarel.app.category.FileAdapter;
import com.mageapp.fileexplorer.production.R;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class FeatureProvider {
    public final List<FeatureItem> getFeatures() {
        // Seven entries, in this order: audio, APK, document, zip, image, download, video.
        return CollectionsKt.listOf(new FeatureItem[]{new FeatureItem(R.drawable.dr, R.string.aa, FileAdapter.AUDIO), new FeatureItem(R.drawable.dq, R.string.a, FileAdapter.APK), new FeatureItem(R.drawable.dx, R.string.c1, FileAdapter.DOCUMENT), new FeatureItem(R.drawable.e3, R.string.ki, FileAdapter.ZIP), new FeatureItem(R.drawable.e0, R.string.k1, FileAdapter.IMAGE), new FeatureItem(R.drawable.dy, R.string.co, FileAdapter.DOWNLOAD), new FeatureItem(R.drawable.e2, R.string.kh, FileAdapter.VIDEO)});
    }
}

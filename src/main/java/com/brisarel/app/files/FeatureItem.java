/*
 * An immutable entry that pairs an icon resource, a title resource and a FileAdapter category.
 * equals and hashCode compare all three fields, so two entries built from the same values match.
 */
package com.brisarel.app.files;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.category.FileAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public final class FeatureItem {
    public final int iconRes;
    public final int titleRes;
    public final FileAdapter type;

    public FeatureItem(int iconRes, int titleRes, FileAdapter type) {
        // Only type is checked for null. The two resource ids are plain ints and are not
        // validated.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.type = type;
    }

    public final FileAdapter getType() {
        return this.type;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureItem)) {
            return false;
        }
        FeatureItem featureItem = (FeatureItem) obj;
        if (this.iconRes != featureItem.iconRes) {
            return false;
        }
        if (this.titleRes != featureItem.titleRes) {
            return false;
        }
        // type is compared by reference, not with equals.
        if (this.type != featureItem.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with a multiplier of 31, in the same order equals checks them. For
        // example, iconRes 1 and titleRes 2 give (1*31+2)*31 = 1023, plus the hash of type.
        return (((Integer.hashCode(this.iconRes) * 31) + Integer.hashCode(this.titleRes)) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.iconRes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.titleRes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type + ')';
    }
}

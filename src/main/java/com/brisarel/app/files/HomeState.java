/*
 * The possible home screen states, as value classes. FeaturesLoaded carries the initial feature
 * list, FeatureToggled the new preference value, and StorageLoaded the storage label, percentage,
 * categories and flag. Because MutableStateFlow skips a value equal to the current one, these
 * equals methods decide whether observers receive an update. Every subclass reaches the no-arg
 * constructor through the marker constructor.
 */
package com.brisarel.app.files;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.feed.AppSection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class HomeState {
    @StabilityInferred(parameters = 0)
    public static final class FeatureToggled extends HomeState {
        public final boolean enabled;

        public FeatureToggled(boolean enabled) {
            // Passing null selects the marker constructor, which delegates to the no-arg one.
            super(null);
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FeatureToggled)) {
                return false;
            }
            FeatureToggled featureToggled = (FeatureToggled) obj;
            if (this.enabled != featureToggled.enabled) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 1 for true and 0 for false, consistent with equals on the single field.
            return this.enabled ? 1 : 0;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.enabled + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class FeaturesLoaded extends HomeState {
        public final List<FeatureItem> features;

        public FeaturesLoaded(List<FeatureItem> features) {
            super(null);
            Intrinsics.checkNotNullParameter(features, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.features = features;
        }

        public final List<FeatureItem> getFeatures() {
            return this.features;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FeaturesLoaded)) {
                return false;
            }
            FeaturesLoaded featuresLoaded = (FeaturesLoaded) obj;
            // Lists compare element by element, so equal FeatureItem values make two
            // FeaturesLoaded states equal.
            if (!Intrinsics.areEqual(this.features, featuresLoaded.features)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to the list's hash, matching the list-based equals.
            return this.features.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.features + ')';
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class StorageLoaded extends HomeState {
        public final List<AppSection> categories;
        public final boolean enabled;
        public final String label;
        public final int percent;

        /**
         * Accepts any list of AppSection subtypes and stores it under an unchecked cast to
         * List<AppSection>. The same list object is kept.
         */
        public StorageLoaded(String label, int percent, List<? extends AppSection> categories, boolean enabled) {
            super(null);
            Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(categories, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.label = label;
            this.percent = percent;
            this.categories = (List<AppSection>) categories;
            this.enabled = enabled;
        }

        public final String getLabel() {
            return this.label;
        }

        public final List<AppSection> getCategories() {
            return this.categories;
        }

        public final int getPercent() {
            return this.percent;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StorageLoaded)) {
                return false;
            }
            StorageLoaded storageLoaded = (StorageLoaded) obj;
            // All four fields must match. A repeated storage load with identical figures and an
            // equal category list therefore produces no new flow emission.
            if (!Intrinsics.areEqual(this.label, storageLoaded.label)) {
                return false;
            }
            if (this.percent != storageLoaded.percent) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categories, storageLoaded.categories)) {
                return false;
            }
            if (this.enabled != storageLoaded.enabled) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with 31 in equals order: ((label*31 + percent)*31 +
            // categories)*31 + enabled. For example, percent 75 and enabled true add 75 and 1 at
            // their steps, and the int arithmetic wraps on overflow.
            return (((((this.label.hashCode() * 31) + Integer.hashCode(this.percent)) * 31) + this.categories.hashCode()) * 31) + (this.enabled ? 1 : 0);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.label + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.percent + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.categories + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.enabled + ')';
        }
    }

    /**
     * The subclasses reach this only through the marker constructor below.
     */
    public HomeState() {
    }

    /**
     * The marker is ignored. It only selects this overload when super(null) is called.
     */
    public HomeState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

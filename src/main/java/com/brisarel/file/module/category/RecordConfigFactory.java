/*
 * Supplies a new RecordConfig each time it is invoked; RecordActivity uses the shared INSTANCE as
 * a lazy initializer, so it runs once per activity.
 */
package com.brisarel.file.module.category;

import com.brisarel.app.file.RecordConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory function to create RecordConfig instances
 */
public final class RecordConfigFactory extends Lambda<RecordConfig> implements Function0<RecordConfig> {

    public static final RecordConfigFactory INSTANCE = new RecordConfigFactory();

    public RecordConfigFactory() {

        super(0);
    }

    @Override
    public final  RecordConfig invoke() {
        return new RecordConfig();
    }
}

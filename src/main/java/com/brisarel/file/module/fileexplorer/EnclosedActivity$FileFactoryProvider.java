/*
 * Stateless singleton that creates a new RecordConfig each time it is called. The activity wraps
 * it in a lazy, so one RecordConfig is built on first use and shared by every list adapter the
 * activity creates.
 */
package com.brisarel.file.module.fileexplorer;

import com.brisarel.app.file.RecordConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnclosedActivity$FileFactoryProvider extends Lambda<RecordConfig> implements Function0<RecordConfig> {
    public static final EnclosedActivity$FileFactoryProvider INSTANCE = new EnclosedActivity$FileFactoryProvider();

    public EnclosedActivity$FileFactoryProvider() {
        super(0);
    }

    @Override
    public final RecordConfig invoke() {
        return new RecordConfig();
    }
}

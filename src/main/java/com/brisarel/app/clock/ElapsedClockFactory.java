/*
 * Supplies a TimeSource based on time since boot through the Factory interface. create hands out
 * the one factory held in the nested Holder, and each get call builds a fresh source through
 * TimeSources.elapsedClock.
 */
package com.brisarel.app.clock;

import com.brisarel.app.inject.Factory;
import com.brisarel.app.inject.Preconditions;

public final class ElapsedClockFactory implements Factory<TimeSource> {
    public static ElapsedClockFactory create() {
        return Holder.getInstance();
    }

    public static TimeSource provideElapsedClock() {
        return Preconditions.checkNotNull(TimeSources.elapsedClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeSource get() {
        return provideElapsedClock();
    }

    public static final class Holder {
        public static final ElapsedClockFactory instance = new ElapsedClockFactory();

        public static ElapsedClockFactory getInstance() {
            return instance;
        }
    }
}

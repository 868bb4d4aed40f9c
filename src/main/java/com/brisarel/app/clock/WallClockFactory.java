/*
 * Supplies a wall-clock TimeSource through the Factory interface. create returns the single
 * factory stored in the nested Holder, and each get call builds a new WallTimeSource through
 * TimeSources.wallClock, passed through Preconditions.checkNotNull.
 */
package com.brisarel.app.clock;

import com.brisarel.app.inject.Factory;
import com.brisarel.app.inject.Preconditions;

public final class WallClockFactory implements Factory<TimeSource> {
    public static WallClockFactory create() {
        return Holder.getInstance();
    }

    public static TimeSource provideWallClock() {
        return Preconditions.checkNotNull(TimeSources.wallClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TimeSource get() {
        return provideWallClock();
    }

    public static final class Holder {
        public static final WallClockFactory instance = new WallClockFactory();

        public static WallClockFactory getInstance() {
            return instance;
        }
    }
}

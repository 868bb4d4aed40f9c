package com.brisarel.app.notification;

import kotlin.NoWhenBranchMatchedException;

/**
 * Priority level carried by a payload notification.
 */
public abstract class Level {

    public Level() {}

    /**
     * Numeric code of this level.
     */
    public final int getCode() {
        if (this instanceof Low) return 1;
        if (this instanceof High) return 2;
        if (this instanceof Default) return 3;
        throw new NoWhenBranchMatchedException();
    }

    public static final class Low extends Level {
        public static final Low INSTANCE = new Low();
        public Low() {}
    }

    public static final class Default extends Level {
        public static final Default INSTANCE = new Default();
        public Default() {}
    }

    public static final class High extends Level {
        public static final High INSTANCE = new High();
        public High() {}
    }
}

/*
 * Defines a fixed set of file kinds used to classify scanned files: six nested subclasses, each
 * exposing one shared INSTANCE. No subclass overrides equals, so kinds compare by reference, and
 * callers should pass the INSTANCE fields rather than new objects.
 */
package com.brisarel.app.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 文件类型
 */
public abstract class Category {
    /**
     * The marker argument is unused; it only gives this constructor a distinct signature, and it
     * delegates to the no-argument constructor that subclasses reach through super(null).
     */
    public Category(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public Category() {
    }

    /**
     * 图片
     */
    public static final class Images extends Category {
        /**
         * Shared instance; Group.equals and hashCode depend on the kind's identity, so a
         * separately created Images would not match it.
         */
        public static final Images INSTANCE = new Images();

        public Images() {
            super(null);
        }
    }

    /**
     * 视频
     */
    public static final class Videos extends Category {
        public static final Videos INSTANCE = new Videos();

        public Videos() {
            super(null);
        }
    }

    /**
     * 音频
     */
    public static final class Audio extends Category {
        public static final Audio INSTANCE = new Audio();

        public Audio() {
            super(null);
        }
    }

    /**
     * 文档
     */
    public static final class Documents extends Category {
        public static final Documents INSTANCE = new Documents();

        public Documents() {
            super(null);
        }
    }

    /**
     * APK
     */
    public static final class Apks extends Category {
        public static final Apks INSTANCE = new Apks();

        public Apks() {
            super(null);
        }
    }

    /**
     * 其他
     */
    public static final class Others extends Category {
        public static final Others INSTANCE = new Others();

        public Others() {
            super(null);
        }
    }
}

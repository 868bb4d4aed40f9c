/*
 * Lists the states of scanning and cleaning work: idle, scanning, paused, finished, cancelled,
 * failed, cleaning, cleaned, stopped and unknown. Each of the ten subclasses exposes one shared
 * INSTANCE and overrides no equals, so states compare by reference, and callers should use those
 * fields rather than new objects.
 */
package com.brisarel.app.storage;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 扫描状态
 */
public abstract class ScanState {
    /**
     * The marker is unused; it only gives this constructor a separate signature, and it delegates
     * to the no-argument constructor that subclasses reach through super(null).
     */
    public ScanState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public ScanState() {
    }

    /**
     * 空闲
     */
    public static final class Idle extends ScanState {
        /**
         * Single shared object for this state; because no equals is defined, identity is what
         * tells states apart, so compare against these INSTANCE fields.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    /**
     * 扫描中
     */
    public static final class Scanning extends ScanState {
        public static final Scanning INSTANCE = new Scanning();

        public Scanning() {
            super(null);
        }
    }

    /**
     * 已暂停
     */
    public static final class Paused extends ScanState {
        public static final Paused INSTANCE = new Paused();

        public Paused() {
            super(null);
        }
    }

    /**
     * 扫描完毕
     */
    public static final class Finished extends ScanState {
        public static final Finished INSTANCE = new Finished();

        public Finished() {
            super(null);
        }
    }

    /**
     * 扫描取消
     */
    public static final class Cancelled extends ScanState {
        public static final Cancelled INSTANCE = new Cancelled();

        public Cancelled() {
            super(null);
        }
    }

    /**
     * 扫描失败
     */
    public static final class Failed extends ScanState {
        /**
         * Like every state here, Failed carries no cause or message, so any error detail must be
         * kept outside this object.
         */
        public static final Failed INSTANCE = new Failed();

        public Failed() {
            super(null);
        }
    }

    /**
     * 清理中
     */
    public static final class Cleaning extends ScanState {
        public static final Cleaning INSTANCE = new Cleaning();

        public Cleaning() {
            super(null);
        }
    }

    /**
     * 清理完毕
     */
    public static final class Cleaned extends ScanState {
        public static final Cleaned INSTANCE = new Cleaned();

        public Cleaned() {
            super(null);
        }
    }

    /**
     * 已停止
     */
    public static final class Stopped extends ScanState {
        public static final Stopped INSTANCE = new Stopped();

        public Stopped() {
            super(null);
        }
    }

    /**
     * 未知
     */
    public static final class Unknown extends ScanState {
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            super(null);
        }
    }
}

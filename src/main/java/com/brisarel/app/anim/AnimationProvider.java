package com.brisarel.app.anim;

import com.brisarel.app.media.AnimationSpec;

/**
 * Frame layouts of the progress animations (res/raw/lottie_placeholder.json: 120 frames at 60 fps).
 * Each plays its first half in a loop until its screen is ready, at most three times, then
 * plays on to the end.
 */
public final class AnimationProvider {
    private static final int START_FRAME = 0;
    private static final int LOOP_START = 60;
    private static final int LOOP_END = 120;
    private static final int MIN_LOOPS = 1;
    private static final int MAX_LOOPS = 3;

    private AnimationProvider() {
    }

    /** While the junk scan runs. */
    public static final AnimationSpec scanningAnimation() {
        return new AnimationSpec(START_FRAME, LOOP_START, LOOP_END, MIN_LOOPS, MAX_LOOPS);
    }

    /** While the selected junk is deleted. */
    public static final AnimationSpec cleaningAnimation() {
        return new AnimationSpec(START_FRAME, LOOP_START, LOOP_END, MIN_LOOPS, MAX_LOOPS);
    }

    /** While the safety scan runs. */
    public static final AnimationSpec scanAnimation() {
        return new AnimationSpec(START_FRAME, LOOP_START, LOOP_END, MIN_LOOPS, MAX_LOOPS);
    }
}

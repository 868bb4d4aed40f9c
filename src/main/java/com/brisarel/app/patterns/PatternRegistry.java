/*
 * Holds nine lazily compiled, case-insensitive regular expressions and maps an input string to a
 * ScanState through the first pattern in a shared list that matches the whole string. Each Lazy
 * field is filled by its own factory on first access, and the accessors read those fields, so no
 * pattern is compiled until a match or an accessor needs it. matchPrimary and matchFull walk the
 * same list in the same order and differ only in which patterns they turn into a state.
 */
package com.brisarel.app.patterns;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.text.StringDecoder;

import java.util.List;
import java.util.regex.Pattern;

public final class PatternRegistry {
    /**
     * Field numbers do not line up with accessor names: firstPattern reads PATTERN_TWO and
     * zeroPattern reads PATTERN_ONE, so trace through the accessor before editing a field.
     */
    public static final Lazy PATTERN_ONE = LazyKt.lazy(PatternFactoryB.INSTANCE);
    public static final Lazy PATTERN_TWO = LazyKt.lazy(PatternFactoryA.INSTANCE);
    public static final Lazy PATTERN_THREE = LazyKt.lazy(PatternFactoryG.INSTANCE);
    public static final Lazy PATTERN_FOUR = LazyKt.lazy(PatternFactoryF.INSTANCE);
    public static final Lazy PATTERN_FIVE = LazyKt.lazy(PatternFactoryJ.INSTANCE);
    public static final Lazy PATTERN_SIX = LazyKt.lazy(PatternFactoryE.INSTANCE);
    public static final Lazy PATTERN_SEVEN = LazyKt.lazy(PatternFactoryD.INSTANCE);
    public static final Lazy PATTERN_EIGHT = LazyKt.lazy(PatternFactoryI.INSTANCE);
    public static final Lazy PATTERN_NINE = LazyKt.lazy(PatternFactoryC.INSTANCE);
    /**
     * Its factory calls every accessor, so reading this list forces all nine patterns to compile.
     */
    public static final Lazy PATTERN_LIST = LazyKt.lazy(PatternListFactory.INSTANCE);

    /**
     * Every factory compiles through here, which is why each pattern ignores case.
     */
    public static final Pattern compile(String regex) {
        return compileFlagged(regex);
    }

    /**
     * The ordinal-named accessors alias the numbered ones, for example defaultPattern returns
     * firstPattern and secondaryPattern returns zeroPattern.
     */
    public static final Pattern defaultPattern() {
        return firstPattern();
    }

    public static final Pattern secondaryPattern() {
        return zeroPattern();
    }

    public static final Pattern tertiaryPattern() {
        return eighthPattern();
    }

    public static final Pattern quaternaryPattern() {
        return seventhPattern();
    }

    public static final Pattern quinaryPattern() {
        return sixthPattern();
    }

    public static final Pattern senaryPattern() {
        return fourthPattern();
    }

    public static final Pattern septenaryPattern() {
        return thirdPattern();
    }

    public static final Pattern octonaryPattern() {
        return fifthPattern();
    }

    public static final Pattern nonaryPattern() {
        return tenthPattern();
    }

    /**
     * Yields Scanning when the first match is zeroPattern, Failed when it is fourthPattern, and
     * null otherwise.
     */
    public static final com.brisarel.app.storage.ScanState matchPrimary(String input) {
        // Throws NullPointerException on a null input before any pattern is compiled or tried.
        Intrinsics.checkNotNullParameter(input, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first matching pattern counts: if it maps to no state here, the result is null
        // even when a later pattern would have mapped.
        for (Pattern it : (Iterable<? extends Pattern>) allPatterns()) {
            // matches requires the entire input to fit the pattern, not just a substring.
            if (it.matcher(input).matches()) {
                Pattern pattern = it;

                if (Intrinsics.areEqual(pattern, zeroPattern()))
                    return com.brisarel.app.storage.ScanState.Scanning.INSTANCE;
                if (Intrinsics.areEqual(pattern, fourthPattern()))
                    return com.brisarel.app.storage.ScanState.Failed.INSTANCE;
                return null;
            }
        }
        return null;
    }

    /**
     * Maps eight of the nine listed patterns to states; for example an input whose first match is
     * sixthPattern yields Cancelled.
     */
    public static final com.brisarel.app.storage.ScanState matchFull(String input) {
        Intrinsics.checkNotNullParameter(input, StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (Pattern it : (Iterable<? extends Pattern>) allPatterns()) {
            if (it.matcher(input).matches()) {
                Pattern pattern = it;
                if (Intrinsics.areEqual(pattern, firstPattern()))
                    return com.brisarel.app.storage.ScanState.Idle.INSTANCE;
                if (Intrinsics.areEqual(pattern, thirdPattern()))
                    return com.brisarel.app.storage.ScanState.Cleaning.INSTANCE;
                if (Intrinsics.areEqual(pattern, fourthPattern()))
                    return com.brisarel.app.storage.ScanState.Failed.INSTANCE;
                if (Intrinsics.areEqual(pattern, tenthPattern()))
                    return com.brisarel.app.storage.ScanState.Unknown.INSTANCE;
                if (Intrinsics.areEqual(pattern, sixthPattern()))
                    return com.brisarel.app.storage.ScanState.Cancelled.INSTANCE;
                if (Intrinsics.areEqual(pattern, seventhPattern()))
                    return com.brisarel.app.storage.ScanState.Finished.INSTANCE;
                if (Intrinsics.areEqual(pattern, fifthPattern()))
                    return com.brisarel.app.storage.ScanState.Stopped.INSTANCE;
                if (Intrinsics.areEqual(pattern, eighthPattern()))
                    return com.brisarel.app.storage.ScanState.Cleaned.INSTANCE;
                // Reached when the first match is zeroPattern, the only listed pattern with no
                // state in this method.
                return null;
            }
        }
        return null;
    }

    public static final Pattern compileFlagged(String regex) {
        // CASE_INSENSITIVE on its own folds only ASCII letters, since UNICODE_CASE is not set.
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Intrinsics.checkNotNullExpressionValue(pattern, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pattern;
    }

    /**
     * Each accessor calls getValue, which runs the factory on the first call and returns the
     * cached Pattern afterwards.
     */
    public static final Pattern firstPattern() {
        return (Pattern) PATTERN_TWO.getValue();
    }

    public static final Pattern zeroPattern() {
        return (Pattern) PATTERN_ONE.getValue();
    }

    public static final Pattern eighthPattern() {
        return (Pattern) PATTERN_NINE.getValue();
    }

    public static final Pattern seventhPattern() {
        return (Pattern) PATTERN_SEVEN.getValue();
    }

    public static final Pattern sixthPattern() {
        return (Pattern) PATTERN_SIX.getValue();
    }

    public static final Pattern fourthPattern() {
        return (Pattern) PATTERN_FOUR.getValue();
    }

    public static final Pattern thirdPattern() {
        return (Pattern) PATTERN_THREE.getValue();
    }

    /**
     * Returns the list in the order PatternListFactory builds it, which sets match priority.
     */
    public static final List<Pattern> allPatterns() {
        return (List<Pattern>) PATTERN_LIST.getValue();
    }

    public static final Pattern fifthPattern() {
        return (Pattern) PATTERN_EIGHT.getValue();
    }

    public static final Pattern tenthPattern() {
        return (Pattern) PATTERN_FIVE.getValue();
    }
}

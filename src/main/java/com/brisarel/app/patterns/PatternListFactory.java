/*
 * Builds the ordered list of all nine registry patterns, forcing each lazy pattern to compile;
 * PatternRegistry caches the list in PATTERN_LIST.
 */
package com.brisarel.app.patterns;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.regex.Pattern;

public final class PatternListFactory extends Lambda<List<? extends Pattern>> implements Function0<List<? extends Pattern>> {
    public static final PatternListFactory INSTANCE = new PatternListFactory();

    public PatternListFactory() {
        super(0);
    }

    @Override
    public final List<Pattern> invoke() {
        // Order sets priority: matchPrimary and matchFull stop at the first pattern that matches,
        // so an input that fits two patterns resolves to the one listed earlier here.
        return kotlin.collections.ArraysKt.asList(new Pattern[]{PatternRegistry.secondaryPattern(), PatternRegistry.quinaryPattern(), PatternRegistry.defaultPattern(), PatternRegistry.septenaryPattern(), PatternRegistry.senaryPattern(), PatternRegistry.nonaryPattern(), PatternRegistry.quaternaryPattern(), PatternRegistry.octonaryPattern(), PatternRegistry.tertiaryPattern()});
    }
}

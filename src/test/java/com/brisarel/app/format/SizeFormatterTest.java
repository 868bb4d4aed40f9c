package com.brisarel.app.format;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SizeFormatterTest {
    @Test
    public void formatsInDecimalUnitsWithAtMostTheGivenDecimals() {
        assertEquals("0 B", SizeFormatter.format(0L, 2));
        assertEquals("999 B", SizeFormatter.format(999L, 2));
        assertEquals("1.5 MB", SizeFormatter.format(1_500_000L, 2));
        assertEquals("1.23 GB", SizeFormatter.format(1_234_567_890L, 2));
        assertEquals("1.2 GB", SizeFormatter.format(1_234_567_890L, 1));
    }

    @Test
    public void styledTextDrawsOnlyTheUnitSmaller() {
        Spanned text = (Spanned) SizeFormatter.formatStyled(2_500L, 14.0f, 2);
        assertEquals("2.5 KB", text.toString());
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(14, spans[0].getSize());
    }
}

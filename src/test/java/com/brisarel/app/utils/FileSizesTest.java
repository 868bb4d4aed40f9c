package com.brisarel.app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileSizesTest {
    @Test
    public void formatsSizesInDecimalUnits() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("0 B", FileSizes.formatFileSize(context, 0));
        assertEquals("1.54 kB", FileSizes.formatFileSize(context, 1536));
        assertEquals("1.5 MB", FileSizes.formatShortFileSize(context, 1_500_000));
    }
}

package com.brisarel.file.module.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;

import androidx.lifecycle.ViewModelKt;

import com.android.providers.media.MediaProvider;
import com.brisarel.app.Host;
import com.brisarel.app.recent.AdjacentViewModel;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdjacentActivityTest {
    /** The media database, made to answer a page only once the test lets it. */
    public static class HeldMediaProvider extends MediaProvider {
        static volatile CountDownLatch held = new CountDownLatch(0);

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
            try {
                held.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return super.query(uri, projection, queryArgs, signal);
        }
    }

    @Test
    public void reachingTheEndTwiceWhileThePageLoadsLoadsItOnce() throws Exception {
        Host.prepare(true);
        Robolectric.setupContentProvider(HeldMediaProvider.class, "media");
        File note = new File(Environment.getExternalStorageDirectory(), "Download/note.txt");
        note.getParentFile().mkdirs();
        Files.write(note.toPath(), "note".getBytes(StandardCharsets.UTF_8));
        AdjacentActivity activity = Robolectric.buildActivity(AdjacentActivity.class).setup().get();
        AdjacentViewModel viewModel = AdjacentActivity.accessViewModel(activity);
        Job loads = ViewModelKt.getViewModelScope(viewModel).getCoroutineContext().get(Job.Key);
        Host.waitUntil(() -> assertEquals(1, viewModel.position));
        // Two scroll-state changes at the list's end (PagingScrollListener) ask for the next page while it loads.
        HeldMediaProvider.held = new CountDownLatch(1);
        viewModel.requestData();
        viewModel.requestData();
        HeldMediaProvider.held.countDown();
        Host.waitUntil(() -> assertFalse(SequencesKt.any(loads.getChildren(), Job::isActive)));
        assertEquals(2, viewModel.position);
    }
}

package com.brisarel.app.ui.cache_clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;

import com.brisarel.app.ComposeScreen;
import com.brisarel.app.Host;
import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.binding.MainScreenBinding;
import com.brisarel.app.cacheclean.CacheCleanFragment;
import com.brisarel.app.junk.JunkScanner;
import com.brisarel.app.res.LastStepActivity;
import com.brisarel.app.scanner.ApkEntry;
import com.brisarel.app.storage.Category;
import com.brisarel.app.storage.Group;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The cache cleaner with APK entries in the scanner (the APK scan itself stops at the hidden
 * volume and columns of ApkSdCardFlow:81,100-102,113, so the test stores its results as the scan
 * does, through JunkScanner.addEntries and storeResults).
 * The screen's fragment gets the launch record under the same hidden key as its own flag
 * (CacheCleanActivity:139,144), and CacheMgrViewModel:226-227 reads that key as a Boolean and stops;
 * so the test starts the screen with an Intent that carries nothing under that key and first puts a
 * CacheCleanFragment without that record under the screen's tag, which showFragment then keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanActivityTest {
    private File kept;
    private File gone;

    @Test
    public void cleansTheCheckedApksAndHandsTheFreedSizeToTheResultScreen() throws Exception {
        storeApks();
        CacheCleanActivity activity = open();
        MainScreenBinding screen = screen(activity);
        assertEquals("1.82 MB", screen.headerRow.firstText.getText().toString());

        screen.listView.getChildAt(0).performClick();
        Host.waitUntil(() -> Host.row(screen.listView, "kept.apk"));
        Host.row(screen.listView, "kept.apk").findViewById(R.id.d8).performClick();
        // Header and group row show the same figure for the same selection.
        Host.waitUntil(() -> {
            assertEquals("1.52 MB", screen.headerRow.firstText.getText().toString());
            assertEquals("1.52 MB", ((TextView) Host.row(screen.listView, "Temporary files").findViewById(R.id.nz)).getText().toString());
        });

        screen.button.performClick();
        Host.waitUntil(() -> {
            assertFalse(gone.exists());
            assertNotNull(shadowOf(activity).peekNextStartedActivity());
        });
        assertTrue(kept.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LastStepActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1.52 MB of junk cleaned", LaunchUtils.parseIntent(next).getExtra());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopeningAfterLeavingWithoutCleaningShowsTheList() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A device ends the app on an error in any of its threads.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            storeApks();
            CacheCleanActivity first = open();
            first.getOnBackPressedDispatcher().onBackPressed();
            Host.waitUntil(() -> assertEquals(1, screenFragment(first).getChildFragmentManager().getFragments().size()));
            DialogFragment confirm = (DialogFragment) screenFragment(first).getChildFragmentManager().getFragments().get(0);
            confirm.requireView().findViewById(R.id.tv_confirm).performClick();
            assertTrue(first.isFinishing());

            open();
            assertEquals(List.of(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void withoutAllFilesAccessThePermissionScreenAsksForIt() {
        Host.prepare(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        CacheCleanActivity activity = Robolectric.buildActivity(CacheCleanActivity.class, new Intent(app, CacheCleanActivity.class)).setup().get();
        List<String> texts = new ComposeScreen(activity).texts();
        assertTrue(texts.toString(), texts.contains("Junk Cleaner"));
        assertTrue(texts.toString(), texts.contains("Allow access to your storage so the cleaner can find junk files."));
        assertTrue(texts.toString(), texts.contains("CLEAN"));

        // With access granted meanwhile (Android 13 and later), the button goes on to the cleaner.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        new ComposeScreen(activity).click("CLEAN");
        assertEquals(new CacheState.Content(false), activity.getViewModel().getState().getValue());
    }

    @Test
    public void backOnTheScreenThatTookTheCleanersPlaceLeaves() throws Exception {
        storeApks();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CacheCleanActivity> controller = Robolectric.buildActivity(CacheCleanActivity.class, new Intent(app, CacheCleanActivity.class)).create();
        CacheCleanActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.gd, new CacheCleanFragment(), StringDecoder.decode(new byte[]{}, new byte[]{})).commitNow();
        controller.start().resume();
        // What showEmptyFragment does on a device (here the two screens' tags are the same hidden string).
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.gd, new com.brisarel.app.cleancache.CacheCleanFragment()).commitNow();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // Lets the new screen's frame run: a Compose frame left pending stalls the next tests' screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void storeApks() throws IOException {
        Host.prepare(true);
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        kept = apk(dir, "kept.apk", 300_000);
        gone = apk(dir, "gone.apk", 1_520_000);
        List<ApkEntry> entries = new ArrayList<>();
        entries.add(new ApkEntry(DocumentFile.fromFile(kept), kept.getName(), kept.length()));
        entries.add(new ApkEntry(DocumentFile.fromFile(gone), gone.getName(), gone.length()));
        Group apks = new Group(Category.Apks.INSTANCE, 0L, null, 6, null);
        JunkScanner.INSTANCE.addEntries(dir.getPath(), entries, apks);
        List<Group> groups = new ArrayList<>();
        groups.add(apks);
        JunkScanner.INSTANCE.storeResults(groups);
    }

    private static CacheCleanActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CacheCleanActivity> controller = Robolectric.buildActivity(CacheCleanActivity.class, new Intent(app, CacheCleanActivity.class)).create();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.gd, new CacheCleanFragment(), StringDecoder.decode(new byte[]{}, new byte[]{})).commitNow();
        controller.start().resume().visible();
        Host.showWindow(controller.get());
        // The stored results show as one group.
        Host.waitUntil(() -> assertEquals(List.of("Temporary files", "1.82 MB"), Host.texts(screen(controller.get()).listView)));
        return controller.get();
    }

    private static CacheCleanFragment screenFragment(CacheCleanActivity activity) {
        return (CacheCleanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.gd);
    }

    private static MainScreenBinding screen(CacheCleanActivity activity) {
        return MainScreenBinding.bind(screenFragment(activity).requireView());
    }

    private static File apk(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}

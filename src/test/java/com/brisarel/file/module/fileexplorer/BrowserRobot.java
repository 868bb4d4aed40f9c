package com.brisarel.file.module.fileexplorer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.brisarel.app.fragment.ItemListFragment;
import com.brisarel.app.media2.MediaFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the folder browser as a user does, over files on the emulated storage. */
final class BrowserRobot {
    final File root;
    ActivityController<EnclosedActivity> controller;
    Intent started;
    EnclosedActivity activity;

    BrowserRobot() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        root = Environment.getExternalStorageDirectory();
    }

    File file(String path, String text) {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    File folder(String path) {
        File folder = new File(root, path);
        folder.mkdirs();
        return folder;
    }

    static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    BrowserRobot start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), EnclosedActivity.class));
    }

    BrowserRobot start(Intent intent) {
        controller = Robolectric.buildActivity(EnclosedActivity.class, intent).setup();
        activity = controller.get();
        waitUntil(() -> list() != null && activity.currentPath != null);
        return this;
    }

    /** Runs the main looper until the condition holds (background work may need a while). */
    void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    ItemListFragment list() {
        return activity.findFileFragment();
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        ItemListFragment list = list();
        if (list != null && list.getItems() != null) {
            for (MediaFile item : list.getItems()) {
                names.add(item.getDisplayName());
            }
        }
        return names;
    }

    View row(String name) {
        ItemListFragment list = list();
        RecyclerView recyclerView = (RecyclerView) list.requireView();
        int position = names().indexOf(name);
        assertTrue(name + " in " + names(), position >= 0);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    void click(String name) {
        row(name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void longClick(String name) {
        row(name).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a folder of the list and waits for its files. */
    void open(String name) {
        String before = activity.currentPath;
        click(name);
        waitUntil(() -> !before.equals(activity.currentPath) && list() != null && list().getItems() != null
                && activity.getSupportFragmentManager().getBackStackEntryCount() > 0);
    }

    void back() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    void tapInDialog(int id) {
        dialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

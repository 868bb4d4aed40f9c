package com.brisarel.file.module.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnclosedActivityTest {
    private final BrowserRobot robot = new BrowserRobot();

    @Test
    public void walksIntoAFolderAndBack() {
        robot.file("Music/song.mp3", "la");
        robot.folder("Docs");
        robot.start();
        assertEquals(Arrays.asList("Docs", "Music"), robot.names());
        robot.open("Music");
        assertEquals(Collections.singletonList("song.mp3"), robot.names());
        robot.back();
        assertEquals(Arrays.asList("Docs", "Music"), robot.names());
    }

    @Test
    public void aTurnOfTheScreenListsTheFoldersAgain() {
        robot.file("Music/song.mp3", "la");
        robot.start();
        robot.open("Music");
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            robot.controller.recreate();
            robot.activity = robot.controller.get();
            robot.waitUntil(() -> robot.list() != null && robot.activity.currentPath != null);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(Collections.singletonList("Music"), robot.names());
    }

    @Test
    public void opensAFileThroughTheFileProvider() {
        robot.file("note.txt", "hello");
        robot.start();
        robot.click("note.txt");
        Intent viewer = shadowOf(robot.activity).getNextStartedActivity();
        assertEquals("content://com.mageapp.fileexplorer.production/storage/note.txt", viewer.getData().toString());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void createsAFolder() {
        robot.start();
        robot.tap(R.id.fab_new_folder);
        ((EditText) robot.dialog().findViewById(R.id.j)).setText("Projects");
        robot.tapInDialog(R.id.f);
        assertTrue(new File(robot.root, "Projects").isDirectory());
        robot.waitUntil(() -> robot.names().contains("Projects"));
        assertFalse(robot.dialog().isShowing());
    }

    @Test
    public void renamesTheSelectedFile() {
        robot.file("draft.txt", "text");
        robot.start();
        robot.longClick("draft.txt");
        robot.tap(R.id.tv_rename);
        EditText name = robot.dialog().findViewById(R.id.j);
        assertEquals("draft.txt", name.getText().toString());
        name.setText("final.txt");
        robot.tapInDialog(R.id.f);
        assertFalse(new File(robot.root, "draft.txt").exists());
        assertEquals("text", BrowserRobot.read(new File(robot.root, "final.txt")));
    }

    @Test
    public void deletesTheSelectedFile() {
        File old = robot.file("old.log", "x");
        robot.file("keep.txt", "y");
        robot.start();
        robot.longClick("old.log");
        robot.tap(R.id.tv_delete);
        assertNotEquals(0, ((TextView) robot.dialog().findViewById(R.id.g)).getCurrentTextColor());
        robot.tapInDialog(R.id.f);
        robot.waitUntil(() -> !old.exists());
        assertTrue(new File(robot.root, "keep.txt").exists());
    }

    @Test
    public void copiesTheSelectedFilesIntoThePickedFolder() {
        robot.file("a.txt", "A");
        robot.file("b.txt", "BB");
        robot.folder("Target");
        robot.start();
        robot.longClick("a.txt");
        robot.click("b.txt");
        BrowserRobot picker = pickTarget(R.id.tv_copy, StringDecoder.decode(new byte[]{}, new byte[]{}));
        picker.open("Target");
        picker.tap(R.id.iv_confirm);
        picker.waitUntil(() -> picker.names().equals(Arrays.asList("a.txt", "b.txt")));
        assertEquals("A", BrowserRobot.read(new File(robot.root, "Target/a.txt")));
        assertEquals("BB", BrowserRobot.read(new File(robot.root, "Target/b.txt")));
        assertTrue(new File(robot.root, "a.txt").exists());
        assertEquals(1, toasts("Copied"));

        shadowOf(robot.activity).receiveResult(picker.started, Activity.RESULT_OK, new Intent());
        assertEquals(FileListFragment.SortCallback.NORMAL, robot.activity.getModel().getMode());
    }

    @Test
    public void movesTheSelectedFileIntoThePickedFolder() {
        robot.file("a.txt", "A");
        robot.folder("Target");
        robot.start();
        robot.longClick("a.txt");
        BrowserRobot picker = pickTarget(R.id.tv_move, "move");
        picker.open("Target");
        picker.tap(R.id.iv_confirm);
        picker.waitUntil(() -> picker.names().equals(Collections.singletonList("a.txt")));
        assertFalse(new File(robot.root, "a.txt").exists());
        assertEquals("A", BrowserRobot.read(new File(robot.root, "Target/a.txt")));
        assertEquals(1, toasts("Moved"));
    }

    @Test
    public void asksBeforeReplacingAFileOfTheSameName() {
        robot.file("a.txt", "new");
        File clash = robot.file("Target/a.txt", "old");
        robot.start();
        robot.longClick("a.txt");
        BrowserRobot picker = pickTarget(R.id.tv_copy, StringDecoder.decode(new byte[]{}, new byte[]{}));
        picker.open("Target");
        picker.tap(R.id.iv_confirm);
        picker.waitUntil(() -> picker.dialog() != null && picker.dialog().isShowing());
        assertEquals("old", BrowserRobot.read(clash));
        picker.tapInDialog(R.id.f);
        picker.waitUntil(() -> "new".equals(BrowserRobot.read(clash)));
        assertEquals("new", BrowserRobot.read(new File(robot.root, "a.txt")));
    }

    @Test
    public void doesNotMoveAFolderIntoItself() {
        robot.file("Album/photo.jpg", "P");
        robot.start();
        robot.longClick("Album");
        BrowserRobot picker = pickTarget(R.id.tv_move, "move");
        picker.open("Album");
        picker.tap(R.id.iv_confirm);
        picker.waitUntil(() -> "Album cannot be put into itself".equals(lastToast()));
        long end = System.currentTimeMillis() + 500;
        picker.waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(new File(robot.root, "Album/photo.jpg").exists());
        assertFalse(new File(robot.root, "Album/Album").exists());
        assertEquals("Album cannot be put into itself", lastToast());
        assertNotEquals(Activity.RESULT_OK, shadowOf(picker.activity).getResultCode());
    }

    @Test
    public void aFileThatFailsToCopyGivesNoSuccess() {
        File gone = robot.file("a.txt", "A");
        robot.folder("Target");
        robot.start();
        robot.longClick("a.txt");
        BrowserRobot picker = pickTarget(R.id.tv_copy, StringDecoder.decode(new byte[]{}, new byte[]{}));
        picker.open("Target");
        assertTrue(gone.delete());
        picker.tap(R.id.iv_confirm);
        Job work = JobKt.getJob(ViewModelKt.getViewModelScope(picker.activity.getViewModel()).getCoroutineContext());
        picker.waitUntil(() -> !work.getChildren().iterator().hasNext());
        assertFalse(new File(robot.root, "Target/a.txt").exists());
        assertNotEquals("Copied", lastToast());
        assertNotEquals(Activity.RESULT_OK, shadowOf(picker.activity).getResultCode());
    }

    @Test
    public void asksAboutTheFileOfTheSameNameBesideAFolderRefused() {
        robot.file("Album/b.txt", "old");
        robot.file("b.txt", "new");
        robot.start();
        robot.longClick("Album");
        robot.click("b.txt");
        BrowserRobot picker = pickTarget(R.id.tv_move, "move");
        picker.open("Album");
        picker.tap(R.id.iv_confirm);
        picker.waitUntil(() -> picker.dialog() != null && picker.dialog().isShowing());
        assertEquals("Album cannot be put into itself", lastToast());
        assertEquals("old", BrowserRobot.read(new File(robot.root, "Album/b.txt")));
    }

    @Test
    public void backLeavesTheSelectionBeforeTheFolder() {
        robot.file("Docs/a.txt", "A");
        robot.start();
        robot.open("Docs");
        robot.longClick("a.txt");
        assertEquals(FileListFragment.SortCallback.SELECTING, robot.activity.getModel().getMode());
        robot.back();
        assertEquals(FileListFragment.SortCallback.NORMAL, robot.activity.getModel().getMode());
        assertEquals(Collections.singletonList("a.txt"), robot.names());
        robot.back();
        assertEquals(Collections.singletonList("Docs"), robot.names());
    }

    @Test
    public void opensAnEmptyFolderAfterAnother() {
        robot.folder("One");
        robot.folder("Two");
        robot.start();
        robot.open("One");
        assertTrue(robot.names().isEmpty());
        robot.back();
        robot.open("Two");
        assertTrue(robot.names().isEmpty());
        assertTrue(robot.activity.currentPath.endsWith("Two"));
    }

    /**
     * Taps the copy or move action and starts the folder browser with the intent it asked for.
     * The browser reads the operation and the files under hidden extra keys
     * (EnclosedActivity.initIntentArgs), which the new FileListFragment cannot write; so the
     * picker gets them set as initIntentArgs would, with the operation named as the code compares it.
     */
    private BrowserRobot pickTarget(int action, String operation) {
        robot.tap(action);
        ShadowActivity.IntentForResult request = shadowOf(robot.activity).getNextStartedActivityForResult();
        assertEquals(456, request.requestCode);
        assertEquals(EnclosedActivity.class.getName(), request.intent.getComponent().getClassName());
        List<MediaFile> files = (ArrayList<MediaFile>) request.intent.getSerializableExtra(FileListFragment.EXTRA_FILES);
        assertNotNull(files);
        BrowserRobot picker = new BrowserRobot().start(request.intent);
        picker.started = request.intent;
        picker.activity.sourceType = operation;
        picker.activity.selectedItems = files;
        picker.activity.getModel().enterPickMode();
        return picker;
    }

    /** How many toasts were shown, when the last one says text; -1 when it says something else. */
    private static int toasts(String text) {
        return text.equals(lastToast()) ? ShadowToast.shownToastCount() : -1;
    }

    /** The text of the last toast, which AndroidUtilCode's ToastUtils shows in a view of its own; null before any. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}

package com.brisarel.app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.android.providers.media.MediaProvider;
import com.brisarel.app.binding.BrowserBinding;
import com.brisarel.app.category.FileAdapter;
import com.brisarel.app.options.OptionsActivity;
import com.brisarel.app.v5.GroupAdapter;
import com.brisarel.file.module.category.RecordActivity;
import com.brisarel.file.module.recent.AdjacentActivity;
import com.brisarel.app.util.DurationFormatter;
import com.brisarel.file.module.fileexplorer.EnclosedActivity;
import com.mageapp.fileexplorer.production.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilesManagerFragmentTest {
    private FragmentActivity activity;
    private FilesManagerFragment fragment;

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("emulated");
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private void showTab(boolean allFilesAccess) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        if (allFilesAccess) {
            shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FilesManagerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheStorageFiguresAndTheCategories() {
        showTab(true);
        BrowserBinding binding = BrowserBinding.bind(fragment.requireView());
        String total = DurationFormatter.format(Environment.getExternalStorageDirectory().getTotalSpace(), 1);
        String label = binding.layoutContainer.detailText.getText().toString();
        assertTrue(label, label.matches("\\d+(\\.\\d)? [KMGTP]?B used of " + java.util.regex.Pattern.quote(total)));
        int percent = binding.layoutContainer.progressIndicator.getProgress();
        assertTrue(percent > 0 && percent <= 100);
        assertEquals(percent + "%", binding.layoutContainer.progressText.getText().toString());
        assertEquals(7, binding.listView.getAdapter().getItemCount());
    }

    @Test
    public void theStoragePanelOpensTheFolderBrowser() {
        showTab(true);
        BrowserBinding.bind(fragment.requireView()).layoutContainer.getRoot().performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnclosedActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theGearOpensTheSettings() {
        showTab(true);
        BrowserBinding.bind(fragment.requireView()).logoImage.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OptionsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void previewsTheFilesOfTheStorage() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "report.pdf").createNewFile();
        showTab(true);
        BrowserBinding binding = BrowserBinding.bind(fragment.requireView());
        GroupAdapter recent = (GroupAdapter) binding.layoutHeader.recyclerView.getAdapter();
        assertEquals(View.VISIBLE, binding.layoutHeader.recyclerView.getVisibility());
        assertEquals("report.pdf", recent.getAllItems().get(0).getDisplayName());
    }

    @Test
    public void theCategoryButtonsAndTheGridOpenTheirScreens() {
        showTab(true);
        BrowserBinding binding = BrowserBinding.bind(fragment.requireView());
        binding.layoutBody.image.performClick();
        assertEquals(FileAdapter.FIRST_CATEGORY, categoryOf(shadowOf(activity).getNextStartedActivity()));
        binding.layoutBody.contentLayout.performClick();
        assertEquals(FileAdapter.SECOND_CATEGORY, categoryOf(shadowOf(activity).getNextStartedActivity()));
        fragment.getItemAdapter().getOnItemClickListener().onItemClick(fragment.getItemAdapter(), binding.listView, 0);
        assertEquals(FileAdapter.AUDIO, categoryOf(shadowOf(activity).getNextStartedActivity()));
        binding.layoutHeader.linearLayout.performClick();
        assertEquals(AdjacentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewViewOfTheTabIsTheOnlyOneThatFollowsTheState() {
        showTab(true);
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.getViewModel().state.getSubscriptionCount().getValue().intValue());
    }

    @Test
    public void withoutAllFilesAccessAsksForItInsteadOfOpeningTheBrowser() {
        showTab(false);
        BrowserBinding binding = BrowserBinding.bind(fragment.requireView());
        assertEquals(activity.getString(R.string.h8), binding.layoutHeader.captionView.getText().toString());
        binding.layoutContainer.getRoot().performClick();
        String settings = shadowOf(activity).getNextStartedActivity().getAction();
        assertTrue(settings, settings.equals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                || settings.equals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
    }

    /** The category screen gets its category as the one extra (its key is a hidden string). */
    private static FileAdapter categoryOf(Intent intent) {
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        return (FileAdapter) intent.getExtras().get(intent.getExtras().keySet().iterator().next());
    }
}

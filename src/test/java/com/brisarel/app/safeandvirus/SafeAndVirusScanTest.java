package com.brisarel.app.safeandvirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.brisarel.app.Host;
import com.brisarel.app.api.ApiClient;
import com.brisarel.app.batch.BatchHandler;
import com.brisarel.app.binding.LinearPanelBinding;
import com.brisarel.app.res.LastStepActivity;
import com.brisarel.app.security.ui.SafeAndVirusActivity;
import com.brisarel.app.sync.AppSyncManager;
import com.brisarel.app.sync.SyncCollector;
import com.brisarel.app.v4.AppInfo;
import com.brisarel.app.v4.AppItem;
import com.brisarel.app.v4.TreeItem;
import com.mageapp.fileexplorer.production.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The safe-and-virus screen: the installed apps go to the cloud scanner, whose verdicts the test
 * writes; while the scan animation plays only the progress panel shows; then either the flagged apps
 * are listed under their risk group, or with nothing flagged a countdown leads to the result screen.
 * The screen's own scan (InstalledAppViewModel.loadApps, AppSyncManager.runSync) stops where runSync
 * opens the Room database under a hidden name (AppSyncManager:64), right after it reports its start;
 * so the test waits for that start, then makes the scan call runSync makes past the database
 * (getApiClient().startScan(new SyncCollector(..))) with the screen's own repository, and a callback
 * that hands the results to the screen's view model as loadApps' callback does.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeAndVirusScanTest {

    @Test
    public void withNothingFlaggedACountdownLeadsToTheResultScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.fine", "Fine App", "fine code");
        install(app, "com.example.other", "Other App", "other code");
        write(ApiClient.verdictsFile(app), "com.example.fine 1\n");

        SafeAndVirusActivity activity = startScreen();
        LinearPanelBinding binding = activity.getBinding();
        Host.waitUntil(() -> assertEquals(View.VISIBLE, binding.layoutRow.getRoot().getVisibility()));

        assertEquals("2 apps scanned, no threats found", binding.layoutRow.actionText.getText().toString());
        assertEquals(View.GONE, binding.progressLayout.getRoot().getVisibility());
        assertEquals(View.GONE, binding.headerLayout.getRoot().getVisibility());
        Host.waitUntil(() -> assertTrue(activity.isFinishing()));
        assertEquals(LastStepActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void flaggedAppsAreListedUnderTheirRiskGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.bad", "Bad App", "bad code");
        File risky = install(app, "com.example.risky", "Risky App", "risky code");
        install(app, "com.example.fine", "Fine App", "fine code");
        // The malware is known by its package name, the risky app by its APK's MD5.
        write(ApiClient.verdictsFile(app), "# test verdicts\n"
                + "com.example.bad 9 Android.Trojan.Test\n"
                + ApiClient.md5(risky) + " 6\n"
                + "com.example.fine 1\n");

        SafeAndVirusActivity activity = startScreen();
        LinearPanelBinding binding = activity.getBinding();
        Host.waitUntil(() -> assertEquals(View.VISIBLE, binding.headerLayout.getRoot().getVisibility()));

        assertEquals("Done", binding.headerLayout.titleText.getText().toString());
        assertEquals(View.GONE, binding.progressLayout.getRoot().getVisibility());
        assertEquals(View.GONE, binding.layoutRow.getRoot().getVisibility());
        List<String> texts = Host.texts(binding.headerLayout.recyclerList);
        assertTrue(texts.toString(), texts.containsAll(List.of("High risk (1)", "Bad App(Malware)",
                "Threat: Android.Trojan.Test", "Medium risk (1)", "Risky App(Risky app)")));
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.startsWith("Fine App")));
    }

    @Test
    public void aDeletedApkLeavesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.bad", "Bad App", "bad code");
        write(ApiClient.verdictsFile(app), "com.example.bad 9 Android.Trojan.Test\n");
        SafeAndVirusActivity activity = startScreen();
        LinearPanelBinding binding = activity.getBinding();
        Host.waitUntil(() -> assertEquals(View.VISIBLE, binding.headerLayout.getRoot().getVisibility()));

        // A flagged APK file, as the app's database lists one beside the installed apps.
        AppInfo apk = new AppInfo();
        apk.isApk = true;
        apk.apkPath = install(app, "com.example.file", "File App", "file code").getPath();
        apk.name = "Old Download";
        apk.categoryEn = "Malware";
        apk.score = 9;
        List<AppInfo> apps = new ArrayList<>(List.of(apk));
        for (TreeItem item : ((AppListState.Loaded) activity.getViewModel().getUiState().getValue()).getItems()) {
            if (item instanceof AppItem) {
                apps.add(((AppItem) item).getApp());
            }
        }
        InstalledAppViewModel.onAppsLoaded(activity.getViewModel(), apps, apps.size());
        Host.waitUntil(() -> Host.row(binding.headerLayout.recyclerList, "Old Download(Malware)"));

        Host.row(binding.headerLayout.recyclerList, "Old Download(Malware)").findViewById(R.id.ri).performClick();
        Host.waitUntil(() -> assertTrue(Host.texts(binding.headerLayout.recyclerList).stream().noneMatch(t -> t.startsWith("Old Download"))));
        assertTrue(Host.texts(binding.headerLayout.recyclerList).contains("Bad App(Malware)"));
        assertTrue(!new File(apk.apkPath).exists());
    }

    @Test
    public void withoutVerdictsTheScanFailsAndTheListStaysEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.any", "Any App", "any code");
        ApiClient.verdictsFile(app).delete();

        InstalledAppViewModel viewModel = new InstalledAppViewModel();
        List<Integer> errors = new ArrayList<>();
        AppSyncManager manager = new AppSyncManager(app);
        manager.getApiClient().startScan(new SyncCollector(manager, new BatchHandler() {
            @Override
            public void onStop() {
            }

            @Override
            public void onItemChanged(int position, int total, AppInfo item) {
            }

            @Override
            public void onError(int errorCode, String message) {
                errors.add(errorCode);
                InstalledAppViewModel.onAppsLoaded(viewModel, new ArrayList<>(), 0);
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(ApiClient.ERROR_NO_VERDICTS), errors);
        assertTrue(((AppListState.Loaded) viewModel.getUiState().getValue()).getItems().isEmpty());
    }

    /**
     * Starts the screen, its scan past the database stop (see the class comment), then shows its window:
     * the scan animation plays, and goes on once the scan's results are in.
     */
    private static SafeAndVirusActivity startScreen() throws InterruptedException {
        SafeAndVirusActivity activity = Robolectric.buildActivity(SafeAndVirusActivity.class).setup().get();
        LinearPanelBinding binding = activity.getBinding();
        assertEquals(View.VISIBLE, binding.progressLayout.getRoot().getVisibility());
        assertEquals(View.GONE, binding.headerLayout.getRoot().getVisibility());
        assertEquals(View.GONE, binding.layoutRow.getRoot().getVisibility());
        InstalledAppViewModel viewModel = activity.getViewModel();
        Host.waitUntil(() -> assertTrue(String.valueOf(viewModel.getUiState().getValue()), viewModel.getUiState().getValue() instanceof AppListState.Loaded));
        AppSyncManager manager = viewModel.getRepository();
        manager.getApiClient().startScan(new SyncCollector(manager, new BatchHandler() {
            @Override
            public void onStop() {
            }

            @Override
            public void onItemChanged(int position, int total, AppInfo item) {
            }

            @Override
            public void onResult(List<AppInfo> apps) {
                InstalledAppViewModel.onAppsLoaded(viewModel, apps, apps.size());
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        Host.showWindow(activity);
        return activity;
    }

    private static File install(Application app, String pkg, String label, String content) {
        File apk = new File(new File(app.getFilesDir(), "apks"), pkg + ".apk");
        try {
            write(apk, content);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        return apk;
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}

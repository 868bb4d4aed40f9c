package com.brisarel.app.safeandvirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.app.api.ApiClient;
import com.brisarel.app.batch.BatchHandler;
import com.brisarel.app.binding.ListPanelBinding;
import com.brisarel.app.sync.AppSyncManager;
import com.brisarel.app.sync.SyncCollector;
import com.brisarel.app.v4.AppInfo;
import com.brisarel.app.v4.AppItem;
import com.brisarel.app.v4.GroupItem;
import com.brisarel.app.v4.TreeItem;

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
 * The scan of the safe-and-virus screen: the installed apps go to the cloud scanner, whose verdicts
 * the test writes, and the flagged apps come to the screen's list under their risk group.
 * In the app, InstalledAppViewModel.loadApps starts this through AppSyncManager.runSync, which
 * first opens the Room database under a hidden name (AppSyncManager:64) and stops there; so the
 * test starts the scan at the call runSync makes (getApiClient().startScan(new SyncCollector(..)))
 * with a callback that hands the results to the view model as loadApps' callback does.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeAndVirusScanTest {

    @Test
    public void flaggedAppsAreListedUnderTheirRiskGroup() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File bad = install(app, "com.example.bad", "Bad App", "bad code");
        install(app, "com.example.risky", "Risky App", "risky code");
        install(app, "com.example.fine", "Fine App", "fine code");
        // The malware is known by its package name, the risky app by its APK's MD5.
        write(ApiClient.verdictsFile(app), "# test verdicts\n"
                + "com.example.bad 9 Android.Trojan.Test\n"
                + ApiClient.md5(new File(bad.getParentFile(), "com.example.risky.apk")) + " 6\n"
                + "com.example.fine 1\n");

        InstalledAppViewModel viewModel = new InstalledAppViewModel();
        List<String> progress = new ArrayList<>();
        AppSyncManager manager = new AppSyncManager(app);
        manager.getApiClient().startScan(new SyncCollector(manager, new BatchHandler() {
            @Override
            public void onStop() {
            }

            @Override
            public void onItemChanged(int position, int total, AppInfo item) {
                progress.add(position + "/" + total + " " + item.pkg);
            }

            @Override
            public void onResult(List<AppInfo> apps) {
                super.onResult(apps);
                InstalledAppViewModel.onAppsLoaded(viewModel, apps, apps.size());
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, progress.size());
        assertTrue(progress.get(2).startsWith("3/3 "));
        AppListState.Loaded state = (AppListState.Loaded) viewModel.getUiState().getValue();
        assertEquals(3, state.getSelectedIndex());
        List<TreeItem> items = state.getItems();
        assertEquals(4, items.size());
        AppInfo malware = ((AppItem) items.get(1)).getApp();
        assertEquals("com.example.bad", malware.pkg);
        assertEquals("Android.Trojan.Test", malware.virusName);
        assertEquals("Malware", malware.categoryEn);
        assertEquals(bad.getPath(), malware.apkPath);
        assertEquals(ApiClient.md5(bad), malware.md5);
        assertEquals("com.example.risky", ((AppItem) items.get(3)).getApp().pkg);
        assertEquals(1, ((GroupItem) items.get(0)).getChildren().size());

        // The screen's list panel (LinearPanelBinding.headerLayout) shows the groups and the flagged
        // apps, as SafeAndVirusHelper binds them.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListPanelBinding panel = ListPanelBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(panel.getRoot());
        InstalledAppAdapter adapter = new InstalledAppAdapter(new ArrayList<>());
        RecyclerView list = panel.recyclerList;
        list.setAdapter(adapter);
        adapter.setList(items);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);

        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("High risk (1)"));
        assertTrue(texts.toString(), texts.contains("Bad App(Malware)"));
        assertTrue(texts.toString(), texts.contains("Threat: Android.Trojan.Test"));
        assertTrue(texts.toString(), texts.contains("Medium risk (1)"));
        assertTrue(texts.toString(), texts.contains("Risky App(Risky app)"));
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.startsWith("Fine App")));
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

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}

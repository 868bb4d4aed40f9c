package com.brisarel.app.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import androidx.lifecycle.SavedStateHandle;

import com.brisarel.app.Host;
import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.binding.IconTextBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The installed-apps screen. A tool's launch writes its record's fields under one hidden key, the
 * Boolean flag last, and the screen reads source and screen there as Strings (LaunchUtils:65) and
 * stops; so the test starts it with an Intent that carries a String under that key.
 */
@RunWith(RobolectricTestRunner.class)
public class JobCoordinatorActivityTest {

    @Test
    public void listsTheUserInstalledAppsAndDropsARemovedOneOnReturn() throws InterruptedException {
        Host.prepare(true);
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.notes", "Notes", 0);
        install(app, "com.example.maps", "Maps", 0);
        install(app, "com.example.system", "System Tool", ApplicationInfo.FLAG_SYSTEM);
        Intent intent = new Intent(app, JobCoordinatorActivity.class).putExtra(LaunchUtils.KEY_SOURCE, "test");
        ActivityController<JobCoordinatorActivity> controller = Robolectric.buildActivity(JobCoordinatorActivity.class, intent).setup();
        Host.showWindow(controller.get());
        Host.waitUntil(() -> assertEquals(List.of("Maps", "Notes"), names(controller.get())));

        // The user uninstalls an app from its settings page and comes back.
        controller.pause().stop();
        shadowOf(app.getPackageManager()).removePackage("com.example.maps");
        controller.restart().start().resume();
        Host.waitUntil(() -> assertEquals(List.of("Notes"), names(controller.get())));
    }

    @Test
    public void aListShownBeforeTheAppsAreInGetsThemOnceLoaded() throws InterruptedException {
        Host.prepare(true);
        install(RuntimeEnvironment.getApplication(), "com.example.notes", "Notes", 0);
        JobCoordinatorViewModel viewModel = new JobCoordinatorViewModel(new SavedStateHandle(Map.of(LaunchUtils.KEY_SOURCE, "test")));
        // The loading animation stops after at most three loops and shows the list, though the apps are not in yet.
        viewModel.onEvent(JobEvent.Share.INSTANCE);
        viewModel.onEvent(JobEvent.Refresh.INSTANCE);
        Host.waitUntil(() -> assertEquals("1 apps", ((JobState.Loaded) viewModel.getState().getValue()).getSummary().toString()));
    }

    private static List<String> names(JobCoordinatorActivity activity) {
        ViewGroup list = activity.binding.layoutContainer.recyclerView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(IconTextBinding.bind(list.getChildAt(i)).primaryText.getText().toString());
        }
        names.sort(null);
        return names;
    }

    private static void install(Application app, String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}

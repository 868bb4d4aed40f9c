package com.brisarel.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The app's start in its host (not a test: the README's start command runs it). Boots the
 * Application from the manifest, starts the launcher activity, follows the activities it starts,
 * switches through a bottom bar's tabs, and for each screen prints its class and visible texts and
 * saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {
    private static final int MAX_SCREENS = 8;
    /** What each screen (by the name it is shown under) shows once its background work has drawn it. */
    private static final Map<String, Predicate<View>> FILLED = Map.of(
            "MainActivity", root -> visibleTexts(root).contains("Junk Cleaner"),
            "MainActivity tab Tools", root -> visibleTexts(root).contains("Junk Cleaner"),
            // The picture put on storage below, its thumbnail in Recent files.
            "MainActivity tab Files", Host::showsPicture);
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        Host.prepare(true);
        Host.putPicture("DCIM/Camera/IMG_0001.jpg");
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int i = 0; next != null && i < MAX_SCREENS; i++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            Host.showWindow(activity);
            waitUntilFilled(app, activity, type.getSimpleName());
            show(activity, type.getSimpleName());
            BottomNavigationView bar = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
            if (bar != null) {
                Menu menu = bar.getMenu();
                for (int item = menu.size() - 1; item >= 0; item--) {
                    bar.setSelectedItemId(menu.getItem(item).getItemId());
                    String name = type.getSimpleName() + " tab " + menu.getItem(item).getTitle();
                    waitUntilFilled(app, activity, name);
                    show(activity, name);
                }
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Waits until the screen shows what FILLED names for it or, with nothing there, until it leads on to the next screen. */
    private static void waitUntilFilled(Application app, Activity activity, String name) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        Host.waitUntil(() -> {
            if (FILLED.containsKey(name)) {
                assertTrue(name + " shows " + visibleTexts(root), FILLED.get(name).test(root));
            } else {
                assertNotNull(name + " leads nowhere, shows " + visibleTexts(root), shadowOf(app).peekNextStartedActivity());
            }
        });
    }

    private void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getName() + ")");
        for (String text : visibleTexts(root)) {
            System.out.println("   " + text);
        }
        screens.mkdirs();
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name.replace(' ', '_')));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file);
    }

    private static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewRootForTest) {
            collectTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void collectTexts(SemanticsNode node, List<String> texts) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, texts);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

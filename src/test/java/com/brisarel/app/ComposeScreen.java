package com.brisarel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/** What a test sees of an activity's Compose screen: its merged semantics nodes, and taps on them. */
public final class ComposeScreen {
    private final Activity activity;

    public ComposeScreen(Activity activity) {
        this.activity = activity;
    }

    public List<SemanticsNode> nodes() {
        settle();
        List<ViewRootForTest> roots = new ArrayList<>();
        collectRoots(activity.getWindow().getDecorView(), roots);
        List<SemanticsNode> nodes = new ArrayList<>();
        for (ViewRootForTest root : roots) {
            nodes.addAll(SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true));
        }
        return nodes;
    }

    public static List<String> textsOf(SemanticsNode node) {
        List<String> texts = new ArrayList<>();
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (shown != null) {
            for (AnnotatedString text : shown) {
                texts.add(text.getText());
            }
        }
        return texts;
    }

    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            texts.addAll(textsOf(node));
        }
        return texts;
    }

    /** The clickable node that shows the text. */
    public SemanticsNode clickable(String text) {
        for (SemanticsNode node : nodes()) {
            if (isClickable(node) && textsOf(node).contains(text)) {
                return node;
            }
        }
        throw new AssertionError("no clickable \"" + text + "\" in " + texts());
    }

    /** Clickable nodes that show an image and no text (the switches), from the top of the screen down. */
    public List<SemanticsNode> imageButtons() {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            if (isClickable(node) && textsOf(node).isEmpty()
                    && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription()) != null) {
                found.add(node);
            }
        }
        found.sort(Comparator.comparingDouble(node -> node.getBoundsInRoot().getTop()));
        return found;
    }

    public void click(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
        settle();
    }

    public void click(String text) {
        click(clickable(text));
    }

    private static boolean isClickable(SemanticsNode node) {
        return SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
    }

    private static void collectRoots(View view, List<ViewRootForTest> into) {
        if (view instanceof ViewRootForTest) {
            into.add((ViewRootForTest) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRoots(group.getChildAt(i), into);
            }
        }
    }
}

package com.dalnevan.uae;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a user sees and taps of the Compose screens, in every window the app has open (dialogs too). */
final class ComposeUi {
    private ComposeUi() {
    }

    /** Lets the backend's answers come back and Compose draw its frames. */
    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The texts shown, window after window, merged as a user reads them. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    texts.add(text.getText());
                }
            }
        }
        return texts;
    }

    /** Waits (a few seconds at most) until a text containing this one shows; false if it never does. */
    static boolean shows(String text) {
        for (int attempt = 0; attempt < 40; attempt++) {
            for (String shown : texts()) {
                if (shown.contains(text)) {
                    return true;
                }
            }
            frames(3);
        }
        return false;
    }

    /**
     * Taps the last clickable element (the topmost window's) with this label among its texts, else the last whose
     * texts contain it, once it shows.
     */
    static void tap(String label) {
        for (int attempt = 0; attempt < 40; attempt++) {
            SemanticsConfiguration found = null;
            SemanticsConfiguration containing = null;
            for (SemanticsNode node : nodes()) {
                SemanticsConfiguration config = node.getConfig();
                if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())) {
                    if (labels(config).contains(label)) {
                        found = config;
                    } else if (labels(config).toString().contains(label)) {
                        containing = config;
                    }
                }
            }
            found = found != null ? found : containing;
            if (found != null) {
                click(found, label);
                frames(10);
                return;
            }
            frames(3);
        }
        throw new AssertionError("Nothing to tap labelled " + label + " in " + texts());
    }

    /** Taps the last box or icon (a switch after an info icon) in the row that reads this label: a clickable with no text of its own. */
    static void tapBoxBeside(String label) {
        frames(20);
        float row = -1;
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText())
                    && config.get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + label + "]")) {
                row = (node.getBoundsInRoot().getTop() + node.getBoundsInRoot().getBottom()) / 2;
            }
        }
        SemanticsConfiguration box = null;
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && !config.contains(SemanticsProperties.INSTANCE.getText())
                    && node.getBoundsInRoot().getTop() <= row && row <= node.getBoundsInRoot().getBottom()) {
                box = config;
            }
        }
        if (box == null) {
            throw new AssertionError("No box beside " + label + " in " + texts());
        }
        click(box, "the box beside " + label);
        frames(10);
    }

    /** Taps the first box (a clickable with no text of its own) below the row that reads this label. */
    static void tapBoxBelow(String label) {
        frames(20);
        float row = Float.MAX_VALUE;
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsProperties.INSTANCE.getText()) && labels(config).contains(label)) {
                row = node.getBoundsInRoot().getBottom();
            }
        }
        SemanticsNode box = null;
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && !config.contains(SemanticsProperties.INSTANCE.getText())
                    && node.getBoundsInRoot().getTop() >= row && (box == null || node.getBoundsInRoot().getTop() < box.getBoundsInRoot().getTop())) {
                box = node;
            }
        }
        if (box == null) {
            throw new AssertionError("No box below " + label + " in " + texts());
        }
        click(box.getConfig(), "the box below " + label);
        frames(10);
    }

    /**
     * Taps the icon-only button (a clickable whose text is empty) that follows this label, as the wallet card's icon
     * follows its title; where the label shows in more than one window, the topmost window's.
     */
    static void tapIconAfter(String label) {
        SemanticsConfiguration icon = null;
        boolean seen = false;
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            String text = config.contains(SemanticsProperties.INSTANCE.getText()) ? config.get(SemanticsProperties.INSTANCE.getText()).toString() : null;
            if (("[" + label + "]").equals(text)) {
                seen = true;
            } else if (seen && "[]".equals(text) && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                icon = config;
                seen = false;
            }
        }
        if (icon == null) {
            throw new AssertionError("No icon after " + label + " in " + texts());
        }
        click(icon, "the icon after " + label);
        frames(20);
    }

    /** Scrolls every scrolling container to its end, as a user swipes up to what lies below the fold. */
    static void scrollDown() {
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, 100000f);
            }
        }
    }

    /** Runs the control's click action, as a finger's tap does; a disabled control takes no tap, so the test fails naming it. */
    static void click(SemanticsConfiguration control, String name) {
        if (control.contains(SemanticsProperties.INSTANCE.getDisabled())) {
            throw new AssertionError("Tapped " + name + ", which is disabled: " + control);
        }
        control.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    private static List<String> labels(SemanticsConfiguration config) {
        List<String> labels = new ArrayList<>();
        for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
            labels.add(text.getText());
        }
        return labels;
    }

    /** Types into the text field at this position (counting from 0) of the topmost window that has fields, once it shows. */
    static void type(int field, String text) {
        for (int attempt = 0; attempt < 40; attempt++) {
            List<View> windows = windows();
            for (int w = windows.size() - 1; w >= 0; w--) {
                List<SemanticsNode> fields = new ArrayList<>();
                for (SemanticsNode node : collect(windows.get(w), new ArrayList<>())) {
                    if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                        fields.add(node);
                    }
                }
                if (fields.size() > field) {
                    fields.get(field).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                            .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                    frames(10);
                    return;
                }
            }
            frames(3);
        }
        throw new AssertionError("No text field " + field + " in " + texts());
    }

    /** The Compose nodes of every open window, oldest window first. */
    static List<SemanticsNode> nodes() {
        List<SemanticsNode> nodes = new ArrayList<>();
        for (View root : windows()) {
            collect(root, nodes);
        }
        return nodes;
    }

    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Compose nodes under this view, added to the list given. */
    static List<SemanticsNode> collect(View view, List<SemanticsNode> nodes) {
        if (!view.isShown()) {
            return nodes;
        }
        if (view instanceof ViewRootForTest) {
            add(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), nodes);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), nodes);
            }
        }
        return nodes;
    }

    private static void add(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        for (SemanticsNode child : node.getChildren()) {
            add(child, nodes);
        }
    }
}

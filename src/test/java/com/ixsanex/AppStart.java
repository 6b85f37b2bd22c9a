/*
 * Starts the app to look at it, not to assert anything: TestBackend brings up ShopServer,
 * Robolectric builds StartAvtivity, the main looper's clock is moved on so the launcher's delayed
 * start fires, and the screen it started is built in turn. The texts of that screen are gathered
 * by walking its view tree, and its window is drawn into a PNG. Without the app.start system
 * property the assumption skips the method, so ordinary test runs pass over it.
 */
package com.ixsanex;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsanex.ui.user.guide.StartAvtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The program's start (not a test; it runs only with -Dapp.start=true): the backend stand-in on
 * 127.0.0.1, then the manifest's launcher under Robolectric with AppDroid as its application. After
 * the launcher's 1.5 s it prints the screen that opened with the texts it shows, and saves a picture
 * of that screen to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        assumeTrue("run with -Dapp.start=true", Boolean.getBoolean("app.start"));
        // server() has to run before any screen is built, since it sets the shop.backend property
        // through which the app finds the server.
        System.out.println("Backend stand-in: " + TestBackend.server().getBaseUrl());
        Activity launcher = Robolectric.buildActivity(StartAvtivity.class).setup().get();
        // idleFor advances Robolectric's clock by 1.6 s, past the launcher's delay, and runs the
        // messages that become due; getNextStartedActivity then returns the intent the launcher
        // started, or null if it started none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Robolectric does not run a started intent by itself, so the screen is built from the
        // intent's class name with that intent; when nothing was started, the launcher itself is
        // captured.
        Activity screen = next == null ? launcher
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
        // Another half second lets the new screen's posted main-thread work run before its texts
        // and picture are taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View window = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(window, texts);
        System.out.println("Opened: " + screen.getClass().getName());
        System.out.println("It shows: " + texts.toString().trim());
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode makes draw
        // render real pixels into it.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        TestBackend.stop();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view hides its whole subtree, so the walk returns without visiting
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text counts only when it is non-empty and getGlobalVisibleRect reports some part of
        // the view on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

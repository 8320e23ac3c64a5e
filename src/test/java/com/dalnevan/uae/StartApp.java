package com.dalnevan.uae;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would, with the stand-in backend running: from the launcher, each screen the
 * app opens is saved as target/screens/N-Name.png and its visible text printed.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.launch();
        for (int n = 1; screen != null && n <= 10; n++) {
            String name = n + "-" + screen.getClass().getSimpleName();
            System.out.println("== " + name + " -> " + AppHost.render(screen, name));
            for (String text : AppHost.visibleText(screen)) {
                System.out.println("   " + text);
            }
            screen = AppHost.next();
        }
    }
}

/*
 * One test walks the app from first launch through every bottom tab, using AppDriver to wait for
 * and follow screens. Shot numbers rise in the order the screens appear, so the PNGs sort as they
 * were taken.
 */
package com.syririo.linahu.aliuser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.splashad.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app: `mvn -B test -Dtest=AppLauncher`. Robolectric is the host; the replacement server starts with the
 * app (TestApplication). It launches WelcomeActivity, accepts the agreement, lands on MainActivity, taps each tab,
 * and writes a PNG of each screen it shows under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Building WelcomeActivity with setup shows the agreement, which is then the latest dialog
        // Robolectric recorded.
        Dialog agreement = ShadowDialog.getLatestDialog();
        AppDriver.screenshot(agreement.getWindow().getDecorView(), "1-agreement");
        agreement.findViewById(R.id.tv_yes).performClick();
        // One second of looper time lets delayed work after accepting run, so MainActivity has
        // been started by the time follow looks.
        AppDriver.idleFor(Duration.ofSeconds(1));

        Activity main = AppDriver.follow(welcome, MainActivity.class);
        AppDriver.idleFor(Duration.ofMillis(500));
        AppDriver.screenshot(main.getWindow().getDecorView(), "2-home");
        int shot = 3;
        // The list ends on tv_home, so the loop leaves the home tab selected again.
        for (int tab : new int[] {R.id.tv_order, R.id.tv_message, R.id.tv_mine, R.id.tv_home}) {
            main.findViewById(tab).performClick();
            ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
            // Waits for either outcome: the tab becomes selected, or some activity start is
            // recorded for the application.
            AppDriver.until(() -> main.findViewById(tab).isSelected() || app.peekNextStartedActivity() != null);
            // A tab that needs a signed-in user opens the login screen instead: show what the app opened.
            Intent opened = app.getNextStartedActivity();
            View screen = opened == null ? main.getWindow().getDecorView()
                    : Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                    .setup().get().getWindow().getDecorView();
            // Names come out as 3-tv_order, 4-tv_message, 5-tv_mine and 6-tv_home, from the tab
            // ids' resource entry names.
            AppDriver.screenshot(screen, shot++ + "-" + main.getResources().getResourceEntryName(tab));
        }
    }
}

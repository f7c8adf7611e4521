/*
 * Covers the launcher's splash and consent flow. Agreeing starts MainActivity and skips the
 * consent on later launches, and disagreeing finishes every open activity. The two links open the
 * privacy and agreement pages, and destroying the launcher early ends its countdown. launch polls
 * until the activity is finishing or a dialog has appeared.
 */
package com.ixtemex.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.ixtemex.recording.ui.mime.launcher.LauncherActivity;
import com.ixtemex.recording.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends AppTest {

    /** Starts the launcher and waits out its splash countdown, which runs on RxJava's own thread. */
    private static LauncherActivity launch() throws Exception {
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits up to 50 times 100 ms, about 5 s, draining the main looper each time so that work
        // posted back from the countdown thread runs.
        for (int i = 0; i < 50 && !a.isFinishing() && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        return a;
    }

    @Test
    public void agreeOpensMainOnceAndForAll() throws Exception {
        LauncherActivity first = launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // reset forgets the first dialog, so a null latest dialog on the second launch shows that
        // no consent was asked again.
        ShadowAlertDialog.reset();
        LauncherActivity second = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashEndsItsCountdown() throws Exception {
        // The launcher is destroyed before its countdown ends, so after 3 s and a drained looper
        // no consent dialog may appear.
        Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy();
        Thread.sleep(3000);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void disagreeClosesEveryActivity() throws Exception {
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        LauncherActivity launcher = launch();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // The MainActivity built before the launcher must be finishing as well.
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(launcher.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void linksOpenPrivacyAndAgreement() throws Exception {
        LauncherActivity launcher = launch();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        String[] types = {"privacy", "agreement"};
        int[] links = {R.id.tv_yinsi, R.id.tv_xieyi};
        for (int i = 0; i < 2; i++) {
            consent.findViewById(links[i]).performClick();
            Intent page = shadowOf(launcher).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(types[i], page.getStringExtra("type"));
            // Both pages get the same app name extra, and the consent stays open after either
            // link.
            assertEquals("超清录屏模式", page.getStringExtra("replayAppName"));
        }
        assertTrue(consent.isShowing());
    }
}

/*
 * Builds the launcher activity, polls until a dialog appears, taps its positive button, then
 * builds MainActivity from the intent the launcher started. It reads that activity's data binding
 * by reflection to list the four tabs and the page on screen, and print walks the page's visible
 * view tree. Nothing is asserted; the printed lines are the whole result.
 */
package com.ixtemex.recording;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixtemex.recording.databinding.ActivityMainBinding;
import com.ixtemex.recording.ui.mime.launcher.LauncherActivity;
import com.ixtemex.recording.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

/**
 * The README's start command: launches the app in its host (Robolectric) as the launcher icon
 * would, agrees to the first-run consent and prints what MainActivity then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        System.out.println("Started " + launcher.getClass().getSimpleName() + "; waiting for the splash countdown");
        // The loop has no time limit and ends only once some AlertDialog has been shown; whichever
        // one appears first is treated as the consent dialog. Each pass sleeps 100 ms and then
        // runs the main looper's pending tasks.
        while (ShadowAlertDialog.getLatestAlertDialog() == null) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Consent dialog shown; agreeing");
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the looper lets the work posted by the click take place, including the start of
        // the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the intent the click started and does not open the activity, so
        // MainActivity is built from that intent by hand below. launcher.isFinishing() later shows
        // whether the launcher closed itself.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // getDeclaredField does not search superclasses, so this looks for the binding field
        // exactly one level up. It works only while MainActivity directly extends the class that
        // declares it.
        Field f = main.getClass().getSuperclass().getDeclaredField("binding");
        f.setAccessible(true);
        ActivityMainBinding binding = (ActivityMainBinding) f.get(main);
        System.out.println("Screen: " + main.getClass().getSimpleName() + " (launcher finished: " + launcher.isFinishing() + ")");
        CompoundButton[] tabs = {binding.rbOne, binding.rbTwo, binding.rbThree, binding.rbMy};
        for (int i = 0; i < tabs.length; i++) {
            System.out.println("  tab " + (i + 1) + " [" + tabs[i].getText() + "]" + (tabs[i].isChecked() ? " selected" : ""));
        }
        System.out.println("  page shown: " + binding.mainPage.getCurrentItem());
        // This assumes the fragment manager lists the pages in ViewPager order, so index
        // currentItem in getFragments() is the page on screen.
        View page = main.getSupportFragmentManager().getFragments().get(binding.mainPage.getCurrentItem()).getView();
        print(page, "    ");
    }

    private static void print(View v, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // A view without an id prints no #name. For example, a TextView with id tv_name and text
        // "abc" prints as its class name followed by #tv_name "abc", and each level down adds two
        // spaces of indent.
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}

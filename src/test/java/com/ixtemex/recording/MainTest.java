/*
 * Checks that MainActivity keeps its bottom radio buttons and its ViewPager page in step in both
 * directions. It also checks that the profile tab's rows open their pages with the right type
 * extra, and that the channel value set in App decides whether the personalisation row shows.
 */
package com.ixtemex.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.ixtemex.recording.common.App;
import com.ixtemex.recording.databinding.ActivityMainBinding;
import com.ixtemex.recording.databinding.FraMainMyBinding;
import com.ixtemex.recording.ui.mime.main.MainActivity;
import com.ixtemex.recording.ui.mime.main.fra.MyMainFragment;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTest extends AppTest {

    @Test
    public void buttonsAndSwipesKeepTabAndPageTogether() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding b = binding(main);
        CompoundButton[] buttons = {b.rbOne, b.rbTwo, b.rbThree, b.rbMy};
        // The buttons are clicked out of order (2, 1, 3, 0), so each check covers a jump and not
        // just a step to the next page.
        for (int i : new int[]{2, 1, 3, 0}) {
            buttons[i].performClick();
            idle();
            assertEquals(i, b.mainPage.getCurrentItem());
        }
        // Moving the pager to 3 and then to 1 must check that button and leave button 0 unchecked.
        for (int i : new int[]{3, 1}) {
            b.mainPage.setCurrentItem(i);
            idle();
            assertTrue(buttons[i].isChecked());
            assertFalse(buttons[0].isChecked());
        }
    }

    private static MainActivity profile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking rb_my and draining the looper makes the profile fragment exist before page
        // looks for it.
        main.findViewById(R.id.rb_my).performClick();
        idle();
        return main;
    }

    @Test
    public void profileRowsOpenTheirPages() throws Exception {
        MainActivity main = profile();
        FraMainMyBinding b = binding(page(main, MyMainFragment.class));
        assertEquals(View.VISIBLE, b.llGxh.getVisibility());
        View[] rows = {b.llMineMessage, b.llMineAboutUs, b.llMineTiaokuan, b.llMineYinsi};
        Class<?>[] pages = {FeedbackActivity.class, AboutActivity.class, UserPrivacyOrAgreementActivity.class, UserPrivacyOrAgreementActivity.class};
        // The feedback and about pages carry no type extra, so getStringExtra gives null for them.
        String[] types = {null, null, "agreement", "privacy"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getStringExtra("type"));
        }
    }

    @Test
    public void huaweiChannelHidesPersonalisation() throws Exception {
        // App.viterbi_app_channel is static, so finally puts it back to official, keeping the
        // other tests on that value.
        App.viterbi_app_channel = "huawei";
        try {
            FraMainMyBinding b = binding(page(profile(), MyMainFragment.class));
            assertEquals(View.GONE, b.llGxh.getVisibility());
        } finally {
            App.viterbi_app_channel = "official";
        }
    }
}

/*
 * Seeds the history table with a holiday video and a meeting video for each type, opens
 * MainActivity and then uses each tab's list as a user would: switching tabs, toggling a row's
 * action bar, searching, renaming, deleting, exporting and sharing. start() must run first,
 * because it sets dao and main, which the helpers use. The helpers look views up again after every
 * tap: list() clicks the tab again and lays out the list again, so each assertion sees the list as
 * it stands after the last action.
 */
package com.ixtemex.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.dao.VideoHistoryDao;
import com.ixtemex.recording.entitys.VideoHistoryEntity;
import com.ixtemex.recording.ui.mime.main.MainActivity;
import com.ixtemex.recording.ui.mime.main.fra.OneMainFragment;
import com.ixtemex.recording.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tab one ("screen" videos) and tab two ("edit" videos) share their rules, so each case runs on both. */
public class VideoListTest extends AppTest {
    /**
     * The index matches the tab index used by every helper: 0 is screen (OneMainFragment, rb_one)
     * and 1 is edit (TwoMainFragment, rb_two).
     */
    private static final String[] TYPES = {"screen", "edit"};
    private VideoHistoryDao dao;
    private MainActivity main;

    /**
     * Writes a file of 3 * 1024 * 1024 = 3,145,728 bytes and a row whose size and duration strings
     * are fixed. The list test reads those strings back unchanged, and the export test compares
     * the copy's length with the same byte count.
     */
    private File video(String type, String name) throws Exception {
        File f = file("Screenshots", name, 3 * 1024 * 1024);
        VideoHistoryEntity e = new VideoHistoryEntity();
        e.setName(name);
        e.setPath(f.getPath());
        e.setSize("3.0MB");
        e.setDuration("00:00:07");
        e.setCreateTime(System.currentTimeMillis());
        e.setType(type);
        dao.insert(e);
        return f;
    }

    private void start() throws Exception {
        // The permission and the rows are set up before the activity is built, so the lists find
        // screen-holiday.mp4, screen-meeting.mp4, edit-holiday.mp4 and edit-meeting.mp4 when they
        // first load.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dao = DatabaseManager.getInstance(app).getHistoryDao();
        for (String type : TYPES) {
            video(type, type + "-holiday.mp4");
            video(type, type + "-meeting.mp4");
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View tab(int tab) {
        // Any tab number other than 0 maps to TwoMainFragment.
        return (tab == 0 ? page(main, OneMainFragment.class) : page(main, TwoMainFragment.class)).getView();
    }

    private RecyclerView list(int tab) throws Exception {
        main.findViewById(tab == 0 ? R.id.rb_one : R.id.rb_two).performClick();
        idle();
        RecyclerView r = tab(tab).findViewById(R.id.recycler);
        // The list creates row views only when it is laid out, so without this measure and layout
        // getChildCount() would be 0. The 4000 px height leaves room for every seeded row, so a
        // child's index equals its list position.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 4000);
        return r;
    }

    private static String text(RecyclerView r, int row, int id) {
        return ((TextView) r.getChildAt(row).findViewById(id)).getText().toString();
    }

    private List<String> names(int tab) throws Exception {
        RecyclerView r = list(tab);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) names.add(text(r, i, R.id.tv_name));
        return names;
    }

    private void search(int tab, String text) throws Exception {
        TextView et = tab(tab).findViewById(R.id.et_search);
        et.setText(text);
        // After the text is set, the keyboard's search action is sent, because that is the event
        // the fragment's search runs on. In the first test, "meet" leaves only the meeting row,
        // and a single space brings both rows back.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Opens the action bar of the row with that name (when closed), then taps one of its actions. */
    private void action(int tab, String name, int id) throws Exception {
        // A row whose ll_edit is GONE has its action bar closed, and tapping iv_other opens it. If
        // the bar is already open, this step is skipped, because a second tap would close the bar
        // again.
        if (row(tab, name, View.GONE) != null) {
            row(tab, name, View.GONE).findViewById(R.id.iv_other).performClick();
            idle();
        }
        row(tab, name, View.VISIBLE).findViewById(id).performClick();
        idle();
    }

    private View row(int tab, String name, int actionBar) throws Exception {
        RecyclerView r = list(tab);
        for (int i = 0; i < r.getChildCount(); i++) {
            View row = r.getChildAt(i);
            // A row matches only when both its name and its ll_edit visibility match, so asking
            // for GONE on a row whose bar is open yields null.
            if (text(r, i, R.id.tv_name).equals(name) && row.findViewById(R.id.ll_edit).getVisibility() == actionBar) return row;
        }
        // Only a GONE query may come back empty; a missing VISIBLE row fails the test.
        if (actionBar == View.GONE) return null;
        throw new AssertionError(name + " not listed with its actions open");
    }

    @Test
    public void listsShowTheirTypeAndSearchByName() throws Exception {
        start();
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView r = list(tab);
            assertEquals(2, r.getChildCount());
            // Row 0 must carry this tab's type prefix, and only the leading "20" of the time text
            // is checked.
            assertTrue(text(r, 0, R.id.tv_name).startsWith(TYPES[tab]));
            assertEquals("3.0MB", text(r, 0, R.id.tv_size));
            assertEquals("00:00:07", text(r, 0, R.id.tv_duration));
            assertTrue(text(r, 0, R.id.tv_time).startsWith("20"));
            // The first tap on iv_other opens the action bar and the second closes it again, which
            // the GONE lookup below then requires.
            row(tab, TYPES[tab] + "-meeting.mp4", View.GONE).findViewById(R.id.iv_other).performClick();
            idle();
            row(tab, TYPES[tab] + "-meeting.mp4", View.VISIBLE).findViewById(R.id.iv_other).performClick();
            idle();
            assertNotNull(row(tab, TYPES[tab] + "-meeting.mp4", View.GONE));
            search(tab, "meet");
            assertEquals(Arrays.asList(TYPES[tab] + "-meeting.mp4"), names(tab));
            search(tab, " ");
            assertEquals(2, names(tab).size());
        }
    }

    private void rename(int tab, String from, String to) throws Exception {
        action(tab, from, R.id.tv_edit_name);
        // The rename dialog is taken to be the most recent dialog shown; its et_name gets the new
        // name and tv_yes submits it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText(to);
        d.findViewById(R.id.tv_yes).performClick();
        idle();
    }

    @Test
    public void renameAddsMp4AndRefusesTakenNames() throws Exception {
        start();
        for (int tab = 0; tab < 2; tab++) {
            String t = TYPES[tab];
            // Four cases run in order. A blank name gives a toast and the dialog stays open.
            // "<type>-holiday" gets .mp4 added, becomes the row's own name and is refused as a
            // duplicate. An existing file name is refused. "<type>-beach" is accepted as
            // "<type>-beach.mp4".
            rename(tab, t + "-holiday.mp4", " ");
            assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            rename(tab, t + "-holiday.mp4", t + "-holiday");
            assertEquals("名字重复,请更换名字", ShadowToast.getTextOfLatestToast());
            rename(tab, t + "-holiday.mp4", t + "-meeting.mp4");
            assertEquals("文件已存在,请更换名字", ShadowToast.getTextOfLatestToast());
            // The old path is read before the rename, because the row's path changes with it.
            // Afterwards the new file must sit in the same folder under the new name, and the old
            // file must be gone.
            File old = new File(dao.queryAll(t, "holiday").get(0).getPath());
            rename(tab, t + "-holiday.mp4", t + "-beach");
            List<VideoHistoryEntity> rows = dao.queryAll(t, "beach");
            assertEquals(t + "-beach.mp4", rows.get(0).getName());
            assertEquals(new File(old.getParent(), t + "-beach.mp4").getPath(), rows.get(0).getPath());
            assertTrue(new File(rows.get(0).getPath()).exists() && !old.exists());
            assertTrue(names(tab).contains(t + "-beach.mp4"));
        }
    }

    @Test
    public void deleteExportAndShareRows() throws Exception {
        start();
        for (int tab = 0; tab < 2; tab++) {
            String t = TYPES[tab];
            File meeting = new File(dao.queryAll(t, "meeting").get(0).getPath());
            // Deleting removes the file, the table row and the list entry, leaving one video of
            // this type in the table and on screen.
            action(tab, t + "-meeting.mp4", R.id.tv_delete);
            confirm();
            assertFalse(meeting.exists());
            assertEquals(1, dao.queryAll(t).size());
            assertEquals(1, list(tab).getChildCount());

            action(tab, t + "-holiday.mp4", R.id.tv_export);
            confirm();
            // The export must produce a copy under dearxy/ in external storage with the original
            // name and the full 3,145,728 bytes.
            File exported = new File(Environment.getExternalStorageDirectory(), "dearxy/" + t + "-holiday.mp4");
            assertEquals(3 * 1024 * 1024, exported.length());

            action(tab, t + "-holiday.mp4", R.id.tv_share);
            // The share menu is taken as the latest popup window. No app for the ll_wechat target
            // is installed in the test environment, so a toast is expected instead of an intent.
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wechat).performClick();
            assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
            PackageInfo qq = new PackageInfo();
            qq.packageName = "com.tencent.mobileqq";
            // Installing a package with this name into the shadow package manager is enough for
            // the ll_qq target to start its send intent.
            shadowOf(app.getPackageManager()).installPackage(qq);
            action(tab, t + "-holiday.mp4", R.id.tv_share);
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_qq).performClick();
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("com.tencent.mobileqq", sent.getPackage());
            Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
        }
    }
}

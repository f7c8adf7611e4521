/*
 * Drives the two edit actions on a recording row of the first tab: cutting a time span out of the
 * video, and capturing one frame as an image. Each test stores a 10-second screen recording row,
 * opens that row's actions in MainActivity and follows the started intent into the edit screen. It
 * then feeds Robolectric shadows with fake tracks or frames and checks what saving writes to the
 * database and shows on the second or third tab.
 */
package com.ixtemex.recording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.graphics.*;
import android.media.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.databinding.*;
import com.ixtemex.recording.entitys.*;
import com.ixtemex.recording.ui.mime.cutting.EditMenuActivity;
import com.ixtemex.recording.ui.mime.editVideo.VideoEditActivity;
import com.ixtemex.recording.ui.mime.main.MainActivity;
import com.ixtemex.recording.utils.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class EditActivitiesTest extends AppTest {
    private MainActivity main;

    /** Taps an action on tab one's row of a 10 s recording: the intent it starts. */
    private Intent rowAction(int action) throws Exception {
        // The file holds 8 zero bytes, and its 10000 ms duration comes only from the metadata
        // registered for its path.
        var e = new VideoHistoryEntity();
        e.setPath(file("Screenshots", "rec.mp4", 8).getPath());
        e.setType("screen");
        DatabaseManager.getInstance(app).getHistoryDao().insert(e);
        ShadowMediaMetadataRetriever.addMetadata(e.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap on iv_other reveals the row's actions; the chosen action's view is then looked
        // up in that same first row.
        row(0, R.id.iv_other).performClick();
        row(0, action).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** A view of the first row on a tab, after tapping the tab. */
    private View row(int tab, int id) throws Exception {
        ActivityMainBinding b = binding(main);
        // Checking the tab's radio button switches the page, and one second of main-looper time
        // lets the page and its list settle before the lookup.
        new CompoundButton[]{b.rbOne, b.rbTwo, b.rbThree}[tab].setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pages are found by the tag f followed by their index, so tab 1 is f1.
        View page = main.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
        return ((RecyclerView) page.findViewById(R.id.recycler)).getChildAt(0).findViewById(id);
    }

    @Test
    public void editCutsSpanIntoTabTwo() throws Exception {
        var open = rowAction(R.id.tv_edit);
        var src = DataSource.toDataSource(open.getStringExtra("VideoFilePath"));
        // The extractor shadow serves these bytes as the samples of the two tracks, so a cut that
        // copies both tracks yields 1, 2, 3 and then 4, 5.
        ShadowMediaExtractor.addTrack(src, MediaFormat.createVideoFormat("video/avc", 4, 4), new byte[]{1, 2, 3});
        ShadowMediaExtractor.addTrack(src, MediaFormat.createAudioFormat("audio/mp4a-latm", 8000, 1), new byte[]{4, 5});
        var edit = Robolectric.buildActivity(VideoEditActivity.class, open).setup().get();
        ActivityVideoEditBinding b = binding(edit);
        assertEquals("视频时长：00:00:10", b.tvEditDuration.getText().toString());
        var dao = DatabaseManager.getInstance(app).getHistoryDao();
        // A start and an end that are both 5000 ms are refused: a toast appears, no VideoEdit
        // folder is made and no edit row is stored.
        b.sbEditStart.setProgress(5000);
        b.sbEditEnd.setProgress(5000);
        b.tvEditSave.performClick();
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(FileUtils.getBaseFilePath(app, "VideoEdit")).exists());
        assertTrue(dao.queryAll("edit").isEmpty());

        // A span from 2000 to 8000 ms gives 6 s, shown as 00:00:06, and five bytes round to 0.0MB.
        b.sbEditStart.setProgress(2000);
        b.sbEditEnd.setProgress(8000);
        b.tvEditSave.performClick();
        var r = dao.queryAll("edit").get(0);
        var out = new File(r.getPath());
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, Files.readAllBytes(out.toPath()));
        assertEquals(out.getName() + " 0.0MB 00:00:06 true", r.getName() + " " + r.getSize() + " " + r.getDuration() + " " + (r.getCreateTime() > 0));
        assertEquals(r.getName(), "" + ((TextView) row(1, R.id.tv_name)).getText());
    }

    @Test
    public void clipCapturesFrameIntoTabThree() throws Exception {
        var open = rowAction(R.id.tv_clip);
        // The frame is registered at 4,000,000 microseconds, which is 4000 ms, so a capture at
        // 3000 ms finds nothing and one at 4000 ms finds the 4x3 bitmap.
        ShadowMediaMetadataRetriever.addFrame(open.getStringExtra("videoPath"), 4_000_000, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        var clip = Robolectric.buildActivity(EditMenuActivity.class, open).setup().get();
        ActivityEditMenuBinding b = binding(clip);
        var dao = DatabaseManager.getInstance(app).getImageDao();
        b.sbMenuTime.setProgress(3000);
        b.tvMenuCapture.performClick();
        assertEquals("未获取到画面", ShadowToast.getTextOfLatestToast());
        assertTrue(dao.queryAll().isEmpty());

        b.sbMenuTime.setProgress(4000);
        b.tvMenuCapture.performClick();
        var img = dao.queryAll().get(0);
        assertEquals(new File(img.getPath()).getName(), img.getName());
        assertEquals(4, BitmapFactory.decodeFile(img.getPath()).getWidth());
        assertEquals(img.getName(), "" + ((TextView) row(2, R.id.tv_name)).getText());
    }
}

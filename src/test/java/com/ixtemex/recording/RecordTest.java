/*
 * Runs screen recording end to end under Robolectric. MainActivity's first tab asks for
 * permissions and capture consent, the service records through shadowed encoders and a virtual
 * display, and a stop saves an MP4 in Screenshots with a history row shown in the list. Capture
 * and Projection shadow the projection system, so consent decides whether a projection exists, and
 * the test can fire the system's stop callback itself. Each test goes through open, then record,
 * then a stop, then saved or rows, which let time pass and check the result.
 */
package com.ixtemex.recording;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.hardware.display.*;
import android.media.projection.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.databinding.FraMainOneBinding;
import com.ixtemex.recording.entitys.VideoHistoryEntity;
import com.ixtemex.recording.ui.mime.main.MainActivity;
import com.ixtemex.recording.utils.recorder.MediaService;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Screen recording from tab one's start button to the saved row. */
@Config(shadows = {RecordTest.Capture.class, RecordTest.Projection.class})
public class RecordTest extends AppTest {
    /** Stand-in for the system's capture service: a projection only for an accepted consent. */
    @Implements(MediaProjectionManager.class)
    public static class Capture {
        @Implementation
        protected MediaProjection getMediaProjection(int code, Intent data) {
            // Only RESULT_OK yields a projection; any other code gives null, as a refused consent
            // does.
            return code == Activity.RESULT_OK ? Shadow.newInstanceOf(MediaProjection.class) : null;
        }
    }

    @Implements(MediaProjection.class)
    public static class Projection {
        static MediaProjection.Callback callback;

        @Implementation
        protected VirtualDisplay createVirtualDisplay(String name, int w, int h, int dpi, int flags, Surface s, VirtualDisplay.Callback c, Handler hd) {
            // Forwards to DisplayManager, passing the surface and the flags in that method's own
            // order.
            return RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class).createVirtualDisplay(name, w, h, dpi, s, flags, c, hd);
        }

        @Implementation
        protected void registerCallback(MediaProjection.Callback c, Handler h) {
            // The last registered callback is kept, so a test can call onStop as the system would.
            callback = c;
        }
    }

    private MainActivity act;
    private FraMainOneBinding b;

    private void open(boolean granted) throws Exception {
        // Each fake encoder copies its input buffer straight to its output, with 4096-byte
        // buffers, and it is registered under both the H.264 and the AAC encoder names.
        ShadowMediaCodec.CodecConfig copy = new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in));
        ShadowMediaCodec.addEncoder("OMX.google.h264.encoder", copy);
        ShadowMediaCodec.addEncoder("OMX.google.aac.encoder", copy);
        if (granted) grant();
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        b = binding(act.getSupportFragmentManager().getFragments().get(0));
    }

    private void grant() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, FOREGROUND_SERVICE);
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** Answers the latest request for a result (permissions or capture consent). */
    private void answer(int result) {
        // The reply goes to the most recent intent started for a result, whichever request that
        // was.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, result, new Intent());
        idle();
    }

    /** Accepts the consent; once the recorder runs, lets 3 s pass and returns its notification. */
    private Notification record() throws Exception {
        answer(Activity.RESULT_OK);
        // Waits up to 250 times 20 ms, about 5 s, for a notification with actions, then advances 3
        // s of main-looper time so the recording lasts 3 s.
        for (int i = 0; i < 250 && live() == null; i++) Thread.sleep(20);
        idleFor(3);
        return live();
    }

    private Notification live() {
        // Only a notification that carries actions counts as the live one.
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications())
            if (n.actions != null) return n;
        return null;
    }

    private static void idleFor(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    private static void img(View v, int id) {
        // Compares the resource id the drawable was created from, which shows which icon the view
        // displays.
        assertEquals(id, shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
    }

    private List<VideoHistoryEntity> rows() {
        // Two seconds of looper time let the stop finish, and by then no live notification may
        // remain.
        idleFor(2);
        assertNull(live());
        return DatabaseManager.getInstance(app).getHistoryDao().queryAll("screen");
    }

    /** After a stop: the file in Screenshots, its row saved and listed. */
    private void saved(String size) {
        List<VideoHistoryEntity> rows = rows();
        assertEquals(1, rows.size());
        VideoHistoryEntity r = rows.get(0);
        File f = new File(Environment.getExternalStorageDirectory(), "Screenshots/" + r.getName());
        assertTrue(r.getName(), r.getName().matches("Screenshots-\\d{8}-\\d{6}-" + size + "\\.mp4") && f.length() > 0);
        assertEquals(f.getPath(), r.getPath());
        // The size is in megabytes rounded to two decimals: 1048576 bytes gives 1048576 / 10485.76
        // = 100, rounded to 100, then 100 / 100.0 = 1.0MB.
        assertEquals(Math.round(f.length() / 10485.76) / 100.0 + "MB", r.getSize());
        View item = b.recycler.getLayoutManager().findViewByPosition(0);
        assertEquals(f.getName(), ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("00:00:03", ((TextView) item.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(View.VISIBLE, b.conStart.getVisibility());
        assertEquals("00:00:03", b.tvTime.getText().toString());
    }

    @Test
    public void landscapeRecordingStoppedByButtonIsSaved() throws Exception {
        open(true);
        Intent svc = shadowOf(app).getNextStartedService();
        assertEquals(MediaService.class.getName(), svc.getComponent().getClassName());
        assertNotNull(shadowOf(Robolectric.buildService(MediaService.class, svc).create().startCommand(0, 1).get()).getLastForegroundNotification());
        // These choices make the file name end in 720x480, width before height, where the portrait
        // test gets 480x720.
        b.imageView6.performClick();
        img(b.imageView5, R.mipmap.ic_home_02);
        b.ivSd.performClick();
        img(b.ivSd, R.mipmap.ic_home_sd);
        click(b.conStart);
        assertEquals("录制中 00:00:00", record().extras.getString(Notification.EXTRA_TEXT));
        click(b.conYes);
        saved("720x480");
        // A projection that the system stopped is not reused: the next start asks for consent.
        // A system stop while recording saves the recording as well.
        Projection.callback.onStop();
        click(b.conStart);
        record();
        Projection.callback.onStop();
        assertEquals(2, rows().size());
    }

    @Test
    public void portraitRecordingStoppedByNotificationIsSaved() throws Exception {
        open(true);
        b.imageView6.performClick();
        b.imageView5.performClick();
        img(b.imageView5, R.mipmap.ic_home_04);
        b.ivFhd.performClick();
        img(b.ivFhd, R.mipmap.ic_home_fhd);
        click(b.conStart);
        // The notification's first action stops the recording, with no tap in the app.
        record().actions[0].actionIntent.send();
        idle();
        saved("480x720");
    }

    @Test
    public void missingPermissionOrRefusedConsentRecordsNothing() throws Exception {
        open(false);
        click(b.conStart);
        // Without permissions, accepting the permission request still leads to no consent request.
        answer(Activity.RESULT_OK);
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        grant();
        click(b.conStart);
        // A refused consent leaves the start button visible; conYes then starts nothing, and
        // neither a row nor a Screenshots folder exists.
        answer(Activity.RESULT_CANCELED);
        assertEquals(View.VISIBLE, b.conStart.getVisibility());
        click(b.conYes);
        assertNull(shadowOf(act).getNextStartedActivityForResult());
        assertTrue(rows().isEmpty());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Screenshots").exists());
    }
}

/*
 * Checks tab three's image grid: edit mode with selecting and deleting, and opening an image into
 * a details screen that shares and saves it. open writes real PNG files, stores a row for each and
 * switches MainActivity to tab three. grid forces a measure and a layout so the RecyclerView has
 * child views to read and tap. A custom ImageDecoder shadow lets the details screen decode from a
 * file descriptor.
 */
package com.ixtemex.recording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.dao.ImageDao;
import com.ixtemex.recording.databinding.FraMainThreeBinding;
import com.ixtemex.recording.entitys.ImageEntity;
import com.ixtemex.recording.ui.mime.imageDetails.ImageDetailsActivity;
import com.ixtemex.recording.ui.mime.main.MainActivity;
import com.ixtemex.recording.ui.mime.main.fra.ThreeMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.ArrayList;
import java.util.List;

public class ImagesTest extends AppTest {
    private ImageDao dao;
    private MainActivity main;
    private FraMainThreeBinding b;

    /** Stores images of those names, then opens tab three. */
    private List<File> open(String... names) throws Exception {
        dao = DatabaseManager.getInstance(app).getImageDao();
        List<File> files = new ArrayList<>();
        for (String name : names) {
            // file creates the empty file and its folder, and the 40x30 PNG is then written over
            // it.
            File f = file("Images", name, 0);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageEntity e = new ImageEntity();
            e.setName(name);
            e.setPath(f.getPath());
            dao.insert(e);
            files.add(f);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_three).performClick();
        idle();
        b = binding(page(main, ThreeMainFragment.class));
        return files;
    }

    private RecyclerView grid() {
        // An explicit measure and layout of 480 by 4000 pixels makes the grid bind its items, so
        // getChildAt can find them.
        b.recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        b.recycler.layout(0, 0, 480, 4000);
        return b.recycler;
    }

    private void tap(String name) {
        RecyclerView r = grid();
        // Every child whose label matches is tapped, and the main looper is drained after each
        // tap.
        for (int i = 0; i < r.getChildCount(); i++) {
            if (name.equals(((TextView) r.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                r.getChildAt(i).performClick();
                idle();
            }
        }
    }

    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (ImageEntity e : dao.queryAll()) names.add(e.getName());
        return names;
    }

    @Test
    public void editModeSelectsAndDeletesOnlyTheSelected() throws Exception {
        List<File> files = open("a.png", "b.png", "c.png");
        assertEquals(2, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        assertEquals(3, grid().getChildCount());
        b.tvEdit.performClick();
        assertEquals(View.VISIBLE, b.conDelete.getVisibility());
        assertEquals(View.VISIBLE, grid().getChildAt(0).findViewById(R.id.iv_se).getVisibility());
        // Pressing delete with nothing selected shows no confirm dialog.
        b.tvDelelte.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Checking and then unchecking select-all leaves nothing selected. The taps then hit a
        // once, c twice (on and off again) and b once, so a and b end up selected and c does not.
        b.ckAll.setChecked(true);
        b.ckAll.setChecked(false);
        for (String name : new String[]{"a.png", "c.png", "c.png", "b.png"}) tap(name);
        b.tvDelelte.performClick();
        confirm();
        assertEquals(List.of("c.png"), stored());
        assertTrue(!files.get(0).exists() && !files.get(1).exists() && files.get(2).exists());
        assertEquals(1, grid().getChildCount());

        // Select-all now covers only the remaining c.png, and confirming removes the last row.
        b.ckAll.setChecked(true);
        b.tvDelelte.performClick();
        confirm();
        assertTrue(stored().isEmpty());
    }

    /** The device's image decoder: Robolectric's has no file route on SDK 35, so it reads the file as a stream. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source) throws IOException {
            // 16 * 1024 is the size of the read buffer handed to the stream overload.
            return nCreate(new FileInputStream(fd), new byte[16 * 1024], animated, source);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void tapOutsideEditModeOpensDetailsThatShareAndSave() throws Exception {
        File a = open("a.png").get(0);
        tap("a.png");
        Intent details = shadowOf(main).getNextStartedActivity();
        ImageDetailsActivity activity = Robolectric.buildActivity(ImageDetailsActivity.class, details).setup().get();
        ImageView shown = activity.findViewById(R.id.iv_details);
        // The drawable is not there right after setup, so the test polls up to 50 times, 50 ms
        // apart (about 2.5 s), draining the looper each time.
        for (int i = 0; i < 50 && shown.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(shown.getDrawable());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        activity.findViewById(R.id.tv_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wechat).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("image/*", sent.getType());
        activity.findViewById(R.id.tv_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_qq).performClick();
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());

        // Once the storage permission is granted, confirming the download puts a copy in the
        // dearxy folder that must match the source's size, and inserts into the MediaStore images
        // table.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.tv_down).performClick();
        confirm();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "dearxy").listFiles();
        assertEquals(a.length(), saved[0].length());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}

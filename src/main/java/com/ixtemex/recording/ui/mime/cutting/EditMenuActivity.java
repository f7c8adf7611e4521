/*
 * Lets the user pick a moment of the video named by the "videoPath" extra on a SeekBar counted in
 * milliseconds, previews the frame at that moment, and on capture writes it as a PNG under the
 * Images folder with a matching ImageEntity row. One MediaMetadataRetriever, opened in initView
 * and released in onDestroy, serves both the preview and the capture. The time label follows every
 * SeekBar change, while the frame is decoded again only when a drag ends.
 */
package com.ixtemex.recording.ui.mime.cutting;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.ixtemex.recording.R;
import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.databinding.ActivityEditMenuBinding;
import com.ixtemex.recording.entitys.ImageEntity;
import com.ixtemex.recording.utils.FileUtils;
import com.ixtemex.recording.utils.VTBStringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 视频截图: captures the frame at the chosen moment as an image.
 */
public class EditMenuActivity extends BaseActivity<ActivityEditMenuBinding, BasePresenter> {
    private MediaMetadataRetriever retriever;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_edit_menu);
    }

    @Override
    public void initView() {
        retriever = new MediaMetadataRetriever();
        // Stays 0 when the extra is missing, the file cannot be read or it reports no duration;
        // the SeekBar max is then 0, so only moment 0 can be chosen.
        long length = 0;
        try {
            retriever.setDataSource(getIntent().getStringExtra("videoPath"));
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (d != null) length = Long.parseLong(d);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        binding.sbMenuTime.setMax((int) length);
        showTime();
        showFrame();
    }

    private void showTime() {
        binding.tvMenuTime.setText("截取时间：" + VTBStringUtils.millisecondsConvertToHMS(binding.sbMenuTime.getProgress()));
    }

    // The frame at the SeekBar's moment (ms), or null when the video gives none.
    private Bitmap frame() {
        try {
            // Progress is in ms and getFrameAtTime takes µs, so 2500 becomes 2,500,000.
            // OPTION_CLOSEST_SYNC returns the sync frame nearest that time, which can lie a little
            // before or after it.
            return retriever.getFrameAtTime(binding.sbMenuTime.getProgress() * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void showFrame() {
        binding.ivMenuFrame.setImageBitmap(frame());
    }

    @Override
    public void bindEvent() {
        binding.ivMenuBack.setOnClickListener(this);
        binding.tvMenuCapture.setOnClickListener(this);
        binding.sbMenuTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showTime();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the label follows the drag; the frame is decoded once, when the thumb is
                // released.
                showFrame();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_menu_back:
                finish();
                break;
            case R.id.tv_menu_capture:
                capture();
                break;
            default:
        }
    }

    private void capture() {
        // Decodes the frame again rather than reusing the preview, so the saved image matches the
        // SeekBar's current position.
        Bitmap bitmap = frame();
        if (bitmap == null) {
            ToastUtils.showShort("未获取到画面");
            return;
        }
        File dir = new File(FileUtils.getBaseFilePath(mContext, "Images"));
        // If the folder cannot be made, the FileOutputStream below throws FileNotFoundException,
        // and that is handled as a save failure.
        dir.mkdirs();
        File out = new File(dir, "img-" + System.currentTimeMillis() + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
            // Returns before the insert, so a file that failed to write gets no database row.
            return;
        }
        ImageEntity entity = new ImageEntity();
        entity.setName(out.getName());
        entity.setPath(out.getPath());
        // The row stores the full file path, and id is left 0 so Room assigns it.
        DatabaseManager.getInstance(mContext).getImageDao().insert(entity);
        ToastUtils.showShort("截取成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }
}

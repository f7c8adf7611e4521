/*
 * Trims the video named by the "VideoFilePath" extra. Two SeekBars in milliseconds choose start
 * and end; save() checks the span, cut() copies the compressed samples of every track into a new
 * mp4 under the VideoEdit folder, and a VideoHistoryEntity of type "edit" is inserted for the
 * result. The only state save() shares with the rest of the class is the path read in initView.
 * cut() is static, takes its times in microseconds and only touches the two files.
 */
package com.ixtemex.recording.ui.mime.editVideo;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.ixtemex.recording.R;
import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.databinding.ActivityVideoEditBinding;
import com.ixtemex.recording.entitys.VideoHistoryEntity;
import com.ixtemex.recording.utils.FileUtils;
import com.ixtemex.recording.utils.VTBStringUtils;
import com.ixtemex.recording.utils.VTBTimeUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 视频剪辑: the span between start and end is copied into a new mp4 without re-encoding.
 */
public class VideoEditActivity extends BaseActivity<ActivityVideoEditBinding, BasePresenter> {
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_video_edit);
    }

    @Override
    public void initView() {
        videoPath = getIntent().getStringExtra("VideoFilePath");
        // Stays 0 when the duration cannot be read. Both bars then have max 0, and save() always
        // refuses because end 0 is not after start 0.
        long length = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(videoPath);
            String d = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (d != null) length = Long.parseLong(d);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException ignored) {
            }
        }
        binding.tvEditDuration.setText("视频时长：" + VTBStringUtils.millisecondsConvertToHMS(length));
        binding.sbEditStart.setMax((int) length);
        binding.sbEditEnd.setMax((int) length);
        // The end bar starts at the full length, so by default the span is the whole video.
        binding.sbEditEnd.setProgress((int) length);
        showTimes();
    }

    private void showTimes() {
        binding.tvEditStart.setText("开始：" + VTBStringUtils.millisecondsConvertToHMS(binding.sbEditStart.getProgress()));
        binding.tvEditEnd.setText("结束：" + VTBStringUtils.millisecondsConvertToHMS(binding.sbEditEnd.getProgress()));
    }

    @Override
    public void bindEvent() {
        binding.ivEditBack.setOnClickListener(this);
        binding.tvEditSave.setOnClickListener(this);
        // One listener serves both bars and rewrites both labels. It does not keep start below
        // end; save() checks that instead.
        SeekBar.OnSeekBarChangeListener l = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showTimes();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.sbEditStart.setOnSeekBarChangeListener(l);
        binding.sbEditEnd.setOnSeekBarChangeListener(l);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_back:
                finish();
                break;
            case R.id.tv_edit_save:
                save();
                break;
            default:
        }
    }

    private void save() {
        long start = binding.sbEditStart.getProgress();
        long end = binding.sbEditEnd.getProgress();
        // Equal or reversed positions are refused; start 5000 with end 5000 shows the toast and
        // writes nothing.
        if (end <= start) {
            ToastUtils.showShort("结束时间需晚于开始时间");
            return;
        }
        File dir = new File(FileUtils.getBaseFilePath(mContext, "VideoEdit"));
        dir.mkdirs();
        File out = new File(dir, "edit-" + System.currentTimeMillis() + ".mp4");
        try {
            // ms to µs for MediaExtractor, e.g. 5000 ms becomes 5,000,000 µs.
            cut(videoPath, out.getPath(), start * 1000, end * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the partly written file, and no database row is made.
            out.delete();
            ToastUtils.showShort("剪辑失败");
            return;
        }
        VideoHistoryEntity entity = new VideoHistoryEntity();
        entity.setName(out.getName());
        entity.setPath(out.getPath());
        // MB rounded to two decimals, and the double is appended as text: 5,000,000 bytes /
        // 1,048,576 = 4.768… gives "4.77MB", while 1,572,864 bytes gives "1.5MB".
        entity.setSize(FileUtils.getFileOrFilesSize(out.getPath(), 3) + "MB");
        // The stored duration is the chosen span, so start 5000 and end 65000 give "00:01:00". The
        // file itself begins at the sync frame at or before start.
        entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(end - start));
        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        entity.setType("edit");
        DatabaseManager.getInstance(mContext).getHistoryDao().insert(entity);
        ToastUtils.showShort("保存成功");
        finish();
    }

    // Copies each track's samples from the sync frame before startUs up to endUs, shifted to start at 0.
    private static void cut(String src, String dst, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int count = extractor.getTrackCount();
            // Becomes the earliest first-sample time over all tracks, the offset that moves the
            // clip to 0.
            long base = Long.MAX_VALUE;
            // One track selected at a time (Robolectric's extractor allows only one); muxer tracks are numbered in order.
            for (int i = 0; i < count; i++) {
                muxer.addTrack(extractor.getTrackFormat(i));
                extractor.selectTrack(i);
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                // getSampleTime is -1 when a track has no sample left after the seek, so it is
                // clamped to 0. For a video sync frame at 4,200,000 and audio at 4,990,000, base
                // is 4,200,000.
                base = Math.min(base, Math.max(0, extractor.getSampleTime()));
                extractor.unselectTrack(i);
            }
            muxer.start();
            // Holds one sample at a time; 4 << 20 is 4,194,304 bytes.
            ByteBuffer buffer = ByteBuffer.allocate(4 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int i = 0; i < count; i++) {
                extractor.selectTrack(i);
                // Seeks again because the track was unselected after the first pass.
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                while (true) {
                    buffer.clear();
                    int size = extractor.readSampleData(buffer, 0);
                    long time = extractor.getSampleTime();
                    // The track ends at its last sample (size -1) or at the first sample past
                    // endUs; a sample exactly at endUs is still written.
                    if (size < 0 || time > endUs) break;
                    // SAMPLE_FLAG_SYNC has the value of BUFFER_FLAG_KEY_FRAME.
                    info.set(0, size, Math.max(0, time - base), extractor.getSampleFlags());
                    muxer.writeSampleData(i, buffer, info);
                    extractor.advance();
                }
                extractor.unselectTrack(i);
            }
            // Finishes the mp4. The finally block releases both objects even when a step throws,
            // and the exception then reaches save().
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }
}

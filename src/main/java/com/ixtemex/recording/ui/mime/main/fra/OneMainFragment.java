/*
 * Runs a home screen that records the device screen to MP4 files and manages a history list of
 * those recordings. Starting goes through runtime permissions, then the system screen-capture
 * consent, then builds fixed video and audio encoder settings, a virtual display and a
 * ScreenRecorder that writes into a "Screenshots" folder. Stopping, whether from the button, a
 * stop broadcast or the system ending the projection, funnels into stopRecorder, and a user stop
 * also saves a history row through the DAO. The list is reloaded from the DAO after every change.
 * Item actions on the list open clipping or editing screens, share, export, delete or rename a
 * recording.
 */
package com.ixtemex.recording.ui.mime.main.fra;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodecInfo;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.RewritePopwindow;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixtemex.recording.R;
import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.dao.VideoHistoryDao;
import com.ixtemex.recording.databinding.FraMainOneBinding;
import com.ixtemex.recording.entitys.VideoHistoryEntity;
import com.ixtemex.recording.ui.adapter.VideoHistoryAdapter;
import com.ixtemex.recording.ui.mime.cutting.EditMenuActivity;
import com.ixtemex.recording.ui.mime.editVideo.VideoEditActivity;
import com.ixtemex.recording.utils.FileUtils;
import com.ixtemex.recording.utils.ShareFileUtil;
import com.ixtemex.recording.utils.VTBStringUtils;
import com.ixtemex.recording.utils.VTBTimeUtils;
import com.ixtemex.recording.utils.recorder.AudioEncodeConfig;
import com.ixtemex.recording.utils.recorder.MediaService;
import com.ixtemex.recording.utils.recorder.Notifications;
import com.ixtemex.recording.utils.recorder.ScreenRecorder;
import com.ixtemex.recording.utils.recorder.Utils;
import com.ixtemex.recording.utils.recorder.VideoEncodeConfig;
import com.ixtemex.recording.widget.dialog.FileNameInputDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OneMainFragment extends BaseFragment<FraMainOneBinding, BasePresenter> implements BaseAdapterOnClick {
    /**
     * Picture quality picked by the three quality buttons: 0 for the SD button, 1 for HD, 2 for
     * FHD, starting at 1.
     */
    private int definition = 1;//0sd 1hd 2fhd
    /**
     * Elapsed recording time in milliseconds, grown by 1000 on each tick of runnable and saved as
     * the entry's duration when recording stops.
     */
    private long time = 0;
    /**
     * 展示list
     */
    private VideoHistoryAdapter adapter;
    /**
     * list 数据的内存集合
     */
    private List<VideoHistoryEntity> listAda;
    private VideoHistoryDao dao;

    /**
     * Request codes kept beside the launcher; the consent result itself arrives through the
     * launcher callback.
     */
    private final static int REQUEST_MEDIA_PROJECTION = 1;
    private final static int REQUEST_PERMISSIONS = 2;
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Non-null only while a recording is running; onButtonClick uses this to choose between
     * stopping and starting.
     */
    private ScreenRecorder mRecorder;
    /**
     * Kept after a recording stops so a later start can reuse it without asking for consent again,
     * until the projection itself is stopped.
     */
    private MediaProjection mMediaProjection;
    /**
     * Created once and reused across recordings, resized when the chosen width and height change.
     */
    private VirtualDisplay mVirtualDisplay;
    private RewritePopwindow pop;
    /**
     * Path of the item whose share button was tapped last; the share popup's buttons read it.
     */
    private String sharePath;

    /**
     * 前台服务
     */
    private Intent serIntent;

    /**
     * Takes no arguments; all setup happens in initView and bindEvent.
     */
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. getMediaProjection returns null unless the consent screen returned
     * RESULT_OK, so a refusal logs and resets the panel and timer.
     */
    private ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(result.getResultCode(), result.getData());
            if (mediaProjection == null) {
                Log.e("@@", "media projection is null");
                stopRecorder();
                return;
            }
            mMediaProjection = mediaProjection;
            // The callback lets a projection stopped by the system also stop and save the
            // recording. The Handler is built on the thread running this result callback.
            mMediaProjection.registerCallback(mProjectionCallback, new Handler());
            startCapturing(mediaProjection);
        }
    });

    /**
     * 初始化
     */
    public void initView() {
        // Order matters: the DAO, manager and notifications set up here are used by later clicks
        // and callbacks, so this must run before any of them.
        dao = DatabaseManager.getInstance(mContext).getHistoryDao();
        serIntent = new Intent(mContext, MediaService.class);
        // Service started here and stopped in onDestroy, so it lives as long as this fragment.
        mContext.startService(serIntent);
        mMediaProjectionManager = (MediaProjectionManager) mContext.getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mNotifications = new Notifications(mContext.getApplicationContext());
        pop = new RewritePopwindow(mContext, this);
        listAda = new ArrayList<>();
        // Scrolling is turned off, so the list shows at its full height inside the page layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        };
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter is given listAda, and each refresh clears and refills that same list before
        // handing it back to the adapter.
        adapter = new VideoHistoryAdapter(mContext, listAda, R.layout.item_video, this);
        binding.recycler.setAdapter(adapter);
        VTBEventMgr.getInstance().statEventExpress(getActivity(), binding.container5);
    }

    /**
     * 绑定view的事件
     */
    public void bindEvent() {
        binding.conStop.setOnClickListener(this);
        binding.conYes.setOnClickListener(this);
        binding.conStart.setOnClickListener(this);
        binding.imageView5.setOnClickListener(this);
        binding.imageView6.setOnClickListener(this);
        binding.ivSd.setOnClickListener(this);
        binding.ivHd.setOnClickListener(this);
        binding.ivFhd.setOnClickListener(this);
        // Search field: the search action filters the history by name, and an empty or blank query
        // shows every recording again.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both constants are accepted as the trigger. false is returned either way, so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION) {
                    String name = v.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {//为空展示所有列表
                        showList();
                    } else {
                        listAda.clear();
                        // Restricted to rows of type "screen", matching the type written when a
                        // recording is saved.
                        listAda.addAll(dao.queryAll("screen", name));
                        adapter.addAllAndClear(listAda);
                    }
                    VTBStringUtils.closeSoftKeyboard(mContext);
                    return false;
                }
                return false;
            }
        });
    }


    /**
     * 点击事件回调处理
     */
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.con_start:
                // Start path: permissions first, then the event step, and only after that the
                // capture request in onButtonClick. A denied permission leaves the panel
                // unchanged.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isRequestResult) {
                        if (isRequestResult) {
                            VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                                @Override
                                public void eventFinish() {
                                    onButtonClick(view);
                                    binding.conStart.setVisibility(View.GONE);
                                    binding.conOperation.setVisibility(View.VISIBLE);
                                    // Timer reset for the new recording: time goes to 0 and the
                                    // first tick comes after 1000 ms, so the label reads one
                                    // second after the first second.
                                    time = 0L;
                                    binding.tvTime.setText("00:00:00");
                                    handler.postDelayed(runnable, 1000);
                                }
                            });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE);


                break;
            // Stops and saves when a recorder exists. The timer is stopped in both cases.
            case R.id.con_yes:
                if (mRecorder != null) onButtonClick(view);
                handler.removeCallbacks(runnable);
                binding.conStart.setVisibility(View.VISIBLE);
                binding.conOperation.setVisibility(View.GONE);
                break;
            // isPortrait decides which way width and height are taken.
            case R.id.imageView5:
                // Portrait gives a 480x720 recording and landscape 720x480; the chosen button's
                // icon is swapped to show the choice.
                isPortrait = true;
                binding.imageView5.setImageResource(R.mipmap.ic_home_04);
                binding.imageView6.setImageResource(R.mipmap.ic_home_01);
                break;
            case R.id.imageView6:
                isPortrait = false;
                binding.imageView5.setImageResource(R.mipmap.ic_home_02);
                binding.imageView6.setImageResource(R.mipmap.ic_home_03);
                break;
            case R.id.iv_sd:
                // Each quality button stores its level and shows its own icon as selected and the
                // other two as not selected.
                definition = 0;
                binding.ivSd.setImageResource(R.mipmap.ic_home_sd);
                binding.ivHd.setImageResource(R.mipmap.ic_home_hd_un);
                binding.ivFhd.setImageResource(R.mipmap.ic_home_fhd_un);
                break;
            case R.id.iv_hd:
                definition = 1;
                binding.ivSd.setImageResource(R.mipmap.ic_home_sd_un);
                binding.ivHd.setImageResource(R.mipmap.ic_home_hd);
                binding.ivFhd.setImageResource(R.mipmap.ic_home_fhd_un);
                break;
            case R.id.iv_fhd:
                definition = 2;
                binding.ivSd.setImageResource(R.mipmap.ic_home_sd_un);
                binding.ivHd.setImageResource(R.mipmap.ic_home_hd_un);
                binding.ivFhd.setImageResource(R.mipmap.ic_home_fhd);
                break;
            // Both share buttons close the popup and share the file at sharePath, which
            // baseOnClick set when the popup opened.
            case R.id.ll_wechat:
                pop.dismiss();
                ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(sharePath), false);
                break;

            case R.id.ll_qq:
                pop.dismiss();
                ShareFileUtil.getInstance(mContext).shareImageToQQ(new File(sharePath));
                break;
        }
    }

    /**
     * Runs on the main looper, so the time label is updated on the UI thread. Message 10000 is the
     * only one handled.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 10000:
                    binding.tvTime.setText(VTBStringUtils.millisecondsConvertToHMS(time));
                    break;
            }
        }
    };
    /**
     * Self-rescheduling tick: each run adds 1000 ms and posts itself again 1000 ms later. Example:
     * after 65 ticks time is 65000. It runs until removeCallbacks is called in con_yes,
     * stopRecorder or onDestroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time += 1000;
            handler.sendEmptyMessage(10000);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Reloads every "screen" row from the DAO into listAda and the adapter; called after each
     * save, delete, rename and on resume.
     */
    private void showList() {
        listAda.clear();
        listAda.addAll(dao.queryAll("screen"));
        adapter.addAllAndClear(listAda);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order: the recorder stops first, then the display it draws into is released, then the
        // projection is stopped with its callback removed beforehand, so onStop does not run again
        // during teardown.
        stopRecorder();
        if (mVirtualDisplay != null) {
            mVirtualDisplay.setSurface(null);
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mMediaProjection != null) {
            mMediaProjection.unregisterCallback(mProjectionCallback);
            mMediaProjection.stop();
            mMediaProjection = null;
        }
        handler.removeCallbacks(runnable);
        // Stops the service started in initView.
        mContext.stopService(serIntent);
    }


    /* 录屏的初始化  start */
    private boolean isPortrait = true;//true 竖屏
    /**
     * Called when the projection ends, including when the system stops it. A running recording is
     * stopped and saved before the display and projection references are dropped.
     */
    private MediaProjection.Callback mProjectionCallback = new MediaProjection.Callback() {
        @Override
        public void onStop() {
            if (mRecorder != null) {
                stopRecordingAndOpenFile(mContext);
            }
            // A stopped projection can't capture again, so the next start asks for consent.
            if (mVirtualDisplay != null) mVirtualDisplay.release();
            mVirtualDisplay = null;
            mMediaProjection = null;
        }
    };

    /**
     * Toggle used for both start and stop. With a recorder it stops and saves; otherwise it reuses
     * a kept projection or launches the consent screen, whose callback calls startCapturing.
     */
    private void onButtonClick(View v) {
        if (mRecorder != null) {
            stopRecordingAndOpenFile(v.getContext());
        } else {
            MediaProjection mediaProjection = mMediaProjection;
            if (mediaProjection == null) {
                requestMediaProjection();
            } else {
                startCapturing(mediaProjection);
            }
        }
    }

    /**
     * Shows the system consent screen; the result comes back in the launcher callback set up as a
     * field.
     */
    private void requestMediaProjection() {
        Intent captureIntent = mMediaProjectionManager.createScreenCaptureIntent();
        launcher.launch(captureIntent);
    }

    /**
     * Builds the configs, the output file and the recorder, then starts it. A missing video config
     * stops with a toast. A folder that can't be made, or missing permissions, end in
     * cancelRecorder.
     */
    private void startCapturing(MediaProjection mediaProjection) {
        VideoEncodeConfig video = createVideoConfig();
        // A null audio config is passed on as is to the recorder.
        AudioEncodeConfig audio = createAudioConfig(); // audio can be null
        if (video == null) {
            toast(getString(R.string.create_screenRecorder_failure));
            return;
        }

        File dir = getSavingDir();
        // getSavingDir makes only the last folder level; this retries with mkdirs, which also
        // makes missing parent folders.
        if (!dir.exists() && !dir.mkdirs()) {
            cancelRecorder();
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
        // Name made from a timestamp and the size, for example a portrait recording ends in
        // "-480x720.mp4".
        final File file = new File(dir, "Screenshots-" + format.format(new Date())
                + "-" + video.width + "x" + video.height + ".mp4");
        Log.d("@@", "Create recorder with :" + video + " \n " + audio + "\n " + file);
        mRecorder = newRecorder(mediaProjection, video, audio, file);
        // Permissions are checked again after the recorder exists, so cancelRecorder has a
        // recorder to stop and shows its toast.
        if (hasPermissions()) {
            startRecorder();
        } else {
            cancelRecorder();
        }
    }

    /**
     * Puts the fixed settings from the getters below into one config: H.264 ("video/avc") at
     * 2000000 bit/s, 30 fps and a key frame interval of 5.
     */
    private VideoEncodeConfig createVideoConfig() {
        final String codec = getSelectedVideoCodec();
        if (codec == null) {
            // no selected codec
            return null;
        }
        // The pair is {720, 480}. In portrait (isPortrait true) the width is 480 and the height
        // 720; in landscape they swap to 720x480.
        int[] selectedWidthHeight = getSelectedWidthHeight();
        final int width = selectedWidthHeight[isLandscape() ? 0 : 1];
        final int height = selectedWidthHeight[isLandscape() ? 1 : 0];
        final int framerate = getSelectedFramerate();
        final int iframe = getSelectedIFrameInterval();
        final int bitrate = getSelectedVideoBitrate();
        final MediaCodecInfo.CodecProfileLevel profileLevel = getSelectedProfileLevel();
        return new VideoEncodeConfig(width, height, bitrate,
                framerate, iframe, codec, "video/avc", profileLevel);
    }

    /**
     * AAC ("audio/mp4a-latm") at 80000 bit/s, 44100 Hz, one channel, profile 1. Returns null only
     * when no audio codec name is given.
     */
    private AudioEncodeConfig createAudioConfig() {
        final String codec = getSelectedAudioCodec();
        if (codec == null) {
            // no selected audio encoder
            return null;
        }
        final int bitrate = getSelectedAudioBitrate();
        final int samplerate = getSelectedAudioSampleRate();
        final int channelCount = getSelectedAudioChannelCount();
        final int profile = getSelectedAudioProfile();
        return new AudioEncodeConfig(codec, "audio/mp4a-latm", bitrate, samplerate, channelCount, profile);
    }

    /**
     * The recorder draws into the shared virtual display and writes to output. Its callback keeps
     * the notification current and handles the end of a recording.
     */
    private ScreenRecorder newRecorder(MediaProjection mediaProjection, VideoEncodeConfig video,
                                       AudioEncodeConfig audio, final File output) {
        final VirtualDisplay display = getOrCreateVirtualDisplay(mediaProjection, video);
        ScreenRecorder r = new ScreenRecorder(video, audio, display, output.getAbsolutePath());
        r.setCallback(new ScreenRecorder.Callback() {
            // Presentation time of the first frame in microseconds; 0 means no frame has been seen
            // yet.
            long startTime = 0;

            @Override
            public void onStop(Throwable error) {
                // stopRecorder changes views, so it is posted to the UI thread.
                mContext.runOnUiThread(() -> {
                    stopRecorder();
                });
                // On error the partly written file is deleted. On success a media scan broadcast
                // is sent so the file shows up in media apps.
                if (error != null) {
                    toast("Recorder error ! See logcat for more details");
                    error.printStackTrace();
                    output.delete();
                } else {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setData(Uri.fromFile(output));
                    mContext.sendBroadcast(intent);
                }
            }

            @Override
            public void onStart() {
                mNotifications.recording(0);
            }

            @Override
            public void onRecording(long presentationTimeUs) {
                // The first reported time becomes the base. Example: a frame 3000000 µs after the
                // base gives 3000 ms in the notification.
                if (startTime <= 0) {
                    startTime = presentationTimeUs;
                }
                mNotifications.recording((presentationTimeUs - startTime) / 1000);
            }
        });
        return r;

    }

    /**
     * Returns mVirtualDisplay, making it on first use with density 1 and no surface. Later calls
     * check the current size and resize only when it differs from the config, for example after
     * switching between portrait and landscape.
     */
    private VirtualDisplay getOrCreateVirtualDisplay(MediaProjection mediaProjection, VideoEncodeConfig config) {
        if (mVirtualDisplay == null) {
            mVirtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder-display0",
                    config.width, config.height, 1 /*dpi*/,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                    null /*surface*/, null, null);
        } else {
            // resize if size not matched
            Point point = new Point();
            mVirtualDisplay.getDisplay().getSize(point);
            if (point.x != config.width || point.y != config.height) {
                mVirtualDisplay.resize(config.width, config.height, 1);
            }
        }
        return mVirtualDisplay;
    }

    private File getSavingDir() {
        // Folder named "Screenshots" under the path from VtbFileUtil; the folder is made here when
        // missing.
        File file = new File(VtbFileUtil.getBaseFilePath(mContext, "Screenshots"));
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Shows the permission-denied message and stops, but only when a recorder was already built;
     * with no recorder it does nothing.
     */
    private void cancelRecorder() {
        if (mRecorder == null) {
            return;
        }
        Toast.makeText(mContext, getString(R.string.permission_denied_screen_recorder_cancel), Toast.LENGTH_SHORT).show();
        stopRecorder();
    }

    /**
     * Starts the recorder, then listens for ACTION_STOP until stopRecorder unregisters it, and
     * sends the task to the background so other screens can be recorded.
     */
    private void startRecorder() {
        if (mRecorder == null) {
            return;
        }
        mRecorder.start();
        mContext.registerReceiver(mStopActionReceiver, new IntentFilter(ACTION_STOP));
        mContext.moveTaskToBack(true);
    }

    /**
     * Can be called more than once: from onDestroy, from the projection callback and from the
     * recorder's onStop. A null recorder is skipped, and unregisterReceiver throws when the
     * receiver is not registered, so that exception is swallowed. The timer stops and the start
     * button shows again.
     */
    private void stopRecorder() {
        // Clears the recording notification.
        mNotifications.clear();
        handler.removeCallbacks(runnable);
        binding.conStart.setVisibility(View.VISIBLE);
        binding.conOperation.setVisibility(View.GONE);
        if (mRecorder != null) {
            mRecorder.quit();
        }
        mRecorder = null;
        try {
            mContext.unregisterReceiver(mStopActionReceiver);
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Fixed encoder choices follow. Each getter returns a constant, so the config builders never
     * see the null codec branch in practice.
     */
    private String getSelectedVideoCodec() {
        return "OMX.google.h264.encoder";
    }

    /**
     * Pair given as {720, 480}; createVideoConfig picks the order by orientation.
     */
    private int[] getSelectedWidthHeight() {
        return new int[]{720, 480};
    }

    private boolean isLandscape() {
        //true 横向
        return !isPortrait;
    }

    private int getSelectedVideoBitrate() {
        return 2000000;
    }

    private int getSelectedFramerate() {
        return 30;
    }

    private int getSelectedIFrameInterval() {
        return 5;
    }

    private MediaCodecInfo.CodecProfileLevel getSelectedProfileLevel() {
        // Profile level from Utils for the name "Default".
        return Utils.toProfileLevel("Default");
    }

    private String getSelectedAudioCodec() {
        return "OMX.google.aac.encoder";
    }

    private int getSelectedAudioBitrate() {
        return 80000;
    }

    private int getSelectedAudioProfile() {
        return 1;
    }

    private int getSelectedAudioSampleRate() {
        return 44100;
    }

    private int getSelectedAudioChannelCount() {
        return 1;
    }

    /**
     * checkPermission gives PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). Both results are
     * ORed, so the result is 0 only when both are granted: 0|0 is 0, while 0|-1 is -1.
     */
    private boolean hasPermissions() {
        PackageManager pm = mContext.getPackageManager();
        String packageName = mContext.getPackageName();
        int granted = pm.checkPermission(Manifest.permission.RECORD_AUDIO, packageName) | pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName);
        return granted == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Formats with Locale.US only when extra arguments are given. The device country "BR" gets a
     * long toast, other countries a short one. Shown on the UI thread even when called from
     * another thread, as the recorder's onStop does.
     */
    private void toast(String message, Object... args) {
        String msg = args.length == 0 ? message : String.format(Locale.US, message, args);
        Locale locale = Locale.getDefault();
        String countryCode = locale.getCountry();
        int length = countryCode.equals("BR") ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        final Toast t = Toast.makeText(mContext, msg, length);

        if (Looper.myLooper() != Looper.getMainLooper()) {
            mContext.runOnUiThread(t::show);
        } else {
            t.show();
        }
    }

    public static final String ACTION_STOP = "com.txjdtx.gqpmlz.action.STOP";
    /**
     * Stops and saves when a broadcast with ACTION_STOP arrives; registered only from
     * startRecorder until stopRecorder.
     */
    private BroadcastReceiver mStopActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_STOP.equals(intent.getAction())) {
                stopRecordingAndOpenFile(context);
            }
        }
    };
    private Notifications mNotifications;

    /**
     * Requires a running recorder: the saved path is read before stopRecorder sets mRecorder to
     * null, so swapping those two steps would fail. The file is then written to the DAO as a
     * "screen" entry.
     */
    private void stopRecordingAndOpenFile(Context context) {
        File file = new File(mRecorder.getSavedPath());
        stopRecorder();
        Toast.makeText(context, getString(R.string.recorder_stopped_saved_file) + " " + file, Toast.LENGTH_LONG).show();
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        try {
            // disable detecting FileUriExposure on public file
            LogUtil.e("--------------", file.getPath());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
        // Duration comes from the on-screen timer, and the size from FileUtils as a number
        // followed by "MB".
        VideoHistoryEntity entity = new VideoHistoryEntity();
        entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        entity.setPath(file.getPath());
        entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(time));
        entity.setName(file.getName());
        entity.setSize(FileUtils.getFileOrFilesSize(file.getPath(), 3) + "MB");
        entity.setType("screen");
        dao.insert(entity);
        // Refreshes the list so the new recording appears at once.
        showList();
    }


    /**
     * item 点击事件
     */
    @Override
    public void baseOnClick(View view, int position, Object o) {
        // position indexes listAda, the same list the adapter shows; each list refresh replaces
        // its contents.
        switch (view.getId()) {
            // Clip and edit open their screens with the item's path under different keys:
            // "videoPath" for clipping, "VideoFilePath" for editing.
            case R.id.tv_clip://截取
                Bundle bundle = new Bundle();
                bundle.putString("videoPath", listAda.get(position).getPath());
                skipAct(EditMenuActivity.class, bundle);
                break;
            case R.id.tv_edit://剪辑
                Bundle bundle1 = new Bundle();
                bundle1.putString("VideoFilePath", listAda.get(position).getPath());
                skipAct(VideoEditActivity.class, bundle1);
                break;
            case R.id.tv_share://分享
                // The path is kept for the popup's share buttons, which are handled in
                // onClickCallback.
                sharePath = listAda.get(position).getPath();
                pop.show(view);
                break;
            case R.id.tv_export://导出
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始导出", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Export copies the file under its current name into the folder from
                        // FileUtils, making the folder first when missing, and the toast reports
                        // whether the copy worked.
                        String exportPath = FileUtils.getBaseFilePath(mContext, "dearxy");
                        File file = new File(exportPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        ToastUtils.showShort(FileUtils.copyFile(listAda.get(position).getPath(), exportPath + File.separator + listAda.get(position).getName()) ? "导出成功" : "导出失败");
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.tv_delete://删除
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The database row is deleted only after the file is deleted, so a failed
                        // file delete keeps the entry. The list is reloaded in both cases.
                        if (FileUtils.delete(listAda.get(position).getPath())) {
                            dao.delete(listAda.get(position));
                            ToastUtils.showShort("删除成功");
                        } else {
                            ToastUtils.showShort("删除失败");
                        }
                        showList();
                    }

                    @Override
                    public void cancel() {
                    }
                });

                break;
            case R.id.tv_edit_name://重命名
                FileNameInputDialog dialog = new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                    @Override
                    public void onYes(String name) {
                        // ".mp4" is appended when missing, so "clip" and "clip.mp4" are the same
                        // name. A name equal to the current one is rejected before any file is
                        // touched.
                        if (!name.endsWith(".mp4")) {
                            name += ".mp4";
                        }
                        if (name.equals(listAda.get(position).getName())) {
                            ToastUtils.showShort("名字重复,请更换名字");
                            return;
                        }
                        // An empty result from reName is treated as a clash with an existing file,
                        // and the entry is left unchanged.
                        String pathRes = FileUtils.reName(listAda.get(position).getPath(), name);
                        if (StringUtils.isEmpty(pathRes)) {
                            ToastUtils.showShort("文件已存在,请更换名字");
                            return;
                        }
                        // The entry in listAda is updated in place and saved through dao.update,
                        // then the list is reloaded.
                        VideoHistoryEntity entity = listAda.get(position);
                        entity.setName(name);
                        entity.setPath(pathRes);
                        dao.update(entity);
                        showList();
                        ToastUtils.showShort("重命名成功");
                    }

                    @Override
                    public void onNo() {

                    }
                });
                dialog.show();

                break;
        }
    }

    /**
     * 获取布局id
     */
    public int onSetLayoutId() {
        // Layout inflated for this fragment.
        return R.layout.fra_main_one;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history each time the page becomes visible, so changes made in the clip or
        // edit screens show on return.
        showList();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB1);
    }
}

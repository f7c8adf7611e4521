/*
 * Shows one image passed in the launching intent and offers three actions: going back, sharing it,
 * or saving a copy. initView reads the ImageEntity and loads its path with Glide. bindEvent routes
 * the back, share and save views to onClickCallback, which also handles the two share popup rows
 * because the popup gets this activity as its click listener. Sharing and saving both read
 * imageEn's path, so they rely on the intent having carried the entity. Saving runs through a
 * storage permission request, then a confirm dialog, then a file copy that is registered with the
 * media store.
 */
package com.ixtemex.recording.ui.mime.imageDetails;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.RewritePopwindow;
import com.ixtemex.recording.R;
import com.ixtemex.recording.databinding.ActivityImageDetailsBinding;
import com.ixtemex.recording.entitys.ImageEntity;
import com.ixtemex.recording.utils.FileUtils;
import com.ixtemex.recording.utils.ShareFileUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 图片详情
 */
public class ImageDetailsActivity extends BaseActivity<ActivityImageDetailsBinding, BasePresenter> {
    /**
     * Entity read from the "imageDetails" extra in initView; its path is the source for display,
     * sharing and saving.
     */
    private ImageEntity imageEn;
    /**
     * Share popup shown from the share button; it is dismissed before either share target runs.
     */
    private RewritePopwindow pop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_image_details);
    }


    @Override
    public void initView() {
        // A missing extra leaves imageEn null, and the Glide load below is then skipped.
        imageEn = (ImageEntity) getIntent().getSerializableExtra("imageDetails");
        if (null!=imageEn){
            Glide.with(mContext).load(imageEn.getPath()).into(binding.ivDetails);
        }
        // The activity is passed as the popup's click listener, which is how the ll_wechat and
        // ll_qq cases reach onClickCallback.
        pop = new RewritePopwindow(mContext,this);
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        //监听
        binding.ivDetailsBack.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvDown.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_details_back:
                finish();
                break;
            case R.id.ll_wechat://分享给微信好友
                pop.dismiss();
                ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(imageEn.getPath()));
                break;
            case R.id.ll_qq://分享qq
                pop.dismiss();
                // QQ sharing takes a decoded Bitmap of the file, while the WeChat branch above
                // takes the File itself.
                ShareFileUtil.getInstance(mContext).shareImageToQQ(BitmapFactory.decodeFile(imageEn.getPath()));
                break;
            case R.id.tv_share://分享
                pop.show(view);
                break;
            case R.id.tv_down://保存本地
                // A refused permission does nothing; only a granted result opens the confirm
                // dialog.
                PermissionManager.requestPermissions(ImageDetailsActivity.this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean permission) {
                        if (permission){
                            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {
                                    // The copy is named by the current time in milliseconds, e.g.
                                    // 12345 gives 12345.gif, so saves made in different
                                    // milliseconds get distinct names.
                                    String destFileName = System.currentTimeMillis()+ ".gif";
                                    // 基础路径 + 文件名称
                                    String fileBasePath =FileUtils.getBaseFilePath(mContext,"dearxy");
                                    File base = new File(fileBasePath);
                                    // The base folder is created on first save so the copy has a
                                    // directory to land in.
                                    if(!base.exists()){
                                        base.mkdirs();
                                    }
                                    String updatePath = fileBasePath + File.separator + destFileName;
                                    // The copy result is kept so that a failed copy skips the
                                    // media store insertion below through the short-circuit &&.
                                    boolean saved = FileUtils.copyFile(imageEn.getPath(),updatePath); //复制文件
                                    File file = new File(updatePath);
                                    try {
                                        // insertImage adds the copy to MediaStore, and the scan
                                        // broadcast makes the file itself visible to the gallery.
                                        // A failed copy or insertion shows a failure toast.
                                        saved = saved && MediaStore.Images.Media.insertImage(getContentResolver(), updatePath, file.getName(), null) != null;
                                        Uri uri = Uri.fromFile(file);
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        // An insertImage that cannot open the file ends up here
                                        // and is reported as a failed save.
                                        saved = false;
                                    }
                                    ToastUtils.showShort(saved ? "保存成功" : "保存失败");
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                    }
                },android.Manifest.permission.WRITE_EXTERNAL_STORAGE);



                break;
            default:
        }
    }

}

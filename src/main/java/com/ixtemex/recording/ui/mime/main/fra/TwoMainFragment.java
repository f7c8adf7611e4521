/*
 * Lists stored video history records of the edit type and gives each row a set of actions: clip,
 * edit, delete, export to a folder, share, and rename. The list reloads from the DAO on every
 * resume and after a delete or rename, and the search box swaps it for a query filtered by name.
 * Row actions reach baseOnClick from the adapter together with the row position, which is used to
 * index listAda. Share stores the path in sharePath and opens a popup; the popup's buttons come
 * back through onClickCallback, which reads that field.
 */
package com.ixtemex.recording.ui.mime.main.fra;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.RewritePopwindow;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixtemex.recording.R;
import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.dao.VideoHistoryDao;
import com.ixtemex.recording.databinding.FraMainTwoBinding;
import com.ixtemex.recording.entitys.VideoHistoryEntity;
import com.ixtemex.recording.ui.adapter.VideoHistoryAdapter;
import com.ixtemex.recording.ui.mime.cutting.EditMenuActivity;
import com.ixtemex.recording.ui.mime.editVideo.VideoEditActivity;
import com.ixtemex.recording.utils.FileUtils;
import com.ixtemex.recording.utils.ShareFileUtil;
import com.ixtemex.recording.utils.VTBStringUtils;
import com.ixtemex.recording.widget.dialog.FileNameInputDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> implements BaseAdapterOnClick {

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    private VideoHistoryAdapter adapter;
    private VideoHistoryDao dao;
    /**
     * This popup holds the two share buttons and reports their clicks to this fragment, so
     * onClickCallback handles them.
     */
    private RewritePopwindow pop;

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getHistoryDao();
        pop = new RewritePopwindow(mContext, this);
        listAda = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter gets this fragment as its BaseAdapterOnClick, so taps on buttons inside rows
        // land in baseOnClick.
        adapter = new VideoHistoryAdapter(mContext, listAda, R.layout.item_video, this);
        binding.recycler.setAdapter(adapter);
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either action code from the keyboard runs the search. An empty or
                // whitespace-only query restores the full list instead of filtering it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION) {
                    String name = v.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        showList();
                    } else {
                        listAda.clear();
                        // Runs a filtered query on the same edit type using the typed name, and
                        // gives the result to the adapter through the shared list.
                        listAda.addAll(dao.queryAll("edit", name));
                        adapter.addAllAndClear(listAda);
                    }
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                // Returning false leaves the event unconsumed, so the default keyboard handling
                // still runs after the search.
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Both share targets read sharePath. Only the tv_share row action sets it, just before
            // the popup opens, so these clicks depend on that order.
            case R.id.ll_wechat:
                pop.dismiss();
                ShareFileUtil.getInstance(mContext).shareWechatFriend(new File(sharePath), false);
                break;
            case R.id.ll_qq:
                pop.dismiss();
                ShareFileUtil.getInstance(mContext).shareImageToQQ(new File(sharePath));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showList();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB2);
    }

    private void showList() {
        listAda.clear();
        // Every reload asks only for records of the edit type, which is the same type the search
        // uses.
        listAda.addAll(dao.queryAll("edit"));
        adapter.addAllAndClear(listAda);
    }

    /**
     * This backing list is shared with the adapter; baseOnClick and its delayed callbacks index it
     * by row position.
     */
    private List<VideoHistoryEntity> listAda;

    /**
     * Holds the path of the row whose share popup is open; it is null until the first share tap.
     */
    private String sharePath;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void baseOnClick(View v, int i, Object o) {
        switch (v.getId()) {
            case R.id.tv_clip:
                // Clip and edit both wait for the statistics callback before opening their
                // screens. They pass the path under different keys: videoPath for the clip menu
                // and VideoFilePath for the editor.
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        bundle.putString("videoPath", listAda.get(i).getPath());
                        skipAct(EditMenuActivity.class, bundle);
                    }
                });
                break;
            case R.id.tv_delete:
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // The database row is removed only when the file deletion succeeds. Either
                        // way the list reloads, so the view matches the table.
                        if (FileUtils.delete(listAda.get(i).getPath())) {
                            dao.delete(listAda.get(i));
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
            case R.id.tv_edit:
                VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        Bundle bundle = new Bundle();
                        bundle.putString("VideoFilePath", listAda.get(i).getPath());
                        skipAct(VideoEditActivity.class, bundle);
                    }
                });
                break;
            case R.id.tv_export:
                // Export needs the storage write permission. If it is refused, nothing more
                // happens; if it is granted, a confirmation dialog follows.
                PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allow) {
                        if (allow) {
                            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始导出", new ConfirmDialog.OnDialogClickListener() {
                                @Override
                                public void confirm() {
                                    // The target folder is the path FileUtils.getBaseFilePath
                                    // returns for dearxy, created together with any missing
                                    // parents. The copy keeps the record's file name, and a toast
                                    // reports whether the copy succeeded.
                                    String baseFilePath = FileUtils.getBaseFilePath(mContext, "dearxy");
                                    File file = new File(baseFilePath);
                                    if (!file.exists()) file.mkdirs();
                                    ToastUtils.showShort(FileUtils.copyFile(listAda.get(i).getPath(), baseFilePath + File.separator + listAda.get(i).getName()) ? "导出成功" : "导出失败");
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_share:
                // Records which file to share before showing the popup anchored at the tapped
                // button.
                sharePath = listAda.get(i).getPath();
                pop.show(v);
                break;
            case R.id.tv_edit_name:
                new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                    @Override
                    public void onYes(String name) {
                        // The .mp4 extension is forced on, so typing clip gives clip.mp4. A name
                        // equal to the current one is rejected before the file is touched.
                        if (!name.endsWith(".mp4")) {
                            name = name + ".mp4";
                        }
                        if (name.equals(listAda.get(i).getName())) {
                            ToastUtils.showShort("名字重复,请更换名字");
                            return;
                        }
                        // An empty result from reName is treated as a clash with an existing file.
                        // Otherwise the entity takes the new name and path, is saved through the
                        // DAO, and the list reloads to show it.
                        String pathRes = FileUtils.reName(listAda.get(i).getPath(), name);
                        if (StringUtils.isEmpty(pathRes)) {
                            ToastUtils.showShort("文件已存在,请更换名字");
                        } else {
                            VideoHistoryEntity entity = listAda.get(i);
                            entity.setName(name);
                            entity.setPath(pathRes);
                            dao.update(entity);
                            showList();
                            ToastUtils.showShort("重命名成功");
                        }
                    }

                    @Override
                    public void onNo() {

                    }
                }).show();
                break;
            default:
                break;
        }
    }
}

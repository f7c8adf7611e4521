/*
 * Shows stored image records in a two-column grid and lets the user switch to a selection mode
 * that deletes the chosen images, both the file and the database row. One fragment-level list
 * backs everything: showList refills it from the DAO on every resume and after a delete, and it
 * hands the same contents to the adapter. The isDelete flag decides whether an item tap flips that
 * entity's selected mark or opens a detail screen. The Edit button is the only place that flips
 * isDelete.
 */
package com.ixtemex.recording.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixtemex.recording.R;
import com.ixtemex.recording.dao.DatabaseManager;
import com.ixtemex.recording.dao.ImageDao;
import com.ixtemex.recording.databinding.FraMainThreeBinding;
import com.ixtemex.recording.entitys.ImageEntity;
import com.ixtemex.recording.ui.adapter.ImageAdapter;
import com.ixtemex.recording.ui.mime.imageDetails.ImageDetailsActivity;
import com.ixtemex.recording.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    private ImageAdapter adapter;
    private ImageDao dao;
    /**
     * This list is shared with the adapter from construction and is refilled in place by showList,
     * so clear and addAll act on the instance the adapter was built with.
     */
    private List<ImageEntity> list;

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getImageDao();
        list = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ImageAdapter(mContext, list, R.layout.item_image);
        binding.recycler.setAdapter(adapter);
        VTBEventMgr.getInstance().statEventBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.tvEdit.setOnClickListener(this);
        binding.tvDelelte.setOnClickListener(this);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<ImageEntity>() {
            @Override
            public void onItemClick(View view, int position, ImageEntity o) {
                // In selection mode, a tap only flips the entity's selected flag and redraws that
                // one row. The flag lives on the entity itself, so it stays until the list
                // contents are replaced.
                if (isDelete) {
                    o.setSe(!o.isSe());
                    adapter.notifyItemChanged(position);
                } else {
                    // Navigation waits for the statistics manager's callback. The tapped entity is
                    // passed whole, as a Serializable extra under imageDetails.
                    VTBEventMgr.getInstance().statEventCommon(getActivity(), new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("imageDetails", o);
                            skipAct(ImageDetailsActivity.class, bundle);
                        }
                    });
                }
            }
        });
        binding.ckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all writes the same flag to every entity and then redraws the whole grid;
                // with an empty list it only redraws.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSe(isChecked);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Toggles selection mode. It shows or hides the delete bar, swaps the button label
                // between cancel and edit, and tells the adapter whether to show selection state.
                isDelete = !isDelete;
                if (isDelete) {
                    binding.conDelete.setVisibility(View.VISIBLE);
                    binding.tvEdit.setText("取消");
                } else {
                    binding.conDelete.setVisibility(View.GONE);
                    binding.tvEdit.setText("编辑");
                }
                adapter.setShow(isDelete);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delelte:
                if (list.size() == 0) return;
                // Selected entities are gathered before the dialog opens, so the confirm callback
                // works on this snapshot even if marks change while the dialog is showing.
                List<ImageEntity> selected = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSe()) {
                        selected.add(list.get(i));
                    }
                }
                // When nothing is selected, no dialog is shown at all.
                if (selected.size() == 0) return;
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // Files are removed one by one first, and then all rows are removed in a
                        // single DAO call.
                        for (int i = 0; i < selected.size(); i++) {
                            FileUtils.delete(selected.get(i).getPath());
                        }
                        dao.delete(selected);
                        // Reloading drops the deleted rows from the grid; selection mode itself
                        // stays on.
                        showList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up any change made to the image table since the last
        // load.
        showList();
        VTBEventMgr.getInstance().statEventTab(getActivity(), EventStatConstant.PAGE_TAB3);
    }

    private void showList() {
        list.clear();
        list.addAll(dao.queryAll());
        adapter.addAllAndClear(list);
    }


    private boolean isDelete;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

}

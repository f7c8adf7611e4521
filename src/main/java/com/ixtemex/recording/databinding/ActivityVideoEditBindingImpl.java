/*
 * Builds the video edit binding. mapBindings fills eight slots from the inflated root, and the
 * private constructor reorders them into the base class's name-ordered fields and keeps the
 * LinearLayout root. It then tags that root and schedules a first rebind. The layout has no
 * expressions, so every rebind only clears the dirty flag.
 */
package com.ixtemex.recording.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtemex.recording.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit_back, 1);
        sViewsWithIds.put(R.id.tv_edit_duration, 2);
        sViewsWithIds.put(R.id.tv_edit_start, 3);
        sViewsWithIds.put(R.id.sb_edit_start, 4);
        sViewsWithIds.put(R.id.tv_edit_end, 5);
        sViewsWithIds.put(R.id.sb_edit_end, 6);
        sViewsWithIds.put(R.id.tv_edit_save, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids numbered 1 to 7 above. There are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout and field order follows the names: sbEditEnd takes slot 6,
        // sbEditStart slot 4, tvEditDuration slot 2, tvEditEnd 5, tvEditSave 7 and tvEditStart 3.
        // Swapping two slots of the same type would still compile but would wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero tells hasPendingBindings that the rebind requested by invalidateAll has run.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Holds typed references to the seven views of the video edit layout: an ImageView, two SeekBars
 * and four TextViews. ActivityVideoEditBindingImpl finds them and passes them to the constructor.
 */
package com.ixtemex.recording.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_video_edit: the views VideoEditActivity uses.
 */
public abstract class ActivityVideoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditBack;
  @NonNull
  public final SeekBar sbEditEnd;
  @NonNull
  public final SeekBar sbEditStart;
  @NonNull
  public final TextView tvEditDuration;
  @NonNull
  public final TextView tvEditEnd;
  @NonNull
  public final TextView tvEditSave;
  @NonNull
  public final TextView tvEditStart;

  /**
   * Arguments come in name order, so the subclass passes slots out of layout order.
   * _localFieldCount is 0 from it.
   */
  protected ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEditBack, SeekBar sbEditEnd, SeekBar sbEditStart, TextView tvEditDuration,
      TextView tvEditEnd, TextView tvEditSave, TextView tvEditStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditBack = ivEditBack;
    this.sbEditEnd = sbEditEnd;
    this.sbEditStart = sbEditStart;
    this.tvEditDuration = tvEditDuration;
    this.tvEditEnd = tvEditEnd;
    this.tvEditSave = tvEditSave;
    this.tvEditStart = tvEditStart;
  }
}

/*
 * Holds typed references to the five views of the edit menu layout, so callers read them as fields
 * instead of looking them up by id. ActivityEditMenuBindingImpl finds the views and passes them to
 * the constructor.
 */
package com.ixtemex.recording.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_edit_menu: the views EditMenuActivity uses.
 */
public abstract class ActivityEditMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenuBack;
  @NonNull
  public final ImageView ivMenuFrame;
  @NonNull
  public final SeekBar sbMenuTime;
  @NonNull
  public final TextView tvMenuCapture;
  @NonNull
  public final TextView tvMenuTime;

  /**
   * Arguments come in name order, not layout order, and the subclass picks each view's slot to
   * match. _localFieldCount, the count of observed fields, is 0 from the subclass.
   */
  protected ActivityEditMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenuBack, ImageView ivMenuFrame, SeekBar sbMenuTime, TextView tvMenuCapture,
      TextView tvMenuTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenuBack = ivMenuBack;
    this.ivMenuFrame = ivMenuFrame;
    this.sbMenuTime = sbMenuTime;
    this.tvMenuCapture = tvMenuCapture;
    this.tvMenuTime = tvMenuTime;
  }
}

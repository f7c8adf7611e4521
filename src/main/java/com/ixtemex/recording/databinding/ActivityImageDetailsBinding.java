/*
 * Holds typed references to the four views of the image details layout, filled once by
 * ActivityImageDetailsBindingImpl from the slots it maps.
 */
package com.ixtemex.recording.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_image_details. Each public field is one view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityImageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageView ivDetailsBack;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvShare;

  /**
   * The views arrive in name order. _localFieldCount, the number of observed fields, is 0 from the
   * subclass.
   */
  protected ActivityImageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetails, ImageView ivDetailsBack, TextView tvDown, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetails = ivDetails;
    this.ivDetailsBack = ivDetailsBack;
    this.tvDown = tvDown;
    this.tvShare = tvShare;
  }
}

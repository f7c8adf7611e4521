/*
 * Holds typed references to thirteen views of the fra_main_one layout: four ConstraintLayouts, a
 * FrameLayout, an EditText, five ImageViews, a RecyclerView and a TextView. FraMainOneBindingImpl
 * finds each by id and passes them once through the constructor, after which the fields never
 * change.
 */
package com.ixtemex.recording.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fra_main_one. Each public field is one view from that layout, set once in the
 * constructor.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conOperation;

  @NonNull
  public final ConstraintLayout conStart;

  @NonNull
  public final ConstraintLayout conStop;

  @NonNull
  public final ConstraintLayout conYes;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivFhd;

  @NonNull
  public final ImageView ivHd;

  @NonNull
  public final ImageView ivSd;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments follow slot order 1 to 13 in the subclass, which matches the name order here.
   * _localFieldCount is the count of observed fields, passed as 0. Adding a view means adding a
   * parameter, a field and a slot together.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conOperation, ConstraintLayout conStart, ConstraintLayout conStop, ConstraintLayout conYes, FrameLayout container5, EditText etSearch, ImageView imageView5, ImageView imageView6, ImageView ivFhd, ImageView ivHd, ImageView ivSd, RecyclerView recycler, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conOperation = conOperation;
    this.conStart = conStart;
    this.conStop = conStop;
    this.conYes = conYes;
    this.container5 = container5;
    this.etSearch = etSearch;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.ivFhd = ivFhd;
    this.ivHd = ivHd;
    this.ivSd = ivSd;
    this.recycler = recycler;
    this.tvTime = tvTime;
  }
}

/*
 * Holds typed references to the seven views of the fra_main_three layout, and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated. The
 * inflate overloads without a component fill in DataBindingUtil's default component and forward to
 * the form that takes one. That form calls inflateInternal with the layout id. bind does the same
 * for an existing view. This type is abstract, so an instance is always a subclass that finds the
 * views and passes them to the constructor.
 */
package com.ixtemex.recording.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.widget.view.StatusBarView;
import com.ixtemex.recording.R;

public abstract class FraMainThreeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckAll;

  @NonNull
  public final ConstraintLayout conDelete;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvDelelte;

  @NonNull
  public final TextView tvEdit;

  /**
   * Each view argument is stored once in a final field, so every reference stays fixed for the
   * life of the binding. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckAll, ConstraintLayout conDelete, FrameLayout container, RecyclerView recycler,
      StatusBarView statusBarView, TextView tvDelelte, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckAll = ckAll;
    this.conDelete = conDelete;
    this.container = container;
    this.recycler = recycler;
    this.statusBarView = statusBarView;
    this.tvDelelte = tvDelelte;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
    // parameters; the inflated view is not added to root.
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false creates the view detached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, null, false, component);
  }

  public static FraMainThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id. The cast presumes view is the
    // root of a fra_main_three tree.
    return (FraMainThreeBinding)bind(component, view, R.layout.fra_main_three);
  }
}

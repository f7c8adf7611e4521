/*
 * Holds typed references to the main layout's page container and four radio buttons, filled once
 * by ActivityMainBindingImpl.
 */
package com.ixtemex.recording.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for R.layout.activity_main. Each public field is one view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 mainPage;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbMy;

  /**
   * The arguments follow the slot order 1 to 5 that the subclass maps. _localFieldCount is the
   * observed field count, 0 from the subclass.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 mainPage, RadioButton rbOne, RadioButton rbTwo, RadioButton rbThree, RadioButton rbMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainPage = mainPage;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
    this.rbThree = rbThree;
    this.rbMy = rbMy;
  }
}

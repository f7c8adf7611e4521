/*
 * Maps each of this app's layout resource ids to the binding class that wraps an inflated view of
 * that layout. The androidx mapper registers an instance of it, and the data binding runtime calls
 * getDataBinder with the layout id and the inflated root. The class holds no state, so each call
 * builds a fresh binding.
 */
package com.ixtemex.recording;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtemex.recording.databinding.*;

/**
 * What the data binding plugin would generate: layout id to binding. The layouts are plain XML
 * without binding tags, so the id alone picks the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The id alone picks the class. An id not in this list falls to the default branch. For
        // example, inflating R.layout.fra_main_my yields a FraMainMyBindingImpl over that root.
        switch (layoutId) {
            case R.layout.activity_launcher: return new ActivityLauncherBindingImpl(component, view);
            case R.layout.activity_main: return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_image_details: return new ActivityImageDetailsBindingImpl(component, view);
            case R.layout.activity_video_edit: return new ActivityVideoEditBindingImpl(component, view);
            case R.layout.activity_edit_menu: return new ActivityEditMenuBindingImpl(component, view);
            case R.layout.fra_main_one: return new FraMainOneBindingImpl(component, view);
            case R.layout.fra_main_two: return new FraMainTwoBindingImpl(component, view);
            case R.layout.fra_main_three: return new FraMainThreeBindingImpl(component, view);
            case R.layout.fra_main_my: return new FraMainMyBindingImpl(component, view);
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

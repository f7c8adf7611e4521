/*
 * Home screen with four pages in a ViewPager2, kept in step with four radio buttons in both
 * directions. initView puts the fragments and the buttons into two lists whose indices match, so
 * page i belongs to button i. Swiping to a page checks its button with the listener briefly
 * removed. Checking a button moves the pager to its page through the shared
 * onCheckedChangeListener, keyed on button id.
 */
package com.ixtemex.recording.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.ixtemex.recording.R;
import com.ixtemex.recording.databinding.ActivityMainBinding;
import com.ixtemex.recording.ui.adapter.MainPager2Adapter;
import com.ixtemex.recording.ui.mime.main.fra.MyMainFragment;
import com.ixtemex.recording.ui.mime.main.fra.OneMainFragment;
import com.ixtemex.recording.ui.mime.main.fra.ThreeMainFragment;
import com.ixtemex.recording.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * Index i here matches index i of mFragmentList and the pager position, which onPageSelected
     * relies on when looking up the button.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }


    @Override
    public void initView() {
        oneFra= OneMainFragment.newInstance();
        twoFra=TwoMainFragment.newInstance();
        threeFra=ThreeMainFragment.newInstance();
        myFra=MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter myadapter = new MainPager2Adapter(mContext, mFragmentList);
        // A limit of 3 with four pages covers every other page on either side, so all four stay
        // loaded whichever one is current.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(myadapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is detached while checking, so this programmatic check does not
                // call setCurrentItem back for the page already selected.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void networkstateChange(boolean isNetworkOn) {

    }

    @Override
    public void onClickCallback(View view) {

    }
    /**
     * Only a button becoming checked moves the pager, and the uncheck event of the previous button
     * is ignored. Ids map to fixed positions 0 to 3 in the order the fragments were added in
     * initView, e.g. rb_three selects page 2.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };
}

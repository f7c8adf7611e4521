/*
 * Empty view and presenter pair for the home screen, adding nothing to the base contracts.
 */
package com.ixtemex.recording.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {

    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter {

    }
}

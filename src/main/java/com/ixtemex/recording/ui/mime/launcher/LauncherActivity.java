/*
 * Splash screen that waits about two seconds, then either asks for privacy consent or goes
 * straight on to the main screen. A countdown Observable completes after three ticks and calls
 * permissionsCheck, and a saved agreement flag decides whether PermissionsDialog comes first.
 * Accepting the dialog and an earlier agreement both end in toMain, which initialises VTBCore and,
 * once that finishes, runs the splash event on the container view. Only when that event finishes
 * is MainActivity started and this activity finished. Refusing the dialog exits the app.
 */
package com.ixtemex.recording.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.ixtemex.recording.common.App;
import com.ixtemex.recording.databinding.ActivityLauncherBinding;
import com.ixtemex.recording.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    /**
     * Subscription to the countdown, kept so onDestroy can dispose it.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(com.ixtemex.recording.R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // Ticks arrive at 0, 1 and 2 seconds. map turns them into 2, 1 and 0, and take(3)
        // completes after the third, so permissionsCheck runs about two seconds after creation.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    // The remaining count is not shown anywhere; only completion matters.
                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        permissionsCheck();
                    }
                });
    }

    /** Leaving the splash ends the countdown, so it does not go on to a closed screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdown.dispose();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }


    @Override
    public void onClickCallback(View view) {

    }
    private void start() {
        // The splash event is shown in binding.container, and navigation waits for its eventFinish
        // callback.
        VTBEventMgr.getInstance().statEventSplash(LauncherActivity.this,binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    private void permissionsCheck() {
        // The agreement flag is only written from onYes, so the dialog appears on each launch
        // until the user accepts once.
        if (!SharedPreferencesUtil.getArgeePrivacy(LauncherActivity.this)) {
            showPermissionsDialog();
        } else {
            toMain();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(LauncherActivity.this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // Third-party SDKs are initialised here right after consent; later launches skip
                // the dialog and so skip this call.
                App.getInstance().initThirdSdk();
                toMain();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining consent closes the app instead of continuing without it.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The type extra carries the enum constant's name as a string. The privacy page
                // also gets the app channel, which the agreement page below does not.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "超清录屏模式");
                intent.putExtra("channelType",App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co.");
                intent.putExtra("replayAppName", "超清录屏模式");
                startActivity(intent);
            }
        });
        permissionsDialog.show();
    }

    @Override
    public void toMain() {
        // Navigation starts only after VTBCore.init reports initFinish, and start then waits on
        // the splash event, so two asynchronous steps sit between consent and MainActivity.
        VTBCore.init(this, App.viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}

package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for the maker's library (com.viterbi.common): the app's name and version. */
public class AboutActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = UserPrivacyOrAgreementActivity.page(this, "关于我们");
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        page.addView(UserPrivacyOrAgreementActivity.text(this, getApplicationInfo().loadLabel(getPackageManager())));
        page.addView(UserPrivacyOrAgreementActivity.text(this, "版本 " + version));
    }
}

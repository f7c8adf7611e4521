package com.viterbi.common.baseUi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.R;

/** Stand-in for the maker's library (com.viterbi.common): shows the privacy policy or the user agreement. */
public class UserPrivacyOrAgreementActivity extends FragmentActivity {
    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        LinearLayout page = page(this, privacy ? "隐私政策" : "用户协议");
        TextView text = text(this, getString(privacy ? R.string.vtb_privacy_text : R.string.vtb_agreement_text,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        page.addView(scroll);
    }

    /** Sets a white page with a back control and a title as content view and returns it. */
    static LinearLayout page(Activity a, String title) {
        LinearLayout page = new LinearLayout(a);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView back = text(a, "< 返回");
        back.setOnClickListener(v -> a.finish());
        page.addView(back);
        TextView t = text(a, title);
        t.setTextSize(20);
        page.addView(t);
        a.setContentView(page);
        return page;
    }

    static TextView text(Activity a, CharSequence s) {
        TextView t = new TextView(a);
        t.setText(s);
        t.setTextColor(Color.DKGRAY);
        t.setTextSize(16);
        int p = (int) (12 * a.getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        return t;
    }
}

package com.viterbi.common.baseUi;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.utils.ToastUtils;

/** Stand-in for the maker's library (com.viterbi.common): sends the user's feedback through a mail app. */
public class FeedbackActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = UserPrivacyOrAgreementActivity.page(this, "意见反馈");
        EditText input = new EditText(this);
        input.setHint("请输入反馈内容");
        input.setMinLines(5);
        input.setTextColor(Color.DKGRAY);
        input.setHintTextColor(Color.GRAY);
        page.addView(input);
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_TEXT, text), "发送反馈"));
            finish();
        });
        page.addView(send);
    }
}

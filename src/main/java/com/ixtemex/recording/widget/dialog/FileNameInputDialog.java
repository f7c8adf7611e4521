/*
 * Shows a dialog with no title, a name field and yes and no buttons, and reports the choice
 * through Callback.
 */
package com.ixtemex.recording.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.ixtemex.recording.R;

/**
 * Asks for a file name. An empty name is refused with a toast and the dialog stays open.
 */
public class FileNameInputDialog extends Dialog {

    public interface Callback {
        void onYes(String name);

        void onNo();
    }

    public FileNameInputDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_file_name);
        EditText etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            // Because of the trim, an input of " a " reaches onYes as "a", and input made only of
            // spaces counts as empty.
            String name = etName.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(context, "请输入名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // On both buttons the dialog is dismissed before the callback is told.
            dismiss();
            callback.onYes(name);
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            callback.onNo();
        });
    }
}

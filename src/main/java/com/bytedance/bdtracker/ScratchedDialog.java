/*
 * Dialog shown once a scratch card is scratched. It only sets its layout and dismisses itself when
 * the close text is tapped.
 */
package com.bytedance.bdtracker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lbvolunteer.youzy.R;

/**
 * 刮卡完成: shown once the card is scratched; 知道了 closes it.
 */
public class ScratchedDialog extends Dialog {
    public ScratchedDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scratched);
        // Views exist only after setContentView, so the listener is attached after it.
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

/*
 * Dialog that shows the saved user's balance in yuan to two decimal places and closes when its
 * close text is tapped.
 */
package com.bytedance.bdtracker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.bean.UserBean;

import java.text.DecimalFormat;

/**
 * 金币余额: shows the saved user's balance; 关闭 closes it.
 */
public class CoinDialog extends Dialog {
    public TextView balanceText;

    public CoinDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coin);
        // getUser returns null until a fetched user has been saved, and the balance then reads as
        // 0.00.
        UserBean user = UserManager.getInstance().getUser();
        balanceText = findViewById(R.id.tv_balance);
        // DecimalFormat "0.00" keeps two places and a leading zero, so a balance of 3.5 reads
        // 我的余额：3.50元.
        balanceText.setText(new StringBuilder("我的余额：")
                .append(new DecimalFormat("0.00").format(user == null ? 0 : user.getAmount())).append("元").toString());
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

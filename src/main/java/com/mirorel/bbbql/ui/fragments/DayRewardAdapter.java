/*
 * Renders the cells of the sign-in reward strip, reading signDays and signMoney from the owning
 * MTaskFragment each time a cell binds. Each position becomes an absolute day number within the
 * current seven-day block, and that number is compared with signDays to pick one of four looks:
 * claimed, next to claim (clickable), the mystery box at position 6, or an upcoming coin.
 */
package com.mirorel.bbbql.ui.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.bdtracker.NextDayClickListener;
import com.lbvolunteer.youzy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class DayRewardAdapter extends CommonAdapter<String> {

    public final MTaskFragment taskFragment;

    public DayRewardAdapter(MTaskFragment taskFragment, Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.taskFragment = taskFragment;
    }

    @Override
    public void convert(final ViewHolder holder, final String mData, int position) {
        int signDays = taskFragment.signDays;
        TextView tvTop = holder.getView(R.id.tv_top);
        TextView tvNum = holder.getView(R.id.tv_num);
        // First day of the current seven-day block. For example, signDays 6 gives 6/7*7+1 = 1,
        // signDays 7 gives 8 and signDays 9 gives 8.
        int daymod7 = signDays / 7 * 7 + 1;
        // The cell's day minus the days signed. With signDays 9, position 0 is day 8 (diff -1,
        // claimed), position 1 is day 9 (diff 0, claimed) and position 2 is day 10 (diff 1, next).
        int diff = daymod7 + position - signDays;
        if (diff <= 0) {
            tvTop.setVisibility(View.INVISIBLE);
            tvNum.setText(mData);
            tvNum.setBackgroundResource(R.drawable.greyanniu);
            tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_b3));
            holder.setText(R.id.tv_date, "已领");
            holder.setTextColorRes(R.id.tv_date, R.color.text_aa);
        } else if (diff == 1) {
            tvTop.setVisibility(View.VISIBLE);
            // The next cell shows signMoney with two decimals and gets the click handler;
            // NextDayClickListener receives this adapter.
            tvTop.setText("¥" + new DecimalFormat("0.00").format(taskFragment.signMoney));
            tvNum.setText("");
            tvNum.setBackgroundResource(R.drawable.fan3bei);
            holder.setText(R.id.tv_date, daymod7 + position + "天");
            holder.setOnClickListener(R.id.tv_num, new NextDayClickListener(this));
            holder.setTextColorRes(R.id.tv_date, R.color.text_6c);
        } else if (position == 6) {
            // 每周最后一天是宝箱
            tvTop.setVisibility(View.VISIBLE);
            tvTop.setText("神秘宝箱");
            tvNum.setText("");
            tvNum.setBackgroundResource(R.drawable.box);
            holder.setText(R.id.tv_date, daymod7 + position + "天");
            holder.setTextColorRes(R.id.tv_date, R.color.text_6c);
        } else {
            tvTop.setVisibility(View.INVISIBLE);
            tvNum.setText(mData);
            tvNum.setBackgroundResource(R.drawable.gold_coin);
            tvNum.setTextColor(Color.WHITE);
            holder.setText(R.id.tv_date, daymod7 + position + "天");
            holder.setTextColorRes(R.id.tv_date, R.color.text_6c);
        }
    }
}

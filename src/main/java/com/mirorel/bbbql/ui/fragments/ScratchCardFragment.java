/*
 * Scratch card tab listing four cards, with top prizes of 5, 10, 20 and 50 yuan. Tapping a card
 * opens ScratchActivity with that card's top prize in the "arg_max_money" extra.
 */
package com.mirorel.bbbql.ui.fragments;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.activitys.ScratchActivity;
import com.mirorel.bbbql.ui.base.BaseFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;

/**
 * 刮刮卡: a few cards; a tap opens ScratchActivity with the card's top prize.
 */
public class ScratchCardFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.frag_scratch;
    }

    /**
     * The list of top prizes fixes both the number and the order of the cards.
     */
    @Override
    public void initRecycler() {
        ((RecyclerView) mRootView.findViewById(R.id.rv_cards)).setAdapter(
                new CommonAdapter<Integer>(mActivity, R.layout.item_card, Arrays.asList(5, 10, 20, 50)) {
                    @Override
                    public void convert(ViewHolder holder, final Integer maxMoney, int position) {
                        // A prize of 20 reads 刮刮卡  最高20元.
                        holder.setText(R.id.tv_card, "刮刮卡  最高" + maxMoney + "元");
                        holder.setOnClickListener(R.id.tv_card, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The prize is put in as an Integer extra, so ScratchActivity must
                                // read it under the same key as an int.
                                startActivity(new Intent(mContext, ScratchActivity.class).putExtra("arg_max_money", maxMoney));
                            }
                        });
                    }
                });
    }

    /**
     * The cards need no listeners beyond those set in convert.
     */
    @Override
    public void initListeners() {
    }

    /**
     * This tab shows no ad, so it loads none.
     */
    @Override
    public void loadAd() {
    }
}

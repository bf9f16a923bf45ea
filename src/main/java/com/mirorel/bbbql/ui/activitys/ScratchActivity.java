/*
 * Shows a scratch card over a nine-cell grid of fruit icons, a banner ad and the maximum prize
 * amount passed in by the caller. initView fills the grid with the eight icons plus one duplicate
 * and shuffles them. It also wires the scratch view so the hint hides when a progress report of
 * zero arrives and a ScratchedDialog opens when scratching completes. On its first resume while
 * StartupState.launched is false, it sets the flag, starts SplashActivity and finishes itself, so
 * the splash page then sends its count requests.
 */
package com.mirorel.bbbql.ui.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.bdtracker.AdManager;
import com.bytedance.bdtracker.ScratchedDialog;
import com.bytedance.bdtracker.StartupState;
import com.mirorel.bbbql.ui.base.BaseActivity;
import com.mirorel.bbbql.weight.GuaGuaView;
import com.lbvolunteer.youzy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.apache.commons.lang3.RandomUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 刮刮乐
 */
public class ScratchActivity extends BaseActivity {
    @BindView(R.id.gua_view)
    public GuaGuaView guaGuaView;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.tv_maxmoney)
    public TextView tvMaxmoney;
    @BindView(R.id.grid)
    public RecyclerView grid;
    @BindView(R.id.banner_container)
    public FrameLayout mBannerContainer;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public ArrayList<Integer> items = new ArrayList<>();
    public Integer[] iconIds = {
            R.drawable.seven,
            R.drawable.orange,
            R.drawable.strawberry,
            R.drawable.watermelon,
            R.drawable.apple,
            R.drawable.cherry,
            R.drawable.grape,
            R.drawable.pitaya
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_scratch;
    }

    @Override
    public void initView() {
        // The extra defaults to 5 when the intent lacks it. Appending "" turns the int into text,
        // because setText(int) would read the number as a string resource id.
        tvMaxmoney.setText(getIntent().getIntExtra("arg_max_money", 5) + "");
        // Copies iconIds into a new ArrayList so the add and shuffle below work on a growable list
        // and leave the array untouched; the list from Arrays.asList alone is fixed-size and would
        // reject add.
        items = new ArrayList<Integer>(Arrays.asList(iconIds));
        // The value from RandomUtils.nextInt is used as an index into iconIds, so it must stay within 0 to 7; one
        // icon then appears twice and the grid holds nine cells.
        items.add(iconIds[RandomUtils.nextInt(0, iconIds.length)]);
        // Shuffled on every initView, so the duplicated icon lands in a different cell each time.
        Collections.shuffle(items);
        grid.setAdapter(new CommonAdapter<Integer>(this, R.layout.rv_item_grid, items) {
            @Override
            public void convert(ViewHolder holder, Integer item, int position) {
                holder.setImageResource(R.id.img_icon, item);
            }
        });
        grid.setFocusable(false);
        guaGuaView.setOnScratchProgressListener(new GuaGuaView.OnScratchProgressListener() {
            @Override
            public void onScratchProgress(int progress) {
                // Only a report of exactly 0 hides the hint; other progress values leave its
                // visibility as it is.
                if (progress == 0) {
                    tvHint.setVisibility(View.GONE);
                }
                Log.e("tag", progress + "%");
            }

            @Override
            public void onScratchComplete() {
                new ScratchedDialog(ScratchActivity.this).show();
                Log.e("tag", "onScratchComplete");
            }
        });

        // The banner ad is loaded into mBannerContainer, which must already be bound here.
        AdManager.getInstance(this).loadBannerAd(mBannerContainer, "YOUR_BANNER_CODE_ID");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        // Runs only while StartupState.launched is false: it is set to true first, so later resumes
        // skip this and the activity is kept.
        if (!StartupState.launched) {
            StartupState.launched = true;
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
        // super.onResume still runs after the redirect, because Android requires the super call
        // even when the activity is finishing.
        super.onResume();
    }
}

/*
 * Scratch card tests under native graphics, so the cover bitmap holds the pixels the eraser really
 * clears. The first test opens the second card from the scratch tab and checks its grid, top prize
 * and banner. It then wipes the cover in a zig-zag, checks that exactly one ScratchedDialog
 * appears and that the logged progress starts at 0 and rises past 60, and closes the card from the
 * toolbar. The second test checks the top prize of a card opened without an extra.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.bytedance.bdtracker.ScratchedDialog;
import com.bytedance.bdtracker.StartupState;
import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.ScratchActivity;
import com.mirorel.bbbql.weight.GuaGuaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
    AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void secondCardOpensAndScratchesOnce() throws Exception {
        app = new AppRun();
        MainActivity main = app.launch();
        // Tab 2 holds the card list; it exists only after the fragment is attached.
        main.getTabLayout().setCurrentTab(2);
        AppRun.await(() -> main.findViewById(R.id.rv_cards) != null);
        RecyclerView cards = main.findViewById(R.id.rv_cards);
        AppRun.row(cards, 1, R.id.tv_card).performClick();
        ScratchActivity card = AppRun.next(main, ScratchActivity.class);
        AppRun.await(() -> card.grid.getChildCount() == 9);
        assertEquals("10", card.tvMaxmoney.getText().toString());
        // 9 cells with 8 distinct values means exactly one value appears twice.
        assertEquals(8, new HashSet<>(card.items).size());
        assertEquals(1, card.mBannerContainer.getChildCount());

        GuaGuaView cover = card.guaGuaView;
        // The first touch is at the top-left corner and hides the hint.
        AppRun.touch(cover, MotionEvent.ACTION_DOWN, 0, 0);
        assertEquals(View.GONE, card.tvHint.getVisibility());
        // Horizontal strokes every 20 pixels, alternating direction. With a 40-pixel stroke,
        // neighbouring bands overlap, so nearly the whole cover is cleared.
        for (int y = 0; y <= cover.getHeight(); y += 20) {
            AppRun.touch(cover, MotionEvent.ACTION_MOVE, y % 40 == 0 ? 0 : cover.getWidth(), y);
            AppRun.touch(cover, MotionEvent.ACTION_MOVE, y % 40 == 0 ? cover.getWidth() : 0, y);
        }
        // Up clears nothing; completion has already fired during a move.
        AppRun.touch(cover, MotionEvent.ACTION_UP, 0, cover.getHeight());
        // Exactly one ScratchedDialog, although every later move reports more than 60.
        assertEquals(1, AppRun.shown(ScratchedDialog.class));

        // ScratchActivity logs each report: 0 at the first touch, then rising past 60.
        List<Integer> progress = new ArrayList<>();
        // Keeps the log entries of tag "tag" that end in "%" and parses the number before the
        // sign.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tag")) {
            if (item.msg.endsWith("%")) progress.add(Integer.parseInt(item.msg.replace("%", "")));
        }
        assertEquals(0, (int) progress.get(0));
        // Never falling, because strokes only ever turn pixels transparent.
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) >= progress.get(i - 1));
        assertTrue(progress.get(progress.size() - 1) > 60);

        // Clicks each ImageButton in the toolbar; one of them must finish the card.
        for (int i = 0; i < card.toolbar.getChildCount(); i++) {
            if (card.toolbar.getChildAt(i) instanceof ImageButton) card.toolbar.getChildAt(i).performClick();
        }
        assertTrue(card.isFinishing());
    }

    @Test
    public void withoutExtraTheTopPrizeIsFive() throws Exception {
        app = new AppRun();
        // Set so that this directly built card stays open; it has no extra, and the top prize
        // shows 5.
        StartupState.launched = true;
        ScratchActivity card = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        assertEquals("5", card.tvMaxmoney.getText().toString());
    }
}

/*
 * Walks the main screen after a full AppRun launch. It checks that each tab index puts the
 * matching fragment in the tab container. A drag on the home fragment's floating button moves it
 * without clicking, while a tap switches to the scratch tab. The privacy link opens
 * PrivacyNotesActivity with arg_type 1 and shows the privacy_notes text.
 */
package com.mirorel.bbbql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lbvolunteer.youzy.R;
import com.mirorel.bbbql.ui.activitys.MainActivity;
import com.mirorel.bbbql.ui.activitys.PrivacyNotesActivity;
import com.mirorel.bbbql.ui.fragments.HomeFragment;
import com.mirorel.bbbql.ui.fragments.MTaskFragment;
import com.mirorel.bbbql.ui.fragments.ScratchCardFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    AppRun app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void tabsFloatingButtonAndPrivacyNotes() throws Exception {
        app = new AppRun();
        MainActivity main = app.launch();
        Class<?>[] tabs = {HomeFragment.class, MTaskFragment.class, ScratchCardFragment.class};
        // From the last tab to the first, so every index is visited and the loop ends back on
        // home.
        for (int i = 2; i >= 0; i--) {
            main.getTabLayout().setCurrentTab(i);
            // A condition that is already true just idles the main looper once, so the fragment
            // transaction is committed.
            AppRun.await(() -> true);
            assertEquals(tabs[i], main.getSupportFragmentManager().findFragmentById(R.id.real_tab_content).getClass());
        }
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");

        // A drag moves the floating button and is no click.
        View button = home.floatDragLayout;
        // Down at y 10 and up at y 120, 110 pixels lower, must move the button more than 50 pixels
        // without counting as a click.
        AppRun.touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        AppRun.touch(button, MotionEvent.ACTION_MOVE, 10, 120);
        AppRun.touch(button, MotionEvent.ACTION_UP, 10, 120);
        assertTrue(button.getTranslationY() > 50);
        // Still on tab 0, so the drag did not switch tabs.
        assertEquals(0, main.getTabLayout().getCurrentTab());
        // A tap is a click: the scratch tab.
        AppRun.touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        AppRun.touch(button, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(2, main.getTabLayout().getCurrentTab());

        main.getTabLayout().setCurrentTab(0);
        AppRun.await(() -> true);
        main.findViewById(R.id.tv_yinsi).performClick();
        // peek leaves the intent in place, so AppRun.next can still take it on the next line.
        assertEquals(1, shadowOf(main).peekNextStartedActivity().getIntExtra("arg_type", 0));
        PrivacyNotesActivity notes = AppRun.next(main, PrivacyNotesActivity.class);
        // The content view's first child is a scroll container, and its first child is the text
        // view.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) notes.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(notes.getString(R.string.privacy_notes), ((TextView) scroll.getChildAt(0)).getText().toString());
    }
}

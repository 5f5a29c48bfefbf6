/*
 * Shared base for the main-screen tests. main logs a phone in and opens MainActivity, keep records
 * every activity a test opens, and the @After hook unregisters those activities' fragments from
 * EventBus. text and shown read views by id.
 */
package com.first.lawyer.ui.main;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.first.lawyer.AppTestSupport;
import com.first.lawyer.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

import java.util.ArrayList;
import java.util.List;

/** Main screen helpers for the tests of this package. */
abstract class MainTestSupport extends AppTestSupport {
    /**
     * Filled by keep during a test and read by leaveEventBus after it; JUnit makes a new instance,
     * and so a new list, for each test.
     */
    private final List<FragmentActivity> opened = new ArrayList<>();

    MainActivity main(String phone) throws Exception {
        // Logs in first so that the activity opens with that phone's session.
        login(phone);
        return keep(start(MainActivity.class, null));
    }

    <T extends FragmentActivity> T keep(T a) {
        opened.add(a);
        return a;
    }

    /** MainFragment stays on the static EventBus until destroyed: later tests must not reach it. */
    @After
    public void leaveEventBus() {
        for (FragmentActivity a : opened) {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // The check comes first because not every fragment subscribes.
                if (EventBus.getDefault().isRegistered(f)) {
                    EventBus.getDefault().unregister(f);
                }
            }
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // isShown is false when the view or any ancestor is not visible, so a view inside a hidden
        // panel counts as hidden.
        return a.findViewById(id).isShown();
    }
}

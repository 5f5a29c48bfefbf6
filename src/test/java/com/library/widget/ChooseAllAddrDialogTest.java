/*
 * Opens ChooseAllAddrDialog over a plain activity and clicks rows by their names, one level after
 * another, as a user would. The dialog's callback stores the four values it reports in picked. The
 * test checks that choosing a city with no districts below it reports an empty district and closes
 * the dialog.
 */
package com.library.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Picks from the bundled area.xml a city without districts (CertificationTest picks down to a district).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseAllAddrDialogTest {
    private String[] picked;

    private ChooseAllAddrDialog open() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ChooseAllAddrDialog dialog = new ChooseAllAddrDialog(activity, activity);
        // Stores id, province, city and district in the order the callback gives them; picked
        // stays null until the dialog reports a choice.
        dialog.setOnAddressEveryCallBack((id, province, city, district) -> picked = new String[]{id, province, city, district});
        dialog.show();
        return dialog;
    }

    /**
     * Looks up the row by its displayed name in whatever level the list shows now, clicks it, and
     * idles 300 ms so the work queued by the click, such as filling in the next level, can run. A
     * name that is not listed fails the test at once.
     */
    private static void pick(ChooseAllAddrDialog dialog, String name) {
        ListView list = (ListView) dialog.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((ChooseAllAddrDialog.AreaModelInterface) adapter.getItem(i)).getName())) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void cityWithoutDistrictsEndsThePick() {
        ChooseAllAddrDialog dialog = open();
        pick(dialog, "广东省");
        pick(dialog, "东莞市");
        // The id is the city's code, and the district is an empty string rather than null.
        assertArrayEquals(new String[]{"441900", "广东省", "东莞市", ""}, picked);
        assertFalse(dialog.isShowing());
    }
}

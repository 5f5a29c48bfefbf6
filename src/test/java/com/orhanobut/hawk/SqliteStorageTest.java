/*
 * Sets up Hawk with SqliteStorage under a fixed database name, writes values, then sets it up
 * again to show that the values live in the database and not only in memory. Later writes to a key
 * replace earlier ones, and a deleted key reads as null, or as the default when get is given one.
 */
package com.orhanobut.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Hawk as MyApplication builds it, on SqliteStorage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqliteStorageTest {

    private static void init(Context context) {
        // Each call builds a new SqliteStorage over the same named database and installs it in
        // Hawk.
        Hawk.init(context).setStorage(new SqliteStorage(context, "comfirstlawyer")).build();
    }

    @Test
    public void hawkKeepsValuesInTheDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        init(context);
        Hawk.put("hawk_session_id", "s1");
        // The second put to the same key replaces the first value, so only "s2" should be read
        // back.
        Hawk.put("hawk_session_id", "s2");
        Hawk.put("hawk_has_login", true);

        // A new storage over the same database reads what the first one wrote.
        init(context);
        assertEquals("s2", Hawk.get("hawk_session_id"));
        assertTrue(Hawk.get("hawk_has_login", false));

        Hawk.delete("hawk_session_id");
        // After delete, the one-argument get returns null, and the two-argument get returns the
        // given default.
        assertNull(Hawk.get("hawk_session_id"));
        assertEquals("", Hawk.get("hawk_session_id", ""));
    }
}

/*
 * Robolectric check that app_name is "Hunter" and that it resolves the same through the
 * application and through an AppCompat-themed wrapper.
 */
package com.pellavia.hunter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSetupTest {

    @Test
    public void appResourceResolvesThroughAnAarClass() {
        Context app = RuntimeEnvironment.getApplication();
        // The wrapper's theme comes from the AppCompat library, but lookups must still reach the
        // app's own strings.
        Context themed = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat);
        assertEquals(app.getString(R.string.app_name), themed.getString(R.string.app_name));
        assertEquals("Hunter", app.getString(R.string.app_name));
    }
}

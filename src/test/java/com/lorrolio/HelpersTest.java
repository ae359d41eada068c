/*
 * Checks the dp/px conversion helpers and HGExeAd.hasNotchAtOPPO.
 */
package com.lorrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.lorrolio.floatview.Util;
import com.lorrolio.until.HGExeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The helpers (job 19).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    @Config(qualifiers = "hdpi")
    public void dpAndPxConvertAtTheSystemDensityRounded() {
        // At hdpi the density is 1.5: 3 dp gives 4.5, rounded to 5 px, and 5 px gives 3.33,
        // rounded to 3 dp.
        assertEquals(5, Util.dp2px(3));
        assertEquals(3, Util.px2dp(5));
    }

    @Test
    public void notchIsTheOppoFeature() {
        Context app = RuntimeEnvironment.getApplication();
        // False until the package manager reports this feature name, then true.
        assertFalse(HGExeAd.hasNotchAtOPPO(app));
        shadowOf(app.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(HGExeAd.hasNotchAtOPPO(app));
    }
}

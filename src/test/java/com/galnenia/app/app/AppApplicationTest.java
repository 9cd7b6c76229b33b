/*
 * Checks that starting the application, which Robolectric does before each test, leaves the region
 * database, the OkGo client and the getWxApi() object ready.
 */
package com.galnenia.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galnenia.app.model.Region;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void startRunsEveryInitStep() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // the region database is copied from the asset and read through greenDAO
        assertTrue(app.getDatabasePath("mp_prov_city_area_town.db").exists());
        List<Region> provinces = app.getRegionRepository().findProvinces();
        // The bundled database is expected to hold four provinces.
        assertEquals(4, provinces.size());
        // Three nested codes select one area; the first row's getCity() is compared with the
        // expected name, so the text columns come back as stored.
        List<Region> towns = app.getRegionRepository().findTowns("440000", "440300", "440305");
        assertEquals("南头街道", towns.get(0).getCity());
        // OkGo is set up with the client, retries and the common headers
        assertNotNull(OkGo.getInstance().getOkHttpClient());
        // The configured retry count is three.
        assertEquals(3, OkGo.getInstance().getRetryCount());
        assertNotNull(app.getWxApi());
    }
}

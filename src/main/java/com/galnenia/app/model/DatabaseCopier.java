/*
 * Copies the bundled mp_prov_city_area_town.db asset to the app's database path, overwriting any
 * existing file, so RegionRepository can open it by that name. It reaches the assets through
 * AppApplication.getInstance, so the application must be created first.
 */
package com.galnenia.app.model;

import com.galnenia.app.app.AppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseCopier {
    public static void copyFromAssets() throws IOException {
        InputStream input = AppApplication.getInstance().getAssets().open("mp_prov_city_area_town.db");
        File file = AppApplication.getInstance().getDatabasePath("mp_prov_city_area_town.db");
        file.getParentFile().mkdirs();
        FileOutputStream output = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();
    }
}

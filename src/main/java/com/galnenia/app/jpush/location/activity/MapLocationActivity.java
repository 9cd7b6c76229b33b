// Stand-in for the chat's map screen (no map or location service is available here): instead of a map
// with the device's position, the user types the point (latitude, longitude) and its address. Sending
// draws a plain snapshot of the point, as the map screen's snapshot, and hands everything back as its
// result.
package com.galnenia.app.jpush.location.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JACAct;
import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;
import com.galnenia.app.jpush.picker.util.NameGenerator;
import com.galnenia.app.jpush.picker.util.StorageType;
import com.galnenia.app.jpush.picker.util.StorageUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The result: resultCode 25 with "latitude", "longitude", "mapview" (the map's zoom), "street"
 * (the address) and "path" (the snapshot's file).
 */
public class MapLocationActivity extends JACAct {

    /**
     * Sent as the result code in place of RESULT_OK, so the caller must match on 25 before it
     * reads the extras.
     */
    public static final int RESULT_LOCATION = 25;
    /**
     * Sent as the "mapview" extra; it is fixed because nothing on this screen chooses a zoom.
     */
    private static final int ZOOM = 16;

    private EditText latitudeEdit;
    private EditText longitudeEdit;
    private EditText addressEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        latitudeEdit = (EditText) findViewById(R.id.et_location_latitude);
        longitudeEdit = (EditText) findViewById(R.id.et_location_longitude);
        addressEdit = (EditText) findViewById(R.id.et_location_address);
        findViewById(R.id.btn_location_send).setOnClickListener(v -> {
            JMMIAgent.onClick(this, v);
            send();
        });
    }

    /**
     * Checks both coordinates and then the address, and only then builds the result. On any bad
     * input it shows a toast and keeps the screen open so the user can correct the fields.
     */
    private void send() {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(latitudeEdit.getText().toString().trim());
            longitude = Double.parseDouble(longitudeEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            latitude = Double.NaN;
            longitude = Double.NaN;
        }
        // Written as !(x <= limit) rather than x > limit because every comparison with NaN is
        // false. NaN fails <= and is rejected, as are 91 or -181.5, while 90 and -180 pass.
        if (!(Math.abs(latitude) <= 90) || !(Math.abs(longitude) <= 180)) {
            JMMIAgent.showToast(Toast.makeText(this, R.string.location_invalid_point, Toast.LENGTH_SHORT));
            return;
        }
        String address = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            JMMIAgent.showToast(Toast.makeText(this, R.string.location_no_address, Toast.LENGTH_SHORT));
            return;
        }
        Intent data = new Intent();
        data.putExtra("latitude", latitude);
        data.putExtra("longitude", longitude);
        data.putExtra("mapview", ZOOM);
        data.putExtra("street", address);
        // snapshot returns null when the file cannot be written, and the result is still sent with
        // a null "path".
        data.putExtra("path", snapshot(latitude, longitude));
        setResult(RESULT_LOCATION, data);
        finish();
    }

    /** A plain picture of the point: a marker in the middle, the coordinates below it. */
    private String snapshot(double latitude, double longitude) {
        // A 400 by 240 canvas: the 16-pixel marker is centred at x 200, y 100, and the text starts
        // at x 90 on baseline 170, below it.
        Bitmap bitmap = Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(232, 240, 226));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(229, 57, 53));
        canvas.drawCircle(200, 100, 16, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(20);
        // Locale.ROOT keeps a dot as the decimal separator whatever the device language, and six
        // decimals turn 31.2304 into 31.230400.
        canvas.drawText(String.format(Locale.ROOT, "%.6f, %.6f", latitude, longitude), 90, 170, paint);
        // A new random name in the temp folder, so each send writes its own file and does not
        // overwrite an earlier snapshot.
        String path = StorageUtil.getWritePath(NameGenerator.randomName() + ".png", StorageType.TYPE_TEMP);
        try (OutputStream out = new FileOutputStream(path)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }
}

// Stand-in for JMessage (cn.jpush.im, not served): a location message (coordinates, map scale, address).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

public class LocationContent extends MessageContent {

    private double latitude;
    private double longitude;
    private int scale;
    private String address;

    public LocationContent(double latitude, double longitude, int scale, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.scale = scale;
        this.address = address;
        contentType = ContentType.location;
    }

    public Number getLatitude() {
        return latitude;
    }

    public Number getLongitude() {
        return longitude;
    }

    public Number getScale() {
        return scale;
    }

    public String getAddress() {
        return address;
    }

    @Override
    void write(JsonObject json) {
        json.addProperty("latitude", latitude);
        json.addProperty("longitude", longitude);
        json.addProperty("scale", scale);
        json.addProperty("address", address);
    }

    @Override
    void read(JsonObject json) {
        latitude = json.get("latitude").getAsDouble();
        longitude = json.get("longitude").getAsDouble();
        scale = json.get("scale").getAsInt();
        address = string(json, "address");
    }
}

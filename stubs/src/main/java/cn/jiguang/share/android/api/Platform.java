// Stand-in for JShare (cn.jiguang.share, not served): a share platform, named by its static Name and reached
// through the platform's own client app.
package cn.jiguang.share.android.api;

public abstract class Platform {

    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String clientPackage;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    /** Package of the client app the share is handed to. */
    String getClientPackage() {
        return clientPackage;
    }
}

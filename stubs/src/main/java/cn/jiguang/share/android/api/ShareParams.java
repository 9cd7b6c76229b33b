// Stand-in for JShare (cn.jiguang.share, not served): what to share (type 1 text, 2 image, 3 web page).
package cn.jiguang.share.android.api;

/**
 * Holds only type, title, text and url; JShare's ShareParams also takes images.
 */
public class ShareParams {

    private int shareType;
    private String title;
    private String text;
    private String url;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

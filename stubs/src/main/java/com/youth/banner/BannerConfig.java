// Stand-in for youth Banner (com.youth.banner, not served): BannerConfig, the banner styles.
package com.youth.banner;

public class BannerConfig {
    /** Shows the pages without any indicator. */
    public static final int NOT_INDICATOR = 0;
}

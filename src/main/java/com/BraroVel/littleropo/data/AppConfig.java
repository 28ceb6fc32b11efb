/*
 * Compile-time switches for ad placements: the main banner, the search page banner and
 * interstitial, the drawer-open interstitial, and an overall enable flag.
 */
package com.BraroVel.littleropo.data;

public class AppConfig {

    public static final boolean ADS_MAIN_BANNER = true;
    public static final boolean ADS_SEARCH_PAGE_BANNER = true;
    public static final boolean ADS_SEARCH_PAGE_INTERSTITIAL = true;
    public static final boolean ADS_DRAWER_OPEN_INTERSTITIAL = true;
    public static final boolean ADS_ENABLE = true;
}

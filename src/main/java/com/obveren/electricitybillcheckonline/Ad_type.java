/*
 * Holds the ad settings as static strings, so every instance, including the fresh ones each
 * activity creates, reads and writes the same values. The constructor and the setters assign
 * through this but still change that shared state. Each value stays null until some code sets it.
 */
package com.obveren.electricitybillcheckonline;

public class Ad_type {
    /**
     * As used by the activities, ads picks the network on the category screen, adsother on the
     * about screen, and adsbanner the custom banner file.
     */
    public static String ads, adsbanner, adsother;
    public static String myads, myadsbanner;
    /**
     * Custom banner tap settings: ad_action "call" makes a tap use adcall, and "link" makes it use
     * adlink.
     */
    public static String ad_action, adcall, adlink;

    public Ad_type() {
    }

    /**
     * Calling this replaces the values seen through every other Ad_type object.
     */
    public Ad_type(String ads, String adsbanner, String adsother, String myads, String myadsbanner, String ad_action, String adcall, String adlink) {
        this.ads = ads;
        this.adsbanner = adsbanner;
        this.adsother = adsother;
        this.myads = myads;
        this.myadsbanner = myadsbanner;
        this.ad_action = ad_action;
        this.adcall = adcall;
        this.adlink = adlink;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getAdsbanner() {
        return adsbanner;
    }

    public void setAdsbanner(String adsbanner) {
        this.adsbanner = adsbanner;
    }

    public String getAdsother() {
        return adsother;
    }

    public void setAdsother(String adsother) {
        this.adsother = adsother;
    }

    public String getMyads() {
        return myads;
    }

    public void setMyads(String myads) {
        this.myads = myads;
    }

    public String getMyadsbanner() {
        return myadsbanner;
    }

    public void setMyadsbanner(String myadsbanner) {
        this.myadsbanner = myadsbanner;
    }

    public String getAd_action() {
        return ad_action;
    }

    public void setAd_action(String ad_action) {
        this.ad_action = ad_action;
    }

    public String getAdcall() {
        return adcall;
    }

    public void setAdcall(String adcall) {
        this.adcall = adcall;
    }

    public String getAdlink() {
        return adlink;
    }

    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }

}

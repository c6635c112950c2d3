/*
 * Only aid and channel are stored; every setter ignores its argument.
 */
package com.bytedance.applog;

//Stand-in for ByteDance's AppLog config: the members KyzhLib calls.
public class InitConfig {
    final String aid, channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setImeiEnable(boolean b) {}
    public void setLogEnable(boolean b) {}
    public void setUriConfig(int i) {}
    public void setReportOaidEnable(boolean b) {}
    public void setOaidEnabled(boolean b) {}
    public void setMacEnable(boolean b) {}
    public void setEnablePlay(boolean b) {}
    public void setAndroidIdEnabled(boolean b) {}
    public void setAutoTrackEnabled(boolean b) {}
}

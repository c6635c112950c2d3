package com.bytedance.applog;

/**
 * 替身：巨量引擎 AppLog 的初始化配置。只有 KyzhLib 调用的成员，开关不起作用。
 */
public class InitConfig {
    private final String aid;
    private final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setUriConfig(int config) {
    }

    public void setReportOaidEnable(boolean enable) {
    }

    public void setOaidEnabled(boolean enable) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setEnablePlay(boolean enable) {
    }

    public void setAndroidIdEnabled(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }
}

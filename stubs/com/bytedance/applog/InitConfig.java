// Stand-in for com.bytedance.applog.InitConfig (ByteDance DataRangers analytics; not served): the settings handed to
// AppLog.init, kept as given.
package com.bytedance.applog;

public final class InitConfig {
    public final String aid;
    public final String channel;
    private int uriConfig;
    private boolean abEnable;
    private boolean autoStart;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}

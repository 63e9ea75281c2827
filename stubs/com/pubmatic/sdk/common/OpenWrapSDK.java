// Stand-in for the PubMatic OpenWrap SDK (and its GAM event handler), which is not served:
// only the members the app calls; every auction and ad request answers "no ads available".
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class OpenWrapSDK {
    public enum LogLevel { All, Verbose, Debug, Info, Warn, Error, Off }
    private static LogLevel logLevel = LogLevel.Warn;
    private static POBApplicationInfo applicationInfo;
    private OpenWrapSDK() {}
    public static void setLogLevel(LogLevel level) { logLevel = level; }
    public static LogLevel getLogLevel() { return logLevel; }
    public static void setApplicationInfo(POBApplicationInfo info) { applicationInfo = info; }
    public static POBApplicationInfo getApplicationInfo() { return applicationInfo; }
}

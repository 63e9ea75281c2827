/*
 * Logs a script's returned value with the script name, only when the value is non-null and not the
 * text null.
 */
package net.sydalor.android.advertising;

import android.webkit.ValueCallback;

import com.amazon.device.ads.DtbLog;

/**
 * Callback class to handle the response for Javascript informational calls.
 */
public final class ScriptResultCallback implements ValueCallback<String> {
  public final String scriptName;

  /**
   * Name stored only to label the log line.
   */
  public ScriptResultCallback(String scriptName) {
    this.scriptName = scriptName;
  }

  @Override
  public final void onReceiveValue(String value) {
    if (value != null && !"null".equals(value)) {
      DtbLog.debug("DTBAdMRAIDController", "Value received:" + value + " for script " + this.scriptName);
    }

  }
}

package net.sydalor.android.advertising;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DtbLog;

/**
 * Runnable for the {@link DTBAdRequest} task.
 */
public final class AdRequestTask implements Runnable {
  public final int callbackType;
  public final DTBAdRequest request;

  /**
   * Constructor for the {@link AdRequestTask}.
   *
   * @param request The {@link DTBAdRequest} to be executed asynchronously.
   * @param callbackType Integer representing the callback type.
   */
  public AdRequestTask(DTBAdRequest request, int callbackType) {
    this.callbackType = callbackType;
    this.request = request;
  }

  @Override
  public final void run() {
    switch (this.callbackType) {
      case 0:
        // Code 0 runs e() with no logging and no exception handling.
        this.request.e();
        return;
      default:
        DTBAdRequest adRequest = this.request;
        DtbLog.info("Fetching DTB ad.");

        // Every exception from the fetch is logged and swallowed, so the executor thread survives
        // it.
        try {
          adRequest.d();
          DtbLog.debug("DTB Ad call is complete");
        } catch (Exception e) {
          DtbLog.error("DTBAdRequest", "Unknown exception in DTB ad call process.");
        }
    }
  }
}

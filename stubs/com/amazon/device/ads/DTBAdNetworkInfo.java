// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads), which is not served:
// only the members the app calls; every bid request fails with "no fill".
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    private final DTBAdNetwork network;
    public DTBAdNetworkInfo(DTBAdNetwork network) { this.network = network; }
    public DTBAdNetwork getAdNetwork() { return network; }
}

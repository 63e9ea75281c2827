// Stand-in for the Amazon Publisher Services DTB SDK (com.amazon.device.ads), which is not served:
// only the members the app calls; every bid request fails with "no fill".
package com.amazon.device.ads;

public enum MRAIDPolicy { AUTO_DETECT, MOPUB, DFP, CUSTOM, NONE }

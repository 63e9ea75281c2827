package com.sydalor.core

/**
 * Error indicating that the maximum number of ads
 * allowed to prefetch has been reached for a section.
 */
class PrefetchLimitHitError(val sectionUrl: String) : Error() {

    /**
     * Built once at construction, so it shows the limit configured then, not when the message is
     * read.
     */
    override val message: String = ("Prefetching limit(" + CoreConfigService.config.adCacheLimit + ") hit for section: "
                + this.sectionUrl + ". Request placed in queue until"
                + " next ad is placed in view.")
}

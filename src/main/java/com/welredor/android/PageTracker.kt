package com.welredor.android

/**
 * Tracks the events of one page view; close it when the page goes away.
 */
interface PageTracker : ScopedTracker

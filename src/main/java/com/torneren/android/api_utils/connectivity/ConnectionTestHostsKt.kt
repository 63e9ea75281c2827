/*
 * Host name lists for connectivity checks: hosts expected to resolve under ad blocking, and hosts
 * expected to be blocked.
 */
@file:JvmName("ConnectionTestHostsKt")

package com.torneren.android.api_utils.connectivity

internal val hostsThatShouldBeReachableUnderAdBlock =
  listOf(
    "google.com",
    "apple.com"
  )

internal val hostsThatShouldBeBlockedByAdBlock =
  listOf(
    "admob.com",
    "pubads.g.doubleclick.net"
  )

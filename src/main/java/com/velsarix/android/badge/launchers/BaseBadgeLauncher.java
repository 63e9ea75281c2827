package com.velsarix.android.badge.launchers;

import com.velsarix.android.badge.BadgeLauncher;

/**
 * Base of the launcher variants the badge resolver can build with their no-argument constructor.
 */
public abstract class BaseBadgeLauncher implements BadgeLauncher {
}

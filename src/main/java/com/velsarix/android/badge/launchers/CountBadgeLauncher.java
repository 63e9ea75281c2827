/*
 * Abstract subclass of BaseBadgeLauncher that adds no members of its own.
 */
package com.velsarix.android.badge.launchers;

public abstract class CountBadgeLauncher extends BaseBadgeLauncher {
}

/*
 * Final subclass of BaseBadgeLauncher that adds no members and relies only on inherited behavior.
 */
package com.velsarix.android.badge.launchers;

public final class DefaultBadgeLauncher extends BaseBadgeLauncher {
}

/*
 * Empty abstract base type that activity handlers such as ActivityHolder extend.
 */
package com.velsarix.android.activities;

public abstract class BaseActivityHandler {
}

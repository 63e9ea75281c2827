/*
 * Holds one shared UserProfileImpl, created once when this class is initialized.
 */
package com.velsarix.android;

public abstract class UserProfileHolder {

    public static final UserProfileImpl instance = new UserProfileImpl();
}

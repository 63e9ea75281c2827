/*
 * Eagerly creates one shared instance in the static initializer; it holds no state.
 */
package net.sydalor.android.holder;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE;

    static {
        SingletonHolder singletonHolder = new SingletonHolder();
        INSTANCE = singletonHolder;

    }

    
}

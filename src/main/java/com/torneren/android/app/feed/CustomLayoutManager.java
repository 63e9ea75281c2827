package com.torneren.android.app.feed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The feed list's layout manager. Vertical scrolling can be switched off (a map unit does so while
 * its camera moves), and a unit can keep a state under its own key, e.g. whether it is expanded to
 * the maximum scrolling mode.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    /** What a unit stored under its key. */
    public static final class State {
        public final boolean maxScrollingMode;

        public State(boolean maxScrollingMode) {
            this.maxScrollingMode = maxScrollingMode;
        }
    }

    private boolean scrollEnabled = true;
    private final Map<String, State> states = new HashMap<>();

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public void setMaxScrollingMode(String key, boolean enabled) {
        states.put(key, new State(enabled));
    }

    @Nullable
    public State getState(String key) {
        return states.get(key);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}

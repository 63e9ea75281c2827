/*
 * Keeps the fragment at the ViewPager2's current item as the only one allowed to reach RESUMED
 * with its menu visible, and caps every other added fragment in the adapter's map at STARTED.
 * Field e remembers the item id last made primary so that b can skip a repeat, and a finds the
 * ViewPager2 that hosts a RecyclerView.
 */
package androidx.viewpager2.adapter;

import android.view.ViewParent;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sydalor.android.cc.DataObserver;
import net.sydalor.android.cc.PageChangeCallback;
import net.sydalor.android.cc.StateListener;

public final class b_2 {

    public final FragmentStateAdapter f;

    public DataObserver a;

    public PageChangeCallback b;

    public StateListener c;

    public ViewPager2 d;

    /**
     * Starts at -1, before any fragment has been made primary.
     */
    public long e = -1;

    public b_2(FragmentStateAdapter adapter) {
        this.f = adapter;
    }

    public final void b(boolean dataSetChanged) {
        a_2 callbackDispatcher = f.h;
        FragmentManager mFragmentManager = f.c;

        // A transaction committed after state is saved would throw, so the update is skipped.
        if (mFragmentManager.isStateSaved()) {
            return;
        }

        // Any scroll state other than idle skips the whole update.
        if (d.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }

        LongSparseArray<Fragment> mFragments = f.d;

        if (mFragments.isEmpty()) {
            return;
        }

        if (f.getItemCount() == 0) {
            return;
        }

        final int currentItem = d.getCurrentItem();
        // Guards against a stale current item, e.g. item 5 after the adapter shrank to 3 items.
        if (currentItem >= f.getItemCount()) {
            return;
        }

        final long currentItemId = f.getItemId(currentItem);
        if (currentItemId == e && !dataSetChanged) {
            return; // Primary fragment already up-to-date
        }

        Fragment currentItemFragment = mFragments.get(currentItemId);
        // e is set only after this check, so a fragment not yet added is tried again on the next
        // call.
        if (currentItemFragment == null || !currentItemFragment.isAdded()) {
            return;
        }
        e = currentItemId;

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        ArrayList<List> postEvents = new ArrayList<>();
        Fragment toResume = null;
        for (int ix = 0; ix < mFragments.size(); ix++) {
            final long itemId = mFragments.keyAt(ix);
            final Fragment fragment = mFragments.valueAt(ix);

            if (!fragment.isAdded()) {
                continue;
            }

            if (itemId != e) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                postEvents.add(callbackDispatcher.a(fragment, Lifecycle.State.STARTED));
            } else {
                toResume = fragment; // itemId map key, so only one can match the predicate
            }

            fragment.setMenuVisibility(itemId == e);
        }
        if (toResume != null) { // in case the Fragment wasn't added yet
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
            postEvents.add(callbackDispatcher.a(toResume, Lifecycle.State.RESUMED));
        }
        // Nothing is committed or dispatched when no fragment needed a change, and commitNow
        // applies the limits before the collected lists go to a_2.b.
        if (!transaction.isEmpty()) {
            transaction.commitNow();
            // Dispatch the collected post-commit callbacks in reverse order
            Collections.reverse(postEvents);
            for (List events : postEvents) {
                a_2.b(events);
            }
        }
    }

    /**
     * Throws IllegalStateException when the parent is anything else, including null.
     */
    public static ViewPager2 a(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }
}

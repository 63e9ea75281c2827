/*
 * Runs one installation refresh step on the given FirebaseInstallations instance. Type 0 hands the
 * whole job to a single call on a. Any other type reads the stored entry, refreshes or re-creates
 * it, saves the result, tells FID listeners about a changed ID, caches a registered ID and then
 * reports the outcome. Steps that touch the listener set and the cached ID hold the instance's
 * monitor.
 */
package net.sydalor.android.installation;

import android.text.TextUtils;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import java.io.IOException;
import java.util.HashSet;

public final class InstallationTask
  implements Runnable
{
  public final int type;
  public final FirebaseInstallations installations;
  public final boolean forceRefresh;
  
  public InstallationTask(FirebaseInstallations installations, boolean forceRefresh, int type)
  {
    this.type = type;
    this.installations = installations;
    this.forceRefresh = forceRefresh;
  }
  
  @Override
  public final void run()
  {
    FirebaseInstallations installations = this.installations;
    boolean forceRefresh = this.forceRefresh;
    Object lock = FirebaseInstallations.m;
    switch (this.type)
    {
    case 0: 
      installations.a(forceRefresh);
      return;
    }
    PersistedInstallationEntry entry = installations.c();
    PersistedInstallationEntry updatedEntry;
    try
    {
      if ((!entry.isErrored()) && (!entry.isUnregistered()))
      {
        // A healthy entry whose auth token is still valid is left alone unless forceRefresh is
        // set, and nothing is saved or reported in that case.
        if ((!forceRefresh) && (!installations.d.isAuthTokenExpired(entry))) {
          return;
        }
        updatedEntry = installations.b(entry);
      }
      else
      {
        // Errored or unregistered entries go through f instead of the token refresh through b.
        updatedEntry = installations.f(entry);
      }
    }
    catch (FirebaseInstallationsException e)
    {
      // A failed refresh is reported and the method returns before the save below, so the stored
      // entry stays as it was.
      installations.g(e);
      return;
    }
    installations.d(updatedEntry);
    synchronized (installations)
    {
      // Listeners are told only when the ID really changed; TextUtils.equals also treats two null
      // IDs as equal.
      if ((installations.k.size() != 0) && (!TextUtils.equals(entry.getFirebaseInstallationId(), updatedEntry.getFirebaseInstallationId())))
      {
        for (FidListener listener : (HashSet<FidListener>)installations.k) {
          listener.onFidChanged(updatedEntry.getFirebaseInstallationId());
        }
      }
    }
    if (updatedEntry.isRegistered())
    {
      String firebaseInstallationId = updatedEntry.getFirebaseInstallationId();
      synchronized (installations)
      {
        installations.j = firebaseInstallationId;
      }
    }
    // Outcome order: an errored entry fails with BAD_CONFIG, a not-generated entry fails with an
    // IOException, and any other entry is passed to h.
    if (updatedEntry.isErrored()) {
      installations.g(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
    } else if (updatedEntry.isNotGenerated()) {
      installations.g(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
    } else {
      installations.h(updatedEntry);
    }
  }
}

/*
 * Callback pair for installation progress: one method receives failures, the other each persisted
 * entry as it is reached.
 */
package net.sydalor.android.installation;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public abstract interface InstallationStateListener
{
  public abstract boolean onException(Exception exception);
  
  public abstract boolean onStateReached(PersistedInstallationEntry entry);
}

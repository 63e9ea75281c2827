/*
 * Receives binding and sign-in outcomes for one API client and routes them to the zabk stored in
 * the manager under this listener's apiKey. A binding report is posted to manager.o as a
 * ServiceBindingRunnable, which reads back the fields kept here. A sign-in success stores the
 * account accessor and scopes, and the remote service is requested by whichever side finds both
 * connected and an accessor set. Failures and suspensions go directly to the zabk, and nothing
 * happens if none is registered for the key.
 */
package net.sydalor.android.connection;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacl;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Objects;
import java.util.Set;

/**
 * Tracks service binding and sign-in results for one API client and forwards them to the API's connection in the
 * manager.
 */
public final class ConnectionProgressListener implements BaseGmsClient.ConnectionProgressReportCallbacks, zacl {
  public final GoogleApiManager manager;
  public final Api.Client client;
  public final ApiKey apiKey;
  /**
   * Null until zac receives a sign-in result; ServiceBindingRunnable reads it together with scopes
   * to request the service after binding.
   */
  public IAccountAccessor accountAccessor;
  public Set scopes;
  /**
   * Set true by ServiceBindingRunnable on a successful binding; zac requests the service only when
   * this is already true.
   */
  public boolean connected;

  public ConnectionProgressListener(GoogleApiManager manager, final Api.Client client, final ApiKey apiKey) {
    this.manager = Objects.requireNonNull(manager);
    accountAccessor = null;
    scopes = null;
    connected = false;
    this.client = client;
    this.apiKey = apiKey;
  }

  // BaseGmsClient.ConnectionProgressReportCallbacks
  // Posts the binding result to the manager's handler.
  @Override
  public final void onReportServiceBinding(final ConnectionResult result) {

      ServiceBindingRunnable serviceBindingRunnable = new ServiceBindingRunnable(this, result);
      manager.o.post(serviceBindingRunnable);

  }

  // zacl
  @Override
  public final void zaa(final ConnectionResult result) {
    zabk apiConnection = (zabk) manager.k.get(apiKey);
    if (apiConnection != null) {
      apiConnection.zab(result);
    }
  }

  // zacl
  @Override
  public final void zab(int i) {
    zabk apiConnection = (zabk) manager.k.get(apiKey);
    if (apiConnection != null) {
      // When j is set, a suspension is reported as a failure with result code 17 instead of a
      // suspension.
      if (apiConnection.j) {
        apiConnection.zab(new ConnectionResult(17));
      } else {
        apiConnection.onConnectionSuspended(i);
      }
    }
  }

  // zacl
  @Override
  public final void zac(final IAccountAccessor accountAccessor, Set scopes) {

    // A null accessor or null scopes is reported as failure code 4, and neither field is
    // overwritten.
    if ((accountAccessor == null || scopes == null)) {
      Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
      zaa(new ConnectionResult(4));
      return;
    }
    this.accountAccessor = accountAccessor;
    this.scopes = scopes;
    if (connected && accountAccessor != null) {
        client.getRemoteService(accountAccessor, this.scopes);
    }
  }
}

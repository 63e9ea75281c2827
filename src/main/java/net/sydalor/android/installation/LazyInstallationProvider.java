/*
 * Provider whose get result depends on the type code: type 0 builds a new IidStore for the
 * FirebaseApp in arg on every call, type 1 returns ComponentDiscovery.a applied to the string in
 * arg, and any other type returns arg itself as a ComponentRegistrar. arg must hold the class its
 * type expects, or the cast throws.
 */
package net.sydalor.android.installation;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.IidStore;

public final class LazyInstallationProvider
  implements Provider
{
  public final int type;
  public final Object arg;
  
  public LazyInstallationProvider(Object arg, int type)
  {
    this.type = type;
    this.arg = arg;
  }
  
  @Override
  public final Object get()
  {
    int type = this.type;
    Object arg = this.arg;
    switch (type)
    {
    case 0: 
      FirebaseApp app = (FirebaseApp)arg;
      Object lock = FirebaseInstallations.m;
      return new IidStore(app);
    case 1: 
      return ComponentDiscovery.a((String)arg);
    default: 
      return (ComponentRegistrar)arg;
    }
  }
}

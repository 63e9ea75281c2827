/*
 * Assembles an SdkComponent from three required modules. The builder collects them through chained
 * setters that each reject null, and build confirms all three were set before passing them to
 * SdkComponentImpl in a fixed order.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import net.sydalor.android.framework.SdkComponentImpl;

@DaggerGenerated
public final class DaggerSdkComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until sdkModule is called; build refuses to run while it is still null.
     */
    public SdkModule sdkModule;

    public NetworkModule networkModule;

    public ActionRecorderModule actionRecorderModule;

    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder actionRecorderModule(ActionRecorderModule actionRecorderModule) {
      this.actionRecorderModule = Preconditions.checkNotNull(actionRecorderModule);
      return this;
    }

    @Deprecated
    public Builder errorReporterModule(ErrorReporterModule errorReporterModule) {
      // A null argument throws, but a non-null one is not stored and never reaches the component.
      Preconditions.checkNotNull(errorReporterModule);
      return this;
    }

    public SdkComponent build() {
      // A missing module raises IllegalStateException naming its class; the checks run in this
      // order, so calling build on a fresh builder reports SdkModule first.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(actionRecorderModule, ActionRecorderModule.class);
      return new SdkComponentImpl(sdkModule, networkModule, actionRecorderModule);
    }
  }
}

/*
 * Yields a DependenciesComponent; create and builder().build() both end in a new PlatformHelper
 * built with the fixed argument 7.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import net.sydalor.android.helpers.PlatformHelper;

@DaggerGenerated
public final class DaggerDependenciesComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static DependenciesComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * The module is only null-checked and then dropped, so passing one has no effect on what build
     * returns.
     */
    @Deprecated
    public Builder errorReporterModule(ErrorReporterModule errorReporterModule) {
      Preconditions.checkNotNull(errorReporterModule);
      return this;
    }

    public DependenciesComponent build() {
      return new PlatformHelper(7);
    }
  }
}

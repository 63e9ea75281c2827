/*
 * Creates ThirdPartyDataUsageRecorder for Dagger from six providers: a BehaviorSubject of string
 * and QueryStates pairs, a ConfigProvider, an ErrorReporter, a ThirdPartyDataDao, a Logger and a
 * date function. Construction and create() store the providers, and get() resolves them.
 * newInstance() is where the recorder is actually constructed.
 */
package com.welredor.android.thirdparty;

import com.welredor.android.config.ConfigProvider;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.logging.Logger;
import com.welredor.android.thirdparty.db.ThirdPartyDataDao;
import com.welredor.queryengine.queries.QueryStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyDataUsageRecorder_Factory implements Factory<ThirdPartyDataUsageRecorder> {
  /**
   * The provider returns an RxJava BehaviorSubject carrying Pair<String, QueryStates> items.
   * Whether the same subject object reaches other consumers depends on how it is bound, not on
   * this factory.
   */
  public final Provider<BehaviorSubject<Pair<String, QueryStates>>> usageSubjectProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<ThirdPartyDataDao> thirdPartyDataDaoProvider;

  public final Provider<Logger> loggerProvider;

  /**
   * A no-argument function returning a Date, passed on uninvoked, so the date is read whenever the
   * recorder calls it rather than once here.
   */
  public final Provider<Function0<Date>> dateSupplierProvider;

  public ThirdPartyDataUsageRecorder_Factory(
      Provider<BehaviorSubject<Pair<String, QueryStates>>> usageSubjectProvider,
      Provider<ConfigProvider> configProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<ThirdPartyDataDao> thirdPartyDataDaoProvider, Provider<Logger> loggerProvider,
      Provider<Function0<Date>> dateSupplierProvider) {
    this.usageSubjectProvider = usageSubjectProvider;
    this.configProvider = configProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.thirdPartyDataDaoProvider = thirdPartyDataDaoProvider;
    this.loggerProvider = loggerProvider;
    this.dateSupplierProvider = dateSupplierProvider;
  }

  @Override
  public ThirdPartyDataUsageRecorder get() {
    // The six providers are resolved left to right on every call, yielding a new recorder each
    // time; the first provider to throw stops the rest.
    return newInstance(usageSubjectProvider.get(), configProvider.get(), errorReporterProvider.get(), thirdPartyDataDaoProvider.get(), loggerProvider.get(), dateSupplierProvider.get());
  }

  public static ThirdPartyDataUsageRecorder_Factory create(
      Provider<BehaviorSubject<Pair<String, QueryStates>>> usageSubjectProvider,
      Provider<ConfigProvider> configProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<ThirdPartyDataDao> thirdPartyDataDaoProvider, Provider<Logger> loggerProvider,
      Provider<Function0<Date>> dateSupplierProvider) {
    return new ThirdPartyDataUsageRecorder_Factory(usageSubjectProvider, configProvider, errorReporterProvider, thirdPartyDataDaoProvider, loggerProvider, dateSupplierProvider);
  }

  /**
   * Callers can pass a fixed date function here to build a recorder with a controlled clock, and
   * the other arguments go to the constructor unchecked.
   */
  public static ThirdPartyDataUsageRecorder newInstance(
      BehaviorSubject<Pair<String, QueryStates>> usageSubject, ConfigProvider configProvider,
      ErrorReporter errorReporter, ThirdPartyDataDao thirdPartyDataDao, Logger logger,
      Function0<Date> dateSupplier) {
    return new ThirdPartyDataUsageRecorder(usageSubject, configProvider, errorReporter, thirdPartyDataDao, logger, dateSupplier);
  }
}

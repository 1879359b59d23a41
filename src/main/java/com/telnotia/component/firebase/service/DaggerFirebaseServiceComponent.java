/*
 * Assembles a Firebase service component from three dependency objects passed through a nested
 * builder, which refuses to build until all three are set. The manager, the settings manager and
 * the message processors are fetched from those dependencies on every call and checked for null.
 * The service logger instead comes from a memoized provider, so one component instance always
 * hands back the same logger. Callers must set every dependency on the builder and call build
 * before using any getter.
 */
package com.telnotia.component.firebase.service;

import com.telnotia.component.MessageProcessorsComponentDependency;
import com.telnotia.component.firebase.manager.FirebaseManagerComponentDependency;
import com.telnotia.component.firebase.manager.IFirebaseManager;
import com.telnotia.component.firebase.service.logger.FirebaseServiceLogger;
import com.telnotia.component.firebase.service.logger.FirebaseServiceLogger_Factory;
import com.telnotia.component.firebase.service.logger.IFirebaseServiceLogger;
import com.telnotia.component.processor.IFirebaseMessageProcessor;
import com.telnotia.push.PushSettingsComponentDependency;
import com.telnotia.push.settings.IPushSettingsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerFirebaseServiceComponent implements FirebaseServiceComponent {
  private FirebaseManagerComponentDependency firebaseManagerComponentDependency;

  private PushSettingsComponentDependency pushSettingsComponentDependency;

  private MessageProcessorsComponentDependency messageProcessorsComponentDependency;

  private Provider<FirebaseServiceLogger> firebaseServiceLoggerProvider;

  private DaggerFirebaseServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.firebaseManagerComponentDependency = builder.firebaseManagerComponentDependency;
    // DoubleCheck wraps the stateless factory so that the first get creates the logger and later
    // calls reuse that same instance, including under concurrent access.
    this.firebaseServiceLoggerProvider =
        DoubleCheck.provider(
            FirebaseServiceLogger_Factory.create());
    this.pushSettingsComponentDependency = builder.pushSettingsComponentDependency;
    this.messageProcessorsComponentDependency = builder.messageProcessorsComponentDependency;
  }

  @Override
  public IFirebaseManager getManager() {
    // Delegates on each call rather than caching, so whatever the dependency returns at that
    // moment is passed on; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        firebaseManagerComponentDependency.getManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public IFirebaseServiceLogger getServiceLogger() {
    // Returns the memoized logger: repeated calls on this component yield the same object, while a
    // separately built component gets its own logger.
    return firebaseServiceLoggerProvider.get();
  }

  @Override
  public IPushSettingsManager getSettingsManager() {
    // Like getManager, this asks the push settings dependency afresh each time and rejects a null
    // result instead of returning it.
    return Preconditions.checkNotNull(
        pushSettingsComponentDependency.getManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Set<IFirebaseMessageProcessor> getMessageProcessors() {
    // The set is passed through exactly as the dependency returns it; only a null set is rejected,
    // so an empty set is allowed.
    return Preconditions.checkNotNull(
        messageProcessorsComponentDependency.getMessageProcessors(),
        "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private FirebaseManagerComponentDependency firebaseManagerComponentDependency;

    private PushSettingsComponentDependency pushSettingsComponentDependency;

    private MessageProcessorsComponentDependency messageProcessorsComponentDependency;

    private Builder() {}

    /**
     * The checks run in a fixed order, so if several dependencies are missing the exception names
     * the push settings one first.
     */
    public FirebaseServiceComponent build() {
      if (pushSettingsComponentDependency == null) {
        throw new IllegalStateException(
            PushSettingsComponentDependency.class.getCanonicalName()
                + " must be set");
      }
      if (messageProcessorsComponentDependency == null) {
        throw new IllegalStateException(
            MessageProcessorsComponentDependency.class.getCanonicalName()
                + " must be set");
      }
      if (firebaseManagerComponentDependency == null) {
        throw new IllegalStateException(
            FirebaseManagerComponentDependency.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerFirebaseServiceComponent(this);
    }

    /**
     * A null argument is rejected here, so the null checks in build only catch setters that were
     * never called; calling a setter twice keeps the last value.
     */
    public Builder pushSettingsComponentDependency(
        PushSettingsComponentDependency pushSettingsComponentDependency) {
      this.pushSettingsComponentDependency =
          Preconditions.checkNotNull(pushSettingsComponentDependency);
      return this;
    }

    public Builder messageProcessorsComponentDependency(
        MessageProcessorsComponentDependency messageProcessorsComponentDependency) {
      this.messageProcessorsComponentDependency =
          Preconditions.checkNotNull(messageProcessorsComponentDependency);
      return this;
    }

    public Builder firebaseManagerComponentDependency(
        FirebaseManagerComponentDependency firebaseManagerComponentDependency) {
      this.firebaseManagerComponentDependency =
          Preconditions.checkNotNull(firebaseManagerComponentDependency);
      return this;
    }
  }
}

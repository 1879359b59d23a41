/*
 * Assembles an ISubregManager from four caller-supplied dependencies and a module, wiring them as
 * providers so that nothing is fetched from them until getSubregManager is first called. The
 * nested Builder collects the inputs and refuses to build while any required one is missing.
 * initialize then chains small adapter providers over the network, Firebase manager and auth
 * dependencies into the API factory and the manager factory. Both the API and the manager are
 * wrapped in DoubleCheck, so each component instance creates at most one of each and returns the
 * same manager on every later call.
 */
package com.telnotia.component.push.subreg;

import com.telnotia.component.IdentifiersComponentDependency;
import com.telnotia.component.auth.PushAuthComponent;
import com.telnotia.component.firebase.manager.FirebaseManagerComponentDependency;
import com.telnotia.component.firebase.manager.IFirebaseManager;
import com.telnotia.component.push.network.NetworkComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSubregComponent implements SubregComponent {
  /**
   * Memoized through DoubleCheck, so the module's provideSubregApi runs once per component and the
   * Retrofit is requested only for that single call.
   */
  private Provider<ISubregApi> provideSubregApiProvider;

  private Provider<IdentifiersComponentDependency>
      identifiersComponentDependencyProvider;

  private ManagerProvider getManagerProvider;

  private TokenProvider getTokenProvider;

  /**
   * Memoized: the first get builds SubregManager by pulling the API, identifiers, Firebase manager
   * and token, and later gets return that same object. The token is passed as a String, so a token
   * change in the auth component after the first call does not reach this manager.
   */
  private Provider<SubregManager> subregManagerProvider;

  private RetrofitProvider getRetrofitProvider;

  private DaggerSubregComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the Retrofit adapter must exist before the API
   * factory that holds it, and every input provider must exist before the manager factory. Nothing
   * is called on the dependencies here; they are only stored.
   */
  private void initialize(final Builder builder) {
    this.getRetrofitProvider = new RetrofitProvider(builder.networkComponent);
    this.provideSubregApiProvider =
        DoubleCheck.provider(
            SubregComponentModule_ProvideSubregApiFactory.create(
                builder.subregComponentModule, getRetrofitProvider));
    // Hands back the object already supplied to the builder, which build has checked is non-null.
    this.identifiersComponentDependencyProvider =
        InstanceFactory.create(builder.identifiersComponentDependency);
    this.getManagerProvider =
        new ManagerProvider(builder.firebaseManagerComponentDependency);
    // Unlike the identifiers dependency, the token is not captured now but read from the auth
    // component when the manager is first built.
    this.getTokenProvider = new TokenProvider(builder.pushAuthComponent);
    this.subregManagerProvider =
        DoubleCheck.provider(
            SubregManager_Factory.create(
                provideSubregApiProvider,
                identifiersComponentDependencyProvider,
                getManagerProvider,
                getTokenProvider));
  }

  @Override
  public ISubregManager getSubregManager() {
    // The first call triggers the whole chain, including the network, Firebase and auth lookups. A
    // NullPointerException from a dependency that returns null therefore surfaces here rather than
    // in build.
    return subregManagerProvider.get();
  }

  /**
   * Setters reject null at once with NullPointerException, while build checks that each required
   * value was set at all.
   */
  public static final class Builder {
    private SubregComponentModule subregComponentModule;

    private IdentifiersComponentDependency identifiersComponentDependency;

    private FirebaseManagerComponentDependency firebaseManagerComponentDependency;

    private NetworkComponent networkComponent;

    private PushAuthComponent pushAuthComponent;

    private Builder() {}

    public SubregComponent build() {
      // The module is the only optional input; a default instance is used when none was set.
      if (subregComponentModule == null) {
        this.subregComponentModule = new SubregComponentModule();
      }
      // The checks run in this order, so only the first missing dependency is reported. For
      // example, with networkComponent and pushAuthComponent both unset, build throws
      // IllegalStateException with "com.telnotia.component.push.network.NetworkComponent must be
      // set".
      if (identifiersComponentDependency == null) {
        throw new IllegalStateException(
            IdentifiersComponentDependency.class.getCanonicalName()
                + " must be set");
      }
      if (firebaseManagerComponentDependency == null) {
        throw new IllegalStateException(
            FirebaseManagerComponentDependency.class.getCanonicalName()
                + " must be set");
      }
      if (networkComponent == null) {
        throw new IllegalStateException(
            NetworkComponent.class.getCanonicalName() + " must be set");
      }
      if (pushAuthComponent == null) {
        throw new IllegalStateException(
            PushAuthComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubregComponent(this);
    }

    public Builder subregComponentModule(SubregComponentModule subregComponentModule) {
      this.subregComponentModule =
          Preconditions.checkNotNull(subregComponentModule);
      return this;
    }

    public Builder identifiersComponentDependency(
        IdentifiersComponentDependency identifiersComponentDependency) {
      this.identifiersComponentDependency =
          Preconditions.checkNotNull(identifiersComponentDependency);
      return this;
    }

    public Builder firebaseManagerComponentDependency(
        FirebaseManagerComponentDependency firebaseManagerComponentDependency) {
      this.firebaseManagerComponentDependency =
          Preconditions.checkNotNull(firebaseManagerComponentDependency);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public Builder pushAuthComponent(PushAuthComponent pushAuthComponent) {
      this.pushAuthComponent = Preconditions.checkNotNull(pushAuthComponent);
      return this;
    }
  }

  /**
   * Adapts NetworkComponent to Provider<Retrofit>, asking for the Retrofit on every get. In this
   * component it runs once, because its only consumer is the memoized API provider.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final NetworkComponent networkComponent;

    RetrofitProvider(NetworkComponent networkComponent) {
      this.networkComponent = networkComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit becomes a NullPointerException with this message instead of reaching the
      // API factory.
      return Preconditions.checkNotNull(
          networkComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the Firebase manager: each get calls getManager and turns a null
   * result into a NullPointerException.
   */
  private static class ManagerProvider implements Provider<IFirebaseManager> {
    private final FirebaseManagerComponentDependency firebaseManagerComponentDependency;

    ManagerProvider(FirebaseManagerComponentDependency firebaseManagerComponentDependency) {
      this.firebaseManagerComponentDependency = firebaseManagerComponentDependency;
    }

    @Override
    public IFirebaseManager get() {
      return Preconditions.checkNotNull(
          firebaseManagerComponentDependency.getManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the auth token string. Because the manager that uses it is memoized,
   * getToken is called only when that manager is first built.
   */
  private static class TokenProvider implements Provider<String> {
    private final PushAuthComponent pushAuthComponent;

    TokenProvider(PushAuthComponent pushAuthComponent) {
      this.pushAuthComponent = pushAuthComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(
          pushAuthComponent.getToken(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

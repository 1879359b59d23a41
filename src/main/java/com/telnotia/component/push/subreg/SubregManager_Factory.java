/*
 * Builds SubregManager instances from four providers: the API, the identifiers dependency, the
 * Firebase manager and the auth token string. get resolves every provider through provideInstance
 * and constructs a new manager each time. Single-instance behaviour therefore depends on the
 * caller wrapping this factory, as the component does with DoubleCheck. newSubregManager builds
 * one directly from values that are already resolved.
 */
package com.telnotia.component.push.subreg;

import com.telnotia.component.IdentifiersComponentDependency;
import com.telnotia.component.firebase.manager.IFirebaseManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubregManager_Factory implements Factory<SubregManager> {
  private final Provider<ISubregApi> subregApiProvider;

  private final Provider<IdentifiersComponentDependency> identifiersComponentProvider;

  private final Provider<IFirebaseManager> firebaseManagerProvider;

  /**
   * In the component, this provider reads PushAuthComponent.getToken on each get.
   */
  private final Provider<String> authTokenProvider;

  public SubregManager_Factory(
      Provider<ISubregApi> subregApiProvider,
      Provider<IdentifiersComponentDependency> identifiersComponentProvider,
      Provider<IFirebaseManager> firebaseManagerProvider,
      Provider<String> authTokenProvider) {
    this.subregApiProvider = subregApiProvider;
    this.identifiersComponentProvider = identifiersComponentProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.authTokenProvider = authTokenProvider;
  }

  @Override
  public SubregManager get() {
    return provideInstance(
        subregApiProvider, identifiersComponentProvider, firebaseManagerProvider, authTokenProvider);
  }

  public static SubregManager provideInstance(
      Provider<ISubregApi> subregApiProvider,
      Provider<IdentifiersComponentDependency> identifiersComponentProvider,
      Provider<IFirebaseManager> firebaseManagerProvider,
      Provider<String> authTokenProvider) {
    // Providers are resolved in argument order: API, identifiers, Firebase manager, then token. If
    // one throws, the later ones are not called and no manager is created. For example, a null
    // token throws only after the API and Firebase manager have already been obtained.
    return new SubregManager(
        subregApiProvider.get(),
        identifiersComponentProvider.get(),
        firebaseManagerProvider.get(),
        authTokenProvider.get());
  }

  public static SubregManager_Factory create(
      Provider<ISubregApi> subregApiProvider,
      Provider<IdentifiersComponentDependency> identifiersComponentProvider,
      Provider<IFirebaseManager> firebaseManagerProvider,
      Provider<String> authTokenProvider) {
    return new SubregManager_Factory(
        subregApiProvider, identifiersComponentProvider, firebaseManagerProvider, authTokenProvider);
  }

  /**
   * No provider is queried and no null check is made here; the given values go straight to the
   * constructor.
   */
  public static SubregManager newSubregManager(
      ISubregApi subregApi,
      IdentifiersComponentDependency identifiersComponent,
      IFirebaseManager firebaseManager,
      String authToken) {
    return new SubregManager(subregApi, identifiersComponent, firebaseManager, authToken);
  }
}

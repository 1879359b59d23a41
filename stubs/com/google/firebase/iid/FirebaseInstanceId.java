// Stand-in for Firebase's instance id (Google Play services cannot run here): it makes a random
// push token of its own, once per process, and gives it through a real completed Task.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
  private static FirebaseInstanceId instance;

  private final String token = UUID.randomUUID().toString();

  private FirebaseInstanceId() {
  }

  /**
   * Firebase's getInstance throws without an initialised default FirebaseApp; this one never does.
   */
  public static synchronized FirebaseInstanceId getInstance() {
    if (instance == null) {
      instance = new FirebaseInstanceId();
    }
    return instance;
  }

  public Task<InstanceIdResult> getInstanceId() {
    return Tasks.forResult(() -> token);
  }
}

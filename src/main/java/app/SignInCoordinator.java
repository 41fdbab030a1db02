/*
 * Drives a sign-in client through connect, sign-in and disconnect, reporting the outcome to a
 * SignInResultCallbacks. performSignIn disconnects any earlier client, sets the settings' session
 * id from this object's identity hash, builds a new client with this object as both connection
 * callback and failure listener, then connects it, or with no required scopes posts
 * SignInWithoutScopesRunnable to the handler instead. onConnected asks the client to sign in,
 * onSignInResult posts the result to the handler through SignInResultRunnable, and
 * handleSignInResult reports success or failure and disconnects. performSignIn must run first,
 * since it sets both client and callbacks.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

public final class SignInCoordinator extends SignInCallbacksStub
    implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {
  private static final ClientApi.ClientBuilder DEFAULT_CLIENT_FACTORY =
      SignInApi.CLIENT_BUILDER;

  /**
   * Required scopes read from the settings at construction; null or empty makes performSignIn post
   * a runnable instead of connecting.
   */
  final Set scopes;
  SignInApiClient client;

  private final Context context;
  private final Handler handler;
  private final ApiClientSettings settings;
  private final ClientApi.ClientBuilder clientFactory;

  SignInResultCallbacks callbacks;

  public SignInCoordinator(Context context, Handler handler, ApiClientSettings settings) {
    this.context = context;
    this.handler = handler;
    this.settings = ArgumentChecks.checkNotNull(settings, "ClientSettings must not be null");
    this.scopes = settings.getRequiredScopes();
    this.clientFactory = DEFAULT_CLIENT_FACTORY;
  }

  public final void performSignIn(SignInResultCallbacks adapter) {
    if (this.client != null) {
      this.client.disconnect();
    }

    // The id comes from System.identityHashCode(this), so repeated sign-ins from the same
    // coordinator reuse one session id.
    settings.setClientSessionId(Integer.valueOf(System.identityHashCode(this)));

    this.client =
        (SignInApiClient) clientFactory.buildClient(context, handler.getLooper(), settings, settings.getSignInOptions(), this, this);
    this.callbacks = adapter;

    // With no scopes the client is built but not connected here, and the posted runnable runs
    // later on the handler's thread.
    if (scopes == null || scopes.isEmpty()) {
      handler.post(new SignInWithoutScopesRunnable(this));
    } else {
      this.client.connect();
    }
  }

  @Override
  public final void onSignInResult(zak resultData) {
    handler.post(new SignInResultRunnable(this, resultData));
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    // Only disconnects; nothing is reported to callbacks on suspension.
    client.disconnect();
  }

  public final void stopSignIn() {
    SignInApiClient client = this.client;
    if (client != null) {
      client.disconnect();
    }
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    // callbacks is assigned in performSignIn together with the client that calls this listener.
    callbacks.onSignInFailed(result);
  }

  @Override
  public final void onConnected(Bundle bundle) {
    client.signIn(this);
  }

  // Reports the sign-in outcome to the callbacks and disconnects the client.
  static void handleSignInResult(SignInCoordinator coordinator, zak resultData) {
    ConnectionResult result = resultData.onTransact();
    // When result.asInterface() is true, the response is read and its own result checked the same
    // way; a false inner value is logged, reported as failure with that inner result, and
    // disconnected before the early return.
    if (result.asInterface()) {
      zav response = ArgumentChecks.checkNotNullValue(resultData.read());
      ConnectionResult accountResult = response.asInterface();
      if (!accountResult.asInterface()) {
        String description = String.valueOf(accountResult);
        Exception e = new Exception();
        Log.wtf("SignInCoordinator",
            "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(description)), e);
        coordinator.callbacks.onSignInFailed(accountResult);
        coordinator.client.disconnect();
        return;
      }
      // Passes the response's binder and the scopes read at construction.
      coordinator.callbacks.onSignInSucceeded(response.asBinder(), coordinator.scopes);
    } else {
      coordinator.callbacks.onSignInFailed(result);
    }
    // Reached on success and on outer failure, so every path through this method disconnects the
    // client.
    coordinator.client.disconnect();
  }

  static SignInResultCallbacks getCallbacks(SignInCoordinator coordinator) {
    return coordinator.callbacks;
  }
}

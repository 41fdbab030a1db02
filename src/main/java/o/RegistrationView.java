/*
 * Bundles what is needed to register a listener with an Api client and later remove it: a
 * registration part, a removal part and a completion runnable. Instances come only from
 * Builder.build. It checks that the register call, the unregister call and the listener holder
 * were all set, and that the holder has a key. The registration part receives the holder,
 * features, auto-resolve flag and request code. The removal part receives only the key. Both also
 * receive the builder, whose calls they can read through its static getters.
 */
package o;

import com.google.android.gms.common.Feature;

public final class RegistrationView<A extends Api.AnyClient, L> {
  public final RegisterListenerMethod<A, L> content;
  public final RemovalContent removal;
  public final Runnable completion;

  RegistrationView(RegisterListenerMethod<A, L> registrationContent, RemovalContent removalContent, Runnable runnable) {
    this.content = registrationContent;
    this.removal = removalContent;
    this.completion = runnable;
  }

  public static <A extends Api.AnyClient, L> Builder<A, L> builder() {
    return new Builder<>((byte) 0);
  }

  public static final class Builder<A extends Api.AnyClient, L> {
    private ListenerHolder<L> holder;
    private RemoteCall<A, ResultSource<Boolean>> unregister;
    private RemoteCall<A, ResultSource<Void>> register;
    /**
     * Stays true unless autoResolve(false) is called.
     */
    private boolean autoResolve = true;
    private Feature[] features;
    private int requestCode;
    /**
     * No builder method changes this field, so every built view gets MessageHandler.NOOP as its
     * completion.
     */
    private Runnable completion = MessageHandler.NOOP;

    public final Builder<A, L> register(RemoteCall<A, ResultSource<Void>> registerCallback) {
      this.register = registerCallback;
      return this;
    }

    public final Builder<A, L> unregister(RemoteCall<A, ResultSource<Boolean>> registerCallback) {
      this.unregister = registerCallback;
      return this;
    }

    public final Builder<A, L> autoResolve(boolean autoResolve) {
      this.autoResolve = autoResolve;
      return this;
    }

    public final Builder<A, L> features(Feature... features) {
      this.features = features;
      return this;
    }

    // The given request code is stored as is.
    public final Builder<A, L> requestCode(int requestCode) {
      this.requestCode = requestCode;
      return this;
    }

    public final Builder<A, L> holder(ListenerHolder<L> listenerHolder) {
      this.holder = listenerHolder;
      return this;
    }

    public final RegistrationView<A, L> build() {
      if (this.register == null)
        throw new IllegalArgumentException("Must set register function");
      if (this.unregister == null)
        throw new IllegalArgumentException("Must set unregister function");
      if (this.holder == null)
        throw new IllegalArgumentException("Must set holder");
      // The key is checked after the holder, so a holder without a key fails with
      // NullPointerException rather than IllegalArgumentException.
      ListenerHolder.ListenerKey<L> listenerKey = this.holder.key;
      if (listenerKey == null)
        throw new NullPointerException("Key must not be null");
      RegistrationContentImpl registrationContentImpl = new RegistrationContentImpl(this, this.holder, this.features, this.autoResolve, this.requestCode);
      RemovalContentImpl removalContentImpl = new RemovalContentImpl(this, listenerKey);
      return new RegistrationView(registrationContentImpl, removalContentImpl, this.completion);
    }

    /**
     * Used by builder(). The byte argument is ignored and only sets this constructor apart from
     * the private one.
     */
    Builder(byte marker) {
      this();
    }

    private Builder() {
    }

    /**
     * Static accessors that let code in the package read the builder's private calls.
     */
    static RemoteCall getUnregister(Builder builder) {
      return builder.unregister;
    }

    static RemoteCall getRegister(Builder builder) {
      return builder.register;
    }
  }
}

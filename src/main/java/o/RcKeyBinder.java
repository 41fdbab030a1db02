/*
 * Abstract contract for resolving a KeyResult and KeyHandlers from configs, providers and key
 * types. withResult yields another binder for a given ResultRule.
 */
package o;

public abstract class RcKeyBinder {
    public abstract KeyResult resolveResult(KeyConfig config, KeyType type);

    public abstract RcKeyBinder withResult(ResultRule rule);

    public abstract KeyHandler<Object> fetch(KeyProvider provider, KeyType type) throws KeyBindingException;

    public abstract KeyHandler<Object> handle(KeyConfig config, KeyType type, KeyHandler<Object> fallback);
}

package app;

/** The key store that KeyStoreCipher works for; its Params are passed through unread. */
final class SecureStore {
    static final class Params {
    }
}

package o;

/** A fixed value that matches a name. */
interface serviceProcessingFinished {
    String asBinder();

    boolean onTransact(String str);

    String RemoteActionCompatParcelizer(String str, getSound sound);
}

/*
 * Wraps a string, rejecting null, and computes its char-array form once through
 * JsonTextQuoter.asBinder, then reuses it. Java serialization writes only the string with
 * writeUTF. Reading stores it in a transient field, and readResolve swaps the read object for a
 * fresh instance built from it, so the constructor's null check runs again.
 */
package o;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializedText implements SerializableString,Serializable{
    private transient String _cachedInt;
    /**
     * Starts null and is filled on the first asInterface call.
     */
    private char[]cachedChars;
    public String value;
    public SerializedText(String props){
        if(props==null){
            throw new IllegalStateException("Null String illegal for SerializedString");
        }
        value=props;

    }

    private void readObject(ObjectInputStream i)throws IOException{
        // Fills only the transient field; value stays unset on this object, which readResolve then
        // replaces.
        _cachedInt=i.readUTF();
    }

    private void writeObject(ObjectOutputStream o)throws IOException{
        // writeUTF throws UTFDataFormatException when the modified-UTF-8 encoding exceeds 65535
        // bytes, so such strings cannot be serialized.
        o.writeUTF(value);
    }

    protected final Object readResolve(){
        return new SerializedText(_cachedInt);
    }
    @Override
    public final String onTransact(){
        return value;
    }

    @Override
    public final char[]asInterface(){
        char[]cb=cachedChars;

        // The first call computes the array and stores it, so later calls return the same array.
        if(cb==null){
            cb= JsonTextQuoter.asBinder(value);
            cachedChars=cb;
        }
        return cb;
    }
    @Override
    public final String toString(){
        return value;
    }

    @Override
    public final int hashCode(){
        // Hashes by the string only, matching equals, which compares value.
        return value.hashCode();
    }

    @Override
    public final boolean equals(Object obj){
      if(obj==this)return true;
      if(obj!=null && obj.getClass()==getClass()){
          SerializedText oth=(SerializedText)obj;
          return value.equals(oth.value);
      }
      return false;
    }
}

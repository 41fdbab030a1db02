/*
 * Event carrying a transport name, optional code, payload, event time, uptime and string metadata.
 * The Builder's addMetadata overloads store numeric metadata as decimal strings, and getInteger
 * and getLong parse them back. toBuilder copies every field into a fresh EventRecordImpl.Builder
 * so that a changed copy can be built.
 */
package core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class EventRecord {
  protected abstract Map<String, String> getMetadataMap();

  public final Map<String, String> getMetadata() {
    return Collections.unmodifiableMap(this.getMetadataMap());
  }

  /**
   * A missing key yields 0; a stored value that is not a decimal int throws NumberFormatException,
   * while "42" gives 42.
   */
  public final int getInteger(String key) {
    String value = this.getMetadataMap().get(key);
    return value == null ? 0 : Integer.valueOf(value);
  }

  public final long getLong(String key) {
    String value = this.getMetadataMap().get(key);
    return value == null ? 0L : Long.valueOf(value);
  }

  public abstract Payload getPayload();

  /**
   * A missing key yields the empty string rather than null.
   */
  public final String getString(String key) {
    String value = this.getMetadataMap().get(key);
    return value == null ? "" : value;
  }

  public abstract long getUptime();

  public abstract String getTransportName();

  public abstract Integer getCode();

  public abstract long getEventTime();

  /**
   * A null transport name fails here rather than at build time; metadata goes into a new HashMap,
   * so adding to the builder leaves this record's map unchanged.
   */
  public final Builder toBuilder() {
    EventRecordImpl.Builder builder = new EventRecordImpl.Builder();
    String transportName = this.getTransportName();
    if (transportName == null) {
      throw new NullPointerException("Null transportName");
    } else {
      builder.transportName = transportName;
      return builder.setCode(this.getCode()).setPayload(this.getPayload()).setEventTime(this.getEventTime()).setUptime(this.getUptime()).setMetadataMap(new HashMap(this.getMetadataMap()));
    }
  }

  public abstract static class Builder {
    protected abstract Builder setMetadataMap(Map<String, String> metadata);

    public final Builder addMetadata(String key, String value) {
      this.getMetadataMap().put(key, value);
      return this;
    }

    public abstract Builder setCode(Integer code);

    public abstract Builder setUptime(long uptime);

    public abstract Builder setPayload(Payload payload);

    public abstract Builder setEventTime(long eventTime);

    public abstract EventRecord build();

    public abstract Builder setTransportName(String transportName);

    protected abstract Map<String, String> getMetadataMap();

    /**
     * Stores the number's decimal text, so 42L becomes "42", which getLong can read back.
     */
    public final Builder addMetadata(String key, long value) {
      this.getMetadataMap().put(key, String.valueOf(value));
      return this;
    }

    public final Builder addMetadata(String key, int value) {
      this.getMetadataMap().put(key, String.valueOf(value));
      return this;
    }
  }
}

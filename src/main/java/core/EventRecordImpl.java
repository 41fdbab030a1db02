package core;

import java.util.Map;

/** The value class behind EventRecord and its Builder; code is the only optional property. */
final class EventRecordImpl extends EventRecord {
    private final String transportName;
    private final Integer code;
    private final Payload payload;
    private final long eventTime;
    private final long uptime;
    private final Map<String, String> metadataMap;

    private EventRecordImpl(String transportName, Integer code, Payload payload, long eventTime, long uptime, Map<String, String> metadataMap) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventTime = eventTime;
        this.uptime = uptime;
        this.metadataMap = metadataMap;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public Payload getPayload() {
        return payload;
    }

    @Override
    public long getEventTime() {
        return eventTime;
    }

    @Override
    public long getUptime() {
        return uptime;
    }

    @Override
    protected Map<String, String> getMetadataMap() {
        return metadataMap;
    }

    static final class Builder extends EventRecord.Builder {
        String transportName;
        private Integer code;
        private Payload payload;
        private Long eventTime;
        private Long uptime;
        private Map<String, String> metadataMap;

        @Override
        public EventRecord.Builder setTransportName(String transportName) {
            if (transportName == null) {
                throw new NullPointerException("Null transportName");
            }
            this.transportName = transportName;
            return this;
        }

        @Override
        public EventRecord.Builder setCode(Integer code) {
            this.code = code;
            return this;
        }

        @Override
        public EventRecord.Builder setPayload(Payload payload) {
            if (payload == null) {
                throw new NullPointerException("Null payload");
            }
            this.payload = payload;
            return this;
        }

        @Override
        public EventRecord.Builder setEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        @Override
        public EventRecord.Builder setUptime(long uptime) {
            this.uptime = uptime;
            return this;
        }

        @Override
        protected EventRecord.Builder setMetadataMap(Map<String, String> metadataMap) {
            if (metadataMap == null) {
                throw new NullPointerException("Null metadataMap");
            }
            this.metadataMap = metadataMap;
            return this;
        }

        @Override
        protected Map<String, String> getMetadataMap() {
            if (metadataMap == null) {
                throw new IllegalStateException("Property \"metadataMap\" has not been set");
            }
            return metadataMap;
        }

        /** Fails naming every required property that was never set. */
        @Override
        public EventRecord build() {
            String missing = "";
            if (transportName == null) {
                missing += " transportName";
            }
            if (payload == null) {
                missing += " payload";
            }
            if (eventTime == null) {
                missing += " eventTime";
            }
            if (uptime == null) {
                missing += " uptime";
            }
            if (metadataMap == null) {
                missing += " metadataMap";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new EventRecordImpl(transportName, code, payload, eventTime, uptime, metadataMap);
        }
    }
}

/*
 * Callback that applies settings to a protobuf field builder it is handed.
 */
package o;

public interface BuilderConfigurer {

    void configure(ProtobufFieldBuilder builder);
}

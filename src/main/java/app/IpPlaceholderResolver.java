package app;

import java.util.Locale;
import o.ValueResolver;

public final class IpPlaceholderResolver extends ValueResolver {

    @Override
    protected final String resolve(String key, Object value) {
        // The cast means a non-String value throws ClassCastException.
        if (StringUtil.isNullOrEmpty((String) value)) {
            return "";
        }
        String stringValue = value.toString();
        if ("0.0.0.0".contentEquals(stringValue)) {
            return "";
        }
        // "$IP(sep)" joins the octets with sep; "$IP()" zero-pads each octet to three digits
        String delimiter = key.replace("$IP(", "").replace(")", "").trim();
        if (delimiter.length() > 0) {
            stringValue = stringValue.replace(".", delimiter);
        } else {
            String[] split = stringValue.split("\\.");
            if (split.length == 4) {
                String tempString = "";
                for (int i = 0; i < split.length; i++) {
                    tempString = tempString +
                            String.format(Locale.ROOT, "%03d",
                                    Integer.parseInt(
                                            split[i]));
                }
                stringValue = tempString;
            }
        }
        return stringValue;
    }
}

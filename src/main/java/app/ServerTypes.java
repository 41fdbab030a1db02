/*
 * Lists the fixed parameter names and parses a server type string. parse returns Ftp for a null or
 * empty string. It returns Alternative only for "ALTERNATIVE_SERVER" and Evolve only for
 * "EVOLVE_SERVER", matched exactly and case-sensitively. Any other string also gives Ftp.
 */
package app;

import java.util.Arrays;
import java.util.List;
import o.HexStrings;

public final class ServerTypes {
   public static List<String> parameterNames() {
      // Arrays.asList returns a fixed-size list, so callers cannot add or remove names.
      return Arrays.asList(new String[]{"EXTENSION", "ei_prov_code", "EVENTNAME", "DESTINATION", "FILENAMESTRUCTURE", "PICTUREFORMAT", "CALLBACKACTIVITYPACKAGE", "CALLBACKACTIVITYCLASS", "CAPTION", "CAPTION2", "RECORDBUTTONEVENT"});
   }

   public static ServerTypes.ServerType parse(String str) {
      if (HexStrings.isNullOrEmpty(str)) {
         return ServerTypes.ServerType.Ftp;
      } else if ("ALTERNATIVE_SERVER".contentEquals(str)) {
         return ServerTypes.ServerType.Alternative;
      } else {
         return "EVOLVE_SERVER".contentEquals(str) ? ServerTypes.ServerType.Evolve : ServerTypes.ServerType.Ftp;
      }
   }

   public enum ServerType {
      Evolve,
      Alternative,
      Ftp
   }
}

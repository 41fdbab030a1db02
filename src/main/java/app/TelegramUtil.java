/*
 * Builds and parses semicolon-separated telegrams framed by start and end markers. buildTelegram
 * assembles a request body, optionally rewriting row and level for two aisle modes, and adds a
 * length prefix. unwrap strips the frame and is the first step of every reader. Each reader splits
 * the unwrapped body on semicolons and picks fields at fixed positions, using its own layout for
 * request fields, position fields, status fields or a scaled value.
 */
package app;

import java.util.Locale;

import o.HexStrings;
import o.Logger;

public final class TelegramUtil {
   /**
    * Prefix for the log message written when getPosition fails.
    */
   private static String TAG = "Telegram";

   public static String buildTelegram(String action, String area, String row, String bay, String location, String level,
         String shift, String aisleMode) {
      if (!HexStrings.isNullOrEmpty(aisleMode) && "AISLE_WITH_LR".contentEquals(aisleMode)) {
         try {
            // Example: location 7 turns row 3 into 3L, and location 8 turns it into 3R.
            int locationNumber = Integer.parseInt(location);
            // The side letter appended to the row follows the parity of the location.
            row = new StringBuilder().append(row).append(locationNumber % 2 == 0 ? "R" : "L").toString();
         } catch (NumberFormatException ignored) {
            // A non-numeric value leaves the row unchanged.
         }
      } else if (!HexStrings.isNullOrEmpty(aisleMode) && "Laithwaites".contentEquals(aisleMode)) {
         try {
            int locationNumber = Integer.parseInt(location);
            // Subtraction binds tighter than the shift, so the row is mirrored from 23 and then
            // doubled, and odd locations add 1. Row 5 with location 7 gives (23-5)*2+1 = 37, and
            // with location 8 it gives 36.
            row = Integer.toString((23 - Integer.parseInt(row) << 1) + (locationNumber % 2 == 0 ? 0 : 1));
            // This level override runs only after the row rewrite has succeeded.
            if (locationNumber == 119 || locationNumber == 120) {
               level = "A";
            }
         } catch (NumberFormatException ignored) {
            // A non-numeric value leaves row and level unchanged.
         }
      }

      // The fields are F plus action, then area, row, bay, location, level and shift. An empty
      // location, level or shift becomes an empty field, while a null action, area, row or bay
      // appends the text null. For example, action 1, area A, row 3, bay 2, location 7, level B
      // and no shift give body F1;A;3;2;7;B; of length 13, so the telegram is <17F1;A;3;2;7;B;>.
      String body = new StringBuilder("F").append(action).append(";").append(area).append(";").append(row).append(";")
            .append(bay).append(";").append(HexStrings.isNullOrEmpty(location) ? "" : location).append(";")
            .append(HexStrings.isNullOrEmpty(level) ? "" : level).append(";").append(HexStrings.isNullOrEmpty(shift) ? "" : shift)
            .toString();
      // The length prefix is the body length plus 4.
      return new StringBuilder("<").append(body.length() + 4).append(body).append(">").toString();
   }

   // Strips the frame characters ("<"/"STX" and ">"/"ETX") from a telegram.
   public static String unwrap(String telegram) throws TelegramException {
      // Null or empty input is rejected with an exception.
      if (HexStrings.isNullOrEmpty(telegram)) {
         throw new TelegramException("back truck telegram");
      } else if (!telegram.startsWith("<") && !telegram.startsWith("STX") || !telegram.endsWith(">") && !telegram.endsWith("ETX")) {
         StringBuilder message = new StringBuilder("unknown telegram format [");
         message.append(telegram);
         message.append("]");
         throw new TelegramException(message.toString());
      } else {
         // Every STX and ETX, wherever it occurs, becomes a single character, so dropping the
         // first and last characters removes the frame: STXabcETX becomes <abc> and then abc, and
         // <> becomes empty.
         String inner = telegram.replace("STX", "<").replace("ETX", ">").substring(1);
         return inner.substring(0, inner.length() - 1);
      }
   }

   /**
    * Unknown field names give an empty string, and a body with too few fields throws
    * ArrayIndexOutOfBoundsException, which is not caught.
    */
   public static String getRequestField(String telegram, String field) throws TelegramException {
      String[] fields = unwrap(telegram).split(";");
      // A null field name fails here with a NullPointerException.
      field.hashCode();
      byte index = -1;
      // The hash picks a candidate name and equals confirms it; the second switch then maps the
      // confirmed name to a body position.
      switch(field.hashCode()) {
      case -1422950858:
         if (field.equals("action")) {
            index = 0;
         }
         break;
      case 97306:
         if (field.equals("bay")) {
            index = 1;
         }
         break;
      case 113114:
         if (field.equals("row")) {
            index = 2;
         }
         break;
      case 3002509:
         if (field.equals("area")) {
            index = 3;
         }
         break;
      case 102865796:
         if (field.equals("level")) {
            index = 4;
         }
         break;
      case 1901043637:
         if (field.equals("location")) {
            index = 5;
         }
      }

      // Request layout: area is at position 1, row 2, bay 3, location 4 and level 5.
      switch(index) {
      case 0:
         // Action is the fourth character of the first field, so that field needs at least four
         // characters.
         return fields[0].substring(3, 4);
      case 1:
         return fields[3];
      case 2:
         return fields[2];
      case 3:
         return fields[1];
      case 4:
         return fields[5];
      case 5:
         return fields[4];
      default:
         return "";
      }
   }

   // Reads the third field and formats it divided by ten with one decimal.
   public static String readScaledValue(String telegram) throws TelegramException {
      // For example, a third field of 125 gives 12.5. A non-numeric field throws
      // NumberFormatException, which is not caught.
      float value = Float.parseFloat(unwrap(telegram).split(";")[2]) / 10.0F;
      return String.format(Locale.US, "%.1f", value);
   }

   /**
    * Unlike the other readers, failures after unwrapping are logged and yield an empty string; an
    * exception thrown by unwrap still propagates.
    */
   public static String getPosition(String telegram, String position) throws TelegramException {
      String body = unwrap(telegram);
      try {
         String[] fields = body.split(";");
         byte index = -1;
         switch(position.hashCode()) {
         case 3002509:
            if (position.equals("area")) {
               index = 0;
            }
            break;
         case 97306:
            if (position.equals("bay")) {
               index = 2;
            }
            break;
         case 113114:
            if (position.equals("row")) {
               index = 1;
            }
            break;
         case 102865796:
            if (position.equals("level")) {
               index = 4;
            }
            break;
         case 109407362:
            if (position.equals("shift")) {
               index = 5;
            }
            break;
         case 1901043637:
            if (position.equals("location")) {
               index = 3;
            }
         }

         // The positions match the request layout, with shift added at position 6.
         switch(index) {
         case 0:
            return fields[1];
         case 1:
            return fields[2];
         case 2:
            return fields[3];
         case 3:
            return fields[4];
         case 4:
            return fields[5];
         case 5:
            return fields[6];
         }
      } catch (Exception e) {
         // This also covers a missing field and a null position name.
         Logger.info(TAG + " Parsing error for position " + position);
      }
      return "";
   }

   /**
    * Status layout: nominal area, row, bay, location and level sit at positions 1 to 5, field 6
    * holds status flags, current area, row, bay and location sit at 7 to 10, and current level
    * sits at 11.
    */
   public static String getStatusField(String telegram, String field) throws TelegramException {
      String[] fields = unwrap(telegram).split(";");
      field.hashCode();
      byte index = -1;
      switch(field.hashCode()) {
      case -1715864258:
         if (field.equals("current_level")) {
            index = 0;
         }
         break;
      case -1422950858:
         if (field.equals("action")) {
            index = 1;
         }
         break;
      case 97204770:
         if (field.equals("fault")) {
            index = 2;
         }
         break;
      case 153986615:
         if (field.equals("nominal_bay")) {
            index = 3;
         }
         break;
      case 154002423:
         if (field.equals("nominal_row")) {
            index = 4;
         }
         break;
      case 478603792:
         if (field.equals("nominal_area")) {
            index = 5;
         }
         break;
      case 548028344:
         if (field.equals("nominal_location")) {
            index = 6;
         }
         break;
      case 601556052:
         if (field.equals("current_bay")) {
            index = 7;
         }
         break;
      case 601571860:
         if (field.equals("current_row")) {
            index = 8;
         }
         break;
      case 1097506319:
         if (field.equals("restart")) {
            index = 9;
         }
         break;
      case 1126443963:
         if (field.equals("current_location")) {
            index = 10;
         }
         break;
      case 1468354451:
         if (field.equals("current_area")) {
            index = 11;
         }
         break;
      case 1961603681:
         if (field.equals("nominal_level")) {
            index = 12;
         }
      }

      switch(index) {
      case 0:
         // Only current level is bounds-checked, so a short body returns an empty string here,
         // while the other fields throw.
         if (fields.length > 11) {
            return fields[11];
         }
         break;
      case 1:
         return fields[0].substring(3, 4);
      case 2:
         // Field 6 packs two values: character 0 is read as restart and characters 1 to 3 as
         // fault, so 1042 gives restart 1 and fault 042.
         return fields[6].substring(1, 4);
      case 3:
         return fields[3];
      case 4:
         return fields[2];
      case 5:
         return fields[1];
      case 6:
         return fields[4];
      case 7:
         return fields[9];
      case 8:
         return fields[8];
      case 9:
         return fields[6].substring(0, 1);
      case 10:
         return fields[10];
      case 11:
         return fields[7];
      case 12:
         return fields[5];
      }

      // Reached for unknown names and for a missing current level.
      return "";
   }
}

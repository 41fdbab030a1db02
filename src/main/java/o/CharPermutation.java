package o;

public final class CharPermutation {
   public int primary;
   public int secondary;

   // Characters whose mask bit equals the given bit fill the first four slots; the rest follow from slot four on.
   public static char[] permute(long mask, char[] chars, int bit) {
      char[] result = new char[chars.length];
      int front = 0;
      // The tail starts at slot 4. Once it is full, the remaining characters go into the front
      // slots whether or not their bit matches.
      int back = 4;

      for(int index = 0; index < chars.length; ++index) {
         // With fewer than four characters, back < length is always false, so everything keeps its
         // original order.
         if ((mask >>> index & 1L) == (long)bit && front < 4) {
            result[front] = chars[index];
            ++front;
         } else if (back < result.length) {
            result[back] = chars[index];
            ++back;
         } else {
            result[front] = chars[index];
            ++front;
         }
      }

      return result;
   }
}

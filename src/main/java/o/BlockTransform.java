/*
 * Transforms one block, held as two int halves, through a Feistel network in either direction;
 * process runs the rounds, substitute mixes a word through four 256-entry tables, and reverse
 * flips key order in place.
 */
package o;

public final class BlockTransform {
   // Feistel rounds over a two-word block; the key array is reversed for the opposite direction.
   public static void process(int encryptedBlock, int encryptedBlockOffset, boolean decrypt, int rounds, int[] keys, int[][] S, int[] outputBlock) {
      if (!decrypt) {
         reverse(keys);
      }

      for(int round = 0; round < rounds; ++round) {
         // Each round keys the left word, feeds it through the tables into the right word, then
         // swaps the halves.
         int block = encryptedBlock ^ keys[round];
         encryptedBlock = substitute(block, S) ^ encryptedBlockOffset;
         encryptedBlockOffset = block;
      }

      encryptedBlock ^= keys[keys.length - 2];
      encryptedBlockOffset ^= keys[keys.length - 1];
      // The second reversal puts the caller's key array back in its original order.
      if (!decrypt) {
         reverse(keys);
      }

      outputBlock[0] = encryptedBlockOffset;
      outputBlock[1] = encryptedBlock;
   }

   private static void reverse(int[] p) {
      for(int i = 0; i < p.length / 2; ++i) {
         int tmp = p[i];
         p[i] = p[p.length - i - 1];
         p[p.length - i - 1] = tmp;
      }

   }

   private static int substitute(int input, int[][] S) {
      return ((S[0][input >>> 24] + S[1][input >>> 16 & 255] ^ S[2][input >>> 8 & 255]) + S[3][input & 255]);
   }
}

/*
 * Represents a byte string as a binary tree whose two children are byte strings, so joining long
 * strings does not copy their bytes. concatenate either copies short inputs into one new leaf,
 * reuses the first tree's children, builds a node directly, or rebuilds through Balancer, keeping
 * depth in check against a Fibonacci table of minimum lengths. Copying, writing, hashing and UTF-8
 * checks split an offset range at leftLength and recurse into one or both children. LeafIterator
 * walks leaves left to right with an explicit stack, and both equals and TreeByteIterator draw
 * leaves from it. The hash is cached lazily in a mutable field.
 */
package o;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Stack;

final class ConcatenatedByteString extends ByteString {
  private final ByteString left;
  private final ByteString right;
  /**
   * Cached so range splits compare against it without calling left.size().
   */
  private final int leftLength;
  private final int totalLength;
  /**
   * One more than the deeper child's depth, fixed at construction.
   */
  private final int treeDepth;
  /**
   * Zero means not yet computed; hashCode turns a computed 0 into 1, so a stored value is never
   * mistaken for an empty cache.
   */
  private int hash = 0;

  // Minimum length of a balanced tree of each depth: the Fibonacci numbers, ending with Integer.MAX_VALUE.
  private static final int[] MIN_LENGTH_BY_DEPTH;

  static {
    List<Integer> lengths = new ArrayList<>();
    int current = 1;

    // Adds 1, 2, 3, 5, 8, 13 and so on, stopping once the sum overflows to a negative int.
    for (int previous = 1; current > 0; ) {
      lengths.add(current);
      current += previous;
      previous = current - previous;
    }

    // Caps the table so a lookup at index depth + 1 always finds an upper bound.
    lengths.add(2147483647);
    MIN_LENGTH_BY_DEPTH = new int[lengths.size()];

    for (int i = 0; i < MIN_LENGTH_BY_DEPTH.length; ++i) {
      MIN_LENGTH_BY_DEPTH[i] = lengths.get(i);
    }
  }

  private ConcatenatedByteString(ByteString left, ByteString right) {
    this.left = left;
    this.right = right;
    leftLength = left.size();
    totalLength = leftLength + right.size();
    treeDepth = 1 + Math.max(left.getTreeDepth(), right.getTreeDepth());
  }

  static ByteString concatenate(ByteString first, ByteString second) {
    ConcatenatedByteString firstConcat;
    if (first instanceof ConcatenatedByteString) {
      firstConcat = (ConcatenatedByteString) first;
    } else {
      firstConcat = null;
    }
    // An empty second returns first unchanged, and an empty first returns second, so no node ever
    // has an empty child from this path.
    if (second.size() != 0) {
      if (first.size() != 0) {
        int newLength = first.size() + second.size();
        // Short results are flattened: for example 50 + 60 = 110 bytes becomes a single 110-byte
        // leaf.
        if (newLength < 128) {
          return concatenateBytes(first, second);
        }
        // If first is a node whose right child plus second stays under 128, only those are
        // flattened: a 40-byte right child and a 30-byte second become a 70-byte leaf hung under
        // first.left.
        if (firstConcat != null) {
          int rightLength = firstConcat.right.size();
          int secondLength = second.size();
          if (rightLength + secondLength < 128) {
            first = concatenateBytes(firstConcat.right, second);
            return new ConcatenatedByteString(firstConcat.left, first);
          }
        }

        // The else branch, taken when first's left child is deeper than its right and first is
        // deeper than second, attaches second to first.right so the depth grows on the shallower
        // side.
        if (firstConcat == null
            || firstConcat.left.getTreeDepth() <= firstConcat.right.getTreeDepth()
            || firstConcat.treeDepth <= second.getTreeDepth()) {
          int depth = Math.max(first.getTreeDepth(), second.getTreeDepth());
          // A new node is kept only if it would count as balanced at its depth. With child depths
          // 9 and 4, a 200-byte result meets MIN_LENGTH_BY_DEPTH[10] = 144 and is built directly,
          // while a 130-byte one is rebalanced.
          if (newLength >= MIN_LENGTH_BY_DEPTH[depth + 1]) {
            return new ConcatenatedByteString(first, second);
          } else {
            // Both inputs are broken into balanced pieces on one stack, with first's pieces pushed
            // before second's so byte order is kept when the pieces are joined.
            Balancer balancer = new Balancer();
            balancer.doBalance(first);
            balancer.doBalance(second);

            // Join the balanced subtrees from the top of the stack downwards.
            for (first = balancer.stack.pop();
                 !balancer.stack.isEmpty();
                 first = new ConcatenatedByteString(balancer.stack.pop(), first)) {
            }
            return first;
          }
        } else {
          first = new ConcatenatedByteString(firstConcat.right, second);
          return new ConcatenatedByteString(firstConcat.left, first);
        }
      } else {
        return second;
      }
    } else {
      return first;
    }
  }

  // Create a new LeafByteString from the concatenation of two byte strings.
  private static LeafByteString concatenateBytes(ByteString first, ByteString second) {
    int firstSize = first.size();
    int secondSize = second.size();
    byte[] bytes = new byte[firstSize + secondSize];
    // The second string's bytes are placed directly after the first's, at offset firstSize.
    first.copyTo(bytes, 0, 0, firstSize);
    second.copyTo(bytes, 0, firstSize, secondSize);
    return new LeafByteString(bytes);
  }

  @Override
  public final int size() {
    return totalLength;
  }

  @Override
  protected final int getTreeDepth() {
    return treeDepth;
  }

  @Override
  protected final boolean isBalanced() {
    // Balanced means the length reaches the Fibonacci minimum for the node's depth.
    return totalLength >= MIN_LENGTH_BY_DEPTH[treeDepth];
  }

  @Override
  protected final void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
    int leftLength = this.leftLength;
    // The range lies wholly in the left child, wholly in the right (offset shifted by leftLength),
    // or spans both. With leftLength 10, offset 8 and count 5, the left copies 2 bytes and the
    // right copies 3 from its start into targetOffset + 2.
    if (sourceOffset + numberToCopy <= leftLength) {
      left.copyToInternal(target, sourceOffset, targetOffset, numberToCopy);
    } else if (sourceOffset >= leftLength) {
      right.copyToInternal(target, sourceOffset - leftLength, targetOffset, numberToCopy);
    } else {
      int leftPart = leftLength - sourceOffset;
      left.copyToInternal(target, sourceOffset, targetOffset, leftPart);
      right.copyToInternal(target, 0, targetOffset + leftPart, numberToCopy - leftPart);
    }
  }

  @Override
  final void writeToInternal(OutputStream out, int sourceOffset, int numberToWrite) {
    // Same three-way split as copyToInternal; the left part is written first, so the output keeps
    // byte order.
    int leftLength = this.leftLength;
    if (sourceOffset + numberToWrite <= leftLength) {
      left.writeToInternal(out, sourceOffset, numberToWrite);
    } else if (sourceOffset >= leftLength) {
      right.writeToInternal(out, sourceOffset - leftLength, numberToWrite);
    } else {
      int leftPart = leftLength - sourceOffset;
      left.writeToInternal(out, sourceOffset, leftPart);
      right.writeToInternal(out, 0, numberToWrite - leftPart);
    }
  }

  @Override
  public final String toString(String charsetName) throws UnsupportedEncodingException {
    // Flattens the whole tree into one array before decoding.
    return new String(toByteArray(), charsetName);
  }

  @Override
  public final boolean isValidUtf8() {
    // The state left after the left child seeds the right child's check, so a multi-byte sequence
    // crossing the boundary is judged as a whole; only a final state of 0 counts as valid.
    int state = left.partialIsValidUtf8(0, 0, leftLength);
    ByteString right = this.right;
    state = right.partialIsValidUtf8(state, 0, right.size());
    boolean valid = true;
    if (state != 0) {
      valid = false;
    }
    return valid;
  }

  @Override
  protected final int partialIsValidUtf8(int state, int offset, int length) {
    // Splits the range like copyToInternal, threading the state from the left part into the right
    // part.
    int leftLength = this.leftLength;
    if (offset + length <= leftLength) {
      return left.partialIsValidUtf8(state, offset, length);
    } else if (offset >= leftLength) {
      return right.partialIsValidUtf8(state, offset - leftLength, length);
    } else {
      int leftPart = leftLength - offset;
      return right.partialIsValidUtf8(left.partialIsValidUtf8(state, offset, leftPart), 0, length - leftPart);
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof ByteString)) {
      return false;
    } else {
      ByteString otherString = (ByteString) other;
      // Different lengths can never be equal, and two empty strings always are.
      if (totalLength != otherString.size()) {
        return false;
      } else if (totalLength == 0) {
        return true;
      } else {
        // Cached hashes are compared only when both sides have computed one.
        if (hash != 0) {
          int otherHash = otherString.peekCachedHashCode();
          if (otherHash != 0 && hash != otherHash) {
            return false;
          }
        }

        // Walks the leaves of both strings in step, comparing the overlap of the current pair.
        // With this string's leaves at 4 and 6 bytes and a single 10-byte leaf on the other side,
        // it compares 4 bytes at offset 0, then 6 bytes at offset 4.
        Iterator<LeafByteString> thisIterator = new LeafIterator(this);
        LeafByteString thisLeaf = thisIterator.next();
        Iterator<LeafByteString> otherIterator = new LeafIterator(otherString);
        LeafByteString otherLeaf = otherIterator.next();
        int thisOffset = 0;
        int otherOffset = 0;
        int bytesSoFar = 0;

        while (true) {
          int thisRemaining = thisLeaf.size() - thisOffset;
          int otherRemaining = otherLeaf.size() - otherOffset;
          int bytesToCompare = Math.min(thisRemaining, otherRemaining);
          boolean stillEqual;
          // Each step uses up at least one leaf, so at least one offset is 0; equalsRange is
          // called on the leaf read from its start.
          if (thisOffset == 0) {
            stillEqual = thisLeaf.equalsRange(otherLeaf, otherOffset, bytesToCompare);
          } else {
            stillEqual = otherLeaf.equalsRange(thisLeaf, thisOffset, bytesToCompare);
          }

          if (!stillEqual) {
            return false;
          }

          bytesSoFar += bytesToCompare;
          // Reaching totalLength means every byte matched; running past it throws
          // IllegalStateException.
          if (bytesSoFar >= totalLength) {
            if (bytesSoFar == totalLength) {
              return true;
            }

            throw new IllegalStateException();
          }

          if (bytesToCompare == thisRemaining) {
            thisLeaf = thisIterator.next();
            thisOffset = 0;
          } else {
            thisOffset += bytesToCompare;
          }
          if (bytesToCompare == otherRemaining) {
            otherLeaf = otherIterator.next();
            otherOffset = 0;
          } else {
            otherOffset += bytesToCompare;
          }
        }
      }
    }
  }

  @Override
  public final int hashCode() {
    int result = hash;
    if (result == 0) {
      // Seeds the hash with the length and folds in every byte through partialHash.
      int length = totalLength;
      length = partialHash(length, 0, length);
      result = length;
      if (length == 0) {
        result = 1;
      }

      hash = result;
    }

    return result;
  }

  @Override
  protected final int peekCachedHashCode() {
    return hash;
  }

  @Override
  protected final int partialHash(int h, int offset, int length) {
    int leftLength = this.leftLength;
    if (offset + length <= leftLength) {
      return left.partialHash(h, offset, length);
    } else if (offset >= leftLength) {
      return right.partialHash(h, offset - leftLength, length);
    } else {
      int leftPart = leftLength - offset;
      return right.partialHash(left.partialHash(h, offset, leftPart), 0, length - leftPart);
    }
  }

  @Override
  public final ByteString.ByteIterator byteIterator() {
    // Each call returns a fresh iterator positioned at the first byte.
    return new TreeByteIterator();
  }

  @Override
  public final Iterator iterator() {
    return new TreeByteIterator();
  }

  final class TreeByteIterator implements ByteString.ByteIterator {
    private ConcatenatedByteString tree = ConcatenatedByteString.this;
    private final LeafIterator leaves = new LeafIterator(ConcatenatedByteString.this);
    private ByteString.ByteIterator current;
    private int remaining;

    /**
     * Takes the first leaf and moves the leaf iterator on; a tree with no first leaf throws
     * NoSuchElementException.
     */
    private TreeByteIterator() {
      LeafByteString firstLeaf = leaves.nextLeaf;
      if (firstLeaf == null) {
        throw new NoSuchElementException();
      } else {
        leaves.nextLeaf = leaves.findNextLeaf();
        current = firstLeaf.byteIterator();
        remaining = ConcatenatedByteString.this.size();
      }
    }

    @Override
    public final boolean hasNext() {
      boolean result;
      // The end is decided by the remaining byte count, not by leaf state.
      if (remaining > 0) {
        result = true;
      } else {
        result = false;
      }

      return result;
    }

    @Override
    public final byte nextByte() {
      // When the current leaf runs out, the iterator switches to the next non-empty leaf, or
      // throws if there is none.
      if (!current.hasNext()) {
        LeafIterator leafIterator = leaves;
        LeafByteString leaf = leafIterator.nextLeaf;
        if (leaf == null) {
          throw new NoSuchElementException();
        }

        leafIterator.nextLeaf = leafIterator.findNextLeaf();
        current = leaf.byteIterator();
      }

      --remaining;
      return current.nextByte();
    }

    @Override
    public final void remove() {
      throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
      return nextByte();
    }
  }

  /**
   * Holds balanced subtrees on a stack and merges the top entries whenever a new piece falls in a
   * bin they would otherwise share.
   */
  static final class Balancer {
    final Stack<ByteString> stack;

    private Balancer() {
      stack = new Stack<>();
    }

    /**
     * Descends unbalanced nodes, balancing the left child first and then continuing with the
     * right; an unbalanced value that is not a node throws IllegalArgumentException.
     */
    void doBalance(ByteString root) {
      while (!root.isBalanced()) {
        if (root instanceof ConcatenatedByteString) {
          ConcatenatedByteString concat = (ConcatenatedByteString) root;
          doBalance(concat.left);
          root = concat.right;
        } else {
          String className = String.valueOf(String.valueOf(root.getClass()));
          StringBuilder message = new StringBuilder(className.length() + 49);
          message.append("Has a new type of ByteString been created? Found ");
          message.append(className);
          throw new IllegalArgumentException(message.toString());
        }
      }

      int size = root.size();
      // Finds the largest table entry not above size. For size 10, the search returns -6, so
      // depthBin = 5 - 1 = 4, whose entry is 8.
      int depthBin = Arrays.binarySearch(ConcatenatedByteString.MIN_LENGTH_BY_DEPTH, size);
      if (depthBin < 0) {
        depthBin = -(depthBin + 1) - 1;
      }

      int binEnd = ConcatenatedByteString.MIN_LENGTH_BY_DEPTH[depthBin + 1];
      // When the top of the stack is smaller than the next bin boundary, entries below binStart
      // are joined together first, then root is attached, and merging continues while the top
      // entry is still smaller than the new tree's next bin.
      if (!stack.isEmpty() && stack.peek().size() < binEnd) {
        int binStart = ConcatenatedByteString.MIN_LENGTH_BY_DEPTH[depthBin];
        ByteString newTree;

        for (newTree = stack.pop();
             !stack.isEmpty() && stack.peek().size() < binStart;
             newTree = new ConcatenatedByteString(stack.pop(), newTree)) {
        }

        newTree = new ConcatenatedByteString(newTree, root);

        while (true) {
          if (stack.isEmpty()) {
            break;
          }

          size = newTree.size();
          depthBin = Arrays.binarySearch(ConcatenatedByteString.MIN_LENGTH_BY_DEPTH, size);
          if (depthBin < 0) {
            depthBin = -(depthBin + 1) - 1;
          }

          if (stack.peek().size() >= ConcatenatedByteString.MIN_LENGTH_BY_DEPTH[depthBin + 1]) {
            break;
          }

          newTree = new ConcatenatedByteString(stack.pop(), newTree);
        }

        stack.push(newTree);
      } else {
        // Otherwise the piece is pushed as it is.
        stack.push(root);
      }
    }
  }

  static final class LeafIterator implements Iterator<LeafByteString> {
    /**
     * Nodes whose right child has not yet been visited, with the most recent on top.
     */
    private final Stack<ConcatenatedByteString> path;
    LeafByteString nextLeaf;

    private LeafIterator(ByteString root) {
      path = new Stack<>();
      nextLeaf = descendLeft(root);
    }

    private LeafByteString descendLeft(ByteString node) {
      ConcatenatedByteString concat;
      for (; node instanceof ConcatenatedByteString; node = concat.left) {
        concat = (ConcatenatedByteString) node;
        path.push(concat);
      }

      // Anything that is not a node is cast to LeafByteString.
      return (LeafByteString) node;
    }

    final LeafByteString findNextLeaf() {
      while (!path.isEmpty()) {
        LeafByteString leaf = descendLeft(path.pop().right);
        // Empty leaves are skipped here, though the first leaf found by the constructor is not
        // checked for size.
        if (leaf.size() != 0) {
          return leaf;
        }
      }

      return null;
    }

    public final boolean hasNext() {
      return nextLeaf != null;
    }

    public final void remove() {
      throw new UnsupportedOperationException();
    }

    @Override
    public final LeafByteString next() {
      LeafByteString leaf = nextLeaf;
      if (leaf != null) {
        nextLeaf = findNextLeaf();
        return leaf;
      } else {
        throw new NoSuchElementException();
      }
    }
  }
}

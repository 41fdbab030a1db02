/*
 * Keeps an immutable, weight-balanced search tree from long keys to values, where put returns a
 * new tree that shares every untouched subtree with the old one. A node of size zero, EMPTY, fills
 * each missing child. get and put walk down by comparing with the node key and then shifting the
 * search key into the child's frame. On the way back up, balance rebuilds each node, rotating when
 * one side reaches five times the other's size.
 */
package o;

// Child keys are stored relative to the key of their parent node.
public final class BalancedTree<V> {
    static final BalancedTree<Object> EMPTY = new BalancedTree<>();
    private final V value;
    private final BalancedTree<V> left;
    private final BalancedTree<V> right;
    /**
     * Offset from the parent's key, or the absolute key at the root; a root of 10 with a right
     * child stored as 5 puts that child at 15.
     */
    private final long key;
    private final int size;

    private BalancedTree() {
        this.size = 0;
        this.key = 0;
        this.value = null;
        this.left = null;
        this.right = null;
    }

    private BalancedTree(long key, V value, BalancedTree<V> left, BalancedTree<V> right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
        this.size = left.size + 1 + right.size;
    }

    /**
     * Rebases a subtree that a rotation moves under a new parent; empty trees and unchanged keys
     * return this.
     */
    private BalancedTree<V> withKey(long key) {
        if (size == 0 || key == this.key) {
            return this;
        } else {
            return new BalancedTree<>(key, value, left, right);
        }
    }

    /**
     * After each step the node key is subtracted so the search key becomes relative to the child:
     * get(15) on root 10 goes right as 5. A miss and a stored null both return null.
     */
    public final V get(long key) {
        BalancedTree<V> node = this;
        while (node.size != 0) {
            long nodeKey = node.key;
            if (key < nodeKey) {
                node = node.left;
            } else if (key > nodeKey) {
                node = node.right;
            } else {
                return node.value;
            }
            key -= nodeKey;
        }
        return null;
    }

    /**
     * Recursion passes key minus this.key down, so put(12) on root 10 calls right.put(2, value);
     * reaching an empty tree creates the new leaf.
     */
    final BalancedTree<V> put(long key, V value) {
        if (size == 0) {
            return new BalancedTree<>(key, value, this, this);
        }
        long relativeKey = key - this.key;
        if (key < this.key) {
            return balance(left.put(relativeKey, value), right);
        } else if (key > this.key) {
            return balance(left, right.put(relativeKey, value));
        } else {
            // An identical value returns this, which balance then also returns because both
            // children are unchanged.
            if (value == this.value) {
                return this;
            }
            return new BalancedTree<>(key, value, left, right);
        }
    }

    /**
     * Rotates when one side has at least five times the other's size: a single rotation when that
     * side's inner grandchild is smaller than twice its outer one, otherwise a double rotation
     * through the inner grandchild.
     */
    private BalancedTree<V> balance(BalancedTree<V> left, BalancedTree<V> right) {
        if (left == this.left && right == this.right) {
            return this;
        }
        long rootKey = this.key;
        V rootValue = this.value;
        if (left.size + right.size <= 1) {
            return new BalancedTree<>(rootKey, rootValue, left, right);
        }
        if (left.size >= right.size * 5) {
            BalancedTree<V> leftRight = left.right;
            BalancedTree<V> leftLeft = left.left;
            if (leftRight.size < leftLeft.size << 1) {
                long leftKey = left.key;
                // The left child rises to key leftKey + rootKey and the old root drops to -leftKey
                // below it. With rootKey 0, leftKey -5 and leftRight.key 2, leftRight is rebased
                // to -3 under the old root, keeping its absolute -3. leftLeft keeps its key
                // because its parent's absolute position does not change.
                return new BalancedTree<>(leftKey + rootKey,
                                          left.value,
                                          leftLeft,
                                          new BalancedTree<>(-leftKey, rootValue, leftRight.withKey(leftKey + leftRight.key), right));
            } else {
                BalancedTree<V> rightLeft = leftRight.left;
                BalancedTree<V> rightRight = leftRight.right;
                long leftRightKey = leftRight.key;
                V leftRightValue = leftRight.value;

                BalancedTree<V> newLeft = new BalancedTree<>(-leftRightKey,
                                                             left.value,
                                                             leftLeft,
                                                             rightLeft.withKey(rightLeft.key + leftRightKey));
                BalancedTree<V> newRight = new BalancedTree<>(-left.key - leftRightKey,
                                                              rootValue,
                                                              rightRight.withKey(rightRight.key + leftRightKey + left.key),
                                                              right);
                return new BalancedTree<>(left.key + leftRightKey + rootKey, leftRightValue, newLeft, newRight);
            }
        } else if (right.size >= left.size * 5) {
            BalancedTree<V> rightLeft = right.left;
            BalancedTree<V> rightRight = right.right;
            if (rightLeft.size < rightRight.size << 1) {
                long rightKey = right.key;
                // Mirror of the left-heavy single rotation.
                return new BalancedTree<>(rightKey + rootKey,
                                          right.value,
                                          new BalancedTree<>(-rightKey, rootValue, left, rightLeft.withKey(rightLeft.key + rightKey)),
                                          rightRight);
            } else {
                BalancedTree<V> leftLeft = rightLeft.left;
                BalancedTree<V> leftRight = rightLeft.right;
                long leftLeftKey = rightLeft.key;
                V leftLeftValue = rightLeft.value;

                BalancedTree<V> newLeft = new BalancedTree<>(-right.key - leftLeftKey,
                                                             rootValue,
                                                             left,
                                                             leftLeft.withKey(leftLeft.key + leftLeftKey + right.key));
                BalancedTree<V> newRight = new BalancedTree<>(-leftLeftKey,
                                                              right.value,
                                                              leftRight.withKey(leftRight.key + leftLeftKey),
                                                              rightRight);
                return new BalancedTree<>(right.key + leftLeftKey + rootKey, leftLeftValue, newLeft, newRight);
            }
        } else {
            return new BalancedTree<>(rootKey, rootValue, left, right);
        }
    }
}

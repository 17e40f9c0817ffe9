/*
 * Pool that groups values under equal keys and keeps the groups in a circular doubly linked list
 * around a sentinel node, so the least recently used group can be drained first. get moves its
 * key's group to the front and pops one value. put adds new groups at the back without moving
 * existing ones. removeLast walks from the back, returning the first value it finds and unlinking
 * the empty groups it passes. When a lookup finds an existing group, the caller's key is released
 * and the stored key is kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLruMap<K extends PoolableKey, V> {

    /**
     * Sentinel with a null key. Its next is the most recently used group and its prev the least
     * recent; in an empty map it links to itself.
     */
    public final Node<K, V> head = new Node<>(null);

    public final Map<K, Node<K, V>> keyToNode = new HashMap<>();

    public static class Node<K, V> {
        public final K key;

        /**
         * A new node links to itself, so removeNode inside makeHead and makeTail is a harmless
         * no-op before the node is inserted.
         */
        public Node<K, V> next = this;

        public Node<K, V> prev = this;

        public List<V> values;

        public Node() {
            this(null);
        }

        public Node(K k) {
            this.key = k;
        }

        /**
         * Values are taken from the end of the list, last in, first out. Returns null when the
         * list is null or empty.
         */
        public V pop() {
            List<V> list = this.values;
            if ((list != null ? list.size() : 0) > 0) {
                return this.values.remove(this.values.size() - 1);
            }
            return null;
        }
    }

    public GroupedLruMap() {
    }

    private void makeHead(Node<K, V> node) {
        removeNode(node);
        node.prev = this.head;
        node.next = this.head.next;
        node.next.prev = node;
        node.prev.next = node;
    }

    private void makeTail(Node<K, V> node) {
        removeNode(node);
        node.prev = this.head.prev;
        node.next = this.head;
        node.next.prev = node;
        node.prev.next = node;
    }

    private void removeNode(Node<K, V> node) {
        node.prev.next = node.next;
        node.next.prev = node.prev;
    }

    public V get(K k) {
        Node<K, V> node = this.keyToNode.get(k);
        if (node == null) {
            // A get on an unknown key still creates an empty group at the front. The pop then
            // returns null, and a later put reuses that group.
            node = new Node<>(k);
            this.keyToNode.put(k, node);
        } else {
            k.release();
        }
        makeHead(node);
        return node.pop();
    }

    public void put(K k, V v) {
        Node<K, V> node = this.keyToNode.get(k);
        if (node == null) {
            node = new Node<>(k);
            // A new group starts at the least recently used end. A put on an existing key leaves
            // that group where it is.
            makeTail(node);
            this.keyToNode.put(k, node);
        } else {
            k.release();
        }
        if (node.values == null) {
            node.values = new ArrayList<>();
        }
        node.values.add(v);
    }

    public V removeLast() {
        // Example: front group A holds 1 value, back group B holds none. The loop unlinks B and
        // releases its key, then pops and returns A's value.
        for (Node<K, V> node = this.head.prev; !node.equals(this.head); node = node.prev) {
            V pop = node.pop();
            if (pop != null) {
                return pop;
            }
            removeNode(node);
            this.keyToNode.remove(node.key);
            node.key.release();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        Node<K, V> node = this.head.next;
        boolean hasEntries = false;
        while (!node.equals(this.head)) {
            hasEntries = true;
            sb.append('{');
            sb.append(node.key);
            sb.append(':');
            List<V> list = node.values;
            sb.append(list != null ? list.size() : 0);
            sb.append("}, ");
            node = node.next;
        }
        if (hasEntries) {
            // Removes the trailing ", ". One group with 2 values prints "GroupedLinkedMap( {key:2}
            // )".
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}

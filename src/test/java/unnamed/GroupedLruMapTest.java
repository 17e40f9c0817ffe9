/*
 * Checks a map that groups several values under equal keys and keeps the groups in recency order.
 * Putting to an existing group releases the new, duplicate key object. Get takes the newest value
 * from its group and moves that group to the front. RemoveLast takes values from the group at the
 * other end, dropping and releasing groups it finds empty. ToString lists each group as key:count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GroupedLruMapTest {
    /**
     * Equal by name, so separate instances reach the same group, while release calls are counted
     * per instance.
     */
    static final class Key implements PoolableKey {
        final String name;
        int releases;

        Key(String name) {
            this.name = name;
        }

        @Override
        public void release() {
            releases++;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Test
    public void getMovesItsKeyAheadAndRemoveLastEmptiesTheLeastRecentFirst() {
        GroupedLruMap<Key, String> map = new GroupedLruMap<>();
        Key a = new Key("a");
        Key b = new Key("b");
        Key again = new Key("b");
        map.put(a, "a1");
        map.put(b, "b1");
        // This key equals b, so its value joins b's group, and this instance, not b, is released.
        map.put(again, "b2");
        assertEquals(1, again.releases);
        assertEquals("GroupedLinkedMap( {a:1}, {b:2} )", map.toString());
        // A fresh equal key finds the group, and the newest value b2 is returned, leaving b1.
        assertEquals("b2", map.get(new Key("b")));
        assertEquals("GroupedLinkedMap( {b:1}, {a:1} )", map.toString());
        assertEquals("a1", map.removeLast());
        // The removal that empties a leaves it in place, so it is not released yet.
        assertEquals(0, a.releases);
        // a is empty now: it is dropped and released on the way to b.
        assertEquals("b1", map.removeLast());
        assertEquals(1, a.releases);
        // Once no values are left, null is returned after the empty b group is dropped and
        // released.
        assertNull(map.removeLast());
        assertEquals(1, b.releases);
        assertEquals("GroupedLinkedMap(  )", map.toString());
    }
}

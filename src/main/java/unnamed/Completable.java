/*
 * Single-method interface whose complete call takes no arguments and returns nothing.
 */
package unnamed;

public interface Completable {
    void complete();
}

/*
 * Single-method callback for anything that can reload its own content.
 */
package zenbedor.bjkyzh.combo.callback;

public interface Refreshable {
    void refresh();
}

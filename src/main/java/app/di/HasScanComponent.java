/*
 * Exposes an AppComponent to whoever holds an implementation of this interface.
 */
package app.di;

public interface HasScanComponent {
    AppComponent getComponent();
}

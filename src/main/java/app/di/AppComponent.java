package app.di;

/**
 * The app's dependency graph, as the screens reach it through HasScanComponent.
 */
public interface AppComponent {
}

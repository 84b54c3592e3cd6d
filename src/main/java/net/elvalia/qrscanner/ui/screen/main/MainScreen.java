/*
 * Names the three main screens, each bound to a fixed string tag that getTag returns.
 */
package net.elvalia.qrscanner.ui.screen.main;

public enum MainScreen {
    Scan("scan_fragment"),
    History("history_fragment"),
    Create("select_barcode_type");

    private final String tag;

    MainScreen(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }

    /**
     * Declares no members; Companion below is its one shared instance.
     */
    public static final class MainScreenCompanion {
    }

    public static final MainScreenCompanion Companion = new MainScreenCompanion();
}

/*
 * Holds two insertion-ordered maps side by side, one keyed by id and one by name.
 */
package layout;

import java.util.LinkedHashMap;

public final class Registry {

    public final LinkedHashMap byId = new LinkedHashMap();

    public final LinkedHashMap byName = new LinkedHashMap();

}

/*
 * Creates one shared Holder when the class loads and exposes it through a static final field.
 */
package app.instance;

import components.Component;
import services.Service;

public final class Instances
{
    public static final Holder instance;

    static
    {
        instance = new Holder();
    }

    public static final class Holder implements Component, Service
    {
    }
}

// Stand-in for the minified library type h9.ComponentInfo: one component of a component registrar
// (its name, dependencies, interfaces, instantiation, type, factory and published events), as
// app.core.SharedUtils.wrapComponents rebuilds it.
package h9;

import java.util.Set;

public final class ComponentInfo {
    public final String name;
    public final Set dependencies;
    public final Set providedInterfaces;
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set publishedEvents;

    public ComponentInfo(String name, Set dependencies, Set providedInterfaces, int instantiation, int type, Object factory, Set publishedEvents) {
        this.name = name;
        this.dependencies = dependencies;
        this.providedInterfaces = providedInterfaces;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}

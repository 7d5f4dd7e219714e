// Stand-in for Firebase's com.google.firebase.components.ComponentRegistrar (firebase-common is
// not on the build's class path): a source of components, as app.core.SharedUtils reads it.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}

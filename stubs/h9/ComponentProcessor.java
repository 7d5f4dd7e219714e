// Stand-in for the minified library type h9.ComponentProcessor: a processor of a component
// registrar's components, implemented by the merged class app.core.SharedUtils.
package h9;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface ComponentProcessor {
    List wrapComponents(ComponentRegistrar registrar);
}

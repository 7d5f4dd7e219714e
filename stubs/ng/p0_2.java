// Stand-in: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its minified name
// ng.p0_2: l = addElement(name, isOptional).
package ng;

import kotlinx.serialization.internal.GeneratedSerializer;

public class p0_2 extends PluginGeneratedSerialDescriptor implements lg.f_2 {
    public p0_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}

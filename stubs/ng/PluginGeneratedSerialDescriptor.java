// Stand-in: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the readable alias
// name that the code builds (ng.PluginGeneratedSerialDescriptor); it is the library class itself.
package ng;

import kotlinx.serialization.internal.GeneratedSerializer;

public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor implements lg.SerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}

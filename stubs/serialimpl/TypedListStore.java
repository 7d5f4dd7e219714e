// Stand-in: kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under the alias name
// serialimpl.TypedListStore (WidgetEventSerializer's descriptor); it is the library class itself.
// addField = addElement(name, isOptional).
package serialimpl;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class TypedListStore extends PluginGeneratedSerialDescriptor implements descriptors.Descriptor {
    public TypedListStore(String serialName, kotlinx.serialization.internal.GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void addField(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}

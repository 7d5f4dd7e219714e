// Stand-in: kotlinx.serialization.descriptors.SerialDescriptor under the alias name
// descriptors.Descriptor (WidgetEventSerializer's descriptor type). The code's other names for it,
// lg.SerialDescriptor and lg.f_2, extend this one, so one descriptor passes under every name.
package descriptors;

public interface Descriptor extends kotlinx.serialization.descriptors.SerialDescriptor {
}

// Stand-in: kotlinx.serialization.descriptors.SerialDescriptor under the readable alias name that
// the code imports (lg.SerialDescriptor); it adds nothing to the library's descriptor and extends
// the other alias, descriptors.Descriptor.
package lg;

public interface SerialDescriptor extends descriptors.Descriptor {
}

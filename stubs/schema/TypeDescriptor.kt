// Stand-in for kotlinx.serialization's descriptor implementation (SerialDescriptorImpl) as its
// hash lambda reads it: a serial descriptor with the descriptors of its type parameters.
package schema

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(SealedSerializationApi::class)
interface TypeDescriptor : SerialDescriptor {
    val typeParameters: Array<SerialDescriptor>
}

// Stand-in for kotlinx.serialization's descriptor hash (hashCodeImpl): the serial name, the type
// parameters, and the names and kinds of the element descriptors, combined by 31.
package hashing

import kotlinx.serialization.descriptors.SerialDescriptor

object DescriptorHashing {
    @JvmStatic
    fun hash(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        val elements = (0 until descriptor.elementsCount).map { descriptor.getElementDescriptor(it) }
        val namesHash = elements.fold(1) { hash, element -> 31 * hash + element.serialName.hashCode() }
        val kindHash = elements.fold(1) { hash, element -> 31 * hash + element.kind.hashCode() }
        result = 31 * result + namesHash
        result = 31 * result + kindHash
        return result
    }
}

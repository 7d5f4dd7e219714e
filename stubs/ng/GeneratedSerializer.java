// Stand-in: kotlinx.serialization.internal.GeneratedSerializer under the readable alias name that
// the code implements (ng.GeneratedSerializer), with the mg.Encoder/mg.Decoder faces of
// kg.KSerializer (itself a serial.Serializer).
package ng;

public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, kg.KSerializer<T> {
}

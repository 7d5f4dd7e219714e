// Stand-in: kotlinx.serialization.internal.GeneratedSerializer under the alias name
// serialimpl.GeneratedSerializer (WidgetEventSerializer), with the encoding.Encoder/Decoder faces
// of serial.Serializer.
package serialimpl;

public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, serial.Serializer<T> {
}

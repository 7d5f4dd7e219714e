/*
 * Converts Instructor values to and from kotlinx.serialization formats under a descriptor of
 * eleven optional elements. serialize walks the elements in index order and writes each one only
 * when it differs from its default or the format asks for defaults; createdAt is the exception and
 * is always written. deserialize accepts the elements in whatever order the input gives them and
 * records which indexes appeared in a bit mask. It then hands that mask and the values to an
 * Instructor constructor. childSerializers supplies one serializer per index, so its order must
 * match the descriptor.
 */
package app.torlatix.models;

import app.data.LocalDateTimeSerializer;
import app.core.SharedUtils;
import java.time.LocalDateTime;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class InstructorSerializer implements GeneratedSerializer {

   /**
    * A single shared instance; the descriptor built below refers back to it.
    */
   public static final InstructorSerializer INSTANCE = new InstructorSerializer();
   /** The same instance under the name the class serializer uses. */
   public static final InstructorSerializer instance = INSTANCE;
   /**
    * Built once in the static block; its element indexes 0 to 10 are the indexes that serialize,
    * deserialize and childSerializers all rely on.
    */
   public static final PluginGeneratedSerialDescriptor descriptor;


   static {
      // The element count of 11 must equal the number of addElement calls that follow. Passing
      // true marks every element as optional, so the input may leave out any of them.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.valmevel.torlatix.models.Instructor", INSTANCE, 11);
      serialDescriptor.addElement("uuid", true);
      serialDescriptor.addElement("avatar", true);
      serialDescriptor.addElement("name", true);
      serialDescriptor.addElement("specialization", true);
      serialDescriptor.addElement("officeLocation", true);
      serialDescriptor.addElement("officeHours", true);
      serialDescriptor.addElement("emails", true);
      serialDescriptor.addElement("phones", true);
      serialDescriptor.addElement("urls", true);
      serialDescriptor.addElement("createdAt", true);
      serialDescriptor.addElement("id", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      Instructor value = (Instructor) obj;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      PluginGeneratedSerialDescriptor descriptor = InstructorSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Each element is skipped when it holds its default, unless the format asks for defaults to
      // be written; a null uuid, for example, is left out.
      boolean encodeDefault = output.shouldEncodeElementDefault(descriptor, 0);
      String uuid = value.uuid;
      if (encodeDefault || uuid != null) {
         output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, uuid);
      }

      encodeDefault = output.shouldEncodeElementDefault(descriptor, 1);
      // Instructor's own table supplies the serializers for avatar and for the three lists at
      // indexes 6 to 8.
      KSerializer[] serializers = Instructor.childSerializers;
      Avatar avatar = value.avatar;
      if (encodeDefault || avatar != null) {
         output.encodeNullableSerializableElement(descriptor, 1, serializers[1], avatar);
      }

      encodeDefault = output.shouldEncodeElementDefault(descriptor, 2);
      String name = value.name;
      // The four text fields count as default when they equal the empty string, and they are
      // written as plain strings.
      if (encodeDefault || !Intrinsics.areEqual(name, "")) {
         output.encodeStringElement(descriptor, 2, name);
      }

      encodeDefault = output.shouldEncodeElementDefault(descriptor, 3);
      String specialization = value.specialization;
      if (encodeDefault || !Intrinsics.areEqual(specialization, "")) {
         output.encodeStringElement(descriptor, 3, specialization);
      }

      encodeDefault = output.shouldEncodeElementDefault(descriptor, 4);
      String officeLocation = value.officeLocation;
      if (encodeDefault || !Intrinsics.areEqual(officeLocation, "")) {
         output.encodeStringElement(descriptor, 4, officeLocation);
      }

      encodeDefault = output.shouldEncodeElementDefault(descriptor, 5);
      String officeHours = value.officeHours;
      if (encodeDefault || !Intrinsics.areEqual(officeHours, "")) {
         output.encodeStringElement(descriptor, 5, officeHours);
      }

      encodeDefault = output.shouldEncodeElementDefault(descriptor, 6);
      // The lists are compared with Kotlin's empty list. List equality matches any empty list, so
      // an empty list of another implementation is skipped as well.
      EmptyList emptyList = EmptyList.INSTANCE;
      List emails = value.emails;
      if (encodeDefault || !Intrinsics.areEqual(emails, emptyList)) {
         KSerializer emailsSerializer = serializers[6];
         output.encodeSerializableElement(descriptor, 6, emailsSerializer, emails);
      }

      encodeDefault = output.shouldEncodeElementDefault(descriptor, 7);
      List phones = value.phones;
      if (encodeDefault || !Intrinsics.areEqual(phones, emptyList)) {
         KSerializer phonesSerializer = serializers[7];
         output.encodeSerializableElement(descriptor, 7, phonesSerializer, phones);
      }

      encodeDefault = output.shouldEncodeElementDefault(descriptor, 8);
      List urls = value.urls;
      if (encodeDefault || !Intrinsics.areEqual(urls, emptyList)) {
         KSerializer urlsSerializer = serializers[8];
         output.encodeSerializableElement(descriptor, 8, urlsSerializer, urls);
      }

      // createdAt has no default check and is written every time.
      output.encodeSerializableElement(descriptor, 9, LocalDateTimeSerializer.INSTANCE, value.createdAt);
      encodeDefault = output.shouldEncodeElementDefault(descriptor, 10);
      long id = value.id;
      // id counts as default when it equals the hash of uuid, so an id derived from uuid is
      // omitted. For example, with uuid "a" and id equal to SharedUtils.hashString("a"), nothing
      // is written; any other id is written.
      if (encodeDefault || id != SharedUtils.hashString(uuid)) {
         output.encodeLongElement(descriptor, 10, id);
      }

      // Closes the structure opened by beginStructure, which every path through serialize reaches.
      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = Instructor.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order follows the descriptor. uuid and avatar are wrapped to accept null, the four
      // text fields share StringSerializer, and the lists, createdAt and id come after them.
      KSerializer uuidSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer avatarSerializer = BuiltinSerializersKt.getNullable(serializers[1]);
      return new KSerializer[]{uuidSerializer, avatarSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, serializers[6], serializers[7], serializers[8], LocalDateTimeSerializer.INSTANCE, LongSerializer.INSTANCE};
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      // There are no generic type parameters, so this array is empty.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = InstructorSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      KSerializer[] serializers = Instructor.childSerializers;
      input.decodeSequentially();
      // These locals start unset, and fields never seen keep these placeholder values with their
      // bits clear, so the mask rather than the value shows what was absent.
      List emails = null;
      LocalDateTime createdAt = null;
      String uuid = null;
      Avatar avatar = null;
      String name = null;
      String specialization = null;
      String officeLocation = null;
      String officeHours = null;
      long id = 0L;
      int seenFields = 0;
      boolean reading = true;
      List phones = null;
      List urls = null;

      // Elements may arrive in any order and as any subset; the loop runs until decodeElementIndex
      // reports -1.
      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               continue;
            case 0:
               // The previous value is passed back in, so a repeated key decodes against what was
               // read before. Each case sets bit 1 << index for its element.
               uuid = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, uuid);
               seenFields |= 1;
               continue;
            case 1:
               avatar = (Avatar) input.decodeNullableSerializableElement(descriptor, 1, serializers[1], avatar);
               seenFields |= 2;
               continue;
            case 2:
               name = input.decodeStringElement(descriptor, 2);
               seenFields |= 4;
               continue;
            case 3:
               specialization = input.decodeStringElement(descriptor, 3);
               seenFields |= 8;
               continue;
            case 4:
               officeLocation = input.decodeStringElement(descriptor, 4);
               seenFields |= 0x10;
               continue;
            case 5:
               officeHours = input.decodeStringElement(descriptor, 5);
               seenFields |= 0x20;
               continue;
            case 6:
               emails = (List) input.decodeSerializableElement(descriptor, 6, serializers[6], emails);
               seenFields |= 0x40;
               continue;
            case 7:
               phones = (List) input.decodeSerializableElement(descriptor, 7, serializers[7], phones);
               seenFields |= 0x80;
               continue;
            case 8:
               urls = (List) input.decodeSerializableElement(descriptor, 8, serializers[8], urls);
               seenFields |= 0x100;
               continue;
            case 9:
               createdAt = (LocalDateTime) input.decodeSerializableElement(descriptor, 9, LocalDateTimeSerializer.INSTANCE, createdAt);
               seenFields |= 0x200;
               continue;
            case 10:
               // For input that holds only name and id, seenFields ends as 0x4 | 0x400 = 0x404.
               id = input.decodeLongElement(descriptor, 10);
               seenFields |= 0x400;
               continue;
            default:
               // Any index outside 0 to 10 stops decoding with an exception that carries the
               // index.
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed only after the loop has consumed every element, and before the
      // Instructor is built.
      input.endStructure(descriptor);
      // Absent objects arrive here as null and an absent id as 0; the seenFields mask marks which
      // values were actually read.
      return new Instructor(seenFields, uuid, avatar, name, specialization, officeLocation, officeHours, emails, phones, urls, createdAt, id);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}

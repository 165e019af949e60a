/*
 * Encodes and decodes CollectionInfo as an eleven-element structure: three ints (id, user_id,
 * vod_id), a long create_time and seven strings. serialize writes the fields in descriptor order,
 * indices 0 to 10. deserialize reads elements in whatever order the decoder gives and keeps each
 * one in a local. It records bit i of a seen mask for element i, then passes the mask with all
 * values to the CollectionInfo constructor. childSerializers lists the per-element serializers in
 * the same index order.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CollectionInfoSerializer implements GeneratedSerializer {
   public static final CollectionInfoSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The instance exists before the descriptor because the descriptor is built around it.
      CollectionInfoSerializer serializer = new CollectionInfoSerializer();
      INSTANCE = serializer;
      // The count 11 must match the number of addElement calls below; each element's index is its
      // position among them.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("top.calmetra.network.model.CollectionResult.CollectionInfo", serializer, 11);
      desc.addElement("id", false);
      desc.addElement("user_id", false);
      // The key vod_id maps to the field videoId and to the local vodId.
      desc.addElement("vod_id", false);
      desc.addElement("create_time", false);
      desc.addElement("name", false);
      desc.addElement("pic", false);
      desc.addElement("area", false);
      desc.addElement("year", false);
      desc.addElement("remarks", false);
      desc.addElement("actor", false);
      // The key class maps to the field classes and, when decoding, to the local className.
      desc.addElement("class", false);
      descriptor = desc;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      CollectionInfo info = (CollectionInfo)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeIntElement(desc, 0, info.id);
      output.encodeIntElement(desc, 1, info.userId);
      output.encodeIntElement(desc, 2, info.videoId);
      // create_time is the only long element; encodeLongElement keeps all 64 bits.
      output.encodeLongElement(desc, 3, info.createTime);
      output.encodeStringElement(desc, 4, info.name);
      output.encodeStringElement(desc, 5, info.pic);
      output.encodeStringElement(desc, 6, info.area);
      output.encodeStringElement(desc, 7, info.year);
      output.encodeStringElement(desc, 8, info.remarks);
      output.encodeStringElement(desc, 9, info.actor);
      output.encodeStringElement(desc, 10, info.classes);
      output.endStructure(desc);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      // bit i of seen is set once element i has been read
      int seen = 0;
      int id = 0;
      int userId = 0;
      int vodId = 0;
      // Unread numeric elements stay 0 and unread strings stay null; seen records which ones were
      // actually read.
      long createTime = 0L;
      String name = null;
      String pic = null;
      String area = null;
      String year = null;
      String remarks = null;
      String actor = null;
      String className = null;
      boolean reading = true;

      while (reading) {
         // -1 means no more elements; any other index outside 0..10 throws UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = input.decodeIntElement(desc, 0);
               seen |= 1;
               break;
            case 1:
               userId = input.decodeIntElement(desc, 1);
               seen |= 2;
               break;
            case 2:
               vodId = input.decodeIntElement(desc, 2);
               seen |= 4;
               break;
            case 3:
               // A repeated create_time overwrites the earlier value while bit 3 stays set.
               createTime = input.decodeLongElement(desc, 3);
               seen |= 8;
               break;
            case 4:
               name = input.decodeStringElement(desc, 4);
               seen |= 16;
               break;
            case 5:
               pic = input.decodeStringElement(desc, 5);
               seen |= 32;
               break;
            case 6:
               area = input.decodeStringElement(desc, 6);
               seen |= 64;
               break;
            case 7:
               year = input.decodeStringElement(desc, 7);
               seen |= 128;
               break;
            case 8:
               remarks = input.decodeStringElement(desc, 8);
               seen |= 256;
               break;
            case 9:
               actor = input.decodeStringElement(desc, 9);
               seen |= 512;
               break;
            case 10:
               className = input.decodeStringElement(desc, 10);
               // Bit 10 (1024) is the highest; once every element has been read, seen = 2047.
               seen |= 1024;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // After seen, the arguments follow element index order, 0 through 10.
      return new CollectionInfo(seen, id, userId, vodId, createTime, name, pic, area, year, remarks, actor, className);
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer intSerializer = IntSerializer.INSTANCE;
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // LongSerializer sits in slot 3 to match create_time; the other slots are three ints
      // followed by seven strings.
      return new KSerializer[]{intSerializer, intSerializer, intSerializer, LongSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      // No type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}

/*
 * Encodes and decodes VideoType as an int tid and a string under the key typename. serialize
 * writes index 0 and then index 1. deserialize reads them in any order and records bit i of a seen
 * mask for each element. The VideoType constructor then does the required-field check.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class VideoTypeSerializer implements GeneratedSerializer {
   public static final VideoTypeSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Instantiated first because the descriptor is constructed around it.
      VideoTypeSerializer serializer = new VideoTypeSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("top.calmetra.network.model.VideoType", serializer, 2);
      desc.addElement("tid", false);
      // The field typeName is written and read under the lowercase key typename; false marks both
      // elements required.
      desc.addElement("typename", false);
      descriptor = desc;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      VideoType videoType = (VideoType)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeIntElement(desc, 0, videoType.tid);
      output.encodeStringElement(desc, 1, videoType.typeName);
      output.endStructure(desc);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      String typeName = null;
      boolean reading = true;
      // bit i of seen is set once element i has been read
      int seen = 0;
      int tid = 0;

      while (reading) {
         // -1 means the structure is finished; any index other than 0 or 1 throws
         // UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               // A repeated typename overwrites the earlier value, and bit 1 stays set.
               typeName = input.decodeStringElement(desc, 1);
               seen |= 2;
            } else {
               tid = input.decodeIntElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A full read gives seen = 3; if tid was absent, tid is still 0, but the constructor throws
      // before that value is kept.
      return new VideoType(seen, tid, typeName);
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer intSerializer = IntSerializer.INSTANCE;
      // Slot order matches element indices: int for tid, string for typename.
      return new KSerializer[]{intSerializer, StringSerializer.INSTANCE};
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      // VideoType has no type parameters.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}

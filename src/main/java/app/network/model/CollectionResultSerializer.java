/*
 * Encodes and decodes CollectionResult as four elements: an int code, a string msg, a list under
 * data and a long total. Decoding collects the elements in any order into locals and sets bit i of
 * a seen mask for element i. It then calls the CollectionResult constructor with the mask and the
 * values.
 */
package app.network.model;

import java.util.List;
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

public final class CollectionResultSerializer implements GeneratedSerializer {
   public static final CollectionResultSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Built before the descriptor, which takes the serializer as an argument.
      CollectionResultSerializer serializer = new CollectionResultSerializer();
      INSTANCE = serializer;
      // Four elements, all marked required by false; indices 0 to 3 follow the addElement order.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("top.calmetra.network.model.CollectionResult", serializer, 4);
      desc.addElement("code", false);
      desc.addElement("msg", false);
      desc.addElement("data", false);
      desc.addElement("total", false);
      descriptor = desc;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      CollectionResult result = (CollectionResult)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeIntElement(desc, 0, result.code);
      output.encodeStringElement(desc, 1, result.msg);
      // Element 2's serializer comes from slot 2 of CollectionResult.childSerializers. serialize,
      // deserialize and childSerializers all read that same slot, so they agree.
      output.encodeSerializableElement(desc, 2, CollectionResult.childSerializers[2], result.data);
      output.encodeLongElement(desc, 3, result.total);
      output.endStructure(desc);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Read once before the loop so every data element uses the same slot-2 serializer.
      KSerializer[] childSerializers = CollectionResult.childSerializers;
      input.decodeSequentially();
      // bit i of seen is set once element i has been read
      int seen = 0;
      int code = 0;
      String msg = null;
      List data = null;
      long total = 0L;
      boolean reading = true;

      while (reading) {
         // -1 ends decoding; any other index outside 0..3 throws UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     total = input.decodeLongElement(desc, 3);
                     // Bit 3 (8) marks total; a full read sets seen to 1|2|4|8 = 15.
                     seen |= 8;
                  } else {
                     // The current data, which is null the first time, is passed as the previous
                     // value; the result is cast to List.
                     data = (List)input.decodeSerializableElement(desc, 2, childSerializers[2], data);
                     seen |= 4;
                  }
               } else {
                  msg = input.decodeStringElement(desc, 1);
                  seen |= 2;
               }
            } else {
               code = input.decodeIntElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // The constructor takes total before msg and data, unlike the element order of 0 code, 1
      // msg, 2 data, 3 total; keep these arguments aligned with the constructor when changing
      // either.
      return new CollectionResult(seen, code, total, msg, data);
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] childSerializers = CollectionResult.childSerializers;
      // Slots match element indices: int, string, the shared list serializer, then long.
      return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, childSerializers[2], LongSerializer.INSTANCE};
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      // No type parameters; returns the shared empty array.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}

/*
 * Encodes and decodes NavInfo as three elements: an int type_id, a string type_name and a nested
 * type_extend structure. The nested element is written and read through
 * NavExtendSerializer.INSTANCE, so its own four keys and required-field check apply inside it.
 * deserialize gathers the elements in any order with a seen mask and passes the mask to the
 * NavInfo constructor.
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

public final class NavInfoSerializer implements GeneratedSerializer {
   public static final NavInfoSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Created before the descriptor, which takes this serializer as an argument.
      NavInfoSerializer serializer = new NavInfoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("top.calmetra.network.model.NavInfo", serializer, 3);
      desc.addElement("type_id", false);
      desc.addElement("type_name", false);
      // All three elements are required; indices 0, 1 and 2 follow this order.
      desc.addElement("type_extend", false);
      descriptor = desc;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      NavInfo navInfo = (NavInfo)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeIntElement(desc, 0, navInfo.typeId);
      output.encodeStringElement(desc, 1, navInfo.typeName);
      // Delegates the nested structure to NavExtendSerializer, which opens and closes its own
      // structure.
      output.encodeSerializableElement(desc, 2, NavExtendSerializer.INSTANCE, navInfo.typeExtend);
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
      int typeId = 0;
      NavExtend typeExtend = null;

      while (reading) {
         // -1 ends the loop; any other index outside 0..2 throws UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  // The earlier typeExtend, which is null the first time, is passed as the
                  // previous value; a missing nested key throws inside the NavExtend constructor
                  // before this returns.
                  typeExtend = (NavExtend)input.decodeSerializableElement(desc, 2, NavExtendSerializer.INSTANCE, typeExtend);
                  seen |= 4;
               } else {
                  typeName = input.decodeStringElement(desc, 1);
                  seen |= 2;
               }
            } else {
               typeId = input.decodeIntElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A full read gives seen = 7.
      return new NavInfo(seen, typeId, typeName, typeExtend);
   }

   @Override
   public KSerializer[] childSerializers() {
      // Slot 2 is NavExtendSerializer.INSTANCE, the same serializer used for element 2 above.
      return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, NavExtendSerializer.INSTANCE};
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      // No type parameters.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}

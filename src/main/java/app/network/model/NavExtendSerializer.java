/*
 * Encodes and decodes NavExtend as a four-string structure keyed class, area, lang and year.
 * serialize writes them at indices 0 to 3. deserialize takes them in any order, sets bit i of a
 * seen mask for element i, and lets the NavExtend constructor reject an incomplete mask.
 * NavInfoSerializer uses this INSTANCE for its nested type_extend element.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class NavExtendSerializer implements GeneratedSerializer {
   public static final NavExtendSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Constructed first because the descriptor below is built around this instance.
      NavExtendSerializer serializer = new NavExtendSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("top.calmetra.network.model.NavInfo.NavExtend", serializer, 4);
      // The key class is stored in the field className; false marks all four elements required.
      desc.addElement("class", false);
      desc.addElement("area", false);
      desc.addElement("lang", false);
      desc.addElement("year", false);
      descriptor = desc;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      NavExtend navExtend = (NavExtend)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Index arguments must match the addElement order: 0 class, 1 area, 2 lang, 3 year.
      output.encodeStringElement(desc, 0, navExtend.className);
      output.encodeStringElement(desc, 1, navExtend.area);
      output.encodeStringElement(desc, 2, navExtend.lang);
      output.encodeStringElement(desc, 3, navExtend.year);
      output.endStructure(desc);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      // bit i of seen is set once element i has been read
      int seen = 0;
      String className = null;
      String area = null;
      String lang = null;
      String year = null;
      boolean reading = true;

      while (reading) {
         // -1 finishes the structure; any other index outside 0..3 throws UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        throw new UnknownFieldException(index);
                     }

                     // A repeated key overwrites the earlier string; the mask bit is already set.
                     year = input.decodeStringElement(desc, 3);
                     seen |= 8;
                  } else {
                     lang = input.decodeStringElement(desc, 2);
                     seen |= 4;
                  }
               } else {
                  area = input.decodeStringElement(desc, 1);
                  seen |= 2;
               }
            } else {
               className = input.decodeStringElement(desc, 0);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // endStructure must follow the loop so the decoder closes the structure opened by
      // beginStructure.
      input.endStructure(desc);
      // Unread elements are null here; with all four read, seen is 15 and the constructor accepts
      // it.
      return new NavExtend(seen, className, area, lang, year);
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // One string serializer per element, four slots in index order.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      // NavExtend has no type parameters.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}

/*
 * Encodes and decodes Avatar as a one-element structure whose only key is img_url. serialize
 * writes element 0 and closes the structure. deserialize loops over the indices the decoder
 * reports, stores the string and sets bit 0 of seen. It then hands seen to the Avatar constructor,
 * which enforces that the key was present.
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

public final class AvatarSerializer implements GeneratedSerializer {
   public static final AvatarSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // Created first so the descriptor can refer back to this serializer.
      AvatarSerializer serializer = new AvatarSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("top.calmetra.network.model.Avatar", serializer, 1);
      // The field imgUrl is read and written under img_url; false marks it required.
      desc.addElement("img_url", false);
      descriptor = desc;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      Avatar avatar = (Avatar)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeStringElement(desc, 0, avatar.imgUrl);
      output.endStructure(desc);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      boolean reading = true;
      String imgUrl = null;
      // bit i of seen is set once element i has been read
      int seen = 0;

      while (reading) {
         int index = input.decodeElementIndex(desc);
         // -1 ends the loop; any index other than 0 throws UnknownFieldException.
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            // A repeated img_url replaces the earlier value.
            imgUrl = input.decodeStringElement(desc, 0);
            seen |= 1;
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // If img_url never appeared, imgUrl is null and seen is 0, so the constructor throws.
      return new Avatar(seen, imgUrl);
   }

   @Override
   public KSerializer[] childSerializers() {
      // One slot, for the img_url string.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}

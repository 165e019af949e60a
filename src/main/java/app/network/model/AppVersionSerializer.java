/*
 * Converts AppVersion to and from any kotlinx.serialization format as a structure of six elements
 * keyed code, name, title, desc, url and force. The static block builds one shared descriptor that
 * both directions index into. serialize writes elements 0 to 5 in order. deserialize accepts them
 * in whatever order the decoder reports and records each one in a bitmask. The AppVersion
 * constructor then checks that mask, so a missing element fails there rather than in this class.
 */
package app.network.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AppVersionSerializer implements GeneratedSerializer {
   public static final AppVersionSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The instance is created before the descriptor because the descriptor constructor takes the
      // serializer itself.
      AppVersionSerializer serializer = new AppVersionSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("top.calmetra.network.model.AppVersion", serializer, 6);
      // The false flag marks each element as not optional; indices follow the order of the
      // addElement calls, from 0 for code through 5 for force.
      desc.addElement("code", false);
      desc.addElement("name", false);
      desc.addElement("title", false);
      // The key is desc, while the field is named description.
      desc.addElement("desc", false);
      desc.addElement("url", false);
      desc.addElement("force", false);
      descriptor = desc;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      AppVersion appVersion = (AppVersion)value;
      PluginGeneratedSerialDescriptor desc = descriptor;
      // Elements are written by index in descriptor order; endStructure must close the structure
      // opened here.
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeIntElement(desc, 0, appVersion.code);
      output.encodeStringElement(desc, 1, appVersion.name);
      output.encodeStringElement(desc, 2, appVersion.title);
      output.encodeStringElement(desc, 3, appVersion.description);
      output.encodeStringElement(desc, 4, appVersion.url);
      output.encodeBooleanElement(desc, 5, appVersion.force);
      output.endStructure(desc);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      input.decodeSequentially();
      // bit i of seen is set once element i has been read
      int seen = 0;
      int code = 0;
      boolean force = false;
      String name = null;
      String title = null;
      String description = null;
      String url = null;
      boolean reading = true;

      while (reading) {
         // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside 0..5 throws
         // UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // A repeated key overwrites the earlier value; its bit is already set, so seen does
               // not change.
               code = input.decodeIntElement(desc, 0);
               seen |= 1;
               break;
            case 1:
               name = input.decodeStringElement(desc, 1);
               seen |= 2;
               break;
            case 2:
               title = input.decodeStringElement(desc, 2);
               seen |= 4;
               break;
            case 3:
               description = input.decodeStringElement(desc, 3);
               seen |= 8;
               break;
            case 4:
               url = input.decodeStringElement(desc, 4);
               seen |= 16;
               break;
            case 5:
               force = input.decodeBooleanElement(desc, 5);
               seen |= 32;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // Unread strings are still null here, and an unread code or force keeps 0 or false; the
      // constructor's mask check throws before those defaults are kept.
      return new AppVersion(seen, code, name, title, description, url, force);
   }

   @Override
   public KSerializer[] childSerializers() {
      // Slots follow element indices: int for code, four strings, then boolean for force.
      KSerializer intSerializer = IntSerializer.INSTANCE;
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      return new KSerializer[]{intSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer};
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      // AppVersion has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}

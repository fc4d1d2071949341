/*
 * Encodes one protobuf field in length-delimited form: one tag byte, a varint length, then the
 * payload bytes. The result is returned flipped, so it is ready for reading.
 */
package camerax.pigeon;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import proto.ProtoField;

public abstract class ProtoEncoder {
    public static ByteBuffer encodeLengthDelimited(ProtoField field) {
        ByteBuffer valuePayload = field.payload;
        // The nine spare bytes hold the single tag byte plus at most seven length bytes, the limit
        // the state check below allows.
        ByteBuffer buffer = ByteBuffer.allocate(valuePayload.remaining() + 9);

        // Tag byte with wire type 2 (length-delimited)
        buffer.put((byte) ((field.number << 3) | 2));

        // Reading remaining() does not consume the payload, and the payload is later copied
        // through duplicate(), so the caller's buffer position is left unchanged.
        int length = valuePayload.remaining();

        // An empty payload fails this check, so a zero-length field cannot be encoded.
        Validation.checkArgument(length > 0);

        // Counts 7-bit groups; for example, length 300 needs two bytes, since 300 >> 7 is 2 and 2
        // >> 7 is 0.
        int bits = length;
        int sizeInBytes = 0;
        do {
            sizeInBytes++;
            bits = bits >> 7;
        } while (bits != 0);

        ByteBuffer lengthPrefix = ByteBuffer.allocate(sizeInBytes);

        // The varint length prefix must take fewer than 8 bytes
        Validation.checkState(sizeInBytes < 8);

        for (int i = 0; i < sizeInBytes; i++) {
            // The low seven bits are written first, with the high bit set while more bits remain;
            // for 300 this gives 0xAC and then 0x02.
            int b = (byte) (length & 0x7F);
            length = length >> 7;
            if (length != 0) {
                b |= 0x80;
            }
            lengthPrefix.put((byte) b);
        }

        ((Buffer) lengthPrefix).flip();
        // The prefix was flipped just above so that put copies the bytes written into it.
        buffer.put(lengthPrefix);
        buffer.put(valuePayload.duplicate());
        ((Buffer) buffer).flip();
        // After the flip, position 0 and the limit mark out exactly the encoded bytes.
        return buffer;
    }
}

/*
 * Pairs a field number with its payload buffer, stored by reference, so position changes on the
 * buffer are shared.
 */
package proto;

import java.nio.ByteBuffer;

/** A protobuf field: its number and its payload. */
public final class ProtoField {
    public final int number;
    public final ByteBuffer payload;

    public ProtoField(int number, ByteBuffer payload) {
        this.number = number;
        this.payload = payload;
    }
}

/*
 * Checks support code only through observable results: a map view over an alternating key-value
 * array capped at a size, a length-delimited protobuf field encoder, rejection of a wrongly typed
 * message by each registrar INSTANCE, and CameraConfig value equality. The tests share nothing but
 * the Selector and Options constants, so the compared configs differ only in id and label.
 */
package camerax.pigeon;

import static org.junit.Assert.*;

import config.CameraConfigBuilder;
import encoders.Handler;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import proto.ProtoField;

public class PigeonSupportTest {
    @Test
    public void mapViews() {
        // The pair past size must stay out of every view.
        ImmutableMap map = new ImmutableMap(new Object[]{"a", 1, "b", 2, "c", 3, "d", 4}, 3);
        assertEquals(1, map.get("a"));
        assertEquals(2, map.get("b"));
        assertEquals(3, map.get("c"));
        assertNull(map.get("d"));
        assertEquals(List.of("a", "b", "c"), new ArrayList<>(map.keySet()));
        assertEquals(List.of(1, 2, 3), new ArrayList<>(map.values()));
        List<Object> entries = List.of(Map.entry("a", 1), Map.entry("b", 2), Map.entry("c", 3));
        assertEquals(entries, new ArrayList<>(map.entrySet()));
        MapEntrySet set = map.entrySet();
        // Entries match on key and value together: the right key with another value, or with null,
        // is not contained.
        assertTrue(set.contains(Map.entry("a", 1)));
        assertFalse(set.contains(Map.entry("a", 2)));
        assertFalse(set.contains(new AbstractMap.SimpleEntry<>("a", null)));
        Object[] dst = new Object[3];
        assertEquals(3, set.copyIntoArray(dst));
        assertArrayEquals(entries.toArray(), dst);
        // Index 3 fails although the array holds a fourth value, since values() ends at size.
        assertThrows(IndexOutOfBoundsException.class, () -> map.values().get(3));
    }

    @Test
    public void encodesLengthDelimited() {
        ByteBuffer payload = ByteBuffer.allocate(302);
        // Position 2 leaves 300 bytes to encode; the 7 in the last slot shows whether the tail is
        // copied.
        payload.put(301, (byte) 7).position(2);
        ByteBuffer out = ProtoEncoder.encodeLengthDelimited(new ProtoField(1, payload));
        assertEquals(0, out.position());
        assertEquals(303, out.remaining());
        // Tag (1 << 3) | 2 = 0x0A; then 300 as a varint: the low seven bits 0x2C with the
        // continuation bit give 0xAC, and 300 >> 7 = 2, so 1 + 2 + 300 = 303.
        assertEquals(0x0A, out.get());
        assertEquals((byte) 0xAC, out.get());
        assertEquals(0x02, out.get());
        // ByteBuffer.equals compares remaining bytes, so the rest of out is exactly the payload.
        assertEquals(payload, out);
        assertEquals(2, payload.position());
        assertThrows(IllegalArgumentException.class,
                () -> ProtoEncoder.encodeLengthDelimited(new ProtoField(1, ByteBuffer.allocate(0))));
    }

    @Test
    public void registrarsLoadAndRejectMessages() {
        Handler[] all = {SingleRegistrar.INSTANCE, DoubleRegistrar.INSTANCE, DualRegistrar.INSTANCE,
                DuoRegistrar.INSTANCE, PairRegistrar.INSTANCE, TriRegistrar.INSTANCE, TripleRegistrar.INSTANCE,
                QuadRegistrar.INSTANCE, QuadrupleRegistrar.INSTANCE};
        for (Handler h : all) {
            RuntimeException e = assertThrows(RuntimeException.class, () -> h.handle(5L, null));
            assertTrue(e.getMessage().contains("java.lang.Long"));
        }
    }

    private static final Selector SELECTOR = new Selector();
    private static final Options OPTIONS = new Options();

    private static CameraConfig config(Object id, Object label) {
        CameraConfigBuilder b = new CameraConfigBuilder();
        b.id = id;
        b.selector = SELECTOR;
        b.label = label;
        b.options = OPTIONS;
        return new CameraConfig(b);
    }

    @Test
    public void cameraConfigEquality() {
        assertEquals(config("0", "back"), config("0", "back"));
        assertEquals(config("0", "back").hashCode(), config("0", "back").hashCode());
        assertNotEquals(config("0", "back"), config("0", "front"));
        assertThrows(ClassCastException.class, () -> config(0, "back"));
    }
}

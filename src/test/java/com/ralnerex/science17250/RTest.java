/*
 * Uses reflection on R's nested classes to check that every public field id starts with byte 0x7f,
 * that no id repeats, and that each class has one type byte of its own.
 */
package com.ralnerex.science17250;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInPackage7fWithOneTypeByteEachAndNeverRepeat() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> own = new HashSet<>();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The unsigned shift leaves only the top byte, so 0x7f030001 gives 0x7f.
                assertEquals(field.getName(), 0x7f, id >>> 24);
                assertTrue(field.getName() + " repeats an id", ids.add(id));
                // Bits 16 to 23 hold the type byte, so 0x7f030001 gives 0x03.
                own.add(id >> 16 & 0xff);
            }
            assertEquals(type.getSimpleName() + " has more than one type byte", 1, own.size());
            // Because own holds exactly one byte, addAll returns false only when an earlier class
            // already used it.
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.addAll(own));
        }
    }
}

/*
 * Pins down how Version parses, prints, orders and compares. Text always prints as four
 * dot-separated parts. Extra parts are dropped, empty parts are skipped and missing trailing parts
 * become zero.
 */
package com.zalnerex.app_skeleton;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionTest {

    @Test
    public void parsesAndPrintsFourParts() {
        assertEquals("1.2.3.4", Version.parse("1.2.3.4").toString());
        assertEquals("1.2.3.4", Version.parse("1.2.3.4.5").toString());
        assertEquals("1.2.0.0", Version.parse("1.2").toString());
        assertEquals("1.2.0.0", Version.parse("1..2").toString());
    }

    @Test
    public void comparesFromMajorDownToLeast() {
        String[] ordered = {"1.1.1.1", "1.1.1.2", "1.1.2.0", "1.2.0.0", "2.0.0.0"};
        for (int i = 0; i < ordered.length; i++) {
            for (int j = 0; j < ordered.length; j++) {
                int r = Version.parse(ordered[i]).compareTo(Version.parse(ordered[j]));
                assertEquals(ordered[i] + " vs " + ordered[j], Integer.compare(i, j), r);
            }
        }
    }

    @Test
    public void equalsAgreesWithHashCode() {
        // The three-argument constructor leaves the fourth part zero, so it equals the parsed
        // 1.2.3.0.
        assertEquals(new Version(1, 2, 3), Version.parse("1.2.3.0"));
        assertEquals(new Version(1, 2, 3).hashCode(), Version.parse("1.2.3.0").hashCode());
        assertNotEquals(new Version(1, 2, 3), Version.parse("1.2.3.1"));
        // A String with the same text is not equal.
        assertNotEquals(new Version(1, 2, 3), "1.2.3.0");
    }

    @Test
    public void rejectsBadInput() {
        assertThrows(NumberFormatException.class, () -> Version.parse("1.x"));
        assertThrows(NullPointerException.class, () -> new Version().compareTo(null));
        // compareTo accepts any Object; a non-Version argument throws instead of returning a
        // result.
        assertThrows(RuntimeException.class, () -> new Version().compareTo("1.0"));
    }
}

/*
 * Checks that both escaping forms decode back to the input, and that decrypt leaves malformed
 * escapes unchanged.
 */
package com.obtaza.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UnicodeConverterTest {

    @Test
    void encryptThenDecryptGivesInputBack() {
        String text = "中文 ok";
        // Each escape is a backslash, u and four lower-case hex digits. The ASCII-only form below
        // also escapes the space and leaves just o and k unchanged.
        assertEquals("\\u4e2d\\u6587\\u0020\\u006f\\u006b", UnicodeConverter.encrypt4All(text));
        assertEquals(text, UnicodeConverter.decrypt(UnicodeConverter.encrypt4All(text)));
        assertEquals("\\u4e2d\\u6587\\u0020ok", UnicodeConverter.encrypt4NotAscii(text));
        assertEquals(text, UnicodeConverter.decrypt(UnicodeConverter.encrypt4NotAscii(text)));
    }

    @Test
    void decryptLeavesMalformedEscapes() {
        assertEquals("a\\u12G4b", UnicodeConverter.decrypt("a\\u12G4b"));
        assertEquals("ab\\", UnicodeConverter.decrypt("ab\\"));
        assertEquals("\\x", UnicodeConverter.decrypt("\\x"));
    }
}

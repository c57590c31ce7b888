// Stand-in for the host's EPOCrypto: a reversible encoding of stored passwords (Base64 here).
package com.zenrivio.epo.core.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EPOCrypto
{
    public static String encodeString(String plain)
    {
        return plain == null ? "" : Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    /** The plain text; "" for no value. */
    public static String decodeString(String encoded)
    {
        return encoded == null ? "" : new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}

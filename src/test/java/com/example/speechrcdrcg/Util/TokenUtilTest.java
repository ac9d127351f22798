package com.example.speechrcdrcg.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TokenUtilTest {
    @Test
    public void headerCarriesItsFieldsAndTheDigestOfThem() {
        Map<String, String> fields = new LinkedHashMap<>();
        // Splits each pair at its first '=', so a value containing '=' stays whole. A comma inside
        // a value would break the split.
        for (String pair : TokenUtil.getToken().split(",")) {
            fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // The LinkedHashMap keeps header order, so this checks the order of the fields as well as
        // their names.
        assertEquals("[appId, versionCode, nonce, timestamp, digest]", fields.keySet().toString());
        assertTrue(fields.get("nonce").matches("\\d{32}"));
        String signed = "002:v1:" + fields.get("nonce") + ":" + fields.get("timestamp");
        assertEquals(TokenUtil.devhmacSha256("YOUR_BASE64_SECRET_KEY", signed), fields.get("digest"));
    }
}

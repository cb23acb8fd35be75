/*
 * Exercises Encryption: Base64, MD5, SHA-256 and HMAC against fixed expected outputs, and key
 * generation. It also checks DES, triple DES and AES round trips in ECB and CBC mode through hex
 * and Base64 text, hex conversion, and errors raised as RuntimeException.
 */
package com.obtaza.util.encrypt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class EncryptionTest {

	/**
	 * Mixes multi-byte characters, spaces and digits, so a round trip fails if the text encoding
	 * on the way in and the way out disagree.
	 */
	private static final String TEXT = "加密 text 123";

	@Test
	void base64DigestsAndHmacMatchKnownVectors() {
		assertEquals("YWJj", Encryption.encryptBase64ToString("abc"));
		assertEquals("abc", Encryption.decryptBase64ToString("YWJj"));
		// Digests come out as upper-case hex; these MD5, SHA-256 and HMAC-SHA256 values are the
		// widely published results for these inputs.
		assertEquals("900150983CD24FB0D6963F7D28E17F72", Encryption.encryptMd5ToHex("abc"));
		assertEquals("kAFQmDzST7DWlj99KOF/cg==", Encryption.encryptMd5ToBase64("abc"));
		assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD",
				Encryption.encryptShaToHex(Encryption.ALGORITHM_SHA_BIT_256, "abc"));
		assertEquals("5BDCC146BF60754E6A042426089575C75A003F089D2739839DEC58B964EC3843",
				Encryption.encryptHmacToHex(Encryption.HAMC_ALGORITHM_SHA256, "what do ya want for nothing?",
						"Jefe".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void hmacWithGeneratedKey() {
		byte[] key = Encryption.generatorHmacKey(256, Encryption.HAMC_ALGORITHM_SHA256).getKey();
		assertEquals(32, key.length);
		// A 256-bit key is 32 bytes. The HMAC-SHA256 output is also 32 bytes, which Base64 writes
		// as 11 four-character groups, 44 characters with one = of padding.
		assertEquals(44, Encryption.encryptHmacToBase64(Encryption.HAMC_ALGORITHM_SHA256, TEXT, key).length());
	}

	@Test
	void desRoundTrips() {
		byte[] key = Encryption.generatorDesKey(56).getKey();
		// CBC needs an IV as long as the cipher block, 8 bytes for DES, which this 8-character
		// ASCII text gives; ECB calls pass null.
		byte[] iv = "8bytesIV".getBytes(StandardCharsets.UTF_8);
		String hex = Encryption.encryptDesToHex(Encryption.ENCRYPT_MODE_ECB, Encryption.ENCRYPT_PADDING_PKCS5PADDING,
				TEXT, key, null);
		assertEquals(TEXT, Encryption.decryptDesFromHexToString(Encryption.ENCRYPT_MODE_ECB,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, hex, key, null));
		String base64 = Encryption.encryptDesToBase64(Encryption.ENCRYPT_MODE_CBC,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, TEXT, key, iv);
		assertEquals(TEXT, Encryption.decryptDesFromBase64ToString(Encryption.ENCRYPT_MODE_CBC,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, base64, key, iv));
	}

	@Test
	void desedeRoundTrips() {
		byte[] key = Encryption.generatorDesedeKey(168).getKey();
		byte[] iv = "8bytesIV".getBytes(StandardCharsets.UTF_8);
		String hex = Encryption.encryptDesedeToHex(Encryption.ENCRYPT_MODE_ECB,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, TEXT, key, null);
		assertEquals(TEXT, Encryption.decryptDesedeFromHexToString(Encryption.ENCRYPT_MODE_ECB,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, hex, key, null));
		String base64 = Encryption.encryptDesedeToBase64(Encryption.ENCRYPT_MODE_CBC,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, TEXT, key, iv);
		assertEquals(TEXT, Encryption.decryptDesedeFromBase64ToString(Encryption.ENCRYPT_MODE_CBC,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, base64, key, iv));
	}

	@Test
	void aesRoundTrips() {
		byte[] key = Encryption.generatorAesKey(128).getKey();
		// AES blocks are 16 bytes, so the IV text has exactly 16 ASCII characters.
		byte[] iv = "16 bytes long iv".getBytes(StandardCharsets.UTF_8);
		String hex = Encryption.encryptAesToHex(Encryption.ENCRYPT_MODE_ECB, Encryption.ENCRYPT_PADDING_PKCS5PADDING,
				TEXT, key, null);
		assertEquals(TEXT, Encryption.decryptAesFromHexToString(Encryption.ENCRYPT_MODE_ECB,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, hex, key, null));
		String base64 = Encryption.encryptAesToBase64(Encryption.ENCRYPT_MODE_CBC,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, TEXT, key, iv);
		assertEquals(TEXT, Encryption.decryptAesFromBase64ToString(Encryption.ENCRYPT_MODE_CBC,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, base64, key, iv));
	}

	@Test
	void hexRoundTrip() {
		byte[] bytes = { 0, 127, -128, -91, 15 };
		// -128 is 0x80 and -91 is 256 - 91 = 165 = 0xA5; output is upper case, while hexToBytes
		// accepts either case.
		assertEquals("007F80A50F", Encryption.bytesToHex(bytes));
		assertArrayEquals(bytes, Encryption.hexToBytes("007f80a50F"));
	}

	@Test
	void wrongKeyAndUnknownShaBitThrow() {
		// Sixteen ASCII characters make a 16-byte AES-128 key. Decrypting with a different key of
		// the same length is expected to throw, as is encryptSha with an unsupported bit length.
		byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
		byte[] wrongKey = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
		String hex = Encryption.encryptAesToHex(Encryption.ENCRYPT_MODE_ECB, Encryption.ENCRYPT_PADDING_PKCS5PADDING,
				TEXT, key, null);
		assertThrows(RuntimeException.class, () -> Encryption.decryptAesFromHex(Encryption.ENCRYPT_MODE_ECB,
				Encryption.ENCRYPT_PADDING_PKCS5PADDING, hex, wrongKey, null));
		assertThrows(RuntimeException.class, () -> Encryption.encryptSha("999", new byte[0]));
	}
}

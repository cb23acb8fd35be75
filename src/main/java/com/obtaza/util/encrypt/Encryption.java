package com.obtaza.util.encrypt;

import com.obtaza.util.EmptyUtil;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密类
 */
public class Encryption {

	/**
	 * All members are static, and no instance is ever made.
	 */
	private Encryption() {
	}

	/**
	 * Charset names for String.getBytes and new String. Overloads without an encoding argument use
	 * UTF-8.
	 */
	public static final String ENCODING_UTF8 = "UTF-8";
	public static final String ENCODING_GBK = "GBK";

	/**
	 * Mode names for the middle slot of the cipher transformation string. The padding names below
	 * fill the last slot.
	 */
	public static final String ENCRYPT_MODE_ECB = "ECB";
	public static final String ENCRYPT_MODE_CBC = "CBC";
	public static final String ENCRYPT_MODE_CTR = "CTR";
	public static final String ENCRYPT_MODE_CFB = "CFB";
	public static final String ENCRYPT_MODE_OFB = "OFB";

	public static final String ENCRYPT_PADDING_NOPADDING = "NoPadding";
	public static final String ENCRYPT_PADDING_PKCS5PADDING = "PKCS5Padding";
	public static final String ENCRYPT_PADDING_PKCS7PADDING = "PKCS7Padding";
	public static final String ENCRYPT_PADDING_ISO10126PADDING = "ISO10126Padding";

	public static final String ALGORITHM_MD5 = "MD5";
	public static final String ALGORITHM_SHA = "SHA";
	/**
	 * Values for encryptSha's bit argument, appended after "SHA-".
	 */
	public static final String ALGORITHM_SHA_BIT_1 = "1";
	public static final String ALGORITHM_SHA_BIT_256 = "256";
	public static final String ALGORITHM_SHA_BIT_384 = "384";
	public static final String ALGORITHM_SHA_BIT_512 = "512";

	public static final String ALGORITHM_HMAC = "HMAC";
	/**
	 * Values for hashName in the HMAC methods, appended after "HMAC".
	 */
	public static final String HAMC_ALGORITHM_MD5 = "MD5";
	public static final String HAMC_ALGORITHM_SHA1 = "SHA1";
	public static final String HAMC_ALGORITHM_SHA256 = "SHA256";
	public static final String HAMC_ALGORITHM_SHA384 = "SHA384";
	public static final String HAMC_ALGORITHM_SHA512 = "SHA512";

	public static final String ALGORITHM_DES = "DES";
	public static final String ALGORITHM_DESEDE = "DESede";

	private static final String ALGORITHM_AES = "AES";

	/**
	 * 加密密钥
	 *
	 */
	public static class EncryptionKey {
		private final byte[] key;
		private final String keyHex;
		private final String keyBase64;

		public EncryptionKey(byte[] key) {
			// The array is stored as given, not copied, and getKey returns that same array. keyHex
			// and keyBase64 are computed once, here, so changing the array later leaves them
			// describing the old bytes. A null key throws NullPointerException in bytesToHex.
			this.key = key;
			this.keyHex = bytesToHex(key);
			this.keyBase64 = encryptBase64ToString(key);
		}

		public byte[] getKey() {
			return key;
		}

		public String getKeyHex() {
			return keyHex;
		}

		public String getKeyBase64() {
			return keyBase64;
		}
	}

	/**
	 * base64编码
	 * 
	 * @param data 需要编码的数据
	 * @return 编码后的结果
	 */
	public static byte[] encryptBase64(byte[] data) {
		// Uses the standard alphabet with "=" padding and no line breaks. Every 3 input bytes
		// become 4 characters, so 16 bytes become 24 characters.
		return Base64.getEncoder().encode(data);
	}

	/**
	 * base64编码
	 * 
	 * @param data     需要编码的数据
	 * @param encoding 字符编码
	 * @return 编码后的结果
	 */
	public static byte[] encryptBase64(String data, String encoding) {
		try {
			return encryptBase64(data.getBytes(encoding));
		} catch (UnsupportedEncodingException e) {
			// The checked exception becomes unchecked, so an unknown encoding name fails only at
			// run time. Every overload that takes an encoding wraps it the same way.
			throw new RuntimeException(e);
		}
	}

	/**
	 * base64编码(UTF-8)
	 * 
	 * @param data 需要编码的数据
	 * @return 编码后的结果
	 */
	public static byte[] encryptBase64(String data) {
		return encryptBase64(data, ENCODING_UTF8);
	}

	/**
	 * base64编码
	 * 
	 * @param data 需要编码的数据
	 * @return 编码后的base64字符串
	 */
	public static String encryptBase64ToString(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	/**
	 * base64编码
	 * 
	 * @param data     需要编码的数据
	 * @param encoding 字符编码
	 * @return 编码后的base64字符串
	 */
	public static String encryptBase64ToString(String data, String encoding) {
		try {
			return encryptBase64ToString(data.getBytes(encoding));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * base64编码(UTF-8)
	 * 
	 * @param data 需要编码的数据
	 * @return 编码后的base64字符串
	 */
	public static String encryptBase64ToString(String data) {
		return encryptBase64ToString(data, ENCODING_UTF8);
	}

	/**
	 * base64解码
	 * 
	 * @param data 需要解码的数据
	 * @return 解码后的结果
	 */
	public static byte[] decryptBase64(byte[] data) {
		// The basic decoder rejects any character outside the standard alphabet, line breaks
		// included, with IllegalArgumentException. URL-safe or line-wrapped text does not decode
		// here.
		return Base64.getDecoder().decode(data);
	}

	/**
	 * base64解码
	 * 
	 * @param data     需要解码的base64字符串
	 * @param encoding 字符编码
	 * @return 解码后的结果
	 */
	public static byte[] decryptBase64(String data, String encoding) {
		try {
			return decryptBase64(data.getBytes(encoding));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * base64解码
	 * 
	 * @param data 需要解码的base64字符串
	 * @return 解码后的结果
	 */
	public static byte[] decryptBase64(String data) {
		return decryptBase64(data, ENCODING_UTF8);
	}

	/**
	 * base64解码
	 * 
	 * @param data           需要解码的base64字符串
	 * @param encoding       字符编码
	 * @param stringEncoding 解码后的结果转换为字符串使用的编码方式
	 * @return 解码后的字符串
	 */
	public static String decryptBase64ToString(String data, String encoding, String stringEncoding) {
		try {
			// encoding turns the Base64 text into bytes, and stringEncoding decodes the result.
			// The Base64 text is ASCII, so stringEncoding alone decides the returned string. Bytes
			// written as GBK and read as UTF-8 do not come back as the same text.
			return new String(decryptBase64(data.getBytes(encoding)), stringEncoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * base64解码
	 * 
	 * @param data           需要解码的base64字符串
	 * @param stringEncoding 解码后的结果转换为字符串使用的编码方式
	 * @return 解码后的字符串
	 */
	public static String decryptBase64ToString(String data, String stringEncoding) {
		return decryptBase64ToString(data, ENCODING_UTF8, stringEncoding);
	}

	/**
	 * base64解码(UTF-8)
	 * 
	 * @param data 需要解码的base64字符串
	 * @return 解码后的字符串
	 */
	public static String decryptBase64ToString(String data) {
		return decryptBase64ToString(data, ENCODING_UTF8);
	}

	/**
	 * MD5加密
	 * 
	 * @param data 要加密的数据
	 * @return MD5加密结果
	 */
	public static byte[] encryptMd5(byte[] data) {
		try {
			// MD5 always yields 16 bytes, which is 32 hex characters or 24 Base64 characters, the
			// last two being "=" padding.
			MessageDigest md5 = MessageDigest.getInstance(ALGORITHM_MD5);
			md5.update(data);
			return md5.digest();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);// 不会发生
		}
	}

	/**
	 * MD5加密
	 * 
	 * @param data 要加密的数据
	 * @return MD5加密结果的hex表示
	 */
	public static String encryptMd5ToHex(byte[] data) {
		return bytesToHex(encryptMd5(data));
	}

	/**
	 * MD5加密
	 * 
	 * @param data     要加密的数据
	 * @param encoding 字符编码
	 * @return MD5加密结果的hex表示
	 */
	public static String encryptMd5ToHex(String data, String encoding) {
		try {
			return encryptMd5ToHex(data.getBytes(encoding));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * MD5加密(UTF-8)
	 * 
	 * @param data 要加密的数据
	 * @return MD5加密结果的hex表示
	 */
	public static String encryptMd5ToHex(String data) {
		return encryptMd5ToHex(data, ENCODING_UTF8);
	}

	/**
	 * MD5加密
	 * 
	 * @param data 要加密的数据
	 * @return MD5加密结果的base64字符串表示
	 */
	public static String encryptMd5ToBase64(byte[] data) {
		return encryptBase64ToString(encryptMd5(data));
	}

	/**
	 * MD5加密
	 * 
	 * @param data     要加密的数据
	 * @param encoding 字符编码
	 * @return MD5加密结果的base64字符串表示
	 */
	public static String encryptMd5ToBase64(String data, String encoding) {
		try {
			return encryptMd5ToBase64(data.getBytes(encoding));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * MD5加密(UTF-8)
	 * 
	 * @param data 要加密的数据
	 * @return MD5加密结果的base64字符串表示
	 */
	public static String encryptMd5ToBase64(String data) {
		return encryptMd5ToBase64(data, ENCODING_UTF8);
	}

	/**
	 * SHA加密[SHA-1、SHA-256、SHA-384、SHA-512]
	 * 
	 * @param bit  散列值比特数量,支持1、256、384、512
	 * @param data 要加密的数据
	 * @return SHA加密结果
	 */
	public static byte[] encryptSha(String bit, byte[] data) {
		try {
			// bit is appended as is: "256" gives "SHA-256" and "1" gives "SHA-1". Any other value
			// makes getInstance throw, and that is wrapped in RuntimeException. Digest sizes are
			// 20, 32, 48 and 64 bytes for 1, 256, 384 and 512, and hex output doubles them.
			String algorithmShaBit = ALGORITHM_SHA + "-" + bit;
			MessageDigest md = MessageDigest.getInstance(algorithmShaBit);
			md.update(data);
			return md.digest();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * SHA加密[SHA-1、SHA-256、SHA-384、SHA-512]
	 * 
	 * @param bit  散列值比特数量,支持1、256、384、512
	 * @param data 要加密的数据
	 * @return SHA加密结果的hex表示
	 */
	public static String encryptShaToHex(String bit, byte[] data) {
		return bytesToHex(encryptSha(bit, data));
	}

	/**
	 * SHA加密[SHA-1、SHA-256、SHA-384、SHA-512]
	 * 
	 * @param bit      散列值比特数量,支持1、256、384、512
	 * @param data     要加密的数据
	 * @param encoding 字符编码
	 * @return SHA加密结果的hex表示
	 */
	public static String encryptShaToHex(String bit, String data, String encoding) {
		try {
			return encryptShaToHex(bit, data.getBytes(encoding));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * SHA加密[SHA-1、SHA-256、SHA-384、SHA-512]
	 * 
	 * @param bit  散列值比特数量,支持1、256、384、512
	 * @param data 要加密的数据
	 * @return SHA加密结果的hex表示
	 */
	public static String encryptShaToHex(String bit, String data) {
		return encryptShaToHex(bit, data, ENCODING_UTF8);
	}

	/**
	 * SHA加密[SHA-1、SHA-256、SHA-384、SHA-512]
	 * 
	 * @param bit  散列值比特数量,支持1、256、384、512
	 * @param data 要加密的数据
	 * @return SHA加密结果的base64字符串表示
	 */
	public static String encryptShaToBase64(String bit, byte[] data) {
		return encryptBase64ToString(encryptSha(bit, data));
	}

	/**
	 * SHA加密[SHA-1、SHA-256、SHA-384、SHA-512]
	 * 
	 * @param bit      散列值比特数量,支持1、256、384、512
	 * @param data     要加密的数据
	 * @param encoding 字符编码
	 * @return SHA加密结果的base64字符串表示
	 */
	public static String encryptShaToBase64(String bit, String data, String encoding) {
		try {
			return encryptShaToBase64(bit, data.getBytes(encoding));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * SHA加密[SHA-1、SHA-256、SHA-384、SHA-512]
	 * 
	 * @param bit  散列值比特数量,支持1、256、384、512
	 * @param data 要加密的数据
	 * @return SHA加密结果的base64字符串表示
	 */
	public static String encryptShaToBase64(String bit, String data) {
		return encryptShaToBase64(bit, data, ENCODING_UTF8);
	}

	/**
	 * 生成HMAC密钥
	 * 
	 * @param keySize  密钥的比特长度
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @param seed     种子
	 * @return HMAC密钥
	 */
	public static EncryptionKey generatorHmacKey(int keySize, String hashName, byte[] seed) {
		// Builds names such as "HMACSHA256". JCA matches algorithm names regardless of case, so
		// this finds the HmacSHA256 generator. A hashName outside the HAMC_ALGORITHM_* values
		// fails inside generatorKey.
		String algorithmHmacKey = ALGORITHM_HMAC + hashName;
		return generatorKey(algorithmHmacKey, keySize, seed);
	}

	/**
	 * 生成HMAC密钥
	 * 
	 * @param keySize  密钥的比特长度
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @return HMAC密钥
	 */
	public static EncryptionKey generatorHmacKey(int keySize, String hashName) {
		return generatorHmacKey(keySize, hashName, null);
	}

	/**
	 * HMAC加密[MD5、SHA1、SHA256、SHA384、SHA512]
	 * 
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @param data     要加密的数据
	 * @param key      HMAC密钥
	 * @return HMAC加密结果
	 */
	public static byte[] encryptHmac(String hashName, byte[] data, byte[] key) {
		try {
			// Uses the same name scheme as generatorHmacKey, so a key made there with the same
			// hashName fits here. SecretKeySpec rejects a null or empty key with
			// IllegalArgumentException, which the catch below wraps.
			String algorithmHmacKey = ALGORITHM_HMAC + hashName;
			SecretKey secretKey = new SecretKeySpec(key, algorithmHmacKey);
			Mac mac = Mac.getInstance(algorithmHmacKey);
			mac.init(secretKey);
			// The result length follows the hash: HmacMD5 gives 16 bytes, HmacSHA256 gives 32 and
			// HmacSHA512 gives 64.
			return mac.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * HMAC加密[MD5、SHA1、SHA256、SHA384、SHA512]
	 * 
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @param data     要加密的数据
	 * @param key      HMAC密钥
	 * @return HMAC加密结果的hex表示
	 */
	public static String encryptHmacToHex(String hashName, byte[] data, byte[] key) {
		return bytesToHex(encryptHmac(hashName, data, key));
	}

	/**
	 * HMAC加密[MD5、SHA1、SHA256、SHA384、SHA512]
	 * 
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @param data     要加密的数据
	 * @param key      HMAC密钥
	 * @param encoding 字符编码
	 * @return HMAC加密结果的hex表示
	 */
	public static String encryptHmacToHex(String hashName, String data, byte[] key, String encoding) {
		try {
			return encryptHmacToHex(hashName, data.getBytes(encoding), key);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * HMAC加密[MD5、SHA1、SHA256、SHA384、SHA512]
	 * 
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @param data     要加密的数据
	 * @param key      HMAC密钥
	 * @return HMAC加密结果的hex表示
	 */
	public static String encryptHmacToHex(String hashName, String data, byte[] key) {
		return encryptHmacToHex(hashName, data, key, ENCODING_UTF8);
	}

	/**
	 * HMAC加密[MD5、SHA1、SHA256、SHA384、SHA512]
	 * 
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @param data     要加密的数据
	 * @param key      HMAC密钥
	 * @return HMAC加密结果的base64字符串表示
	 */
	public static String encryptHmacToBase64(String hashName, byte[] data, byte[] key) {
		return encryptBase64ToString(encryptHmac(hashName, data, key));
	}

	/**
	 * HMAC加密[MD5、SHA1、SHA256、SHA384、SHA512]
	 * 
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @param data     要加密的数据
	 * @param key      HMAC密钥
	 * @param encoding 字符编码
	 * @return HMAC加密结果的base64字符串表示
	 */
	public static String encryptHmacToBase64(String hashName, String data, byte[] key, String encoding) {
		try {
			return encryptHmacToBase64(hashName, data.getBytes(encoding), key);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * HMAC加密[MD5、SHA1、SHA256、SHA384、SHA512]
	 * 
	 * @param hashName 散列算法[MD5、SHA1、SHA256、SHA384、SHA512]
	 * @param data     要加密的数据
	 * @param key      HMAC密钥
	 * @return HMAC加密结果的base64字符串表示
	 */
	public static String encryptHmacToBase64(String hashName, String data, byte[] key) {
		return encryptHmacToBase64(hashName, data, key, ENCODING_UTF8);
	}

	/**
	 * 生成DES密钥
	 * 
	 * @param keySize 密钥的比特长度
	 * @param seed    种子
	 * @return DES密钥
	 */
	public static EncryptionKey generatorDesKey(int keySize, byte[] seed) {
		// The default provider's DES generator accepts only 56 as keySize. The result is an 8-byte
		// key, the length DESKeySpec reads.
		return generatorKey(ALGORITHM_DES, keySize, seed);
	}

	/**
	 * 生成DES密钥
	 * 
	 * @param keySize 密钥的比特长度
	 * @return DES密钥
	 */
	public static EncryptionKey generatorDesKey(int keySize) {
		return generatorDesKey(keySize, null);
	}

	/**
	 * DES加密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要加密的数据
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES加密结果
	 */
	public static byte[] encryptDes(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		try {
			// The transformation reads algorithm/mode/padding, e.g. "DES/CBC/PKCS5Padding". mode
			// and padding go in unchecked, and Cipher.getInstance rejects unknown ones.
			String cipherAlgorithm = ALGORITHM_DES + "/" + mode + "/" + padding;
			// DESKeySpec takes the first 8 bytes of key. A shorter key throws InvalidKeyException.
			// Bytes past the eighth are ignored, so two keys sharing their first 8 bytes encrypt
			// alike.
			DESKeySpec desKeySpec = new DESKeySpec(key);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM_DES);
			Key deskey = keyFactory.generateSecret(desKeySpec);// 生成SecretKey密钥
			Cipher cipher = Cipher.getInstance(cipherAlgorithm);
			// When EmptyUtil.isNotEmpty(iv) holds, init gets the iv, which must be 8 bytes for
			// DES. Otherwise init gets no parameters, which is the path ECB needs because ECB
			// rejects an IV. Decrypting in a mode that uses an IV needs the same iv that was used
			// to encrypt.
			if (EmptyUtil.isNotEmpty(iv)) {
				IvParameterSpec ips = new IvParameterSpec(iv);
				cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
			} else {
				cipher.init(Cipher.ENCRYPT_MODE, deskey);
			}
			// The block size is 8 bytes. PKCS5Padding always adds 1 to 8 bytes, so both 10 bytes
			// and 8 bytes encrypt to 16. With NoPadding in ECB or CBC, the data length must be a
			// multiple of 8, or IllegalBlockSizeException is thrown and wrapped. CTR, CFB and OFB
			// with NoPadding give output as long as the input.
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DES加密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要加密的数据
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES加密结果的hex表示
	 */
	public static String encryptDesToHex(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		return bytesToHex(encryptDes(mode, padding, data, key, iv));
	}

	/**
	 * DES加密
	 * 
	 * @param mode     加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding  填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data     要加密的数据
	 * @param key      密钥
	 * @param iv       向量
	 * @param encoding 字符编码
	 * @return DES加密结果的hex表示
	 */
	public static String encryptDesToHex(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return encryptDesToHex(mode, padding, data.getBytes(encoding), key, iv);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DES加密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要加密的数据
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES加密结果的hex表示
	 */
	public static String encryptDesToHex(String mode, String padding, String data, byte[] key, byte[] iv) {
		return encryptDesToHex(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * DES加密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要加密的数据
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES加密结果的base64字符串表示
	 */
	public static String encryptDesToBase64(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		return encryptBase64ToString(encryptDes(mode, padding, data, key, iv));
	}

	/**
	 * DES加密
	 * 
	 * @param mode     加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding  填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data     要加密的数据
	 * @param key      密钥
	 * @param iv       向量
	 * @param encoding 字符编码
	 * @return DES加密结果的base64字符串表示
	 */
	public static String encryptDesToBase64(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return encryptDesToBase64(mode, padding, data.getBytes(encoding), key, iv);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DES加密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要加密的数据
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES加密结果的base64字符串表示
	 */
	public static String encryptDesToBase64(String mode, String padding, String data, byte[] key, byte[] iv) {
		return encryptDesToBase64(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * DES解密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要解密的数据
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES解密结果
	 */
	public static byte[] decryptDes(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		try {
			String cipherAlgorithm = ALGORITHM_DES + "/" + mode + "/" + padding;
			DESKeySpec desKeySpec = new DESKeySpec(key);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM_DES);
			Key deskey = keyFactory.generateSecret(desKeySpec);// 生成SecretKey密钥
			Cipher cipher = Cipher.getInstance(cipherAlgorithm);
			if (EmptyUtil.isNotEmpty(iv)) {
				IvParameterSpec ips = new IvParameterSpec(iv);
				cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
			} else {
				cipher.init(Cipher.DECRYPT_MODE, deskey);
			}
			// With PKCS5Padding the padding is stripped here. A wrong key or iv usually surfaces
			// as BadPaddingException, wrapped in RuntimeException.
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DES解密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要解密的数据hex表示
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES解密结果
	 */
	public static byte[] decryptDesFromHex(String mode, String padding, String data, byte[] key, byte[] iv) {
		// hexToBytes never throws on non-hex characters; they still become bytes, and any failure
		// comes from decryptDes.
		return decryptDes(mode, padding, hexToBytes(data), key, iv);
	}

	/**
	 * DES解密
	 * 
	 * @param mode     加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding  填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data     要解密的数据hex表示
	 * @param key      密钥
	 * @param iv       向量
	 * @param encoding 字符编码
	 * @return DES解密结果
	 */
	public static String decryptDesFromHexToString(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return new String(decryptDesFromHex(mode, padding, data, key, iv), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DES解密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要解密的数据hex表示
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES解密结果
	 */
	public static String decryptDesFromHexToString(String mode, String padding, String data, byte[] key, byte[] iv) {
		return decryptDesFromHexToString(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * DES解密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要解密的数据base64表示
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES解密结果
	 */
	public static byte[] decryptDesFromBase64(String mode, String padding, String data, byte[] key, byte[] iv) {
		// decryptBase64 runs before decryptDes and outside its try. Malformed Base64 therefore
		// reaches the caller as IllegalArgumentException, not wrapped in RuntimeException.
		return decryptDes(mode, padding, decryptBase64(data), key, iv);
	}

	/**
	 * DES解密
	 * 
	 * @param mode     加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding  填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data     要解密的数据base64表示
	 * @param key      密钥
	 * @param iv       向量
	 * @param encoding 字符编码
	 * @return DES解密结果
	 */
	public static String decryptDesFromBase64ToString(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return new String(decryptDesFromBase64(mode, padding, data, key, iv), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DES解密
	 * 
	 * @param mode    加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding 填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data    要解密的数据base64表示
	 * @param key     密钥
	 * @param iv      向量
	 * @return DES解密结果
	 */
	public static String decryptDesFromBase64ToString(String mode, String padding, String data, byte[] key, byte[] iv) {
		return decryptDesFromBase64ToString(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * 生成DESede密钥
	 * 
	 * @param keySize 密钥的比特长度
	 * @param seed    种子
	 * @return DESede密钥
	 */
	public static EncryptionKey generatorDesedeKey(int keySize, byte[] seed) {
		return generatorKey(ALGORITHM_DESEDE, keySize, seed);
	}

	/**
	 * 生成DESede密钥
	 * 
	 * @param keySize 密钥的比特长度
	 * @return DESede密钥
	 */
	public static EncryptionKey generatorDesedeKey(int keySize) {
		return generatorDesedeKey(keySize, null);
	}

	/**
	 * DESede加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede加密结果
	 */
	public static byte[] encryptDesede(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		try {
			// The transformation reads algorithm/mode/padding, e.g. "DESede/ECB/PKCS5Padding".
			String cipherAlgorithm = ALGORITHM_DESEDE + "/" + mode + "/" + padding;
			// DESedeKeySpec takes the first 24 bytes of key. Fewer than 24 throws
			// InvalidKeyException, so a 16-byte key is rejected here. Block size and IV length are
			// 8 bytes, as for DES.
			DESedeKeySpec desedeKeySpec = new DESedeKeySpec(key);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM_DESEDE);
			Key deskey = keyFactory.generateSecret(desedeKeySpec);// 生成SecretKey密钥
			Cipher cipher = Cipher.getInstance(cipherAlgorithm);
			if (EmptyUtil.isNotEmpty(iv)) {
				IvParameterSpec ips = new IvParameterSpec(iv);
				cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
			} else {
				cipher.init(Cipher.ENCRYPT_MODE, deskey);
			}
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DESede加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede加密结果的hex表示
	 */
	public static String encryptDesedeToHex(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		return bytesToHex(encryptDesede(mode, padding, data, key, iv));
	}

	/**
	 * DESede加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @param encoding  字符编码
	 * @return DESede加密结果的hex表示
	 */
	public static String encryptDesedeToHex(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return encryptDesedeToHex(mode, padding, data.getBytes(encoding), key, iv);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DESede加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede加密结果的hex表示
	 */
	public static String encryptDesedeToHex(String mode, String padding, String data, byte[] key, byte[] iv) {
		return encryptDesedeToHex(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * DESede加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede加密结果的base64字符串表示
	 */
	public static String encryptDesedeToBase64(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		return encryptBase64ToString(encryptDesede(mode, padding, data, key, iv));
	}

	/**
	 * DESede加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @param encoding  字符编码
	 * @return DESede加密结果的base64字符串表示
	 */
	public static String encryptDesedeToBase64(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return encryptDesedeToBase64(mode, padding, data.getBytes(encoding), key, iv);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DESede加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede加密结果的base64字符串表示
	 */
	public static String encryptDesedeToBase64(String mode, String padding, String data, byte[] key, byte[] iv) {
		return encryptDesedeToBase64(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * DESede解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede解密结果
	 */
	public static byte[] decryptDesede(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		try {
			String cipherAlgorithm = ALGORITHM_DESEDE + "/" + mode + "/" + padding;
			DESedeKeySpec desedeKeySpec = new DESedeKeySpec(key);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM_DESEDE);
			Key deskey = keyFactory.generateSecret(desedeKeySpec);// 生成SecretKey密钥
			Cipher cipher = Cipher.getInstance(cipherAlgorithm);
			if (EmptyUtil.isNotEmpty(iv)) {
				IvParameterSpec ips = new IvParameterSpec(iv);
				cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
			} else {
				cipher.init(Cipher.DECRYPT_MODE, deskey);
			}
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DESede解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据hex表示
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede解密结果
	 */
	public static byte[] decryptDesedeFromHex(String mode, String padding, String data, byte[] key, byte[] iv) {
		return decryptDesede(mode, padding, hexToBytes(data), key, iv);
	}

	/**
	 * DESede解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据hex表示
	 * @param key       密钥
	 * @param iv        向量
	 * @param encoding  字符编码
	 * @return DESede解密结果
	 */
	public static String decryptDesedeFromHexToString(String mode, String padding, String data, byte[] key,
			byte[] iv, String encoding) {
		try {
			return new String(decryptDesedeFromHex(mode, padding, data, key, iv), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DESede解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据hex表示
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede解密结果
	 */
	public static String decryptDesedeFromHexToString(String mode, String padding, String data, byte[] key,
			byte[] iv) {
		return decryptDesedeFromHexToString(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * DESede解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据base64表示
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede解密结果
	 */
	public static byte[] decryptDesedeFromBase64(String mode, String padding, String data, byte[] key, byte[] iv) {
		return decryptDesede(mode, padding, decryptBase64(data), key, iv);
	}

	/**
	 * DESede解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据base64表示
	 * @param key       密钥
	 * @param iv        向量
	 * @param encoding  字符编码
	 * @return DESede解密结果
	 */
	public static String decryptDesedeFromBase64ToString(String mode, String padding, String data, byte[] key,
			byte[] iv, String encoding) {
		try {
			return new String(decryptDesedeFromBase64(mode, padding, data, key, iv), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * DESede解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据base64表示
	 * @param key       密钥
	 * @param iv        向量
	 * @return DESede解密结果
	 */
	public static String decryptDesedeFromBase64ToString(String mode, String padding, String data, byte[] key,
			byte[] iv) {
		return decryptDesedeFromBase64ToString(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * 生成AES密钥
	 * 
	 * @param keySize 密钥的比特长度
	 * @param seed    种子
	 * @return AES密钥
	 */
	public static EncryptionKey generatorAesKey(int keySize, byte[] seed) {
		// 128, 192 or 256 bits give 16, 24 or 32-byte keys, the lengths encryptAes accepts.
		return generatorKey(ALGORITHM_AES, keySize, seed);
	}

	/**
	 * 生成AES密钥
	 * 
	 * @param keySize 密钥的比特长度
	 * @return AES密钥
	 */
	public static EncryptionKey generatorAesKey(int keySize) {
		return generatorAesKey(keySize, null);
	}

	/**
	 * AES加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES加密结果
	 */
	public static byte[] encryptAes(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		try {
			// The transformation reads algorithm/mode/padding, e.g. "AES/CBC/PKCS5Padding".
			String cipherAlgorithm = ALGORITHM_AES + "/" + mode + "/" + padding;
			// Unlike the DES paths, the key is used whole with no truncation. It must be 16, 24 or
			// 32 bytes, or init throws InvalidKeyException.
			SecretKey secretKey = new SecretKeySpec(key, ALGORITHM_AES);
			Cipher cipher = Cipher.getInstance(cipherAlgorithm);
			if (EmptyUtil.isNotEmpty(iv)) {
				IvParameterSpec ips = new IvParameterSpec(iv);
				cipher.init(Cipher.ENCRYPT_MODE, secretKey, ips);
			} else {
				cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			}
			// The block size and IV length are 16 bytes. With PKCS5Padding, 20 bytes encrypt to 32
			// and 16 bytes also encrypt to 32. NoPadding with ECB or CBC needs a multiple of 16.
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * AES加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES加密结果的hex表示
	 */
	public static String encryptAesToHex(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		return bytesToHex(encryptAes(mode, padding, data, key, iv));
	}

	/**
	 * AES加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @param encoding  字符编码
	 * @return AES加密结果的hex表示
	 */
	public static String encryptAesToHex(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return encryptAesToHex(mode, padding, data.getBytes(encoding), key, iv);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * AES加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES加密结果的hex表示
	 */
	public static String encryptAesToHex(String mode, String padding, String data, byte[] key, byte[] iv) {
		return encryptAesToHex(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * AES加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES加密结果的base64字符串表示
	 */
	public static String encryptAesToBase64(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		return encryptBase64ToString(encryptAes(mode, padding, data, key, iv));
	}

	/**
	 * AES加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @param encoding  字符编码
	 * @return AES加密结果的base64字符串表示
	 */
	public static String encryptAesToBase64(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return encryptAesToBase64(mode, padding, data.getBytes(encoding), key, iv);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * AES加密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要加密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES加密结果的base64字符串表示
	 */
	public static String encryptAesToBase64(String mode, String padding, String data, byte[] key, byte[] iv) {
		return encryptAesToBase64(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * AES解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES解密结果
	 */
	public static byte[] decryptAes(String mode, String padding, byte[] data, byte[] key, byte[] iv) {
		try {
			String cipherAlgorithm = ALGORITHM_AES + "/" + mode + "/" + padding;
			SecretKey secretKey = new SecretKeySpec(key, ALGORITHM_AES);
			Cipher cipher = Cipher.getInstance(cipherAlgorithm);
			if (EmptyUtil.isNotEmpty(iv)) {
				IvParameterSpec ips = new IvParameterSpec(iv);
				cipher.init(Cipher.DECRYPT_MODE, secretKey, ips);
			} else {
				cipher.init(Cipher.DECRYPT_MODE, secretKey);
			}
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * AES解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据hex表示
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES解密结果
	 */
	public static byte[] decryptAesFromHex(String mode, String padding, String data, byte[] key, byte[] iv) {
		return decryptAes(mode, padding, hexToBytes(data), key, iv);
	}

	/**
	 * AES解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据hex表示
	 * @param key       密钥
	 * @param iv        向量
	 * @param encoding  字符编码
	 * @return AES解密结果
	 */
	public static String decryptAesFromHexToString(String mode, String padding, String data, byte[] key, byte[] iv,
			String encoding) {
		try {
			return new String(decryptAesFromHex(mode, padding, data, key, iv), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * AES解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据hex表示
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES解密结果
	 */
	public static String decryptAesFromHexToString(String mode, String padding, String data, byte[] key,
			byte[] iv) {
		return decryptAesFromHexToString(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * AES解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据base64表示
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES解密结果
	 */
	public static byte[] decryptAesFromBase64(String mode, String padding, String data, byte[] key, byte[] iv) {
		// Like the DES variant, malformed Base64 throws IllegalArgumentException here, before
		// decryptAes and unwrapped.
		return decryptAes(mode, padding, decryptBase64(data), key, iv);
	}

	/**
	 * AES解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据base64表示
	 * @param key       密钥
	 * @param iv        向量
	 * @param encoding  字符编码
	 * @return AES解密结果
	 */
	public static String decryptAesFromBase64ToString(String mode, String padding, String data, byte[] key,
			byte[] iv, String encoding) {
		try {
			return new String(decryptAesFromBase64(mode, padding, data, key, iv), encoding);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * AES解密
	 * 
	 * @param mode      加密模式[ECB、CBC、CTR、CFB、OFB]
	 * @param padding   填充模式[NoPadding、PKCS5Padding、PKCS7Padding、ISO10126Padding]
	 * @param data      要解密的数据base64表示
	 * @param key       密钥
	 * @param iv        向量
	 * @return AES解密结果
	 */
	public static String decryptAesFromBase64ToString(String mode, String padding, String data, byte[] key,
			byte[] iv) {
		return decryptAesFromBase64ToString(mode, padding, data, key, iv, ENCODING_UTF8);
	}

	/**
	 * These upper-case digits make all hex output of this class upper-case. getBytes() here and
	 * new String(buff) in bytesToHex both use the platform default charset. These characters are
	 * ASCII, so they come back unchanged under any ASCII-compatible default.
	 */
	private static final byte[] HEX_BYTES = "0123456789ABCDEF".getBytes();

	/**
	 * Emits upper-case hex with no separators, two characters per byte, so a 16-byte digest
	 * becomes 32 characters. hexToBytes turns the result back into the same bytes.
	 */
	public static String bytesToHex(byte[] bytes) {
		// A null array throws NullPointerException here. An empty array gives an empty string.
		int l = bytes.length;
		byte[] buff = new byte[2 * l];
		for (int i = 0; i < l; i++) {
			// bytes[i] is sign-extended to int before the shift, so a negative byte brings ones
			// into the high bits. The mask drops them and leaves 0..15. Example: 0xA5 (-91) shifts
			// to 0xFFFFFFFA, which masks to 10 and gives 'A'.
			buff[2 * i] = HEX_BYTES[(bytes[i] >> 4) & 0x0f];// 通过位运算和与运算,把高4位转换为对应的ASCII
			// The low nibble of 0xA5 is 5, so that byte becomes "A5". Every byte always yields
			// exactly two upper-case characters.
			buff[2 * i + 1] = HEX_BYTES[bytes[i] & 0x0f];// 通过与运算,把低4位转换为对应的ASCII
		}
		return new String(buff);
	}

	public static byte[] hexToBytes(String hexstr) {
		// The output has hexstr.length() / 2 bytes, rounded down. An odd-length string leaves its
		// last character unread, so "7F3" gives one byte, 127. An empty string gives an empty
		// array, and a null string throws NullPointerException. Upper-case and lower-case digits
		// are both accepted.
		byte[] b = new byte[hexstr.length() / 2];
		int k = 0;
		int l = b.length;
		for (int i = 0; i < l; i++) {
			char c0 = hexstr.charAt(k++);
			char c1 = hexstr.charAt(k++);
			// The first character of each pair is the high nibble. Example: "a5" gives (10 << 4) |
			// 5 = 165, which the byte cast stores as -91.
			b[i] = (byte) ((parse(c0) << 4) | parse(c1));// 通过位运算,把字符对应的ASCII转换为对应的字节数值
		}
		return b;
	}

	/**
	 * 生成对称加密密钥
	 * 
	 * @param algorithm    密钥算法名(AES、DES、DESede、HMACMD5等)
	 * @param keySize      密钥的比特长度
	 * @param seed         种子
	 * @return 密钥
	 */
	public static EncryptionKey generatorKey(String algorithm, int keySize, byte[] seed) {
		// algorithm is any KeyGenerator name: besides AES, the DES, DESede and HMAC
		// generators pass "DES", "DESede" and "HMAC" plus a hash name. An unknown name comes out
		// wrapped in RuntimeException.
		try {
			KeyGenerator kg = KeyGenerator.getInstance(algorithm); // 实例化密钥生成器
			SecureRandom secureRandom;
			// The seed goes into the SecureRandom constructor only when EmptyUtil.isNotEmpty
			// accepts it; otherwise an unseeded SecureRandom is used. The overloads without a seed
			// pass null here.
			if (EmptyUtil.isNotEmpty(seed)) {
				secureRandom = new SecureRandom(seed);
			} else {
				secureRandom = new SecureRandom();
			}
			// keySize is in bits and must suit the algorithm. An unsupported size throws
			// InvalidParameterException, which is not caught here and reaches the caller
			// unwrapped.
			kg.init(keySize, secureRandom); // 初始化密钥生成器
			SecretKey secretKey = kg.generateKey(); // 生成密钥
			// The key's encoded form is its raw bytes, which EncryptionKey also renders as hex and
			// Base64.
			return new EncryptionKey(secretKey.getEncoded());
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	private static int parse(char c) {
		// The checks run from the highest range down, because 'a' > 'A' > '0' in ASCII. Each later
		// branch therefore sees only characters below the previous bound. Example: 'f' gives 15,
		// 'B' gives 11 and '7' gives 7.
		if (c >= 'a') {
			// The mask keeps every result within 0..15. Any character, hex or not, yields some
			// nibble, and nothing here throws.
			return (c - 'a' + 10) & 0x0f;
		}
		if (c >= 'A') {
			return (c - 'A' + 10) & 0x0f;
		}
		return (c - '0') & 0x0f;
	}
}

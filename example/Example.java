/*
 * Runs one pass over the library and prints each result. It formats the current time and parses it
 * back, encrypts a short text with a fresh AES key and decrypts it again, and prints the MD5 of
 * that text. It then escapes and unescapes Unicode, and prints the parts of a URL taken from the
 * first program argument.
 */
import com.obtaza.util.DateUtil;
import com.obtaza.util.UnicodeConverter;
import com.obtaza.util.encrypt.Encryption;
import com.obtaza.util.http.HttpUtil;

import java.util.Date;

/**
 * Uses the library as a caller would: dates, AES, MD5, Unicode escaping and URL parsing.
 */
public class Example {

    public static void main(String[] args) {
        String now = DateUtil.formatDateTime(new Date());
        Date parsed = DateUtil.parseDateTime(now);
        System.out.println("date:    " + now + " -> " + DateUtil.formatDate(parsed));

        byte[] key = Encryption.generatorAesKey(128).getKey();
        // ECB mode takes no IV, so the last argument is null; decryption has to repeat the same
        // mode, padding and key.
        String cipher = Encryption.encryptAesToBase64(Encryption.ENCRYPT_MODE_ECB,
                Encryption.ENCRYPT_PADDING_PKCS5PADDING, "hello", key, null);
        String plain = Encryption.decryptAesFromBase64ToString(Encryption.ENCRYPT_MODE_ECB,
                Encryption.ENCRYPT_PADDING_PKCS5PADDING, cipher, key, null);
        System.out.println("aes:     " + cipher + " -> " + plain);
        System.out.println("md5:     " + Encryption.encryptMd5ToHex(plain));

        String escaped = UnicodeConverter.encrypt4NotAscii("中文 ok");
        System.out.println("unicode: " + escaped + " -> " + UnicodeConverter.decrypt(escaped));

        HttpUtil.UrlEntity url = HttpUtil.parseUrl(args.length > 0 ? args[0] : "");
        System.out.println("url:     " + url.getBaseUrl() + " " + url.getParams());
    }
}

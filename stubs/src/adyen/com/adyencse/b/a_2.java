// Stand-in for Adyen client-side encryption's Card (obfuscated adyen.com.adyencse.b.a_2 in the app), which no
// registry serves. n/j/i/k/l/m set number, cvc, holder name, expiry month, expiry year and generation time;
// h(publicKey) serializes the card to JSON and encrypts it in the CSE format:
// "adyenan0_1_1$" + base64(RSA(aesKey)) + "$" + base64(nonce + AES-256-CCM(json, 8-byte tag)),
// where publicKey is "exponentHex|modulusHex".
package adyen.com.adyencse.b;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import adyen.com.adyencse.encrypter.exception.EncrypterException;

public class a_2 {
    private static final String PREFIX = "adyenan";
    private static final String VERSION = "0_1_1";
    private static final int NONCE_LENGTH = 12;
    private static final int TAG_LENGTH = 8;

    private String number;
    private String cvc;
    private String holderName;
    private String expiryMonth;
    private String expiryYear;
    private Date generationTime;

    /** setNumber. */
    public a_2 n(String number) {
        this.number = number == null ? null : number.replace(" ", "");
        return this;
    }

    /** setCvc. */
    public a_2 j(String cvc) {
        this.cvc = cvc;
        return this;
    }

    /** setHolderName. */
    public a_2 i(String holderName) {
        this.holderName = holderName;
        return this;
    }

    /** setExpiryMonth. */
    public a_2 k(String expiryMonth) {
        this.expiryMonth = expiryMonth;
        return this;
    }

    /** setExpiryYear. */
    public a_2 l(String expiryYear) {
        this.expiryYear = expiryYear;
        return this;
    }

    /** setGenerationTime. */
    public a_2 m(Date generationTime) {
        this.generationTime = generationTime;
        return this;
    }

    /** serialize: the card as encrypted JSON for the given public key. */
    public String h(String publicKey) throws EncrypterException {
        JSONObject json = new JSONObject();
        try {
            json.put("generationtime", formatTime(generationTime == null ? new Date() : generationTime));
            json.put("number", number);
            json.put("holderName", holderName);
            json.put("cvc", cvc);
            json.put("expiryMonth", expiryMonth);
            json.put("expiryYear", expiryYear);
        } catch (JSONException e) {
            throw new EncrypterException("Failed to build the card JSON", e);
        }
        return encrypt(publicKey, json.toString());
    }

    private static String formatTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static String encrypt(String publicKey, String plainText) throws EncrypterException {
        try {
            String[] parts = publicKey == null ? new String[0] : publicKey.split("\\|");
            if (parts.length != 2) {
                throw new IllegalArgumentException("public key must be exponent|modulus");
            }
            RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(parts[1].trim(), 16),
                    new BigInteger(parts[0].trim(), 16));
            PublicKey rsaKey = KeyFactory.getInstance("RSA").generatePublic(spec);

            SecureRandom random = new SecureRandom();
            byte[] aesKey = new byte[32];
            random.nextBytes(aesKey);
            byte[] nonce = new byte[NONCE_LENGTH];
            random.nextBytes(nonce);

            byte[] cipherText = ccmEncrypt(aesKey, nonce, plainText.getBytes(StandardCharsets.UTF_8));
            byte[] ivAndCipher = new byte[nonce.length + cipherText.length];
            System.arraycopy(nonce, 0, ivAndCipher, 0, nonce.length);
            System.arraycopy(cipherText, 0, ivAndCipher, nonce.length, cipherText.length);

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, rsaKey);
            byte[] encryptedKey = rsa.doFinal(aesKey);

            return PREFIX + VERSION + "$" + Base64.encodeToString(encryptedKey, Base64.NO_WRAP)
                    + "$" + Base64.encodeToString(ivAndCipher, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new EncrypterException("Failed to encrypt the card", e);
        }
    }

    /** AES-CCM (RFC 3610) with a 12-byte nonce, no associated data and an 8-byte tag; returns cipher + tag. */
    private static byte[] ccmEncrypt(byte[] key, byte[] nonce, byte[] msg) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        int l = 15 - nonce.length;
        // CBC-MAC over B0 and the message.
        byte[] b0 = new byte[16];
        b0[0] = (byte) (((TAG_LENGTH - 2) / 2) << 3 | (l - 1));
        System.arraycopy(nonce, 0, b0, 1, nonce.length);
        int len = msg.length;
        for (int i = 15; i > nonce.length; i--) {
            b0[i] = (byte) len;
            len >>>= 8;
        }
        byte[] mac = aes.doFinal(b0);
        for (int off = 0; off < msg.length; off += 16) {
            byte[] block = new byte[16];
            System.arraycopy(msg, off, block, 0, Math.min(16, msg.length - off));
            for (int i = 0; i < 16; i++) {
                block[i] ^= mac[i];
            }
            mac = aes.doFinal(block);
        }
        // CTR encryption.
        byte[] out = new byte[msg.length + TAG_LENGTH];
        byte[] ctr = new byte[16];
        ctr[0] = (byte) (l - 1);
        System.arraycopy(nonce, 0, ctr, 1, nonce.length);
        byte[] s0 = aes.doFinal(ctr);
        int counter = 1;
        for (int off = 0; off < msg.length; off += 16, counter++) {
            int c = counter;
            for (int i = 15; i > nonce.length; i--) {
                ctr[i] = (byte) c;
                c >>>= 8;
            }
            byte[] s = aes.doFinal(ctr);
            for (int i = 0; i < 16 && off + i < msg.length; i++) {
                out[off + i] = (byte) (msg[off + i] ^ s[i]);
            }
        }
        for (int i = 0; i < TAG_LENGTH; i++) {
            out[msg.length + i] = (byte) (mac[i] ^ s0[i]);
        }
        return out;
    }
}

/*
 * RSA helpers that take Base64-encoded keys: PKCS#8 private keys for decryption and signing, X.509
 * public keys for encryption and verification. Encryption and decryption run RSA/ECB/PKCS1Padding
 * block by block and join the pieces, with Base64 on the ciphertext side. Failures are swallowed
 * and reported as null, or as false for verification.
 */
package com.soltetia.cartoon.common.utils;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils
{
    /**
     * 加密算法RSA
     */
    private static final String ALGORITHM_RSA= "RSA";
    /**
     * 签名算法
     */
    private static final String SIGN_ALGORITHM= "SHA1WithRSA";
    /**
     * 字符集
     */
    private static final String CHARSET="UTF-8";
    /**
     * RSA最大加密明文大小
     */
    private static final int ENCRYPT_BLOCK_SIZE = 117;
    /**
     * RSA最大解密密文大小
     */
    private static final int DECRYPT_BLOCK_SIZE = 128;
    /**
     * 私钥解密
     * @param encryptMsg 密文
     * @param privateKeyStr 私钥
     * @return 明文，失败时为null
     */
    public static String decryptByPrivateKey(String encryptMsg, String privateKeyStr)
    {
        try
        {

            byte[] encryptBytes = Base64Utils.decode(encryptMsg);
            byte[] keyBytes = Base64Utils.decode(privateKeyStr);
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
            PrivateKey privateKey = KeyFactory.getInstance(ALGORITHM_RSA).generatePrivate(pkcs8EncodedKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            // Ciphertext is cut into 128-byte pieces, each decrypted on its own; a 384-byte input
            // gives three pieces at offsets 0, 128 and 256. The size matches a 1024-bit key, whose
            // ciphertext blocks are 128 bytes.
            int inputLen = encryptBytes.length;
            // 最大解密密文大小
            int MAX_DECRYPT_BLOCK = DECRYPT_BLOCK_SIZE;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            while (inputLen - offSet > 0)
            {
                if (inputLen - offSet > MAX_DECRYPT_BLOCK)
                {
                    cache = cipher.doFinal(encryptBytes, offSet, MAX_DECRYPT_BLOCK);
                }
                else
                {
                    cache = cipher.doFinal(encryptBytes, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * MAX_DECRYPT_BLOCK;
            }
            byte[] decryptedData = out.toByteArray();
            out.close();

            // The joined plaintext is decoded as UTF-8; any exception along the way, including a
            // bad key or a wrong block length, yields null.
            return new String(decryptedData,CHARSET);

        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 公钥加密
     * @param content 明文
     * @param publicKeyStr 公钥
     * @return Base64编码的密文，失败时为null
     */
    public static String encryptByPublicKey(String content, String publicKeyStr)
    {
        try
        {
            // Resolves to the byte[] overload, which returns Base64 text; a null content throws
            // inside the try and ends in null.
            return encryptBytesByPublicKey(content.getBytes(CHARSET),publicKeyStr);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 公钥加密明文,返回 Base64 密文的字节(可直接作为请求体);失败时为null
     */
    public static byte[] encryptBytesByPublicKey(String content, String publicKeyStr)
    {
        // Returns the Base64 ciphertext text as UTF-8 bytes, not the raw RSA output.
        String encrypted = encryptByPublicKey(content, publicKeyStr);
        if (encrypted == null)
        {
            return null;
        }
        try
        {
            return encrypted.getBytes(CHARSET);
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            return null;
        }
    }

    /**
     * Returns Base64 text even though the String overload of the same name returns bytes.
     */
    public static String encryptBytesByPublicKey(byte [] data, String publicKeyStr)
    {
        try
        {

            byte[] encryptedData = null;
            byte[] keyBytes = Base64Utils.decode(publicKeyStr);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey publicKey = KeyFactory.getInstance(ALGORITHM_RSA).generatePublic(x509EncodedKeySpec);
            // 对数据加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            //加密时超过117字节就报错。为此采用分段加密的办法来加密
            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offSet > 0)
            {
                // 117 is the 128-byte block of a 1024-bit key less the 11 bytes that PKCS#1 v1.5
                // padding takes. A 300-byte input is split into 117, 117 and 66 bytes, giving 3 ×
                // 128 = 384 ciphertext bytes.
                if (inputLen - offSet > ENCRYPT_BLOCK_SIZE)
                {
                    cache = cipher.doFinal(data, offSet, ENCRYPT_BLOCK_SIZE);
                }
                else
                {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                offSet = i * ENCRYPT_BLOCK_SIZE;
            }
            encryptedData = out.toByteArray();
            out.close();
            return Base64Utils.encode(encryptedData);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 私钥签名
     */
    public static String signByPrivateKey(String content, String privateKeyStr)
    {
        try
        {
            // The private key goes through the same PKCS#8 decoding as in decryptByPrivateKey; the
            // signature is SHA-1 with RSA over the UTF-8 bytes and is returned in Base64.
            PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64Utils.decode(privateKeyStr));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM_RSA);
            PrivateKey key = keyf.generatePrivate(pkcs8KeySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(key);
            signature.update(content.getBytes(CHARSET));
            byte[] signed = signature.sign();
            return Base64Utils.encode(signed);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }
    /**
     * 验签
     */
    public static boolean verifySign(String srcData, String sign, String publicKeyStr)
    {
        try
        {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            byte[] encodedKey = Base64Utils.decode(publicKeyStr);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

            java.security.Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initVerify(pubKey);
            signature.update(srcData.getBytes(CHARSET));
            // False comes back both for a mismatched signature and for any failure decoding the
            // key or the signature, so callers cannot tell the two apart.
            boolean bverify = signature.verify(Base64Utils.decode(sign));
            return bverify;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }


}

package com.soltetia.cartoon.lib.auth.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA 签名（SHA1withRSA，PKCS#8 私钥为 Base64 文本），结果为 Base64；私钥无效时返回空串。
 */
public class RsaUtil {

    public static String sign(String content, String privateKeyBase64) {
        try {
            byte[] keyBytes = Base64.decode(privateKeyBase64, Base64.DEFAULT);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}

package com.garberia.util.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public final class RsaSigner {
   /**
    * Signs the content with SHA1withRSA using a Base64 PKCS#8 private key.
    * Returns the Base64 signature, or null on failure.
    */
   public static String sign(String content, String privateKey) {
      // Any exception ends here, including a key that decode rejects, and yields null.
      String signature;
      try {
         PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey));
         PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
         Signature signer = Signature.getInstance("SHA1WithRSA");
         signer.initSign(key);
         // A verifier must hash the same UTF-8 bytes.
         signer.update(content.getBytes("UTF-8"));
         signature = Base64.encode(signer.sign());
      } catch (Exception e) {
         e.printStackTrace();
         signature = null;
      }
      return signature;
   }
}

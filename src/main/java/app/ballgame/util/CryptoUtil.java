/*
 * Gives string helpers for DES and AES and for random tokens. desDecrypt reads its bytes as Base64
 * text and decrypts them with a DES key built from the static key field. If any step fails, it
 * hands back the input text unchanged. The AES pair uses ECB with PKCS5 padding, with the raw
 * bytes of the secret as the key, and carries ciphertext as Base64 text. randomString draws from
 * SecureRandom.
 */
package app.ballgame.util;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class CryptoUtil {
	
	public static String key = "";

	/**
	 * EncodedStrings calls this to turn each of its stored byte arrays into a string.
	 */
	public static String desDecrypt(byte [] data) {
		String encrypted = null;
		try {
			encrypted = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		try {
			// DESKeySpec needs at least eight key bytes and uses only the first eight; with fewer
			// it throws, and the catch below returns the input text.
			DESKeySpec keySpec = new DESKeySpec(("" + key).getBytes("UTF8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);
			byte [] encryptedWithoutB64 = android.util.Base64.decode(encrypted, 0);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte [] plainTextPwdBytes = cipher.doFinal(encryptedWithoutB64);
			return new String(plainTextPwdBytes);
		} catch (Exception e) {
			return encrypted;
		}
	}
	
	public static String aesEncrypt(String sourceData, String secret) {
		byte[] encrypted = null;
	    try{
	        // The secret's bytes in the platform charset become the AES key as they are, so their
	        // length must be 16, 24 or 32, or init throws.
	        SecretKey skeySpec = new SecretKeySpec(secret.getBytes(), "AES");
	        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
	        encrypted = cipher.doFinal(sourceData.getBytes());
	    }catch(Exception e){
	        System.out.println(e.toString());
	    }
	    // The result is Base64 text, so aesDecrypt can take it back as a plain string.
	    return new String(Base64.encodeBase64(encrypted));
	}
	
	public static String aesDecrypt(String cipherData, String secret) {
		byte[] decrypted = null;
	    try{
	        SecretKey skeySpec = new SecretKeySpec(secret.getBytes(), "AES");
	        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
	        decrypted = cipher.doFinal(Base64.decodeBase64(cipherData.getBytes()));
	    }catch(Exception e){
	        System.out.println(e.toString());
	    }
	    return new String(decrypted);
	}

	/**
	 * Returns 16 characters, each picked uniformly from the 36 lowercase letters and digits.
	 */
	public static String randomString() {
	    char[] chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
	    StringBuilder sb = new StringBuilder();
	    Random random = new SecureRandom();
	    for (int i = 0; i < 16; i++) {
	        char c = chars[random.nextInt(chars.length)];
	        sb.append(c);
	    }
	    return sb.toString();
	}
}

package com.lorrolio.vivo;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo's order signature: the non-empty parameters sorted by key and joined as key=value with
 * "&", followed by "&" and the MD5 of the app key, all hashed with MD5.
 */
public class VivoSignUtils {

	public static String getVivoSign(Map<String, String> params, String appKey) {
		Map<String, String> sorted = new TreeMap<String, String>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			String key = entry.getKey();
			if (!TextUtils.isEmpty(entry.getValue()) && !"signature".equals(key) && !"signMethod".equals(key)) {
				sorted.put(key, entry.getValue());
			}
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> entry : sorted.entrySet()) {
			content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
		}
		content.append(md5(appKey));
		return md5(content.toString());
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

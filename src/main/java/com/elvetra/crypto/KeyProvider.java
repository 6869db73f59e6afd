/*
 * Derives lowercase hexadecimal MD5 digests from a caller prefix, an integer mode and one of two
 * fixed suffixes, so the same prefix and mode give two distinct keys. Both public methods only
 * build the string and pass it to md5, which hashes it and hex-encodes the 16-byte digest through
 * toHex and appendHexByte.
 */
package com.elvetra.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class KeyProvider {

	/**
	 * Yields an empty string for null input, and also when MD5 is unavailable, because md5 then
	 * keeps its initial value.
	 */
	private static String md5(String input) {
		String md5 = "";
		if (input == null) {
			return "";
		}

		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			digest.update(input.getBytes(), 0, input.length());
			md5 = toHex(digest.digest()).toLowerCase(Locale.ENGLISH);

		} catch (NoSuchAlgorithmException e) {

		}
		return md5;
	}

	public static String md5Salted(String prefixKey, int modeCrypt) {

		String key = prefixKey + modeCrypt + "SALT_PLACEHOLDER_1";

		return md5(key);
	}
	
	public static String md5SaltedSecondary(String prefixKey, int modeCrypt) {

		String key = prefixKey + modeCrypt + "SALT_PLACEHOLDER_2";

		return md5(key);
	}

	private static final String HEX_CHAR_TABLE = "0123456789ABCDEF";

	private static String toHex(byte[] raw) {

		if (raw != null) {
			StringBuffer hex = new StringBuffer(2 * raw.length);
			for (int i = 0; i < raw.length; i++) {
				appendHexByte(hex, raw[i]);
			}
			return hex.toString();
		} else {
			return "";
		}
	}

	private static void appendHexByte(StringBuffer hex, byte b) {

		// The high nibble goes first, and masking with 0x0F drops the sign extension of negative
		// bytes: byte -1 (0xFF) gives indices 15 and 15, appending "FF".
		hex.append(HEX_CHAR_TABLE.charAt((b >> 4) & 0x0F)).append(
				HEX_CHAR_TABLE.charAt(b & 0x0F));
	}

}

/*
 * Holds byte arrays that are decoded through CryptoUtil.desDecrypt on every call; no decoded value
 * is cached. getKey joins three decoded parts into the default base URL that ApiClient uses.
 * getEncodedString maps the codes 1000 to 1006 to their arrays.
 */
package app.ballgame.util;

public class EncodedStrings 
{
	public static final byte[] keyPart1 = { };
	public static final byte[] keyPart2 = { };
	public static final byte[] keyPart3 = { };
	public static String getKey()
	{
		return CryptoUtil.desDecrypt(keyPart1) + CryptoUtil.desDecrypt(keyPart2) + CryptoUtil.desDecrypt(keyPart3);
	}
	
	public static final byte[] encoded1000 = { };
	public static final byte[] encoded1001 = { };
	public static final byte[] encoded1002 = { };
	public static final byte[] encoded1003 = { };
	public static final byte[] encoded1004 = { };
	public static final byte[] encoded1005 = { };
	public static final byte[] encoded1006 = { };

	public static String getEncodedString(int key)
	{
		if (key == 1000)
			return CryptoUtil.desDecrypt(encoded1000);
		else if (key == 1001)
			return CryptoUtil.desDecrypt(encoded1001);
		else if (key == 1002)
			return CryptoUtil.desDecrypt(encoded1002);
		else if (key == 1003)
			return CryptoUtil.desDecrypt(encoded1003);
		else if (key == 1004)
			return CryptoUtil.desDecrypt(encoded1004);
		else if (key == 1005)
			return CryptoUtil.desDecrypt(encoded1005);
		else if (key == 1006)
			return CryptoUtil.desDecrypt(encoded1006);
		
		// Any code outside 1000 to 1006 gives an empty string rather than null.
		return "";
	}
	
}

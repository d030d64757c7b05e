/*
 * Static helpers for request and device data. They count installed apps that are not system apps,
 * hex-encode the MD5 digest of the package's first signing certificate, and build the layered
 * encrypted token that requests carry.
 */
package app.ballgame.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.build.BuildConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppConstants
{
	public static int counter = 0;
	public static String bannerPlacement = "banner";
	
	public static int countNonSystemApps(Context context)
	{
		int count = 0;
		// Apps with FLAG_SYSTEM set are skipped, and that includes system apps the user has
		// updated. Every other installed app adds one to the count.
		for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0))
		{
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
				count++;
		}
		return count;
	}
	
	public static String getSigningHash(Context context)
	{
		try
		{
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first certificate is hashed. The 16-byte digest becomes 32 lowercase hex
			// characters in the loop below.
			byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b));
			return sb.toString();
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		// Either exception is only logged, and the method then returns an empty string.
		return "";
	}
	
	public static String buildToken(Context context)
	{
		String token = new PreferenceStore(context).getString("TOKEN");
		String key = CryptoUtil.randomString();
		// The stored token is encrypted with a fresh random key, and that key is prefixed to the
		// result. The pair is then encrypted again with the signing hash.
		return CryptoUtil.aesEncrypt(key + CryptoUtil.aesEncrypt(token, key), getSigningHash(context));
	}
	
	public static String getReleaseString()
	{
		return BuildConfig.buildType;
	}
}

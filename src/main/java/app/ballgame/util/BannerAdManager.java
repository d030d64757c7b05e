/*
 * loadBanner keeps the target container, registers this object as the Unity banner listener and
 * then requests the banner placement. When the loaded callback arrives, the banner view is moved
 * into that container. Every other callback does nothing.
 */
package app.ballgame.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

/**
 * Loads a Unity banner into the given container, the fallback when the Facebook banner fails.
 */
public class BannerAdManager implements IUnityBannerListener
{
	/**
	 * Set by loadBanner and read by onUnityBannerLoaded, so loadBanner must run before a banner
	 * can be placed.
	 */
	public LinearLayout container;
	
	public void loadBanner(Activity activity, LinearLayout container)
	{
		this.container = container;
		UnityBanners.setBannerListener(this);
		UnityBanners.loadBanner(activity, AppConstants.bannerPlacement);
	}
	
	@Override
	public void onUnityBannerLoaded(String placementId, View view)
	{
		// A View can have only one parent, so the banner is detached from any earlier parent
		// before addView.
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
		container.addView(view);
	}
	
	@Override
	public void onUnityBannerUnloaded(String placementId)
	{
	}
	
	@Override
	public void onUnityBannerShow(String placementId)
	{
	}
	
	@Override
	public void onUnityBannerClick(String placementId)
	{
	}
	
	@Override
	public void onUnityBannerHide(String placementId)
	{
	}
	
	@Override
	public void onUnityBannerError(String message)
	{
	}
}

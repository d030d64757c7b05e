/*
 * A view that fills one circle in the paint's color, centered in its bounds. The radius and color
 * setters invalidate the view, so the next draw uses the new values.
 */
package app.ballgame.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

public class RoundedDotView extends View
{
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public float radius;
	
	public RoundedDotView(Context context, int width, int height)
	{
		super(context);
		setLayoutParams(new ViewGroup.LayoutParams(width, height));
		// The radius starts at half the smaller requested side, so 40 by 30 gives 15.
		radius = Math.min(width, height) / 2f;
	}
	
	public void setDotRadius(float radius)
	{
		this.radius = radius;
		invalidate();
	}
	
	public void setDotColor(int color)
	{
		paint.setColor(color);
		invalidate();
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
	}
}

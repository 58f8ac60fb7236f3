/*
 * Holds back the adapter given to setAdapter until the pager is attached to a window, then passes
 * it to ViewPager; the attach state is a flag updated by the window callbacks.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LazyViewPager extends ViewPager
{
  public boolean attached;
  public PagerAdapter pendingAdapter;
  
  public LazyViewPager(Context context)
  {
    super(context);
  }
  
  public LazyViewPager(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  // 仅在已附加到窗口时才真正设置适配器
  public final void applyAdapter()
  {
    if ((attached) && (pendingAdapter != null)) {
      super.setAdapter(pendingAdapter);
    }
  }
  
  @Override
  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    attached = true;
    applyAdapter();
  }
  
  @Override
  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    attached = false;
  }
  
  @Override
  public void setAdapter(PagerAdapter adapter)
  {
    // The adapter stays stored after it is applied, so every later attach sets it again.
    pendingAdapter = adapter;
    applyAdapter();
  }
}

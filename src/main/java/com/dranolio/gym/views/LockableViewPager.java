/*
 * Pager whose swiping can be switched off. While it is locked, both touch hooks return false
 * without passing the event to ViewPager, so no page drag starts or continues.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableViewPager extends ViewPager {
	/**
	 * volatile, so lock or unlock called from another thread is seen by touch handling.
	 */
	private volatile boolean isLocked;

	public LockableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LockableViewPager(Context context) {
		super(context);
	}

	public void lock() {
		isLocked = true;
	}

	public void unlock() {
		isLocked = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return !isLocked && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return !isLocked && super.onTouchEvent(event);
	}
}

/*
 * Two small view helpers that read the application Context from Utils.getApp(). One tests whether
 * the first configured locale lays text out right to left; the other inflates a layout without a
 * parent.
 */
package com.brisarel.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.Utils;

public class ViewUtils
{
	public static boolean isRtl()
	{
		// Only the first locale in the list decides the direction.
		return TextUtils.getLayoutDirectionFromLocale(Utils.getApp().getResources().getConfiguration().getLocales().get(0)) == View.LAYOUT_DIRECTION_RTL;
	}

	public static View inflateLayout(@LayoutRes int id)
	{
		LayoutInflater inflater = (LayoutInflater)Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null parent, the root view gets no LayoutParams, so the layout_ attributes on the
		// root element are not applied until the caller adds the view somewhere.
		View view = inflater.inflate(id,null);
		return view;
	}
}

/*
 * Writes debug, info and warning lines under one fixed tag. Each line is prefixed with the calling
 * class's simple name and the calling method's name, followed by the content formatted with
 * String.format.
 */
package com.project.bhpolice.utils;

import android.util.Log;

public class AppLog {
	private static String TAG = "BHpolice";
	/**
	 * 静态类 具有相关的日志输出功能 第几个arg 对应 第几个 %
	 * 
	 * @param _c
	 *            调用类
	 * @param _content
	 *            日志内容
	 * @param _arg
	 *            对应 content 中的 % 元素
	 */
	public static void debug(Class _c, String _content, Object... _arg) {
		// Frame 3 of the current thread's stack is taken as the method that called in here, so
		// going through another wrapper would shift it. For class Foo, method bar, content "x=%d"
		// and arg 5, the line reads "Foo bar, x=5".
		String mMethodName = Thread.currentThread().getStackTrace()[3]
				.getMethodName();
		// A specifier without a matching argument makes String.format throw, and a literal percent
		// sign must be written as %%.
		String _C = String.format(_content, _arg);
		Log.d(TAG, String.format("%s %s, %s", _c.getSimpleName(), mMethodName,
				_C));
	}

	public static void info(Class _c, String _content, Object... _arg) {
		String mMethodName = Thread.currentThread().getStackTrace()[3]
				.getMethodName();
		String _C = String.format(_content, _arg);
		Log.i(TAG, String.format("%s %s, %s", _c.getSimpleName(), mMethodName,
				_C));
	}

	public static void warn(Class _c, String _content, Object... _arg) {
		String mMethodName = Thread.currentThread().getStackTrace()[3]
				.getMethodName();
		String _C = String.format(_content, _arg);
		Log.w(TAG, String.format("%s %s, %s", _c.getSimpleName(), mMethodName,
				_C));
	}

	public static void warn(Class _c, Throwable e, String _content,
							Object... _arg) {
		String mMethodName = Thread.currentThread().getStackTrace()[3]
				.getMethodName();
		String _C = String.format(_content, _arg);
		Log.w(TAG, String.format("%s %s, %s", _c.getSimpleName(), mMethodName,
				_C), e);
	}
}

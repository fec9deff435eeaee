package com.fenmenia.util;

import java.lang.reflect.InvocationTargetException;

/**
 * Calls a public no-argument method of the target, found by name when invoked.
 */
public class CallBack {

	private Object target;
	private String methodName;

	public CallBack(Object target, String methodName) {
		this.target = target;
		this.methodName = methodName;
	}

	public void invoke() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		this.target.getClass().getMethod(this.methodName).invoke(this.target);
	}
}

/*
 * Serializable record naming a browser app by display name, package name and class name, each a
 * plain field set and read through accessors with no checks.
 */
package com.melsavex.pay.webpay;

import java.io.Serializable;

public class Browser implements Serializable {
	private String name;
	private String packageName;
	private String className;

	public String getClassName() {
		return this.className;
	}

	public String getName() {
		return this.name;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}

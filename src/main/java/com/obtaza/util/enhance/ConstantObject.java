/*
 * Supplies a null value typed as the class's type parameter M.
 */
package com.obtaza.util.enhance;

@SuppressWarnings({"unused", "ClassReferencesSubclass"})
public class ConstantObject<M> {

	public M asNull() {
		return null;
	}

}

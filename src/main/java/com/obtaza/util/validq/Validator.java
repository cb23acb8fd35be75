/*
 * A pluggable check on data within a ValidatorContext; any exceptions are handed back to the
 * validator through onException.
 */
package com.obtaza.util.validq;

public interface Validator {

	int index();

	boolean accept(ValidatorContext context, Object data);

	boolean validate(ValidatorContext context, Object data);

	void onException(Exception exception, ValidatorContext context, Object data);

}

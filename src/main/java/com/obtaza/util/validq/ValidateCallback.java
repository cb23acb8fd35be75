/*
 * Receives validation outcomes: passing elements, failing elements with their errors, or an
 * exception that it may rethrow.
 */
package com.obtaza.util.validq;

import java.util.List;

public interface ValidateCallback {

	public void onSuccess(List<ValidatorElement> successList);

	public void onFail(List<ValidatorElement> failList, List<ValidationError> errorList);

	public void onException(Validator validator, Exception e, Object data) throws Exception;

}

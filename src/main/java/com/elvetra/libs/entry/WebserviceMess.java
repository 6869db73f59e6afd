package com.elvetra.libs.entry;

/**
 * A request to a WebserviceTask and its reply: messId selects the job, data carries the
 * payload both ways, errorCode is 200 when a download went well.
 */
public class WebserviceMess {
	int messId = 0;
	Object data = null;
	int errorCode = 0;

	public int getMessId() {
		return messId;
	}
	public void setMessId(int messId) {
		this.messId = messId;
	}
	public Object getData() {
		return data;
	}
	public void setData(Object data) {
		this.data = data;
	}
	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}

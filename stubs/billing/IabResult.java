// Stand-in for the in-app billing v3 helper's IabResult: a response code and its message.
package billing;

public class IabResult {
	public final int response;
	public final String message;

	/**
	 * Keeps message as given; the helper's IabResult appends the response description itself.
	 */
	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	@Override
	public String toString() {
		return "IabResult: " + message;
	}
}

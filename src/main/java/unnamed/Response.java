/*
 * Wraps an OkHttp response with a parsed body; success refuses a raw response whose status is not
 * successful by throwing IllegalArgumentException.
 */
package unnamed;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

public final class Response<T> {
    public final okhttp3.Response rawResponse;
    @Nullable
    public final T body;

    public static <T> Response<T> success(@Nullable T body, okhttp3.Response rawResponse) {
        if (rawResponse.isSuccessful()) {
            return new Response<>(rawResponse, body, null);
        }
        throw new IllegalArgumentException("rawResponse must be successful response");
    }

    public Response(okhttp3.Response rawResponse, @Nullable T body, @Nullable ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    /**
     * Success is read from the raw response on each call, not stored.
     */
    public boolean isSuccessful() {
        return this.rawResponse.isSuccessful();
    }

    @Override
    public String toString() {
        return this.rawResponse.toString();
    }
}

/*
 * Lets screens handle a call's three outcomes in separate methods; ApiRepository turns each
 * instance into a Retrofit Callback with toCallback just before enqueueing.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of one ApiRepository call, on the main thread. HTTP 200 goes to onSuccess; any other
 * status, 201 included, goes to onBusinessError with the response; a transport error goes to
 * onFailure. It adapts retrofit2.Callback instead of extending it, because onFailure takes a
 * Call<?>.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onBusinessError(Call<T> call, Response<T> response);

    public abstract void onFailure(Call<?> call, Throwable t);

    /**
     * Package-private, so only code in app.network can adapt it; each call returns a fresh
     * anonymous Callback bound to this instance.
     */
    final Callback<T> toCallback() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == 200) {
                    onSuccess(call, response);
                } else {
                    onBusinessError(call, response);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // The qualified this is needed: an unqualified onFailure here would call this same
                // inner method and recurse forever.
                ResultCallback.this.onFailure(call, t);
            }
        };
    }
}
